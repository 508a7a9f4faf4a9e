/*
 * Tests SendOrderCoroutine against ShopBackend, CartStore, PaymentGateway and Analytics. Each test
 * sends the two-item cart built in init, then checks the stored order, what is left in the cart,
 * and the payment or analytics records. send runs the coroutine in runBlocking and returns its
 * result, which is null or a payment URL, and order reads the last order the backend stored.
 */
package ru.syneren.eshop.order.submit

import korlibs.time.DateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.syneren.eshop.domain.cart.CartStore
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.Discount
import ru.syneren.eshop.entities.order.DeliveryMethod
import ru.syneren.eshop.entities.order.PayerInfo
import ru.syneren.eshop.entities.order.PaymentType
import services.Analytics
import services.PaymentGateway
import services.User
import services.UserStorage
import shop.api.sdk.client.ShopApi
import shop.api.sdk.client.ShopBackend
import shop.api.sdk.client.models.DeliveryType
import shop.api.sdk.client.models.MeasureUnit
import shop.api.sdk.client.models.PaymentMethod
import shop.api.sdk.client.models.Price
import shop.api.sdk.client.models.UnitType

class SendOrderCoroutineTest {
    private val backend = ShopBackend(bankUrl = "https://bank.test/pay/")
    private val cart = CartStore()
    private val gateway = PaymentGateway()
    private val analytics = Analytics()
    /**
     * Both ShopApi arguments wrap the same backend, so every request lands in one set of orders.
     */
    private val useCase = SendOrderUseCase(
        cart, ApiData("client-1"), ShopApi(backend), ShopApi(backend), gateway, UserStorage(User("anna")), analytics
    )

    init {
        // Tea's discount entry is 290 per piece, so the order uses 290, not 350: 2 × 290 + 1.5 ×
        // 12.5 = 598.75, the total checked below.
        cart.change(
            CatalogItemWithRemains("tea", "Green tea", 350f, hasDiscount = true, discounts = listOf(Discount(290f, "pcs"))), 2f
        )
        cart.change(CatalogItemWithRemains("honey", "Honey", 12.5f, discounts = listOf(Discount(12.5f, "kg")), unit = UnitType.KG), 1.5f)
    }

    /**
     * A courier order with nothing else set, for tests where the request content does not matter.
     */
    private val delivery = OrderRequest(DeliveryMethod.COURIER_DELIVERY)

    /**
     * Payment defaults to an online payment without payer info; data is the string the gateway
     * receives as payment data.
     */
    private fun send(request: OrderRequest, payment: PaymentType = PaymentType.OnlineWithPayerName(null), data: String? = null) =
        runBlocking { SendOrderCoroutine(SendOrderParams(request, payment, data), useCase)() }

    /**
     * Always the last stored order, so each check follows the latest send.
     */
    private val order get() = backend.orders.values.last()
    private fun properties() = order.properties.map { it.valueName to it.valueCollection }
    /**
     * Lists which of the two starting items the cart still holds, tea first, then honey.
     */
    private fun cartIds() = listOfNotNull(cart["tea"], cart["honey"]).map { it.product.id }

    @Test
    fun sendsTheCartAsAStoredOrder() {
        val request = OrderRequest(
            DeliveryMethod.PICKUP, receivingByAnotherPerson = true, receivingContactEmail = "bob@mail.ru",
            pickupTime = PickupTime(DateTime.fromUnixMillis(1000L), null), pickupTimeStr = "10:00", comment = "Ring twice"
        )
        // A cash order returns no URL.
        assertNull(send(request, PaymentType.Cash))
        assertEquals(listOf(290f, 12.5f), order.items.map { it.price })
        assertEquals(listOf(MeasureUnit.U, MeasureUnit.KG), order.items.map { it.measureCode })
        assertEquals(listOf(2.0, 1.5), order.items.map { it.qty })
        // 598.75 is stored as 59875 kopecks.
        assertEquals(Price(59875), order.totalPrice)
        assertEquals(PaymentMethod.CASH, order.paymentType)
        assertEquals(DeliveryType.PICKUP, order.customer.deliveryType)
        // Each property's value is a list of JSON elements; pickupTime becomes an object holding
        // date_start in milliseconds and a JSON null for date_end.
        assertEquals(
            listOf(
                "comment" to listOf(JsonPrimitive("Ring twice")),
                "pickupTime" to listOf(JsonObject(mapOf("date_start" to JsonPrimitive(1000L), "date_end" to JsonNull))),
                "pickupTimeStr" to listOf(JsonPrimitive("10:00")),
                "receivingByAnotherPerson" to listOf(JsonPrimitive(true)),
                "receivingContactEmail" to listOf(JsonPrimitive("bob@mail.ru")),
            ),
            properties()
        )
        // The cart is emptied after a cash order.
        assertEquals(emptyList<String>(), cartIds())
        // The first order gets id 000001, with total 598.75, two items, their ids joined by a
        // comma, and the pickup label.
        assertEquals(
            listOf(
                listOf("orderCreated", "000001", "598.75", "2", "tea, honey", "Самовывоз"),
                listOf("increaseOrdersCount", 2, "tea", 598.75),
            ),
            analytics.events
        )
    }

