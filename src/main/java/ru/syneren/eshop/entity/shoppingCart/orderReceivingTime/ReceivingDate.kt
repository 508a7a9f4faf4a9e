/*
 * A receiving date the form offers, known only by its title.
 */
package ru.syneren.eshop.entity.shoppingCart.orderReceivingTime

data class ReceivingDate(val title: String)
