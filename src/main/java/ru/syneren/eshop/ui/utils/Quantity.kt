package ru.syneren.eshop.ui.utils

import android.content.Context
import ru.eshop.koreyashop.R
import shop.api.sdk.client.models.UnitType
import java.text.DecimalFormat

/** The quantity without trailing zeros and the unit's short name, e.g. "1.5 кг". */
fun formatQuantity(quantity: Float, unit: UnitType, context: Context): String =
    "${DecimalFormat("0.###").format(quantity)} ${context.resources.getStringArray(R.array.catalog_units)[unit.ordinal]}"
