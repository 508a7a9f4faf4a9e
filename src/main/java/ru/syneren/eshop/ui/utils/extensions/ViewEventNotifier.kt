@file:JvmName("ViewEventNotifier")

package ru.syneren.eshop.ui.utils.extensions

/** Makes a `when` over a sealed type a checked expression, so a new case fails to compile. */
@get:JvmName("exhaustive")
val <T> T.exhaustive: T
    get() = this
