/*
 * The order form's two receiving choices, each naming its title's string resource.
 */
package ru.syneren.eshop.entity.shoppingCart

import androidx.annotation.StringRes
import ru.eshop.koreyashop.R

enum class ReceivingType(@StringRes val titleRes: Int) {
    COURIER_DELIVERY(R.string.order_form_courier_delivery),
    PICKUP(R.string.order_form_pickup)
}
