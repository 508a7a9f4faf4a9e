/*
 * The constructor values fix the item id, the preselected property values and whether the screen
 * was opened from the cart. onStart loads the item, and show fills the view state from it, from
 * the favourites and from the cart, then keeps it for the click handlers. Those handlers read the
 * kept item, so they depend on a load that has succeeded. Cart changes go through the shared
 * CartStore, and the view receives the entry that the store returns.
 */
package ru.syneren.eshop.presentation.details

import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import ru.eshop.koreyashop.R
import ru.syneren.eshop.domain.cart.CartItem
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.Gallery
import ru.syneren.eshop.domain.catalog.SelectablePropertyWithSelected
import ru.syneren.eshop.domain.catalog.SelectedEntry
import ru.syneren.eshop.ui.BasePresenter
import shop.api.sdk.client.requests.CatalogItemRequest

/**
 * Loads the item from the back end and keeps its favourite and cart state. Opened from the shopping
 * cart, going to the cart goes back there.
 */
class CatalogItemDetailsPresenter(
    private val id: String,
    private val selectedEntries: List<SelectedEntry>,
    private val isFromShoppingCart: Boolean,
) : BasePresenter<CatalogItemDetailsViewState, CatalogItemDetailsActions, CatalogItemDetailsConfig, CatalogItemDetailsNavigation>() {

    /**
     * Lazy, because the resources come from dependencies, which the fragment sets only after
     * creating the presenter.
     */
    override val config by lazy { CatalogItemDetailsConfig(dependencies.context.resources) }

    /**
     * Set only by show; before a load succeeds, the handlers that read it throw.
     */
    private lateinit var item: CatalogItemWithRemains

    override fun onStart() {
        view.isLoading = true
        scope.launch {
            // A null answer means the item is missing. Any exception, including one thrown inside
            // show, is reported as a loading error, and loading ends in every case.
            try {
                val item = load(CatalogItemRequest(id), CatalogItemWithRemains.serializer().nullable)
                if (item == null) actions.showItemNotFound() else show(item)
            } catch (e: Exception) {
                actions.showLoadingError()
            }
            view.isLoading = false
        }
    }

    private fun show(item: CatalogItemWithRemains) {
        this.item = item
        view.catalogItem = item
        view.isFavorite = dependencies.favorites.contains(id)
        // An item not in the cart is shown as a zero-quantity entry that is never added to the
        // store.
        view.cartItem = dependencies.cart[id] ?: CartItem(item, 0f)
        view.selectableProperties = item.selectableProperties.map { property ->
            SelectablePropertyWithSelected(property, selectedEntries.firstOrNull { it.propertyId == property.id }?.value)
        }
    }

    fun onImageClick(url: String) {
        // With no image list, or an empty one, the gallery shows only the main image. The page is
        // the index of the pressed url: the second image gives 1, and a url that is not listed
        // gives -1.
        val images = item.images?.takeIf { it.isNotEmpty() } ?: listOf(item.imageUrl)
        actions.openGallery(Gallery(images), images.indexOf(url))
    }

    fun onSelectablePropertyClick(property: SelectablePropertyWithSelected) {
        view.selectedProperty = property
    }

    fun goToCart(closeDetails: Boolean) {
        if (closeDetails) view.selectedProperty = null
        if (isFromShoppingCart) navigation.onBackClick() else navigation.onAddToCartClick(item)
    }

    fun onPriceClick() = goToCart(false)

    fun onFavoriteClick(isFavorite: Boolean) {
        dependencies.favorites.set(id, isFavorite)
        view.isFavorite = isFavorite
    }

    fun onShareClick() {
        // The link is the catalog_itemLink string formatted with the item id; no share text is
        // passed.
        actions.share(item, null, dependencies.context.getString(R.string.catalog_itemLink, id))
    }

    fun addToCart() = add()

    fun add() = changeCart(1f)

    fun remove() = changeCart(-1f)

    private fun changeCart(delta: Float) {
        // The store drops an entry whose quantity reaches 0 or less, but the view still gets the
        // returned entry, so removing the last of 1 shows 0.
        view.cartItem = dependencies.cart.change(item, delta)
    }

    override fun onNavigationClick() = navigation.onBackClick()
}
