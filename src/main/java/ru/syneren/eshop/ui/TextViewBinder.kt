@file:JvmName("TextViewBinder")

package ru.syneren.eshop.ui

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view when there is none. */
fun bindText(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
