/*
 * An overlay holding one close button, sized to its text and placed in the top end corner.
 */
package ru.syneren.eshop.ui.catalog.view.gallery

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import ru.eshop.koreyashop.R

/** Drawn over the image viewer: a close button in the top corner. */
class CatalogItemImageOverlayView(context: Context) : FrameLayout(context) {
    private val closeButton = Button(context).apply { setText(R.string.catalog_close) }

    init {
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /**
     * Replaces any earlier listener, and the clicked view is not passed on.
     */
    fun setOnCloseClick(listener: () -> Unit) = closeButton.setOnClickListener { listener() }
}
