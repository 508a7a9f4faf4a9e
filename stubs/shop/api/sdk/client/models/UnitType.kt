// Stand-in for the shop back end SDK (not served): units of a catalog item.
package shop.api.sdk.client.models

enum class UnitType { U, KG, GM, LIT, MLIT, SEC, DAY, HOUR }
