/*
 * A pickup shop as the order form holds it: its name only.
 */
package ru.syneren.eshop.entity.shoppingCart

data class ShopWithRelations(val name: String)
