/*
 * An empty RecommendationsCallbacks, which RecommendationsFragment returns as its actions.
 */
package ru.syneren.eshop.ui.recommendations;

import ru.syneren.eshop.presentation.recommendations.RecommendationsCallbacks;

public final class DefaultCartListener implements RecommendationsCallbacks {
   DefaultCartListener() {
   }
}
