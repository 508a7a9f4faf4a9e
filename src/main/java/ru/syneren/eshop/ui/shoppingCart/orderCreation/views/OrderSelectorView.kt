package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.eshop.koreyashop.R

/** A form field chosen from a list elsewhere: shows the chosen value, or its placeholder before one is chosen. */
class OrderSelectorView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setPlaceholder(placeholder: CharSequence?) {
        hint = placeholder
    }

    fun setError(isError: Boolean) {
        super.setError(if (isError) context.getString(R.string.order_form_field_error) else null)
    }
}
