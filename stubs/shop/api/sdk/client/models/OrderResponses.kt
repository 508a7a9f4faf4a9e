// Stand-in for the shop back end SDK (not served): answers about orders and their bank payment.
package shop.api.sdk.client.models

data class CreateOrderResponse(val id: String?, val printedNumber: String?)

/** Asks the bank to pay an order: the payer's name, where the bank returns on success and on failure. */
data class BankPaymentParams(val payerName: String?, val successUrl: String, val orderId: String, val failUrl: String)

data class BankPaymentResponse(val url: String)
