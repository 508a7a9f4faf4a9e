/*
 * A form row that holds the order comment as one text input.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import kotlin.reflect.KProperty
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.CommentItem
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder

class CommentViewHolder(
    dependencies: BlockDependencies,
    private val onCommentChange: (String) -> Unit,
    private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : StatefulBlockHolder<CommentItem>(R.layout.order_form_comment, dependencies) {

    fun bindComment(item: CommentItem, state: OrderFormState) {
        // Records this state with the diff callback and runs the plain bind before the field is
        // set up.
        bindWithState(item, state)
        // state::comment is bound to this state, so the validity check and the used-field report
        // refer to the state being shown; the text comes from state.comment and the hint from the
        // item.
        bindTextField(state, state::comment, state.comment, item.comment, R.id.commentLayout, onCommentChange, onValidatableFieldUsed)
    }
}
