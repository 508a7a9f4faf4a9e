/*
 * The three contracts the details presenter drives: the view state it writes one property at a
 * time, the one-off actions the screen performs, and the navigation out of the screen.
 */
package ru.syneren.eshop.presentation.details

import ru.syneren.eshop.domain.cart.CartItem
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.Gallery
import ru.syneren.eshop.domain.catalog.SelectablePropertyWithSelected

interface CatalogItemDetailsViewState {
    var selectedProperty: SelectablePropertyWithSelected?
    var isFavorite: Boolean
    var cartItem: CartItem?
    var selectableProperties: List<SelectablePropertyWithSelected>
    var isLoading: Boolean
    var catalogItem: CatalogItemWithRemains?
}

interface CatalogItemDetailsActions {
    fun showLoadingError()
    fun share(product: CatalogItemWithRemains?, shareText: String?, longLink: String)
    fun showItemNotFound()
    /**
     * page is the index of the pressed image, and -1 when that image is not in the gallery.
     */
    fun openGallery(gallery: Gallery, page: Int)
}

interface CatalogItemDetailsNavigation {
    fun onBackClick()
    /**
     * Called with the shown item when the screen was not opened from the cart.
     */
    fun onAddToCartClick(product: CatalogItemWithRemains)
}
