/*
 * Shows product recommendations in a list and connects them to a RecommendationsPresenter created
 * from the fragment's serialized Args. The presenter receives item clicks and add-to-cart taps
 * through bound function references that initViews hands to the adapter. The view state keeps the
 * last list it received, pushes new lists into the adapter, and scrolls to the top when the list
 * grows. Opening an item's details goes through the Router.
 */
package ru.syneren.eshop.ui.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.anko.DimensionsKt;

import ru.syneren.eshop.ViewIds;
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains;
import ru.syneren.eshop.presentation.recommendations.RecommendationsCallbacks;
import ru.syneren.eshop.presentation.recommendations.RecommendationsCartListener;
import ru.syneren.eshop.presentation.recommendations.RecommendationsClickListener;
import ru.syneren.eshop.presentation.recommendations.RecommendationsPresenter;
import ru.syneren.eshop.presentation.recommendations.RecommendationsView;
import ru.syneren.eshop.ui.ArgsBase;
import ru.syneren.eshop.ui.BasePresenterFragment;
import ru.syneren.eshop.ui.NavigationAction;
import ru.syneren.eshop.ui.Router;
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment;
import ru.syneren.eshop.ui.recommendations.adapter.RecommendationsAdapter;
import ru.syneren.eshop.ui.recommendations.decoration.SpacingItemDecoration;

public final class RecommendationsFragment extends BasePresenterFragment<RecommendationsView, RecommendationsCallbacks, RecommendationsCartListener, RecommendationsClickListener, RecommendationsPresenter, RecommendationsFragment.Args> {
   /**
    * Navigation callback that opens catalog item details. It passes the item id, an empty list and
    * the caller's shopping-cart flag.
    */
   private final RecommendationsClickListener clickListener = new RecommendationsClickListener() {
      @Override
      public void openDetails(String catalogItemId, boolean isFromShoppingCart) {
         Intrinsics.checkNotNullParameter(catalogItemId, "catalogItemId");
         Router router = RecommendationsFragment.this.getRouter();
         CatalogItemDetailsFragment.Args args = new CatalogItemDetailsFragment.Args(catalogItemId, CollectionsKt.emptyList(), isFromShoppingCart);
         router.navigateTo(new NavigationAction(args, true));
      }
   };
   private RecommendationsAdapter recommendationsAdapter;
   /**
    * An empty callbacks object, returned by getActions.
    */
   private final RecommendationsCallbacks cartListener = new DefaultCartListener();
   /**
    * The Args serializer is obtained once per fragment and returned by getArgsSerializer.
    */
   private final KSerializer<Args> argsSerializer = Args.Companion.serializer();

   @Override
   protected RecommendationsCallbacks getActions() {
      return this.cartListener;
   }

   @Override
   protected RecommendationsClickListener getNavigationListener() {
      return this.clickListener;
   }

   @Override
   protected RecommendationsPresenter createPresenter() {
      // Reads the shopping-cart flag from the arguments, so they must be available before the
      // presenter is built.
      return new RecommendationsPresenter(this.getArgs().getIsFromShoppingCart());
   }

