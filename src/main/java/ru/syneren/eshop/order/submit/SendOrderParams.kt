package ru.syneren.eshop.order.submit

import ru.syneren.eshop.entities.order.PaymentType

/** An order to send: the form's request, the payment type, and the payment data an online payment sends. */
class SendOrderParams(
    private val request: OrderRequest,
    private val paymentType: PaymentType,
    private val paymentData: String? = null,
) {
    fun request() = request
    fun paymentType() = paymentType
    fun paymentData() = paymentData
}
