/*
 * Plain JVM tests of the order form rules, in two parts: when OrderFormCallback treats a row as
 * changed, and which OrderFormState fields isValid accepts. The callback and the tests share one
 * StateHolder. unchanged() records the state a row was bound with, sets the current state, and
 * then compares the row with itself. So a row counts as changed either when its own data differs
 * or when the state values or validity it reads have changed since it was bound.
 */
package ru.syneren.eshop.ui.checkout

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syneren.eshop.entity.shoppingCart.ReceivingType
import ru.syneren.eshop.entity.shoppingCart.ShopWithRelations
import ru.syneren.eshop.entity.shoppingCart.orderCreation.*
import ru.syneren.eshop.ui.checkout.order.form.OrderFormCallback
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateHolder

/** Which state changes rebind which rows, and when the form's fields are valid. */
class OrderFormRulesTest {
    private val hint = InputFieldInfo("")
    /**
     * The callback takes the current state from this holder, so setting holder.state is how the
     * tests move the form forward.
     */
    private val stateHolder = StateHolder()
    private val callback = OrderFormCallback(stateHolder)

    /**
     * When bound is null nothing is recorded for the row, which tests how a row with no bound
     * state compares.
     */
    private fun unchanged(row: OrderFormRow, bound: OrderFormState?, now: OrderFormState): Boolean {
        bound?.let { callback.putState(row, it) }
        stateHolder.state = now
        return callback.areContentsTheSame(row, row)
    }

    @Test
    fun aRowChangesWithItselfAndTheStateValuesItReads() {
        val contact = UserContactItem(hint, hint, hint)
        val state = OrderFormState(userName = "Ann")
        assertTrue(unchanged(contact, state, state))
        // The contact row does not read the comment, so changing the comment leaves it unchanged.
        assertTrue(unchanged(contact, state, state.copy(comment = "At the gate")))
        assertFalse(unchanged(contact, state, state.copy(userName = "Bob")))
        // Rows whose own data differ count as changed without any state being involved.
        assertFalse(callback.areContentsTheSame(contact, contact.copy(name = InputFieldInfo("Name"))))
        val address = DeliveryAddressItem(hint, hint, null)
        assertFalse(unchanged(address, state, state.copy(deliveryAddress = "Lenina 1")))
        // A comment row with no bound state counts as changed once the current state has a
        // comment. A section title with no bound state stays unchanged.
        assertFalse(unchanged(CommentItem(hint), null, state.copy(comment = "At the gate")))
        assertTrue(unchanged(SectionTitleItem("Contacts"), null, state))
    }

    @Test
    fun aRowChangesWhenItsFieldsValidityDoesThoughItsValuesStay() {
        val schedule = PickupScheduleItem(hint, hint, hint, hint, hint)
        val state = OrderFormState(receivingType = ReceivingType.COURIER_DELIVERY, isPickupReceivingByAnotherPerson = true)
        // The bound and current values the row shows are the same, but switching to pickup makes
        // the receiver fields required, and that change in validity alone marks the row as
        // changed.
        assertFalse(unchanged(schedule, state, state.copy(receivingType = ReceivingType.PICKUP)))
    }

    @Test
    fun requiredFieldsPhoneAndEmail() {
        val empty = OrderFormState()
        // In an empty state the name, delivery address and pickup shop are invalid. The optional
        // email and comment are valid when empty.
        assertFalse(empty.isValid(OrderFormState::userName))
        assertFalse(empty.isValid(OrderFormState::deliveryAddress))
        assertFalse(empty.isValid(OrderFormState::selectedPickupShop))
        assertTrue(empty.isValid(OrderFormState::userEmail))
        assertTrue(empty.isValid(OrderFormState::comment))
        val filled = OrderFormState(
            userName = "Ann", userPhone = "+7 (912) 345-67-89", userEmail = "ann@mail.ru", deliveryAddress = "Lenina 1",
            selectedPickupShop = ShopWithRelations("Central")
        )
        listOf(OrderFormState::userName, OrderFormState::userPhone, OrderFormState::userEmail, OrderFormState::deliveryAddress,
            OrderFormState::selectedPickupShop).forEach { assertTrue(it.name, filled.isValid(it)) }
        // A phone written in another form than the +7 (…) one is rejected, and so is an email
        // whose domain has no dot.
        assertFalse(filled.copy(userPhone = "912 345-67-89").isValid(OrderFormState::userPhone))
        assertFalse(filled.copy(userEmail = "ann@mail").isValid(OrderFormState::userEmail))
    }

    @Test
    fun theReceiverIsRequiredOnlyWhenAnotherPersonReceivesTheChosenWay() {
        // Only the delivery flag is set while pickup is chosen, so no receiver is required and
        // empty receiver fields are valid.
        val state = OrderFormState(receivingType = ReceivingType.PICKUP, isDeliveryReceivingByAnotherPerson = true)
        assertTrue(state.isValid(OrderFormState::receiverName))
        assertTrue(state.isValid(OrderFormState::receiverPhone))
        val byAnother = state.copy(isPickupReceivingByAnotherPerson = true, receiverName = "Bob", receiverPhone = "123")
        // A blank name and the short phone "123" both fail once the pickup flag makes the receiver
        // required.
        assertFalse(byAnother.copy(receiverName = " ").isValid(OrderFormState::receiverName))
        assertTrue(byAnother.isValid(OrderFormState::receiverName))
        assertFalse(byAnother.isValid(OrderFormState::receiverPhone))
    }
}
