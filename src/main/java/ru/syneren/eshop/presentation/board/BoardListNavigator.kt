/*
 * Serves as the presenter's actions: opening links and reporting cart-add failures.
 */
package ru.syneren.eshop.presentation.board

interface BoardListNavigator {
    fun openUrl(url: String)
    fun showAddToShoppingCartError()
}