    @Test
    fun sendsItemsWithoutDiscountEntriesAndRoundsTheTotalToKopecks() {
        // Salt has no discount entries, and 19.99 × 2 = 39.98, so the total becomes 598.75 + 39.98
        // = 638.73, or 63873 kopecks.
        cart.change(CatalogItemWithRemains("salt", "Salt", 19.99f), 2f)
        send(delivery)
        // An item without discount entries gets an empty unit name.
        assertEquals("", order.items.last().unitName)
        assertEquals(Price(63873), order.totalPrice)
    }

    @Test
    fun payerNamePaymentReturnsTheBankUrlAndKeepsTheCart() {
        // This first send takes order id 1, so the second gets id 2 and its bank URL ends in 2.
        send(delivery)
        assertEquals("https://bank.test/pay/2", send(delivery, PaymentType.OnlineWithPayerName(PayerInfo("Anna"))))
        assertEquals(PaymentMethod.CARD, order.paymentType)
        // Paying through the bank URL leaves both items in the cart.
        assertEquals(listOf("tea", "honey"), cartIds())
    }

    @Test
    fun gatewayPaymentClearsTheCartOnlyOncePaid() {
        // Before approves is set to true the gateway refuses, the send throws
        // IllegalStateException, and the cart stays whole. The failed send still takes order id 1,
        // so the paid order is 2.
        assertThrows(IllegalStateException::class.java) { send(delivery, PaymentType.OnlineEverotplat, "token") }
        assertEquals(listOf("tea", "honey"), cartIds())
        gateway.approves = true
        assertNull(send(delivery, PaymentType.OnlineEverotplat, "token"))
        val payment = gateway.payments.last()
        // The payment carries the order id, the stored user's login and the data as bytes.
        assertEquals(listOf("2", "anna", "token"), listOf(payment.orderId, payment.login, String(payment.data)))
        assertEquals(PaymentMethod.CARD, order.paymentType)
        assertEquals(emptyList<String>(), cartIds())
    }

    @Test
    fun cardOnDeliveryClearsTheCart() {
        assertNull(send(delivery, PaymentType.InCardOnDelivery))
        assertEquals(PaymentMethod.CARDONDELIVERY, order.paymentType)
        assertEquals(emptyList<String>(), cartIds())
    }

    @Test
    fun leavesOutEmptyProperties() {
        // An email without receivingByAnotherPerson yields no properties at all.
        send(OrderRequest(DeliveryMethod.COURIER_DELIVERY, receivingContactEmail = "bob@mail.ru"))
        assertEquals(emptyList<Any>(), properties())
        send(OrderRequest(DeliveryMethod.COURIER_DELIVERY, receivingByAnotherPerson = true))
        // The flag alone is sent as a single true property.
        assertEquals(listOf("receivingByAnotherPerson" to listOf(JsonPrimitive(true))), properties())
    }

    @Test
    fun sendsPhonesAsDigitsOnly() {
        // Every non-digit is dropped, including the plus sign, while a leading 8 is kept as a
        // digit.
        send(OrderRequest(DeliveryMethod.COURIER_DELIVERY, receiverPhoneNumber = "+7 (912) 345-67-89", userPhoneNumber = "8 912-000-11-22"))
        assertEquals("79123456789", order.customerPhone)
        assertEquals("89120001122", order.customer.phone)
    }
}
