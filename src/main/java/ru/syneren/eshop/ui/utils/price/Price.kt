package ru.syneren.eshop.ui.utils.price

import android.content.Context
import ru.eshop.koreyashop.R
import ru.syneren.eshop.ui.utils.formatQuantity
import shop.api.sdk.client.models.UnitType
import java.text.DecimalFormat

/** The price of unitRatio units, e.g. "350 ₽ / 1 шт". */
fun Float.formatPrice(unitRatio: Float, unit: UnitType, context: Context): String =
    context.getString(R.string.catalog_price, DecimalFormat("0.##").format(this), formatQuantity(unitRatio, unit, context))
