package ru.syneren.eshop.domain.catalog

/** A page of the item's info tabs. */
sealed class InfoTab

data class DescriptionInfo(val description: String) : InfoTab()

data class AttributesInfo(val attributes: Map<String, String>) : InfoTab()

/** The description tab when the item has a description, then the attributes tab when it has attributes. */
fun infoTabsOf(item: CatalogItemWithRemains): List<InfoTab> = listOfNotNull(
    item.description?.takeIf { it.isNotBlank() }?.let(::DescriptionInfo),
    item.attributes.takeIf { it.isNotEmpty() }?.let(::AttributesInfo),
)
