/*
 * A loading spinner row of the order form; binding it only hands the item and state to
 * BaseViewHolder's bind.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ProgressItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies

/** A spinner row, shown while the form waits for its data. */
class ProgressViewHolder(dependencies: BlockDependencies) :
    BaseViewHolder<ProgressItem>(R.layout.order_form_progress, dependencies) {

    /**
     * Reads no field of the item, so the row looks the same whatever ProgressItem it gets.
     */
    fun bindProgress(item: ProgressItem, state: OrderFormState) = bind(item, state)
}
