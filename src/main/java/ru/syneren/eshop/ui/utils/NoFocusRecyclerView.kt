package ru.syneren.eshop.ui.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose children take no focus, so a focused child never scrolls the list on its own. */
class NoFocusRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
