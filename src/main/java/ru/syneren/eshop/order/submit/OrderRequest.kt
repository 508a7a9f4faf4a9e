/*
 * Keeps each value in a private constructor property and exposes it through a getter function of
 * the same name, such as city(). Only the delivery method is required. Every other value defaults
 * to null, except receivingByAnotherPerson, which defaults to false. SendOrderParams wraps a
 * request together with the payment type and the optional payment data, and SendOrderUseCase holds
 * what sending works with.
 */
package ru.syneren.eshop.order.submit

import korlibs.time.DateTime
import ru.syneren.eshop.entities.order.DeliveryMethod

/** The checkout form's order request: the buyer, the receiver, where and when the order is received. */
class OrderRequest(
    private val deliveryMethodUI: DeliveryMethod,
    private val receiverSurname: String? = null,
    private val receiverName: String? = null,
    private val receiverMiddleName: String? = null,
    private val receiverPhoneNumber: String? = null,
    private val receivingByAnotherPerson: Boolean = false,
    private val receivingContactEmail: String? = null,
    private val email: String? = null,
    private val userPhoneNumber: String? = null,
    private val city: String? = null,
    private val address: DeliveryAddress? = null,
    private val postCode: String? = null,
    private val street: String? = null,
    private val flatOrOffice: String? = null,
    private val pickupTime: PickupTime? = null,
    private val pickupTimeStr: String? = null,
    private val comment: String? = null,
) {
    fun deliveryMethodUI() = deliveryMethodUI
    fun receiverSurname() = receiverSurname
    fun receiverName() = receiverName
    fun receiverMiddleName() = receiverMiddleName
    fun receiverPhoneNumber() = receiverPhoneNumber
    fun receivingByAnotherPerson() = receivingByAnotherPerson
    fun receivingContactEmail() = receivingContactEmail
    fun email() = email
    fun userPhoneNumber() = userPhoneNumber
    fun city() = city
    fun address() = address
    fun postCode() = postCode
    fun street() = street
    fun flatOrOffice() = flatOrOffice
    /**
     * pickupTime holds the range as DateTime values and pickupTimeStr is a separate text value;
     * nothing here keeps the two in step.
     */
    fun pickupTime() = pickupTime
    fun pickupTimeStr() = pickupTimeStr
    fun comment() = comment
}

/**
 * The delivery address as a single string.
 */
class DeliveryAddress(val address: String)

/** The chosen pickup time range; end is null when the range has no end. */
class PickupTime(val start: DateTime, val end: DateTime?)
