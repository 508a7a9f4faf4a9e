/*
 * Shows one catalog product page that a presenter drives through two channels: the view-state
 * object from createViewState, whose property setters redraw views as values arrive, and
 * ItemDetailsActions, which handles one-off effects such as toasts, sharing and the full-screen
 * gallery. User input goes back to the presenter from the menu, the image slider, the selectable
 * property rows, the price text and the cart button, while back and add-to-cart navigation go
 * through navigationListener to the router. initViews must run before the view-state setters,
 * because it creates the two adapters those setters fill. As the page scrolls, the price block is
 * moved between its inline container and a floating one.
 */
package ru.syneren.eshop.ui.catalog.details

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rd.PageIndicatorView
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.dip
import ru.eshop.koreyashop.R
import ru.syneren.eshop.domain.cart.CartItem
import ru.syneren.eshop.domain.catalog.AttributesInfo
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.DescriptionInfo
import ru.syneren.eshop.domain.catalog.Gallery
import ru.syneren.eshop.domain.catalog.SelectablePropertyWithSelected
import ru.syneren.eshop.domain.catalog.SelectedEntry
import ru.syneren.eshop.domain.catalog.infoTabsOf
import ru.syneren.eshop.presentation.details.CatalogItemDetailsActions
import ru.syneren.eshop.presentation.details.CatalogItemDetailsConfig
import ru.syneren.eshop.presentation.details.CatalogItemDetailsNavigation
import ru.syneren.eshop.presentation.details.CatalogItemDetailsPresenter
import ru.syneren.eshop.presentation.details.CatalogItemDetailsViewState
import ru.syneren.eshop.relativeTop
import ru.syneren.eshop.ui.ArgsBase
import ru.syneren.eshop.ui.BasePresenterFragment
import ru.syneren.eshop.ui.NavigationAction
import ru.syneren.eshop.ui.ScreenType
import ru.syneren.eshop.ui.catalog.cart.CartAddRequest
import ru.syneren.eshop.ui.catalog.details.adapters.InfoTabsAdapter
import ru.syneren.eshop.ui.catalog.details.adapters.SelectablePropertiesAdapter
import ru.syneren.eshop.ui.catalog.details.drawables.RoundedColorDrawable
import ru.syneren.eshop.ui.catalog.details.views.AddToCartButton
import ru.syneren.eshop.ui.catalog.details.views.BottomSheetDetails
import ru.syneren.eshop.ui.catalog.view.gallery.CatalogItemImageOverlayView
import ru.syneren.eshop.ui.common.view.setTextColorRes
import ru.syneren.eshop.ui.dpToPx
import ru.syneren.eshop.ui.slides.SlideAdapter
import ru.syneren.eshop.ui.utils.decorations.ColorDividerDecoration
import ru.syneren.eshop.ui.utils.formatQuantity
import ru.syneren.eshop.ui.utils.price.formatPrice
import shop.api.sdk.client.models.UnitType

/**
 * The Args type parameter is what the base class reads back through getArgsSerializer and getArgs,
 * and createPresenter relies on it.
 */
class CatalogItemDetailsFragment : BasePresenterFragment<CatalogItemDetailsViewState, CatalogItemDetailsActions, CatalogItemDetailsConfig, CatalogItemDetailsNavigation, CatalogItemDetailsPresenter, CatalogItemDetailsFragment.Args>() {

    companion object

    /**
     * Flipped by the favorite menu click before the presenter is told, and overwritten whenever
     * the view state's isFavorite is set, so it always holds the value last shown on the icon.
     */
    private var isFavorite = false
    /**
     * Keeps the most recently shown sheet so that a later null selectedProperty can dismiss it;
     * each non-null selection replaces it with a new instance.
     */
    private var detailsSheet: BottomSheetDetails? = null
    /**
     * Assigned in initViews; a view-state setter that submits a list before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var catalogItemSliderAdapter: SlideAdapter
    private lateinit var catalogItemSelectablePropertiesAdapter: SelectablePropertiesAdapter
    /**
     * Stays null until the options menu is inflated, and while it is null the view state's
     * isFavorite setter leaves the icon alone.
     */
    private var favoriteMenuItem: MenuItem? = null
    /**
     * Kept so the previous mediator can be detached before catalogItem attaches a new one for the
     * new tab list.
     */
    private var infoTabsMediator: TabLayoutMediator? = null
    private val serializer: KSerializer<Args> = Args.serializer()

