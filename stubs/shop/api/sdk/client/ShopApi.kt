// Stand-in for the shop back end SDK and the back end itself (neither is served): an in-process
// back end that serves the catalog from a data file, stores and numbers orders, and answers
// requests through Deferreds.
package shop.api.sdk.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import shop.api.sdk.client.models.BankPaymentResponse
import shop.api.sdk.client.models.CreateOrderResponse
import shop.api.sdk.client.models.Order
import shop.api.sdk.client.requests.BankPaymentRequest
import shop.api.sdk.client.requests.BoardSectionsRequest
import shop.api.sdk.client.requests.CatalogItemRequest
import shop.api.sdk.client.requests.CreateOrderRequest
import shop.api.sdk.client.requests.RecommendationsRequest
import java.io.File

interface ApiRequest

/** The SDK's client: each call is answered by the back end, in the caller's scope. */
class ShopApi(private val backend: ShopBackend) {
    fun call(request: ApiRequest, scope: CoroutineScope): Deferred<Any> =
        scope.async(Dispatchers.Unconfined) { backend.handle(request) }
}

/**
 * The back end. Its catalog is the data file named by the system property shop.api.data, or the
 * catalog.json that ships beside this file: {"sections": [...], "items": [...], "recommendations": [ids]}.
 * A bank payment's URL is the order id after the base that the system property shop.api.bank names.
 */
class ShopBackend(
    dataFile: String? = System.getProperty(DATA_FILE_PROPERTY),
    private val bankUrl: String = System.getProperty(BANK_URL_PROPERTY, "https://bank.example/pay/"),
) {
    /** The created orders by id, numbered from 1. */
    val orders = LinkedHashMap<String, Order>()

    private val catalog = Json.parseToJsonElement(
        dataFile?.let { File(it).readText() } ?: javaClass.getResource("catalog.json")!!.readText()
    ).jsonObject

    private fun item(id: String): JsonElement =
        catalog.getValue("items").jsonArray.firstOrNull { it.jsonObject["id"]?.jsonPrimitive?.content == id } ?: JsonNull

    fun handle(request: ApiRequest): Any = when (request) {
        is CatalogItemRequest -> item(request.id)
        is BoardSectionsRequest -> catalog.getValue("sections")
        is RecommendationsRequest -> JsonArray(catalog.getValue("recommendations").jsonArray.map { item(it.jsonPrimitive.content) })
        is CreateOrderRequest -> (orders.size + 1).toString().let { id ->
            orders[id] = request.request
            CreateOrderResponse(id, id.padStart(6, '0'))
        }
        is BankPaymentRequest -> request.params.orderId.let { id ->
            require(id in orders) { "Unknown order $id" }
            BankPaymentResponse(bankUrl + id)
        }
        else -> throw IllegalArgumentException("Unknown request ${request::class.simpleName}")
    }

    companion object {
        const val DATA_FILE_PROPERTY = "shop.api.data"
        const val BANK_URL_PROPERTY = "shop.api.bank"
    }
}
