/*
 * Binds the buyer's own name, phone and email fields to OrderFormState. Each field gets its change
 * callback and the shared callback for a validatable field being used.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import kotlin.reflect.KProperty
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.UserContactItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder

class UserContactViewHolder(
    dependencies: BlockDependencies,
    private val onUserNameChange: (String) -> Unit,
    private val onUserPhoneChange: (String) -> Unit,
    private val onUserEmailChange: (String) -> Unit,
    private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : StatefulBlockHolder<UserContactItem>(R.layout.order_form_user_contact, dependencies) {

    fun bindUserContact(item: UserContactItem, state: OrderFormState) {
        bindWithState(item, state)
        // Each field gets a bound reference to its state property as well as the current value, so
        // the field can be reported by reference and shown by value.
        bindTextField(state, state::userName, state.userName, item.name, R.id.userNameLayout, onUserNameChange, onValidatableFieldUsed)
        bindTextField(state, state::userPhone, state.userPhone, item.phone, R.id.userPhoneLayout, onUserPhoneChange, onValidatableFieldUsed)
        bindTextField(state, state::userEmail, state.userEmail, item.email, R.id.userEmailLayout, onUserEmailChange, onValidatableFieldUsed)
    }
}
