package ru.syneren.eshop.presentation.details

import android.content.res.Resources
import ru.eshop.koreyashop.R

/** The details screen's settings; the app ships them as resources (values/details.xml). */
data class CatalogItemDetailsConfig(var isCartEnabled: Boolean, var isAvailabilityVisible: Boolean, var hideCartQuantity: Boolean) {
    constructor(resources: Resources) : this(
        resources.getBoolean(R.bool.catalog_isCartEnabled),
        resources.getBoolean(R.bool.catalog_isAvailabilityVisible),
        resources.getBoolean(R.bool.catalog_hideCartQuantity),
    )
}
