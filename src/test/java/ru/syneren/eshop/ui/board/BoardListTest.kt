/*
 * Runs MainActivity on a data file with one section of two boards and checks the board list's UI:
 * the section title, that refreshing has stopped, and the Args of the screen each press opens.
 * shownArgs reads the Args of the fragment now in the content container.
 */
package ru.syneren.eshop.ui.board

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eshop.koreyashop.R
import ru.syneren.eshop.MainActivity
import ru.syneren.eshop.ui.ArgsFragment
import ru.syneren.eshop.ui.catalog.category.CategoryScreen
import ru.syneren.eshop.ui.catalog.products.ProductListFragment
import shop.api.sdk.client.ShopBackend

@RunWith(RobolectricTestRunner::class)
class BoardListTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearDataFile() {
        // The property is set inside the test, so it is cleared after each test to keep it out of
        // later ones.
        System.clearProperty(ShopBackend.DATA_FILE_PROPERTY)
    }

    @Test
    fun startShowsTheSectionsAndPressesOpenWhatTheBoardsPointTo() {
        val data = folder.newFile().apply {
            writeText(
                """{"items": [], "sections": [{"title": "Offers", "boards": [
                {"id": "cups", "title": "Cups", "actionTitle": "Show", "action": {"type": "products", "ids": ["cup"]}},
                {"id": "teas", "title": "Teas", "action": {"type": "category", "id": "tea"}}]}]}"""
            )
        }
        System.setProperty(ShopBackend.DATA_FILE_PROPERTY, data.path)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Looked up afresh on each call rather than kept, so it reads the views present at that
        // moment.
        val boards = {
            activity.findViewById<RecyclerView>(R.id.boardSectionList).getChildAt(0).findViewById<ViewGroup>(R.id.sectionBoards)
        }
        val shownArgs = { (activity.supportFragmentManager.findFragmentById(android.R.id.content) as ArgsFragment<*>).getArgs() }
        idle()

        assertEquals("Offers", activity.findViewById<TextView>(R.id.sectionTitle).text.toString())
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing)
        // The second board's own click follows its category action to CategoryScreen with the id
        // tea.
        boards().getChildAt(1).performClick()
        idle()
        assertEquals(CategoryScreen.Args(null, "tea"), shownArgs())

        // Returns to the board list before the next press.
        activity.dependencies.router.exit()
        idle()
        // The first board's action button, shown because actionTitle is set, opens
        // ProductListFragment with the board's product ids.
        boards().getChildAt(0).findViewById<View>(R.id.boardAction).performClick()
        idle()
        assertEquals(ProductListFragment.Args(null, null, listOf("cup"), null), shownArgs())
    }
}