   @Override
   protected RecommendationsView createViewState() {
      // The view state keeps its own copy of the last list. This lets setRecommendations compare
      // the old size with the new one.
      return new RecommendationsView() {
         // Starts empty, so the first non-empty list always counts as growth and triggers a
         // scroll.
         private List<CatalogItemWithRemains> currentRecommendations = CollectionsKt.emptyList();

         @Override
         public List<CatalogItemWithRemains> getRecommendations() {
            return this.currentRecommendations;
         }

         @Override
         public void setRecommendations(List<CatalogItemWithRemains> recommendations) {
            Intrinsics.checkNotNullParameter(recommendations, "recommendations");
            ListAdapter adapter = RecommendationsFragment.this.recommendationsAdapter;
            // The adapter is assigned in initViews. Calling this earlier throws an
            // uninitialized-property exception instead of continuing with null.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("recommendationsAdapter");
            }

            adapter.submitList(recommendations);
            View view = RecommendationsFragment.this.getView();
            if (view != null) {
               // Posting with zero delay runs the follow-up on a later turn of the main queue, not
               // inline. It is skipped while the fragment has no view.
               view.postDelayed(new RecommendationsUpdateRunnable(RecommendationsFragment.this, recommendations), 0L);
            }

            // New items arrived: scroll the list back to the top
            if (recommendations.size() > this.currentRecommendations.size()) {
               View rootView = RecommendationsFragment.this.getView();
               RecyclerView recyclerView;
               if (rootView == null) {
                  recyclerView = null;
               } else {
                  recyclerView = (RecyclerView)rootView.findViewById(ViewIds.recommendationsList);
               }

               if (recyclerView != null) {
                  recyclerView.postDelayed(new ScrollToTopRunnable(RecommendationsFragment.this), 0L);
               }
            }

            // Assigned last so the size check above compares against the previous list.
            this.currentRecommendations = recommendations;
         }
      };
   }

   @Override
   public KSerializer<Args> getArgsSerializer() {
      return this.argsSerializer;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching; the container only supplies layout parameters.
      View view = inflater.inflate(ru.eshop.koreyashop.R.layout.recommendations_fragment, container, false);
      Intrinsics.checkNotNull(view);
      return view;
   }

   @Override
   protected void initViews() {
      // Requires both the presenter and the inflated view to exist. Both references below are
      // bound to this presenter instance.
      RecommendationsPresenter presenter = this.getPresenter();
      RecommendationClickRef clickRef = new RecommendationClickRef(presenter);
      IncreaseCartRef increaseCartRef = new IncreaseCartRef(presenter);
      boolean isTablet = this.getLayoutConfig().isTablet();
      this.recommendationsAdapter = new RecommendationsAdapter(clickRef, increaseCartRef, isTablet);
      View view = this.getView();
      RecyclerView recyclerView = (RecyclerView)(view == null ? null : view.findViewById(ViewIds.recommendationsList));
      // Throws if the view has no recommendations list.
      Intrinsics.checkNotNullExpressionValue(recyclerView, "");
      Context context = recyclerView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      // The dp values are converted to pixels for the list's context density before being passed
      // to the decoration.
      int smallSpacing = DimensionsKt.dip(context, 8);
      int mediumSpacing = DimensionsKt.dip(context, 16);
      int largeSpacing = DimensionsKt.dip(context, 24);
      recyclerView.addItemDecoration(new SpacingItemDecoration(smallSpacing, 0, mediumSpacing, largeSpacing));
      // Must run after the adapter is assigned, because setRecommendations relies on the same
      // field.
      recyclerView.setAdapter(this.recommendationsAdapter);
   }

   /**
    * Arguments for the fragment: a single flag telling whether it was opened from the shopping
    * cart. Equality, hash code and toString depend only on that flag.
    */
   public static final class Args extends ArgsBase<RecommendationsFragment> {
      public static final RecommendationsArgsCompanion Companion = new RecommendationsArgsCompanion(null);
      private final boolean isFromShoppingCart;

      /**
       * Serialization constructor. seenMask must have bit 0 set, otherwise a missing-field
       * exception names the descriptor.
       */
      public Args(int seenMask, boolean isFromShoppingCart, SerializationConstructorMarker marker) {
         super();
         if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RecommendationsArgsSerializer.INSTANCE.getDescriptor());
         }

         this.isFromShoppingCart = isFromShoppingCart;
      }

      public Args(boolean isFromShoppingCart) {
         // The public constructor supplies the fragment factory to ArgsBase, which the
         // serialization constructor does not.
         super(RecommendationsFragmentFactory.INSTANCE);
         this.isFromShoppingCart = isFromShoppingCart;
      }

      public static final void writeSelf(Args self, CompositeEncoder output, SerialDescriptor serialDesc) {
         Intrinsics.checkNotNullParameter(self, "self");
         Intrinsics.checkNotNullParameter(output, "output");
         Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
         // The flag is always written at index 0, matching the descriptor's only element.
         output.encodeBooleanElement(serialDesc, 0, self.isFromShoppingCart);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Args)) {
            return false;
         } else {
            Args args = (Args)other;
            return this.isFromShoppingCart == args.isFromShoppingCart;
         }
      }

      public final boolean getIsFromShoppingCart() {
         return this.isFromShoppingCart;
      }

      @Override
      public int hashCode() {
         // Hash is 1 for true and 0 for false, consistent with equals.
         return this.isFromShoppingCart ? 1 : 0;
      }

      @Override
      public String toString() {
         return "Args(isFromShoppingCart=" + this.isFromShoppingCart + ")";
      }
   }
}
