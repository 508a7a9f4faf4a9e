package ru.syneren.eshop.domain.catalog

import kotlinx.serialization.Serializable

/** A property of an item that the buyer chooses, such as a size, and the values to choose from. */
@Serializable
data class SelectableProperty(val id: String, val title: String, val values: List<String>)

/** The value chosen for a selectable property. */
@Serializable
data class SelectedEntry(val propertyId: String, val value: String)

data class SelectablePropertyWithSelected(val property: SelectableProperty, val selected: String?)
