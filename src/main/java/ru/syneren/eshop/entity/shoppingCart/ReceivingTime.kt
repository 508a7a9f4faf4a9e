package ru.syneren.eshop.entity.shoppingCart

/** A time slot of one receiving date, as shown: "10:00" to "14:00". */
data class ReceivingTime(val start: String, val end: String)
