package ru.syneren.eshop.presentation.recommendations

import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.ui.BasePresenter
import shop.api.sdk.client.requests.RecommendationsRequest

/** Shows the back end's recommended items; a click opens an item's details, increase adds it to the cart. */
class RecommendationsPresenter(private val isFromShoppingCart: Boolean) :
    BasePresenter<RecommendationsView, RecommendationsCallbacks, RecommendationsCartListener, RecommendationsClickListener>() {

    override val config: RecommendationsCartListener = object : RecommendationsCartListener {}

    override fun onStart() {
        scope.launch {
            val answer = dependencies.api.call(RecommendationsRequest, scope).await() as JsonElement
            view.recommendations = json.decodeFromJsonElement<List<CatalogItemWithRemains>>(answer)
        }
    }

    fun onRecommendationClick(item: CatalogItemWithRemains) = navigation.openDetails(item.id, isFromShoppingCart)

    fun onIncreaseShoppingCartClick(item: CatalogItemWithRemains) {
        dependencies.cart.change(item, 1f)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
