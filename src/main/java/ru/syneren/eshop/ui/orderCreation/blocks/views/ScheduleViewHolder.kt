/*
 * The shared schedule block for delivery and pickup, whose subclasses call bindSchedule with
 * references to their own date and time fields. Each bind sets the date and time selectors through
 * StatefulBlockHolder, then the receiving-by-another-person checkbox, which shows or hides the
 * receiver fields, and then the receiver's name, phone and email text fields. DISABLED_ALPHA dims
 * a selector that cannot be used until an earlier one is filled.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views

import android.view.View
import android.widget.CheckBox
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.ReceivingTime
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormRow
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ScheduleRow
import ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.ReceivingDate
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder

/** Shown by a selector that can't be used yet. */
const val DISABLED_ALPHA = 0.5f

/**
 * A delivery or pickup schedule: the date, its time (chosen only once there is a date), and the
 * receiver's name, phone and email while another person receives the order.
 */
abstract class ScheduleViewHolder<T>(
    dependencies: BlockDependencies,
    private val onSelectDateClick: () -> Unit,
    private val onSelectTimeClick: () -> Unit,
    private val onReceiverNameChange: (String) -> Unit,
    private val onReceiverPhoneChange: (String) -> Unit,
    private val onReceiverEmailChange: (String) -> Unit,
    private val onValidatableFieldUsed: (KProperty<*>) -> Unit,
    private val onDisabledFieldClick: (Int, List<KProperty0<*>>) -> Unit,
    private val onReceivingByAnotherPersonCheckedChange: (Boolean) -> Unit
) : StatefulBlockHolder<T>(R.layout.order_form_schedule, dependencies) where T : OrderFormRow, T : ScheduleRow {

    /**
     * The date and time are read through their references. isReceivingByAnotherPerson comes as a
     * plain value, as it only sets the checkbox and the receiver fields' visibility.
     */
    protected fun bindSchedule(
        item: T, state: OrderFormState, date: KProperty0<ReceivingDate?>, time: KProperty0<ReceivingTime?>,
        isReceivingByAnotherPerson: Boolean
    ) {
        bindWithState(item, state)
        bindSelector(state, date, date.get()?.title, item.date, R.id.dateView, onSelectDateClick)
        // Captured once here and used by the click lambda below, so the holder has to be bound
        // again after a date is chosen before the time selector opens.
        val hasDate = date.get() != null
        // Shows the time as its start and end joined by an en dash, or nothing while no time is
        // chosen.
        bindSelector(state, time, time.get()?.let { "${it.start} – ${it.end}" }, item.time, R.id.timeView) {
            if (hasDate) onSelectTimeClick() else onDisabledFieldClick(R.string.order_form_select_date_first, listOf(date))
        }.alpha = if (hasDate) 1f else DISABLED_ALPHA
        val checkBox = itemView.findViewById<CheckBox>(R.id.receivingByAnotherPersonCheckBox)
        // The listener is cleared before isChecked is set, so restoring the state on a rebind does
        // not fire onReceivingByAnotherPersonCheckedChange as if the user had tapped it.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isReceivingByAnotherPerson
        checkBox.setOnCheckedChangeListener { _, isChecked -> onReceivingByAnotherPersonCheckedChange(isChecked) }
        // GONE rather than INVISIBLE, so hidden receiver fields take no space in the row.
        itemView.findViewById<View>(R.id.receiverFields).visibility = if (isReceivingByAnotherPerson) View.VISIBLE else View.GONE
        // Name and phone use the property objects' INSTANCE, while email uses a bound reference to
        // state. All three share the same field-used callback.
        bindTextField(state, ReceiverNameProperty.INSTANCE, state.receiverName, item.receiverName, R.id.receiverNameLayout, onReceiverNameChange, onValidatableFieldUsed)
        bindTextField(state, ReceiverPhoneFormProperty.INSTANCE, state.receiverPhone, item.receiverPhone, R.id.receiverPhoneLayout, onReceiverPhoneChange, onValidatableFieldUsed)
        bindTextField(state, state::receiverEmail, state.receiverEmail, item.receiverEmail, R.id.receiverEmailLayout, onReceiverEmailChange, onValidatableFieldUsed)
    }
}
