/*
 * Turns the submitted order form and the current cart into an order, sends it to the shop order
 * API, then starts payment according to the chosen payment type and reports the order to
 * analytics. invoke first builds the optional order properties from the form. It then loads the
 * cart once, converts its items while summing the total, and awaits the creation response. That
 * response's id feeds the bank payment request or the payment gateway call. The cart is cleared in
 * every branch except OnlineWithPayerName, and the result is either a bank URL or null.
 */
package ru.syneren.eshop.order.submit

import io.ktor.utils.io.core.toByteArray
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.entities.order.DeliveryMethod
import ru.syneren.eshop.entities.order.PaymentType
import ru.syneren.eshop.utils.booleansToJson
import ru.syneren.summer.api.stringsToJson
import shop.api.sdk.client.models.BankPaymentParams
import shop.api.sdk.client.models.BankPaymentResponse
import shop.api.sdk.client.models.CreateOrderResponse
import shop.api.sdk.client.models.Customer
import shop.api.sdk.client.models.DeliveryType
import shop.api.sdk.client.models.IpPropertyType
import shop.api.sdk.client.models.MeasureUnit
import shop.api.sdk.client.models.Order
import shop.api.sdk.client.models.OrderItem
import shop.api.sdk.client.models.OrderMode
import shop.api.sdk.client.models.OrderProperty
import shop.api.sdk.client.models.PaymentMethod
import shop.api.sdk.client.models.Price
import shop.api.sdk.client.models.UnitType
import shop.api.sdk.client.requests.BankPaymentRequest
import shop.api.sdk.client.requests.CreateOrderRequest
import kotlin.math.roundToLong

/**
 * Holds the form parameters and the use case that supplies the stores, APIs and analytics; each
 * invoke call submits one new order.
 */
