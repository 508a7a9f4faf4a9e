package ru.syneren.eshop.ui.recommendations.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between the rows and at the list's sides, with its own spacing above the first row and below the last. */
class SpacingItemDecoration(
    private val spacing: Int,
    private val sideSpacing: Int,
    private val firstSpacing: Int,
    private val lastSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val top = if (position == 0) firstSpacing else spacing
        outRect.set(sideSpacing, top, sideSpacing, if (position == state.itemCount - 1) lastSpacing else 0)
    }
}