    /**
     * All three values are passed unchanged into the presenter constructor by createPresenter.
     */
    @Serializable
    data class Args(val catalogItemId: String, val selectedEntries: List<SelectedEntry>, val isFromShoppingCart: Boolean) :
        ArgsBase<CatalogItemDetailsFragment>(ScreenType.CATALOG_ITEM_DETAILS)

    /**
     * Carries out effects the presenter triggers once, instead of state it keeps.
     */
    inner class ItemDetailsActions : CatalogItemDetailsActions {

        // Holds the viewer from the last openGallery call; the overlay's close handler closes
        // whichever viewer is stored here.
        private var imageViewer: StfalconImageViewer<String>? = null

        override fun showLoadingError() {
            Toast.makeText(context, R.string.catalog_error_loading, Toast.LENGTH_LONG).show()
        }

        // Skips null parts and joins the rest one per line, so a title "Tea", no share text and
        // link "L" give "Tea\nL". The chooser gets a null title.
        override fun share(product: CatalogItemWithRemains?, shareText: String?, longLink: String) {
            GlobalScope.launch(Dispatchers.Main) {
                val text = listOfNotNull(product?.title, shareText, longLink).joinToString("\n")
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(intent, null))
            }
        }

        override fun showItemNotFound() {
            Toast.makeText(context, "Такого товара больше не существует", Toast.LENGTH_LONG).show()
        }

