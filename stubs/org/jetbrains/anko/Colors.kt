// Stand-in for the part of the Anko library the app calls (Anko is not served): colour helpers.
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue

/** The colour with full alpha. */
val Int.opaque: Int get() = this or 0xFF000000.toInt()

/** The colour's RGB with the given alpha (0..255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0xFFFFFF) or (alpha shl 24)

/** The colour that the context's theme gives the attribute. */
fun Context.attrColor(attribute: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attribute, value, true)
    return value.data
}
