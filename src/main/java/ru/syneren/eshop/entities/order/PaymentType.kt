/*
 * The order's payment options; of the four, only OnlineWithPayerName carries data, an optional
 * PayerInfo.
 */
package ru.syneren.eshop.entities.order

sealed class PaymentType {
    object InCardOnDelivery : PaymentType()
    class OnlineWithPayerName(val info: PayerInfo?) : PaymentType()
    object OnlineEverotplat : PaymentType()
    object Cash : PaymentType()
}

class PayerInfo(val everotplatOrotplatPayerName: String?)
