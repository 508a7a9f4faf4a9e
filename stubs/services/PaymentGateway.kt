// Stand-in for the online payment gateway (a payment service, not rebuilt): records each payment and declines it unless a test approves.
package services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PaymentGateway {
    class Payment(val orderId: String, val login: String, val data: ByteArray)

    val payments = mutableListOf<Payment>()
    var approves = false

    fun sendPayment(scope: CoroutineScope, orderId: String, login: String, data: ByteArray): Deferred<Unit> =
        scope.async(Dispatchers.Unconfined) {
            payments += Payment(orderId, login, data)
            check(approves) { "Payment declined" }
        }
}
