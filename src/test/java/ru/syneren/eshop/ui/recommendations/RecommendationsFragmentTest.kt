/*
 * Robolectric tests of the recommendations screen in a full MainActivity. openRecommendations
 * writes a catalog in which every item costs 10 and only cup has a discount of 8, and the item ids
 * are also the recommendation order. It sets shop.api.data only while the activity is built, then
 * navigates and drains the looper. The tests check the row content, cart and details navigation,
 * the scroll-to-top rule when the list changes, and the serializer of the screen's arguments.
 */
package ru.syneren.eshop.ui.recommendations

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eshop.koreyashop.R
import ru.syneren.eshop.MainActivity
import ru.syneren.eshop.ui.NavigationAction
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment

@RunWith(RobolectricTestRunner::class)
class RecommendationsFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: MainActivity

    private fun openRecommendations(vararg ids: String): RecommendationsFragment {
        val discount = """, "hasDiscount": true, "discounts": [{"value": 8.0}]"""
        // joinToString separates entries with a comma and a space by default, which keeps the
        // items a valid JSON array.
        val items = ids.joinToString { """{"id": "$it", "title": "Item $it", "price": 10.0${if (it == "cup") discount else ""}}""" }
        val data = folder.newFile("catalog.json")
        data.writeText("""{"sections": [], "items": [$items], "recommendations": [${ids.joinToString { "\"$it\"" }}]}""")
        System.setProperty("shop.api.data", data.path)
        // The back end reads the data path while the activity is set up, so the property can be
        // cleared right afterwards. The finally clears it even if setup throws.
        try {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        } finally {
            System.clearProperty("shop.api.data")
        }
        activity.dependencies.router.navigateTo(NavigationAction(RecommendationsFragment.Args(true), true))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as RecommendationsFragment
    }

    @Test
    fun showsTheRecommendationsAddsToTheCartAndOpensDetails() {
        val list = openRecommendations("tea", "cup").requireView().findViewById<RecyclerView>(R.id.recommendationsList)
        // Rows follow the recommendation order, so position 1 is cup.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Item cup", row.findViewById<TextView>(R.id.recommendationTitle).text.toString())
        // The row shows cup's discount price, 8.0, written without decimals as 8.
        assertEquals("8 ₽ / 1 шт", row.findViewById<TextView>(R.id.recommendationPrice).text.toString())

        row.findViewById<View>(R.id.recommendationIncrease).performClick()
        assertEquals(1f, activity.dependencies.cart["cup"]!!.quantity)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentById(android.R.id.content) as CatalogItemDetailsFragment
        // The third argument is true when details are opened from recommendations, unlike the
        // false that the details tests use.
        assertEquals(CatalogItemDetailsFragment.Args("cup", emptyList(), true), details.getArgs())
    }

    @Test
    fun scrollsToTheTopOnlyWhenTheListGrows() {
        val fragment = openRecommendations("tea", "cup")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recommendationsList)
        val scrolls = mutableListOf<Int>()
        // The replacement layout manager records each smooth scroll target instead of scrolling,
        // so the test can see whether the list went back to the top.
        list.layoutManager = object : LinearLayoutManager(list.context) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                scrolls += position
            }
        }
        val view = fragment.presenter.view
        val items = view.recommendations

        // Going from 2 items to 1, and then to 1 item with a changed title, never grows the list,
        // so there is no scroll.
        view.recommendations = items.take(1)
        view.recommendations = items.take(1).map { it.copy(title = "Other") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), scrolls)

        // Going from 1 item back to 2 grows the list, which scrolls once, to position 0.
        view.recommendations = items
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), scrolls)
    }

    @Test
    fun argsRoundTripThroughTheirSerializer() {
        val serializer = RecommendationsArgsSerializer.INSTANCE
        val args = RecommendationsFragment.Args(true)
        assertEquals(args, Json.decodeFromString(serializer, Json.encodeToString(serializer, args)))
        // Decoding an empty object throws SerializationException, so the argument field is
        // required.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(serializer, "{}") }
    }
}
