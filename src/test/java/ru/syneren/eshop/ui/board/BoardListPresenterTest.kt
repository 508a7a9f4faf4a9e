/*
 * Tests BoardListPresenter against a data file in a temporary folder and a fake view, navigator
 * and actions that append strings to calls. presenter() sets ShopBackend's data-file property to a
 * new file before building Dependencies and clears it right after. The tests check the loaded
 * sections, each change of refreshing, and which navigation each board action starts.
 */
package ru.syneren.eshop.ui.board

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.entity.board.BoardAction
import ru.syneren.eshop.entity.board.BoardInfo
import ru.syneren.eshop.entity.board.BoardSection
import ru.syneren.eshop.presentation.board.BoardListActions
import ru.syneren.eshop.presentation.board.BoardListNavigator
import ru.syneren.eshop.presentation.board.BoardListPresenter
import ru.syneren.eshop.presentation.board.BoardListView
import ru.syneren.eshop.ui.Dependencies
import ru.syneren.eshop.ui.Router
import shop.api.sdk.client.ShopBackend

/**
 * One item, cup, and one section, Offers, holding the board cups, whose action opens that item.
 */
private const val DATA = """{"items": [{"id": "cup", "title": "Cup", "price": 90.0}],
    "sections": [{"title": "Offers", "boards": [{"id": "cups", "title": "Cups", "action": {"type": "item", "id": "cup"}}]}]}"""

@RunWith(RobolectricTestRunner::class)
class BoardListPresenterTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val calls = mutableListOf<String>()

    private fun presenter(data: String = DATA) = BoardListPresenter().apply {
        System.setProperty(ShopBackend.DATA_FILE_PROPERTY, folder.newFile().apply { writeText(data) }.path)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        dependencies = Dependencies(RuntimeEnvironment.getApplication(), Router(activity, 0))
        System.clearProperty(ShopBackend.DATA_FILE_PROPERTY)
        view = object : BoardListView {
            override var isRefreshing = false
                set(value) {
                    field = value
                    calls += "refreshing $value"
                }
            override var boardSections = emptyList<BoardSection>()
        }
        actions = object : BoardListNavigator {
            override fun openUrl(url: String) { calls += "url $url" }
            override fun showAddToShoppingCartError() { calls += "cart error" }
        }
        navigation = object : BoardListActions {
            override fun openCatalogItem(catalogItemId: String) { calls += "item $catalogItemId" }
            override fun openProducts(productIds: List<String>, pressedPhoto: String?) { calls += "products $productIds $pressedPhoto" }
            override fun openBoard(board: BoardInfo) { calls += "board ${board.id}" }
            override fun openCategory(catalogCategoryId: String) { calls += "category $catalogCategoryId" }
        }
    }

    @Test
    fun startAndRefreshLoadTheSectionsAndAFailedLoadOnlyStopsRefreshing() {
        val presenter = presenter()
        presenter.onStart()
        assertEquals(listOf("Offers"), presenter.view.boardSections.map { it.title })
        // Cleared so that the next check proves onRefresh loads the sections again.
        presenter.view.boardSections = emptyList()
        presenter.onRefresh()
        assertEquals(listOf("cups"), presenter.view.boardSections.flatMap { it.boards }.map { it.id })

        // Data without sections fails to load, and the view keeps its empty list.
        val broken = presenter("""{"items": []}""")
        broken.onStart()
        assertEquals(emptyList<BoardSection>(), broken.view.boardSections)
        // Three loads, two by the first presenter and one by the broken one, each set refreshing
        // to true and then to false, the failed load included.
        assertEquals(List(3) { listOf("refreshing true", "refreshing false") }.flatten(), calls)
    }

    @Test
    fun eachActionKindOpensItsTarget() {
        val presenter = presenter()
        val products = BoardAction.Products(listOf("cup"))
        // Pressing a board passes its photo along with the product ids; pressing the same action
        // on its own passes null for the photo.
        presenter.onBoardPressed(BoardInfo("cups", "Cups", "cups.png", action = products))
        presenter.onBoardActionPressed(products)
        presenter.onBoardActionPressed(BoardAction.Item("cup"))
        presenter.onBoardActionPressed(BoardAction.Board(BoardInfo("summer", "Summer", action = products)))
        presenter.onBoardActionPressed(BoardAction.Category("tea"))
        presenter.onBoardActionPressed(BoardAction.Url("https://example.org/"))
        // One call per press, in order; the Board action opens by the nested board's id.
        val expected = listOf("products [cup] cups.png", "products [cup] null", "item cup", "board summer", "category tea", "url https://example.org/")
        assertEquals(expected, calls)
    }

    @Test
    fun addToCartAddsTheItemAndAMissingItemShowsTheError() {
        val presenter = presenter()
        presenter.onBoardActionPressed(BoardAction.AddToCart("cup"))
        // Two adds of cup leave a quantity of 2 and log nothing.
        presenter.onBoardActionPressed(BoardAction.AddToCart("cup"))
        assertEquals(2f, presenter.dependencies.cart["cup"]!!.quantity, 0f)
        // tea is not in the data, so only this add logs the cart error.
        presenter.onBoardActionPressed(BoardAction.AddToCart("tea"))
        assertEquals(listOf("cart error"), calls)
    }
}
