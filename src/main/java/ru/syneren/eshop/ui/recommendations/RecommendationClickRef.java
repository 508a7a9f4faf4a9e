/*
 * Wraps RecommendationsPresenter.onRecommendationClick as a one-argument Kotlin function bound to
 * the presenter passed as receiver. RecommendationsFragment hands it to the adapter as the
 * item-click handler.
 */
package ru.syneren.eshop.ui.recommendations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains;
import ru.syneren.eshop.presentation.recommendations.RecommendationsPresenter;

// Bound reference to RecommendationsPresenter.onRecommendationClick
final class RecommendationClickRef extends FunctionReferenceImpl implements Function1 {
   RecommendationClickRef(Object receiver) {
      super(1, receiver, RecommendationsPresenter.class, "onRecommendationClick", "onRecommendationClick(Lru/syneren/eshop/entity/catalog/CatalogItemWithRemains;)V", 0);
   }

   public final void invokeClick(CatalogItemWithRemains item) {
      // A null item fails here, reported as "p0", before the presenter is called.
      Intrinsics.checkNotNullParameter(item, "p0");
      ((RecommendationsPresenter)this.receiver).onRecommendationClick(item);
   }

   @Override
   public Object invoke(Object item) {
      // The untyped argument is cast, so any other type throws ClassCastException.
      this.invokeClick((CatalogItemWithRemains)item);
      return Unit.INSTANCE;
   }
}
