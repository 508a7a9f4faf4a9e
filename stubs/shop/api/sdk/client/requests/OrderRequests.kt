// Stand-in for the shop back end SDK (not served): order requests.
package shop.api.sdk.client.requests

import shop.api.sdk.client.ApiRequest
import shop.api.sdk.client.models.BankPaymentParams
import shop.api.sdk.client.models.Order

/** Creates the order for the client cId: answers a CreateOrderResponse. */
class CreateOrderRequest(val cId: String, val request: Order) : ApiRequest

/** Asks for the bank's payment page of an order: answers a BankPaymentResponse. */
class BankPaymentRequest(val params: BankPaymentParams) : ApiRequest
