/*
 * Wraps RecommendationsPresenter.onIncreaseShoppingCartClick as a one-argument Kotlin function,
 * bound to the presenter given as receiver. RecommendationsFragment passes it to the adapter, and
 * every call is forwarded to that presenter.
 */
package ru.syneren.eshop.ui.recommendations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains;
import ru.syneren.eshop.presentation.recommendations.RecommendationsPresenter;

// Bound reference to RecommendationsPresenter.onIncreaseShoppingCartClick
final class IncreaseCartRef extends FunctionReferenceImpl implements Function1 {
   IncreaseCartRef(Object receiver) {
      super(1, receiver, RecommendationsPresenter.class, "onIncreaseShoppingCartClick", "onIncreaseShoppingCartClick(Lru/syneren/eshop/entity/catalog/CatalogItemWithRemains;)V", 0);
   }

   public final void invokeIncreaseCart(CatalogItemWithRemains item) {
      // A null item fails here, reported under the name "p0", before reaching the presenter.
      Intrinsics.checkNotNullParameter(item, "p0");
      ((RecommendationsPresenter)this.receiver).onIncreaseShoppingCartClick(item);
   }

   @Override
   public Object invoke(Object item) {
      // An argument of another type throws ClassCastException. Unit is returned to satisfy
      // Function1.
      this.invokeIncreaseCart((CatalogItemWithRemains)item);
      return Unit.INSTANCE;
   }
}
