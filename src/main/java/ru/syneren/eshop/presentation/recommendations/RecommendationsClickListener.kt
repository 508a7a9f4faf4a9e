/*
 * The recommendations' navigation: opens a clicked item's details screen.
 */
package ru.syneren.eshop.presentation.recommendations

interface RecommendationsClickListener {
    fun openDetails(catalogItemId: String, isFromShoppingCart: Boolean)
}
