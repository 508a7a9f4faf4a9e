package ru.syneren.eshop.ui

import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil

/** Item diff from an equality function; contents are the same when the items are equal. */
class ComparatorCallback<T : Any>(private val sameItem: (T, T) -> Boolean) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
