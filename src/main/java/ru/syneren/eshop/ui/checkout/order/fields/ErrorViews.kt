/*
 * Shows one fixed error message on a text input layout, or clears it.
 */
@file:JvmName("ErrorViews")

package ru.syneren.eshop.ui.checkout.order.fields

import com.google.android.material.textfield.TextInputLayout
import ru.eshop.koreyashop.R

fun setError(layout: TextInputLayout, isError: Boolean) {
    // Null clears the error.
    layout.error = if (isError) layout.context.getString(R.string.order_form_field_error) else null
}
