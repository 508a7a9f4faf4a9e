/*
 * A Robolectric test that runs OrderFormAdapter inside a real RecyclerView, with one row of each
 * kind bound from one StateHolder. The adapter takes positional callbacks. Most are no-ops, and
 * the rest append to events, so the test can check both which edits are reported and their order.
 * The list is laid out tall enough that every row is bound at once. Then the state is changed and
 * two rows are rebound, to check that filling fields from state reports nothing while a user edit
 * is reported.
 */
package ru.syneren.eshop.ui.checkout

import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.ReceivingType
import ru.syneren.eshop.entity.shoppingCart.orderCreation.*
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder
import ru.syneren.eshop.ui.checkout.order.form.OrderFormAdapter
import ru.syneren.eshop.ui.checkout.order.form.OrderFormCallback
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateHolder

/** The checkout order form as a checkout screen runs it: every row bound from one state, edits reported. */
@RunWith(RobolectricTestRunner::class)
class OrderFormTest {

    @Test
    fun bindsEveryRowAndReportsEdits() {
        val hint = InputFieldInfo("hint")
        val rows = listOf(
            SectionTitleItem("Contacts"), DeliveryCityItem("Where to?"), ProgressItem, UserContactItem(hint, hint, hint),
            ReceivingTypeItem(ReceivingType.values().toList()), CommentItem(hint),
            DeliveryAddressItem(hint, hint, AddressDetailsFields(hint, hint, hint, hint)), PickupShopItem(hint, hint),
            DeliveryScheduleItem(hint, hint, hint, hint, hint), PickupScheduleItem(hint, hint, hint, hint, hint),
            DividerItem, OrderButtonItem
        )
        val events = mutableListOf<Any>()
        // Ann is a valid name and 123 is not a valid phone, so after binding the name field has no
        // error and the phone field has one.
        val stateHolder = StateHolder().apply { state = OrderFormState(userName = "Ann", userPhone = "123") }
        val adapter = OrderFormAdapter(
            { events += it }, {}, {}, { events += "address $it" }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            { message, fields -> events.add(message); events.add(fields.map { it.name }) },
            { events += "name $it" }, {}, {}, {}, {}, {}, {}, { events += "order" }, { events += it.name },
            stateHolder, OrderFormCallback(stateHolder)
        )
        // The views are inflated with the app theme wrapped around the application context,
        // because the Material text fields need a theme to inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        adapter.setItems(rows)
        // An exact 20000 px height lets all the rows lay out in one pass, so every row has a view
        // and childCount equals rows.size.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertEquals(rows.size, list.childCount)

        val name = list.findViewById<TextInputLayout>(R.id.userNameLayout)
        val phone = list.findViewById<TextInputLayout>(R.id.userPhoneLayout)
        assertNull(name.error)
        assertNotNull(phone.error)
        // Typing into the name field reports the new value through the recording callback as "name
        // Bob".
        name.editText!!.setText("Bob")
        // When the phone field loses focus, the last callback reports that field's name,
        // userPhone.
        phone.editText!!.onFocusChangeListener.onFocusChange(phone.editText, false)
        // The second receiving-type option is reported as PICKUP, the second value of
        // ReceivingType.
        list.findViewById<RecyclerView>(R.id.receivingTypesRecycler).getChildAt(1).performClick()
        // Tapping the pickup shop before a city is chosen reports the "select city first" message
        // together with the missing field, selectedPickupCity.
        list.findViewById<View>(R.id.pickupShopView).performClick()
        assertEquals(
            listOf("name Bob", "userPhone", ReceivingType.PICKUP, R.string.order_form_select_city_first, listOf("selectedPickupCity")),
            events
        )

        // A rebind fills fields from state without reporting it, and an edit is reported once.
        events.clear()
        // Positions 3 and 6 hold the contact row and the delivery address row. They are rebound by
        // hand, so the new name and address reach their fields without any other change to the
        // list.
        stateHolder.state = stateHolder.state!!.copy(userName = "Cid", deliveryAddress = "Lenina 1")
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(3) as BaseViewHolder<*>, 3)
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(6) as BaseViewHolder<*>, 6)
        val address = list.findViewById<TextInputLayout>(R.id.addressLayout).editText!!
        assertEquals("Lenina 1", address.text.toString())
        address.setText("Lenina 2")
        // Only the user's edit to the address is recorded. Setting Cid and Lenina 1 from the state
        // during the rebind added no events.
        assertEquals(listOf("address Lenina 2"), events)
    }
}
