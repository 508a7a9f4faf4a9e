/*
 * The delivery schedule row. It passes every callback to ScheduleViewHolder unchanged and binds
 * with the delivery fields of the form state.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryScheduleItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies

class DeliveryScheduleViewHolder(
    dependencies: BlockDependencies,
    onSelectDateClick: () -> Unit,
    onSelectTimeClick: () -> Unit,
    onReceiverNameChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onReceiverEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (KProperty<*>) -> Unit,
    onDisabledFieldClick: (Int, List<KProperty0<*>>) -> Unit,
    onDeliveryReceivingByAnotherPersonCheckedChange: (Boolean) -> Unit
) : ScheduleViewHolder<DeliveryScheduleItem>(
    dependencies, onSelectDateClick, onSelectTimeClick, onReceiverNameChange, onReceiverPhoneChange, onReceiverEmailChange,
    onValidatableFieldUsed, onDisabledFieldClick, onDeliveryReceivingByAnotherPersonCheckedChange
) {
    /**
     * Passes the delivery date and time as references bound to this state, and the
     * receiving-by-another-person flag as its current value.
     */
    fun bindDeliverySchedule(item: DeliveryScheduleItem, state: OrderFormState) = bindSchedule(
        item, state, state::selectedDeliveryDate, state::selectedDeliveryTime, state.isDeliveryReceivingByAnotherPerson
    )
}
