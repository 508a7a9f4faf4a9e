/*
 * Robolectric tests that open the item details screen in a full MainActivity and check its price,
 * badge, cart, favourite, share, floating price, gallery and property-sheet behaviour. Each test's
 * catalog is a JSON file written to a temporary folder, and its path goes to the back end through
 * the shop.api.data system property. The property is set before every test and cleared after it.
 * open() builds a new activity, navigates to the item and drains the main looper. The small
 * helpers then read and click views in whichever activity open() built last.
 */
package ru.syneren.eshop.ui.catalog.details

import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.eshop.koreyashop.R
import ru.syneren.eshop.MainActivity
import ru.syneren.eshop.relativeTop
import ru.syneren.eshop.ui.NavigationAction
import ru.syneren.eshop.ui.catalog.cart.CartAddRequest
import ru.syneren.eshop.ui.catalog.details.views.BottomSheetDetails

@RunWith(RobolectricTestRunner::class)
class CatalogItemDetailsFragmentTest {
    /**
     * JUnit only sees a rule through a public getter, so the annotation has to target the Kotlin
     * property's getter. TemporaryFolder deletes catalog.json after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var activity: MainActivity

    @Before
    fun writeCatalog() {
        val data = folder.newFile("catalog.json")
        // Tea's discount of 290 is lower than its price of 350, and it has two images and one
        // selectable property. Cup has a badge text but no badge colour. The broken entry has only
        // an id and a price, and the tests expect it to give the loading error.
        data.writeText(
            """{"sections": [], "recommendations": [], "items": [
              {"id": "tea", "title": "Tea", "price": 350, "images": ["a.png", "b.png"], "description": "Green.",
               "hasDiscount": true, "discounts": [{"value": 290}],
               "selectableProperties": [{"id": "size", "title": "Size", "values": ["S", "M"]}]},
              {"id": "cup", "title": "Cup", "price": 90, "badgeText": "Хит"},
              {"id": "broken", "price": 1}]}"""
        )
        // ShopBackend reads this property when it is constructed, so the property must be set
        // before open() builds the activity.
        System.setProperty("shop.api.data", data.path)
    }

    @After
    fun clearCatalog() {
        // Clearing the property stops a later test in the same JVM from reading a file that the
        // folder rule has already deleted.
        System.clearProperty("shop.api.data")
    }

    /**
     * Every call replaces activity, so a test that opens two items, as the discount test does,
     * then finds views only in the second one. The false in Args and the empty list are the
     * details screen's other arguments. The recommendations test expects true when the screen is
     * opened from there.
     */
    private fun open(id: String): CatalogItemDetailsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.dependencies.router.navigateTo(NavigationAction(CatalogItemDetailsFragment.Args(id, emptyList(), false), true))
        idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as CatalogItemDetailsFragment
    }

    /**
     * Robolectric's main looper is paused, so navigation, fragment transactions and back-end
     * answers posted to it run only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = find<TextView>(id).text.toString()

    private fun click(id: Int) = find<View>(id).performClick()

    /**
     * performIdentifierAction runs the item's handler as a tap would, and idling lets the work
     * that the handler posts finish.
     */
    private fun pressMenuItem(id: Int) {
        find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    @Test
    fun showsItemAndAddsItToTheCart() {
        open("tea")
        assertEquals("Tea", text(R.id.catalogItemTitle))
        // The shown price is the discount value, 290, and not the list price of 350.
        assertEquals("290 ₽ / 1 шт", text(R.id.catalogItemTextPriceWithDiscount))
        assertEquals(View.GONE, find<View>(R.id.loadingIndicator).visibility)
        click(R.id.pushcartButton)
        assertEquals(1f, activity.dependencies.cart["tea"]!!.quantity)
        assertEquals("1 шт", text(R.id.cartQuantity))
    }

    @Test
    fun discountStrikesTheOldPriceAndColoursTheNewOne() {
        open("tea")
        val oldPrice = find<TextView>(R.id.catalogItemTextPriceWithoutDiscount)
        assertEquals("350 ₽ / 1 шт", oldPrice.text.toString())
        // The old price is struck through by the paint's strike-through bit, not by a span in the
        // text.
        assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(activity.getColor(R.color.loyalty_error), find<TextView>(R.id.catalogItemTextPriceWithDiscount).currentTextColor)

        // Cup has no discount, so the old-price view is hidden and the main price view shows the
        // list price of 90.
        open("cup")
        assertEquals(View.GONE, find<View>(R.id.catalogItemTextPriceWithoutDiscount).visibility)
        assertEquals("90 ₽ / 1 шт", text(R.id.catalogItemTextPriceWithDiscount))
    }

    @Test
    fun badgeWithoutColourStillShowsItsText() {
        open("cup")
        assertEquals(View.VISIBLE, find<View>(R.id.badge).visibility)
        assertEquals("Хит", text(R.id.badge))
        // A badge with text but no colour is still shown, and no error toast appears.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownItemShowsNotFoundAndUnreadableOneTheLoadingError() {
        open("none")
        assertEquals("Такого товара больше не существует", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, find<View>(R.id.loadingIndicator).visibility)
        // The second open builds a new activity, so the latest toast is the one from the broken
        // item.
        open("broken")
        assertEquals(activity.getString(R.string.catalog_error_loading), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteMenuItemTogglesIconAndStoredFavourite() {
        open("tea")
        val item = find<Toolbar>(R.id.toolbar).menu.findItem(R.id.catalog_item_favorite_menu_item)
        pressMenuItem(R.id.catalog_item_favorite_menu_item)
        assertTrue(item.isChecked)
        assertTrue(activity.dependencies.favorites.contains("tea"))
        pressMenuItem(R.id.catalog_item_favorite_menu_item)
        assertFalse(item.isChecked)
        assertFalse(activity.dependencies.favorites.contains("tea"))
    }

    @Test
    fun cartButtonShowsQuantityUnlessHidden() {
        val fragment = open("tea")
        click(R.id.pushcartButton)
        click(R.id.increaseButton)
        assertEquals("2 шт", text(R.id.cartQuantity))
        click(R.id.decreaseButton)
        // The quantity goes 1, then 2 after increase, then 1, then 0 after the two decreases. At 0
        // the item is removed from the cart and the add button shows again.
        click(R.id.decreaseButton)
        assertNull(activity.dependencies.cart["tea"])
        assertEquals(View.VISIBLE, find<View>(R.id.pushcartButton).visibility)

        // The config is changed while the screen is already showing, and the next tap still reads
        // it. The counter appears but its quantity text is empty.
        fragment.getConfig().hideCartQuantity = true
        click(R.id.pushcartButton)
        assertEquals(View.VISIBLE, find<View>(R.id.cartCounter).visibility)
        assertEquals("", text(R.id.cartQuantity))
    }

    @Test
    fun shareSendsTitleAndLink() {
        open("tea")
        pressMenuItem(R.id.catalog_item_share_menu_item)
        // nextStartedActivity returns the next intent that the shadow recorded as started, which
        // here is the system chooser wrapping the share intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tea\nhttps://shop.example/catalog/tea", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun priceFloatsOnceScrolledPastAndReturns() {
        open("tea")
        val scroll = find<NestedScrollView>(R.id.mainScrollView)
        val price = find<View>(R.id.priceContainer)
        // relativeTop gives the default container's top measured inside the scroll view. If it
        // were 500, scrolling to 491 leaves the price where it is and scrolling to 492 moves it
        // into the floating container, so the switch happens 8 px before the container's top.
        val top = relativeTop(find(R.id.defaultPriceContainer), scroll)
        scroll.scrollTo(0, top - 9)
        assertEquals(R.id.defaultPriceContainer, (price.parent as View).id)
        scroll.scrollTo(0, top - 8)
        assertEquals(R.id.floatingPriceContainer, (price.parent as View).id)
        assertEquals(View.VISIBLE, find<View>(R.id.floatingPriceLayout).visibility)
        scroll.scrollTo(0, 0)
        assertEquals(R.id.defaultPriceContainer, (price.parent as View).id)
        assertEquals(View.GONE, find<View>(R.id.floatingPriceLayout).visibility)
    }

    @Test
    fun imageOpensGalleryAtItAndCloseClosesIt() {
        // b.png is the second of tea's images, so the gallery should start at index 1.
        open("tea").presenter.onImageClick("b.png")
        val gallery = ShadowDialog.getLatestDialog()
        // The dialog's content view is the frame that the viewer builds, with the pager as its
        // first child and the overlay as its second.
        val content = gallery.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(1, (content.getChildAt(0) as ViewPager2).currentItem)
        (content.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // Clicking the overlay's first child closes the gallery, so the dialog is no longer
        // showing.
        assertFalse(gallery.isShowing)
    }

    @Test
    fun propertySheetConfirmGoesToCartAddRequest() {
        val fragment = open("tea")
        // Tapping the first property row (Size) adds the bottom sheet as a child fragment, and
        // single() fails unless it is the only one.
        find<RecyclerView>(R.id.catalogItemSelectablePropertiesRecyclerView).getChildAt(0).performClick()
        idle()
        val sheet = fragment.childFragmentManager.fragments.single() as BottomSheetDetails
        sheet.requireView().findViewById<View>(R.id.detailsConfirmButton).performClick()
        idle()
        // Confirming the sheet replaces the details screen in the content container with the
        // cart-add request screen.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is CartAddRequest)
    }
}
