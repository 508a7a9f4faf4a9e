package ru.syneren.eshop.domain.cart

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains

/** The items in the cart and their total, each priced by its first discount entry when discounted. */
data class CartInfo(val items: List<CartItem>, val total: Double)

fun interface CartAction {
    fun reduce(items: MutableMap<String, CartItem>)
}

/** The shared shopping cart, one entry per catalog item id, in the order they were added. */
class CartStore {
    private val items = LinkedHashMap<String, CartItem>()

    operator fun get(id: String): CartItem? = items[id]

    /** Changes the item's quantity by delta; an item whose quantity drops to 0 or less leaves the cart. */
    fun change(product: CatalogItemWithRemains, delta: Float): CartItem {
        val item = CartItem(product, (items[product.id]?.quantity ?: 0f) + delta)
        if (item.quantity > 0f) items[product.id] = item else items.remove(product.id)
        return item
    }

    fun loadCart(): Deferred<CartInfo> = CompletableDeferred(
        CartInfo(items.values.toList(), items.values.sumOf { it.product.chargedPrice.toDouble() * it.quantity })
    )

    fun dispatch(action: CartAction) = action.reduce(items)
}
