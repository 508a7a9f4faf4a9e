// Stand-in for the shop back end SDK (not served): catalog requests.
package shop.api.sdk.client.requests

import shop.api.sdk.client.ApiRequest

/** One item by id: answers its JSON object, or JsonNull when there is no such item. */
class CatalogItemRequest(val id: String) : ApiRequest

/** The home screen's board sections: answers their JSON array. */
object BoardSectionsRequest : ApiRequest

/** The recommended items: answers a JSON array of items. */
object RecommendationsRequest : ApiRequest
