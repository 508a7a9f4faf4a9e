/*
 * A section heading row of the order form, showing the item's title.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import android.widget.TextView
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.SectionTitleItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies

class SectionTitleViewHolder(dependencies: BlockDependencies) :
    BaseViewHolder<SectionTitleItem>(R.layout.order_form_section_title, dependencies) {

    /**
     * The layout's root is itself the TextView, so itemView is cast instead of looked up by id;
     * the cast fails if that root changes.
     */
    fun bindSectionTitle(item: SectionTitleItem, state: OrderFormState) {
        bind(item, state)
        (itemView as TextView).text = item.title
    }
}
