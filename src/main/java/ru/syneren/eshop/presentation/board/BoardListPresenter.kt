/*
 * The generic slots put BoardListNavigator in actions and BoardListActions in navigation. So board
 * targets are opened through navigation, while links and the cart error go through actions.
 * onStart triggers the first load, and each press becomes one step chosen by the action's type.
 */
package ru.syneren.eshop.presentation.board

import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.entity.board.BoardAction
import ru.syneren.eshop.entity.board.BoardInfo
import ru.syneren.eshop.entity.board.BoardSection
import ru.syneren.eshop.ui.BasePresenter
import shop.api.sdk.client.requests.BoardSectionsRequest
import shop.api.sdk.client.requests.CatalogItemRequest

/** Loads the home screen's board sections and runs what a pressed board points to. */
class BoardListPresenter : BasePresenter<BoardListView, BoardListNavigator, BoardListState, BoardListActions>() {
    override val config = BoardListState

    override fun onStart() = onRefresh()

    fun onRefresh() {
        view.isRefreshing = true
        // runCatching drops a failed load, so the screen keeps the sections it had; the refresh
        // indicator is turned off after success and failure alike.
        scope.launch {
            runCatching { load(BoardSectionsRequest, ListSerializer(BoardSection.serializer())) }
                .onSuccess { view.boardSections = it }
            view.isRefreshing = false
        }
    }

    /**
     * A pressed board passes its own image, which only a Products action uses, whereas its action
     * button passes none.
     */
    fun onBoardPressed(board: BoardInfo) = open(board.action, board.imageUrl)

    fun onBoardActionPressed(action: BoardAction) = open(action, null)

    /**
     * The when is an expression over the sealed BoardAction, so a new subclass must get a branch
     * here or this will not compile.
     */
    private fun open(action: BoardAction, pressedPhoto: String?) = when (action) {
        is BoardAction.Item -> navigation.openCatalogItem(action.id)
        is BoardAction.Products -> navigation.openProducts(action.ids, pressedPhoto)
        is BoardAction.Board -> navigation.openBoard(action.board)
        is BoardAction.Category -> navigation.openCategory(action.id)
        is BoardAction.Url -> actions.openUrl(action.url)
        is BoardAction.AddToCart -> addToCart(action.itemId)
    }

    /**
     * On success one unit is added through CartStore.change: a held quantity of 2 becomes 3, and
     * an item not yet held gets a new entry with quantity 1.
     */
    private fun addToCart(itemId: String) {
        scope.launch {
            // A missing item comes as JsonNull, which fails to decode like any other failure.
            runCatching { load(CatalogItemRequest(itemId), CatalogItemWithRemains.serializer()) }
                .onSuccess { dependencies.cart.change(it, 1f) }
                .onFailure { actions.showAddToShoppingCartError() }
        }
    }
}
