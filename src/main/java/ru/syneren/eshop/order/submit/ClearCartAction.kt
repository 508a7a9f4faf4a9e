/*
 * A cart action that empties the whole cart when dispatched to CartStore.
 */
package ru.syneren.eshop.order.submit

import ru.syneren.eshop.domain.cart.CartAction
import ru.syneren.eshop.domain.cart.CartItem

object ClearCartAction : CartAction {
    override fun reduce(items: MutableMap<String, CartItem>) = items.clear()
}
