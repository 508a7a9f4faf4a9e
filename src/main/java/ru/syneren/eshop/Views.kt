package ru.syneren.eshop

import android.view.View

/** The view's top in the ancestor's content, in px: the sum of the tops from the view up to the ancestor. */
fun relativeTop(view: View, ancestor: View): Int {
    var top = 0
    var current = view
    while (current !== ancestor) {
        top += current.top
        current = current.parent as View
    }
    return top
}
