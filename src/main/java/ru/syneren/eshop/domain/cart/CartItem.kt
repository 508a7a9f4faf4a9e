/*
 * One cart entry: a catalog item and its held quantity, a Float.
 */
package ru.syneren.eshop.domain.cart

import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains

data class CartItem(val product: CatalogItemWithRemains, val quantity: Float)
