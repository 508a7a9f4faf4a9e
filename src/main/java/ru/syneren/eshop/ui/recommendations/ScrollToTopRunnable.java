/*
 * Smoothly scrolls the fragment's recommendations list back to position 0 when run. It looks the
 * list up again at run time and does nothing if the fragment has no view or the list is missing.
 */
package ru.syneren.eshop.ui.recommendations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.syneren.eshop.ViewIds;

public final class ScrollToTopRunnable implements Runnable {
   final RecommendationsFragment fragment;

   public ScrollToTopRunnable(RecommendationsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      View view = this.fragment.getView();
      RecyclerView recyclerView;
      // The view can be gone by the time a posted runnable runs, so both lookups tolerate null.
      if (view == null) {
         recyclerView = null;
      } else {
         recyclerView = (RecyclerView)view.findViewById(ViewIds.recommendationsList);
      }

      if (recyclerView != null) {
         recyclerView.smoothScrollToPosition(0);
      }

   }
}
