/*
 * Draws a coloured divider below each item: getItemOffsets reserves height pixels under every
 * item, and onDraw paints that band.
 */
package ru.syneren.eshop.ui.utils.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/** A line of the colour and height (px) below each item, inset from the start by insetStart (px). */
class ColorDividerDecoration(color: Int, private val height: Int, private val insetStart: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so items get no extra space above them or at the sides.
        outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent.children) {
            // The band runs from the parent's left padding plus insetStart to its width minus
            // right padding, starting at the child's bottom.
            canvas.drawRect((parent.paddingLeft + insetStart).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
