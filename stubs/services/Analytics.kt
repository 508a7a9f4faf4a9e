// Stand-in for the analytics service (not rebuilt): records each event with its values.
package services

class Analytics {
    val events = mutableListOf<List<Any>>()

    fun orderCreated(number: String, total: String, itemCount: String, itemCodes: String, deliveryMethod: String) {
        events += listOf("orderCreated", number, total, itemCount, itemCodes, deliveryMethod)
    }

    fun increaseOrdersCount(itemCount: Int, firstItemId: String, total: Double) {
        events += listOf("increaseOrdersCount", itemCount, firstItemId, total)
    }
}
