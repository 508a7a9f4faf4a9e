package ru.syneren.eshop.domain.catalog

import kotlinx.serialization.Serializable
import shop.api.sdk.client.models.UnitType

/**
 * A catalog item as the back end serves it. The cart and the order read some members under other
 * names (image, unitType, discountPrices, hasDiscount()): those read the same fields.
 */
@Serializable
data class CatalogItemWithRemains(
    val id: String,
    val title: String,
    val price: Float,
    val imageUrl: String = "",
    val images: List<String>? = null,
    val description: String? = null,
    val attributes: Map<String, String> = emptyMap(),
    val hasDiscount: Boolean = false,
    val discounts: List<Discount> = emptyList(),
    val unit: UnitType = UnitType.U,
    val unitRatio: Float = 1f,
    val measureName: String? = null,
    val weight: Double? = null,
    val volume: String? = null,
    val badgeText: String? = null,
    val badgeColor: String? = null,
    val selectableProperties: List<SelectableProperty> = emptyList(),
) {
    val image get() = imageUrl
    val unitType get() = unit
    val discountPrices get() = discounts

    /** The price the cart charges per unit: the first discount's value when the item has a discount. */
    val chargedPrice get() = if (hasDiscount) discounts.first().value!! else price

    fun hasDiscount() = hasDiscount
}

/** A price entry: the discounted price per unit, and the unit's name. */
@Serializable
data class Discount(val value: Float?, val unitName: String? = null) {
    val price get() = value
}
