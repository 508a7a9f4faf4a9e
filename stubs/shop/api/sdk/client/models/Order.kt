// Stand-in for the shop back end SDK (not served): an order and its parts.
package shop.api.sdk.client.models

import kotlinx.serialization.json.JsonElement

data class Order(
    val customerName: String?,
    val customerSecondName: String?,
    val paymentType: PaymentMethod,
    val customerPhone: String?,
    val customer: Customer,
    val mode: OrderMode,
    val items: List<OrderItem>,
    val totalPrice: Price,
    val properties: List<OrderProperty>,
)

data class Customer(
    val firstName: String?,
    val city: String?,
    val address: String?,
    val comment: String?,
    val email: String?,
    val phone: String?,
    val zip: String?,
    val street: String?,
    val building: String?,
    val deliveryType: DeliveryType,
)

data class OrderItem(
    val code: String,
    val description: String,
    val img: String,
    val measureCode: MeasureUnit,
    val measureName: String,
    val price: Float,
    val qty: Double,
    val unitName: String,
    val weight: Double?,
)

/** An extra order property: its name, its value type, and its values as JSON. */
data class OrderProperty(val valueName: String, val ipMultipartType: IpPropertyType, val valueCollection: List<JsonElement>)

/** An amount in hundredths of the currency unit. */
data class Price(val amount: Long)

enum class PaymentMethod { CASH, CARD, CARDONDELIVERY }

enum class DeliveryType { DELIVERY, PICKUP, UNDEFINED }

enum class OrderMode { CREATE }

enum class IpPropertyType { IPSTRING, IPBOOLEAN, IPOBJECT }

enum class MeasureUnit { U, KG, GM, LIT, MLIT, SEC, DAY, HOUR }