        // Opens the images of gallery at position page on a white background, with the overlay
        // supplying the close button.
        override fun openGallery(gallery: Gallery, page: Int) {

            val overlay = CatalogItemImageOverlayView(context!!)
            // The close handler is created before imageViewer is assigned. It reads the field
            // when clicked, so it sees the request built below.
            overlay.setOnCloseClick {
                imageViewer?.close()
            }
            // Every image string is treated as a Glide load source and loaded into the viewer's
            // own ImageView.
            imageViewer = StfalconImageViewer.Builder<String>(requireContext(), gallery.images, ImageLoader<String> { imageView, image ->
                Glide.with(imageView).load(image).into(imageView)
            })
            .withHiddenStatusBar(true)
            .withBackgroundColor(Color.WHITE)
            .withImagesMargin(dpToPx(10))
            .withStartPosition(page)
            .withOverlayView(overlay)
            .build()
            imageViewer!!.show()
        }
    }

    private val navigationListener: CatalogItemDetailsNavigation = object : CatalogItemDetailsNavigation {
        override fun onBackClick() {
            getRouter().exit()
        }

        override fun onAddToCartClick(product: CatalogItemWithRemains) {
            val cartAddRequest = CartAddRequest.Args(product)
            getRouter().navigateTo(NavigationAction(cartAddRequest, true))
        }

    }

    /**
     * Needs at least one discount whose value is non-null: first() throws on an empty list and !!
     * throws on a null value. The crossed-out old price and the red discounted price are formatted
     * with the same unitRatio and unit.
     */
    private fun showPrice(product: CatalogItemWithRemains) {
        val discount = product.discounts.first().value!!.toFloat()
        val priceWithDiscount = discount.formatPrice(product.unitRatio, product.unit, requireContext())

        view!!.findViewById<TextView>(R.id.catalogItemTextPriceWithoutDiscount).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = product.price.formatPrice(product.unitRatio, product.unit, requireContext())
            visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.catalogItemTextPriceWithDiscount).apply {
            text = priceWithDiscount
            setTextColorRes(R.color.loyalty_error)
        }
    }

    /**
     * A null or blank text hides the badge; any other text shows it.
     */
    private fun showBadge(badgeText: String?, badgeColorHex: String?) {
        if (badgeText.isNullOrBlank().not()) {
            view!!.findViewById<TextView>(R.id.badge).apply {
                visibility = View.VISIBLE
                text = badgeText
                // badgeColorHex is expected without a leading '#', so "FF0000" becomes "#FF0000";
                // a badge without a colour keeps the layout's background.
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                badgeColorHex?.let { background = RoundedColorDrawable(Color.parseColor("#$it"), dip(3).toFloat()) }
            }
        }
        else view!!.findViewById<TextView>(R.id.badge).visibility = View.GONE
    }

    /**
     * A null or empty list falls back to the single fallbackImageUrl, so the slider never receives
     * an empty list.
     */
    private fun showImages(img: List<String>?, fallbackImageUrl: String) {
        val items = img.let {
            if (it.isNullOrEmpty()) 
                listOf(fallbackImageUrl)
            else 
                it
        }

        catalogItemSliderAdapter.submitList(items)

        // The dot indicator is hidden for one image, but its count is still set, so it is already
        // correct if a later list brings more images.
        view!!.findViewById<View>(R.id.sliderIndicator).visibility = if (items.size<=1) View.GONE else View.VISIBLE
        (view!!.findViewById<PageIndicatorView>(R.id.sliderIndicator)).setCount(items.size)
    }

    // Moves the price block into the floating container once it has scrolled out of sight, and back again.
    private fun updatePricePosition(scrollY: Int, priceTop: Int) {
        // Found before it is removed: a view out of the tree can't be found by id.
        val priceContainer = view!!.findViewById<View>(R.id.priceContainer)
        // The block floats once scrollY exceeds priceTop - 9, that is 9 px before the inline
        // container reaches the top. With priceTop 400, scrollY 392 gives 1 and floats it, while
        // 391 gives 0 and keeps it inline.
        if (scrollY - priceTop + 9 > 0) {
            // Scroll events arrive many times. The parent check means the view is moved only when
            // it is in the other container, so it is never removed from a parent it is not in.
            if (view!!.findViewById<ConstraintLayout>(R.id.priceContainer).parent != view?.findViewById<View>(R.id.floatingPriceContainer)) {
                view!!.findViewById<LinearLayout>(R.id.floatingPriceLayout).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.defaultPriceContainer).removeView(priceContainer)
                view!!.findViewById<LinearLayout>(R.id.floatingPriceContainer).addView(priceContainer)
            }
        } else {
            // This check mirrors the one above for the return trip, and it also hides the floating
            // layout.
            if (view!!.findViewById<ConstraintLayout>(R.id.priceContainer).parent != view?.findViewById<View>(R.id.defaultPriceContainer)) {
                view!!.findViewById<LinearLayout>(R.id.floatingPriceLayout).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.floatingPriceContainer).removeView(priceContainer)
                view!!.findViewById<LinearLayout>(R.id.defaultPriceContainer).addView(priceContainer)
            }
        }
    }

    /**
     * The presenter is built once from the serialized Args.
     */
    override fun createPresenter(): CatalogItemDetailsPresenter {
        return CatalogItemDetailsPresenter(
            getArgs().catalogItemId,
            getArgs().selectedEntries,
            getArgs().isFromShoppingCart
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.catalog_item_details_fragment
    }

    override fun getArgsSerializer(): KSerializer<Args> = serializer
    /**
     * Throws if it is called before the fragment's view exists.
     */
    override fun getToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!
    /**
     * The menu is inflated before super so that the base class sees the items, and the favorite
     * item is captured last. Its icon is not restored here, so it shows the menu resource's
     * default until isFavorite is set again.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_item_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
        favoriteMenuItem = menu.findItem(R.id.catalog_item_favorite_menu_item)
    }

    override fun getNavigationIconRes(): Int? = R.drawable.main_back

    override fun getNavigationListener(): CatalogItemDetailsNavigation {
        return navigationListener
    }

    /**
     * Sets up listeners and adapters once. The data-dependent parts are left to the view-state
     * setters.
     */
    override fun initViews() {
        getToolbar().setTitle(getString(R.string.catalog_itemDetailsTitle))

        view!!.findViewById<View>(R.id.addToCartButton).visibility = if (getConfig().isCartEnabled) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.availabilityRoot).visibility = if (getConfig().isAvailabilityVisible) View.VISIBLE else View.GONE
        view!!.findViewById<NestedScrollView>(R.id.mainScrollView).apply {
            // The inline container's top is measured against the scroll view on every scroll, so
            // any change in layout height above it is picked up.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (view?.findViewById<LinearLayout>(R.id.defaultPriceContainer) != null) {
                    updatePricePosition(scrollY, relativeTop(view!!.findViewById<View>(R.id.defaultPriceContainer), view!!.findViewById<NestedScrollView>(R.id.mainScrollView)))
                }
            })

            // priceTop is only known after layout. Once layout is done, the page is reset to the
            // top and the price block is placed for that position.
            doOnLayout {
                view!!.findViewById<NestedScrollView>(R.id.mainScrollView).scrollTo(0, 0)
                if (view?.findViewById<LinearLayout>(R.id.defaultPriceContainer) != null)
                    updatePricePosition(
                        view!!.findViewById<NestedScrollView>(R.id.mainScrollView).scrollY,
                        relativeTop(view!!.findViewById<View>(R.id.defaultPriceContainer), view!!.findViewById<NestedScrollView>(R.id.mainScrollView))
                    )
            }
        }

        view!!.findViewById<RecyclerView>(R.id.catalogItemCollectionImages).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            // After each scroll, the indicator follows the first visible position. The snap helper
            // settles the slider on whole pages.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    view!!.findViewById<PageIndicatorView>(R.id.sliderIndicator).setSelection(manager.findFirstVisibleItemPosition())
                }
            })
            // Each slide's click passes its value to presenter.onImageClick, which in turn can
            // call openGallery.
            catalogItemSliderAdapter = SlideAdapter {
                presenter.onImageClick(it)
            }
            adapter = catalogItemSliderAdapter
        }
        // The selected dot uses the accent color. Unselected dots use the same color with alpha
        // 0x81 out of 0xFF, so they are about half transparent.
        val branded = ResourcesCompat.getColor(resources, R.color.accentColor, null)
        view!!.findViewById<PageIndicatorView>(R.id.sliderIndicator).apply {
            setSelectedColor(branded)
            setUnselectedColor(
                ColorUtils.setAlphaComponent(branded, 0x81)
            )
        }

        // A click on a property row goes to the presenter, which answers by setting
        // selectedProperty to open the bottom sheet.
        this.catalogItemSelectablePropertiesAdapter = SelectablePropertiesAdapter {
            presenter.onSelectablePropertyClick(it)
        }
        view!!.findViewById<RecyclerView>(R.id.catalogItemSelectablePropertiesRecyclerView).apply {
            adapter = catalogItemSelectablePropertiesAdapter
        }.addItemDecoration(ColorDividerDecoration(
            ContextCompat.getColor(
                requireContext(),
                R.color.catalog_detailsDivider
            ),
            dpToPx(1),
            dpToPx(16)
        ))
    }

    override fun getActions(): CatalogItemDetailsActions {
        return detailsActions
    }

    /**
     * One instance for the fragment's lifetime, so imageViewer persists between gallery openings.
     */
    private val detailsActions = ItemDetailsActions()
    /**
     * A favorite click toggles the state at once, updates the icon, and sends the new value to the
     * presenter. Handled items return true, and others return false so they fall through.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.catalog_item_favorite_menu_item -> {
                isFavorite = !isFavorite
                item.setFavoriteIcon(isFavorite)
                presenter.onFavoriteClick(isFavorite)
                true
            }
            R.id.catalog_item_share_menu_item -> {
                presenter.onShareClick()
                true
            }
            else -> false
        }
    }

    /**
     * Keeps the checked flag and the icon in step; the two drawables are the only icons used.
     */
    fun MenuItem.setFavoriteIcon(isFavorite: Boolean) {
        isChecked = isFavorite
        if (isFavorite)
            setIcon(R.drawable.catalog_favorite_checked)
        else
            setIcon(R.drawable.catalog_favorite_normal)
    }

    /**
     * Without setHasOptionsMenu, onCreateOptionsMenu is never called and favoriteMenuItem stays
     * null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        return view
    }

    /**
     * Each setter applies its value to the views first and only then stores it, so the getters
     * report what is on screen.
     */
    override fun createViewState(): CatalogItemDetailsViewState {
        return object : CatalogItemDetailsViewState {

            /**
             * Each non-null value builds and shows a new sheet whose confirm button calls
             * goToCart(true), and null dismisses the stored sheet.
             */
            override var selectedProperty: SelectablePropertyWithSelected? = null
                set(value) {
                    if (value != null) {
                        detailsSheet = BottomSheetDetails()
                        detailsSheet!!.apply {
                            setTitle(value.property.title)
                            setSelectableProperty(value)
                            setOnConfirmClick { presenter.goToCart(true) }
                        }
                        detailsSheet!!.show(childFragmentManager, detailsSheet!!.tag)
                    } else {
                        detailsSheet?.dismiss()
                    }
                    field = value
                }

            /**
             * Writes through to the fragment field used by the menu toggle, so a later click flips
             * the value the presenter last sent.
             */
            override var isFavorite: Boolean = false
                set(value) {
                    this@CatalogItemDetailsFragment.isFavorite = value
                    favoriteMenuItem?.apply {
                        setFavoriteIcon(this@CatalogItemDetailsFragment.isFavorite)
                    }
                    field = value
                }

            /**
             * A quantity above zero marks the button as in cart, with the formatted quantity
             * unless hideCartQuantity is set. Zero or less marks it not in cart. The unit falls
             * back to UnitType.U while catalogItem is still null.
             */
            override var cartItem: CartItem? = null
                set(value) {
                    if (value != null) {
                        if (value.quantity > 0.0F) {
                            if (getConfig().hideCartQuantity) {
                                view!!.findViewById<AddToCartButton>(R.id.addToCartButton).setInCart(true)
                            } else {
                                val quantityText = formatQuantity(value.quantity, catalogItem?.unit ?: UnitType.U, context!!)
                                view!!.findViewById<AddToCartButton>(R.id.addToCartButton).setInCart(true, quantityText)
                            }
                        } else {
                            view!!.findViewById<AddToCartButton>(R.id.addToCartButton).setInCart(false)
                        }
                    }
                    // The button shows only when the cart is enabled and a cart item exists, so a
                    // null value hides it even when initViews showed it.
                    view!!.findViewById<View>(R.id.addToCartButton).visibility =
                        if (getConfig().isCartEnabled && value != null) View.VISIBLE else View.GONE
                    field = value
                }

            override var selectableProperties: List<SelectablePropertyWithSelected> =
                listOf()
                set(selectablePropertiesWithSelected) {
                    // The whole properties section is hidden for an empty list, and the adapter
                    // still receives the list.
                    view!!.findViewById<View>(R.id.selectablePropertiesView).visibility = if (selectablePropertiesWithSelected.isEmpty()) View.GONE else View.VISIBLE
                    catalogItemSelectablePropertiesAdapter.submitList(selectablePropertiesWithSelected)
                    field = selectablePropertiesWithSelected
                }

            override var isLoading: Boolean = true
                set(value) {
                    // Only toggles the indicator; catalogItem also hides it directly without
                    // changing this value.
                    view!!.findViewById<View>(R.id.loadingIndicator).visibility = if (value) View.VISIBLE else View.GONE
                    field = value
                }

            override var catalogItem: CatalogItemWithRemains? = null
                set(value) {
                    // A null item leaves every view as it was and only clears the stored value.
                    value?.run {
                        view!!.findViewById<TextView>(R.id.catalogItemTitle).text = title
                        if (hasDiscount)
                            showPrice(this)
                        else
                            view!!.findViewById<TextView>(R.id.catalogItemTextPriceWithDiscount).text = price.formatPrice(unitRatio, unit, context!!)
                        // The volume text is hidden when volume is null or empty.
                        view!!.findViewById<View>(R.id.volumeText).visibility = if (volume.isNullOrEmpty()) View.GONE else View.VISIBLE
                        view!!.findViewById<TextView>(R.id.volumeText).setText(volume)
                        showBadge(badgeText, badgeColor)
                        showImages(images, imageUrl)

                        // Tapping the price text forwards the click to the presenter.
                        view!!.findViewById<TextView>(R.id.catalogItemPriceMicroCart).apply {
                            setOnClickListener {
                                presenter.onPriceClick()
                            }
                        }

                        // The tab list is built from this item, and its size decides both the tab
                        // strip and the spacer below.
                        val tabs = infoTabsOf(this)

                        view!!.findViewById<ViewPager2>(R.id.catalogItemsTabLayoutInfoContent).apply {
                            adapter = InfoTabsAdapter(tabs)
                            // With a limit of 2, pages next to the current one stay built, so tab
                            // content is ready before it is shown.
                            offscreenPageLimit = 2
                        }

                        // With one tab or none, the strip is hidden and no mediator is attached,
                        // but the previous one is still detached first.
                        view!!.findViewById<View>(R.id.tabLayout).visibility = if (tabs.size>1) View.VISIBLE else View.GONE
                        infoTabsMediator?.detach()
                        if (tabs.size>1)
                            infoTabsMediator = TabLayoutMediator(
                                view!!.findViewById<TabLayout>(R.id.tabLayout),
                                view!!.findViewById<ViewPager2>(R.id.catalogItemsTabLayoutInfoContent)
                            ) { tab, position ->
                                tab.text = (
                                    when (tabs[position]) {
                                        is DescriptionInfo -> getString(R.string.catalog_itemDetailsDescriptionTabTitle)
                                        is AttributesInfo -> getString(R.string.catalog_itemDetailsAttributesTabTitle)
                                    }
                                )
                            }.also { it.attach() }

                        // The spacer under the price is shown only when at least one info tab
                        // exists.
                        view!!.findViewById<View>(R.id.emptySpaceForPriceContainer).visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE

                        // The listeners are set again each time catalogItem is set, so a repeated
                        // set replaces them instead of adding more.
                        view!!.findViewById<AddToCartButton>(R.id.addToCartButton).apply {
                            setOnPushcartButtonClickListener {
                                presenter.addToCart()
                            }
                            setOnIncreaseButtonClickListener {
                                presenter.add()
                            }
                            setOnDecreaseButtonClickListener {
                                presenter.remove()
                            }
                        }
                        view!!.findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
                    }
                    field = value
                }

        }

    }
}
