/*
 * The cart flag from the constructor is handed on to every details screen opened from here, so
 * from those screens, going to the cart returns back. This screen has no settings, so its config
 * is an empty object.
 */
package ru.syneren.eshop.presentation.recommendations

import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.ui.BasePresenter
import shop.api.sdk.client.requests.RecommendationsRequest

/** Shows the back end's recommended items; a click opens an item's details, increase adds it to the cart. */
class RecommendationsPresenter(private val isFromShoppingCart: Boolean) :
    BasePresenter<RecommendationsView, RecommendationsCallbacks, RecommendationsCartListener, RecommendationsClickListener>() {

    override val config: RecommendationsCartListener = object : RecommendationsCartListener {}

    override fun onStart() {
        scope.launch {
            // The list is set only when the load succeeds; no indicator or error is shown here.
            view.recommendations = load(RecommendationsRequest, ListSerializer(CatalogItemWithRemains.serializer()))
        }
    }

    fun onRecommendationClick(item: CatalogItemWithRemains) = navigation.openDetails(item.id, isFromShoppingCart)

    fun onIncreaseShoppingCartClick(item: CatalogItemWithRemains) {
        // Adds one unit through the shared cart store; nothing on this screen is updated from the
        // result.
        dependencies.cart.change(item, 1f)
    }
}
