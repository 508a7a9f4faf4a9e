package ru.syneren.eshop.entity.shoppingCart.orderCreation

import kotlin.reflect.KProperty
import ru.syneren.eshop.entity.shoppingCart.ReceivingTime
import ru.syneren.eshop.entity.shoppingCart.ReceivingType
import ru.syneren.eshop.entity.shoppingCart.ShopWithRelations
import ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.ReceivingDate
import ru.syneren.eshop.entity.shops.City

/** Everything entered or chosen on the checkout order form; each row binds from it. */
data class OrderFormState(
    val userName: String = "",
    val userPhone: String = "",
    val userEmail: String = "",
    val comment: String = "",
    val receivingType: ReceivingType? = null,
    val deliveryCities: List<City> = emptyList(),
    val selectedDeliveryCity: City? = null,
    val deliveryAddress: String = "",
    val apartment: String = "",
    val intercomNumber: String = "",
    val entrance: String = "",
    val floor: String = "",
    val selectedPickupCity: City? = null,
    val selectedPickupShop: ShopWithRelations? = null,
    val selectedDeliveryDate: ReceivingDate? = null,
    val selectedDeliveryTime: ReceivingTime? = null,
    val selectedPickupDate: ReceivingDate? = null,
    val selectedPickupTime: ReceivingTime? = null,
    val isDeliveryReceivingByAnotherPerson: Boolean = false,
    val isPickupReceivingByAnotherPerson: Boolean = false,
    val receiverName: String = "",
    val receiverPhone: String = "",
    val receiverEmail: String = ""
) {
    /** The receiver's fields count only when the chosen way of receiving goes to another person. */
    private val isReceivingByAnotherPerson: Boolean
        get() = if (receivingType == ReceivingType.PICKUP) isPickupReceivingByAnotherPerson else isDeliveryReceivingByAnotherPerson

    /** Whether the field named by the property, bound to this state or not, holds an acceptable value. */
    fun isValid(property: KProperty<*>): Boolean = when (property.name) {
        "userName" -> userName.isNotBlank()
        "userPhone" -> isPhone(userPhone)
        "userEmail" -> isEmailOrBlank(userEmail)
        "deliveryAddress" -> deliveryAddress.isNotBlank()
        "selectedDeliveryCity" -> selectedDeliveryCity != null
        "selectedPickupCity" -> selectedPickupCity != null
        "selectedPickupShop" -> selectedPickupShop != null
        "selectedDeliveryDate" -> selectedDeliveryDate != null
        "selectedDeliveryTime" -> selectedDeliveryTime != null
        "selectedPickupDate" -> selectedPickupDate != null
        "selectedPickupTime" -> selectedPickupTime != null
        "receiverName" -> !isReceivingByAnotherPerson || receiverName.isNotBlank()
        "receiverPhone" -> !isReceivingByAnotherPerson || isPhone(receiverPhone)
        "receiverEmail" -> isEmailOrBlank(receiverEmail)
        else -> true
    }

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** A Russian number: +7 or 8, then ten digits, written in any way. */
        fun isPhone(phone: String) = phone.count(Char::isDigit) == 11

        fun isEmailOrBlank(email: String) = email.isBlank() || EMAIL.matches(email.trim())
    }
}
