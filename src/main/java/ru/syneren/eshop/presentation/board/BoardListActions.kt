/*
 * The screens the board list presenter opens, through its navigation field, when a board is
 * pressed.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.board.BoardInfo

interface BoardListActions {
    fun openCatalogItem(catalogItemId: String)
    fun openProducts(productIds: List<String>, pressedPhoto: String?)
    fun openBoard(board: BoardInfo)
    fun openCategory(catalogCategoryId: String)
}
