package ru.syneren.eshop.ui.catalog.details.drawables

import android.graphics.drawable.GradientDrawable

/** A rectangle of one colour with rounded corners of the given radius in px. */
class RoundedColorDrawable(color: Int, radius: Float) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = radius
    }
}