class SendOrderCoroutine(
    private val request:SendOrderParams,
    private val useCase:SendOrderUseCase
) {
    /**
     * Returns the bank payment page URL only for OnlineWithPayerName and null otherwise; failures
     * from any await, cast or !! below propagate to the caller.
     */
    suspend operator fun invoke():String?{
        // The property exists only for a non-null comment, so the value list always holds exactly
        // one string.
        val comment = request.request().comment()?.let {
            OrderProperty(
                valueName = "comment",
                ipMultipartType = IpPropertyType.IPSTRING,
                valueCollection = stringsToJson(
                    listOfNotNull(it)
                )
            )
        }
        // The pickup window is sent as one object with millisecond timestamps; date_end comes from
        // a nullable end, while date_start is always present.
        val pickupTime = request.request().pickupTime()?.let {
            OrderProperty(
                valueName = "pickupTime",
                ipMultipartType =IpPropertyType.IPOBJECT,
                valueCollection = listOf(
                    JsonObject(
                        mapOf(
                            "date_start" to JsonPrimitive(it.start.unixMillisLong),
                            "date_end" to JsonPrimitive(it.end?.unixMillisLong)
                        )
                    )
                )
            )
        }
        // Like the comment property, this one is built only when the text exists.
        val pickupTimeStr = request.request().pickupTimeStr()?.let {
            OrderProperty(
                valueName = "pickupTimeStr",
                ipMultipartType = IpPropertyType.IPSTRING,
                valueCollection = stringsToJson(
                    listOfNotNull(it)
                )
            )
        }
        // The property is added only when the flag is true, so any value it sends is always true.
        val receivingByAnotherPerson =
            if (request.request().receivingByAnotherPerson()) OrderProperty(
                valueName = "receivingByAnotherPerson",
                ipMultipartType = IpPropertyType.IPBOOLEAN,
                valueCollection = booleansToJson(listOf(request.request().receivingByAnotherPerson()))
            ) else null
        // The contact email is sent only when both the other-person flag is set and an email was
        // given.
        val receivingContactEmailRequest =
            if (request.request().receivingByAnotherPerson() && request.request().receivingContactEmail() != null) OrderProperty(
                valueName = "receivingContactEmail",
                ipMultipartType = IpPropertyType.IPSTRING,
                valueCollection = stringsToJson(
                    listOf(request.request().receivingContactEmail())
                )
            ) else null
        
        // One cart snapshot feeds both the order items and the analytics calls at the end, so both
        // see the same contents.
        val cartInfo = useCase.cartStore.loadCart().await()
        // Filled as a side effect of the map below, so it is complete only after items is built.
        var totalPrice = 0.0
        val items = cartInfo.items.map {
            // A discounted product uses its first discount price, which must exist and be non-null
            // or this throws; for example, a price of 10.5 with quantity 3 adds 31.5 to the total.
            val price = if (it.product.hasDiscount()) {
                it.product.discountPrices.first().price!!
            } else {
                it.product.price
            }
            totalPrice += (price * it.quantity)
            OrderItem(
                code = it.product.id,
                description = it.product.description ?: "",
                img = it.product.image ?: "",
                measureCode = when(it.product.unitType) {
                    // The when is exhaustive over UnitType, so a new unit type must also be mapped
                    // here.
                    UnitType.U -> MeasureUnit.U
                    UnitType.KG -> MeasureUnit.KG
                    UnitType.GM -> MeasureUnit.GM
                    UnitType.LIT -> MeasureUnit.LIT
                    UnitType.MLIT -> MeasureUnit.MLIT
                    UnitType.SEC -> MeasureUnit.SEC
                    UnitType.DAY -> MeasureUnit.DAY
                    UnitType.HOUR -> MeasureUnit.HOUR
                },
                measureName = it.product.measureName ?: "",
                price = price,
                qty = it.quantity.toDouble(),
                unitName = it.product.discountPrices.firstOrNull()?.unitName ?: "",
                weight = it.product.weight
            )
        }
        val order = Order(
            customerName = request.request().receiverSurname(),
            customerSecondName = request.request().receiverName(),
            paymentType = when(request.paymentType()) {
                // Both online variants map to CARD; any payment type not listed here falls back to
                // CASH.
                PaymentType.InCardOnDelivery -> PaymentMethod.CARDONDELIVERY
                is PaymentType.OnlineWithPayerName -> PaymentMethod.CARD
                PaymentType.OnlineEverotplat -> PaymentMethod.CARD
                else -> PaymentMethod.CASH
            },
            // phone numbers are sent as digits only
            customerPhone = request.request().receiverPhoneNumber()
                ?.replace("+", "")
                ?.replace(" ", "")
                ?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", ""),
            customer = Customer(
                firstName = request.request().receiverMiddleName(),
                city = request.request().city(),
                address = request.request().address()?.address,
                comment = request.request().comment(),
                email = request.request().email(),
                phone = request.request().userPhoneNumber()?.replace("+", "")
                    ?.replace(" ", "")
                    ?.replace("(", "")
                    ?.replace(")", "")
                    ?.replace("-", ""),
                zip = request.request().postCode(),
                street = request.request().street(),
                building = request.request().flatOrOffice(),
                deliveryType = when(request.request().deliveryMethodUI()) {
                    // The mapping is one to one, including UNDEFINED.
                    DeliveryMethod.COURIER_DELIVERY -> DeliveryType.DELIVERY
                    DeliveryMethod.PICKUP -> DeliveryType.PICKUP
                    DeliveryMethod.UNDEFINED -> DeliveryType.UNDEFINED
                }
            ),
            mode = OrderMode.CREATE,
            items = items,
            totalPrice = Price(
                (totalPrice * 100).roundToLong()
            ),
            properties = listOfNotNull(
                comment,
                pickupTime,
                pickupTimeStr,
                receivingByAnotherPerson,
                receivingContactEmailRequest,
            )
        )
        // The API data must already hold a cId, or the !! throws before any request is sent.
        val createOrderRequest = CreateOrderRequest(
            cId = useCase.apiData.cId!!,
            request = order
        )
        // The reply is cast to CreateOrderResponse, so any other response type raises a
        // ClassCastException; its id and printedNumber are used later.
        val response = useCase.orderApi.call(createOrderRequest, GlobalScope).await() as CreateOrderResponse
        
        val bankURL = when(request.paymentType()) {
            is PaymentType.OnlineWithPayerName ->  {
                // The bank request carries the payer name, which may be null, and the created
                // order id; the page URL from the reply becomes the result. The cart is not
                // cleared on this path.
                val bankPaymentRequest = BankPaymentRequest(
                    BankPaymentParams(
                        (request.paymentType() as PaymentType.OnlineWithPayerName).info?.everotplatOrotplatPayerName,
                        "https://shop.example/",
                        response.id!!,
                        "https://www.google.ru/"
                    )
                )
                (useCase.bankApi.call(bankPaymentRequest, GlobalScope).await() as BankPaymentResponse).url
            }
            PaymentType.OnlineEverotplat -> {
                // paymentData must be set for this payment type, or the !! throws after the order
                // was already created.
                val paymentData = request.paymentData()!!.toByteArray()
                useCase.paymentGateway.sendPayment(
                    GlobalScope,
                    response.id!!,
                    useCase.userStorage.user.login,
                    paymentData
                ).await()
                // The cart is cleared only after the gateway call completes, so a failed payment
                // leaves the cart intact.
                useCase.cartStore.dispatch(ClearCartAction)
                null
            }
            else -> {
                // Non-online payments clear the cart right after the order is created.
                useCase.cartStore.dispatch(ClearCartAction)
                null
            }
        }
        // analytics tracking
        useCase.analytics.orderCreated(
            response.printedNumber!!,
            cartInfo.total.toString(),
            items.size.toString(),
            items.map { it.code }.joinToString(", "),
            when(request.request().deliveryMethodUI()) {
                // Human-readable delivery labels for analytics; UNDEFINED falls to the default
                // label.
                DeliveryMethod.COURIER_DELIVERY -> "Доставка"
                DeliveryMethod.PICKUP -> "Самовывоз"
                else -> "Не указано"
            }
        )
        // first() needs a non-empty cart, and the order count is reported with the first product's
        // id.
        useCase.analytics.increaseOrdersCount(
            cartInfo.items.size,
            cartInfo.items.first().product.id,
            cartInfo.total
        )

        // Non-null only when the bank returned a URL for OnlineWithPayerName.
        return bankURL
    }
}
