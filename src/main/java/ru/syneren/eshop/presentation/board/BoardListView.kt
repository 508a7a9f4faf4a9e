/*
 * State the presenter writes: the refresh indicator and the loaded sections.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.board.BoardSection

interface BoardListView {
    var isRefreshing: Boolean
    var boardSections: List<BoardSection>
}
