/*
 * The order form's submit button row: a tap anywhere on the row's view calls the callback given at
 * construction.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormRow
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies

class OrderButtonViewHolder(dependencies: BlockDependencies, onOrderClick: () -> Unit) :
    BaseViewHolder<OrderFormRow>(R.layout.order_form_button, dependencies) {

    init {
        // Set once in init rather than on each bind, since the callback does not depend on which
        // row is shown.
        itemView.setOnClickListener { onOrderClick() }
    }
}
