/*
 * Binds the pickup form of the shared schedule block. It hands ScheduleViewHolder the state's
 * pickup date and time properties and the pickup flag for receiving by another person.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupScheduleItem
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies

/**
 * Each callback goes straight to ScheduleViewHolder, and the last one answers the checkbox for
 * pickup receiving by another person.
 */
class PickupScheduleViewHolder(
    dependencies: BlockDependencies,
    onSelectDateClick: () -> Unit,
    onSelectTimeClick: () -> Unit,
    onReceiverNameChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onReceiverEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (KProperty<*>) -> Unit,
    onDisabledFieldClick: (Int, List<KProperty0<*>>) -> Unit,
    onPickupReceivingByAnotherPersonCheckedChange: (Boolean) -> Unit
) : ScheduleViewHolder<PickupScheduleItem>(
    dependencies, onSelectDateClick, onSelectTimeClick, onReceiverNameChange, onReceiverPhoneChange, onReceiverEmailChange,
    onValidatableFieldUsed, onDisabledFieldClick, onPickupReceivingByAnotherPersonCheckedChange
) {
    /**
     * Passes property references rather than values, so ScheduleViewHolder reads the current date
     * and time and can name the date field when the time selector is disabled.
     */
    fun bindPickupSchedule(item: PickupScheduleItem, state: OrderFormState) = bindSchedule(
        item, state, state::selectedPickupDate, state::selectedPickupTime, state.isPickupReceivingByAnotherPerson
    )
}
