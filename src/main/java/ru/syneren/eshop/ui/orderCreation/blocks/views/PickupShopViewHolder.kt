/*
 * Binds the pickup city and shop selectors from OrderFormState. While no city is chosen, the shop
 * selector is dimmed, and a tap on it reports which field must be filled first instead of opening
 * the shop list.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import kotlin.reflect.KProperty0
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupShopItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder

/** The pickup city and shop selectors; a shop is chosen only once there is a city. */
class PickupShopViewHolder(
    dependencies: BlockDependencies,
    private val onSelectPickupCityClick: () -> Unit,
    private val onSelectPickupShopClick: () -> Unit,
    private val onDisabledFieldClick: (Int, List<KProperty0<*>>) -> Unit
) : StatefulBlockHolder<PickupShopItem>(R.layout.order_form_pickup_shop, dependencies) {

    /**
     * Call this again after each state change, because the shop selector's look and click action
     * are fixed from the city at bind time.
     */
    fun bindPickupShop(item: PickupShopItem, state: OrderFormState) {
        bindWithState(item, state)
        val city = state::selectedPickupCity
        bindSelector(state, city, city.get()?.name, item.city, R.id.pickupCityView, onSelectPickupCityClick)
        val hasCity = city.get() != null
        // SelectedPickupShopProperty(state) refers to the shop field of this state. With no city,
        // for example, the selector shows at 0.5 alpha, and a tap passes the city reference to
        // onDisabledFieldClick.
        bindSelector(state, SelectedPickupShopProperty(state), state.selectedPickupShop?.name, item.shop, R.id.pickupShopView) {
            if (hasCity) onSelectPickupShopClick() else onDisabledFieldClick(R.string.order_form_select_city_first, listOf(city))
        }.alpha = if (hasCity) 1f else DISABLED_ALPHA
    }
}
