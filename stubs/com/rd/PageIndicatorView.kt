// Stand-in for PageIndicatorView (com.rd; not served): a row of dots, the selected page's dot in its own colour.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density
    private var count = 0
    private var selection = 0
    private var selectedColor = Color.DKGRAY
    private var unselectedColor = Color.LTGRAY

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setUnselectedColor(color: Int) {
        unselectedColor = color
        invalidate()
    }

    // Each dot takes a square of four radii: the dot and its spacing.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension((4 * radius * count).toInt(), (4 * radius).toInt())

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle((4 * i + 2) * radius, 2 * radius, radius, paint)
        }
    }
}
