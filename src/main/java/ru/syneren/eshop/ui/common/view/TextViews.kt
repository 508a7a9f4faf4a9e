/*
 * Sets a TextView's text colour from a colour resource, resolved through the view's context.
 */
package ru.syneren.eshop.ui.common.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))
