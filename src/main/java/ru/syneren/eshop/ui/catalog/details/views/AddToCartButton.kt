/*
 * A cart control that inflates its own layout into itself. setInCart switches between the
 * push-to-cart button and the counter and sets the quantity text. Three setters attach plain
 * callbacks to the push, increase and decrease buttons.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.eshop.koreyashop.R

/** "To cart" while the item is not in the cart; in it, decrease and increase around the quantity text. */
class AddToCartButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.add_to_cart_button, this)
    }

    /**
     * Called with only false, text defaults to null and clears the quantity, which is hidden then.
     */
    fun setInCart(inCart: Boolean, text: String? = null) {
        findViewById<View>(R.id.pushcartButton).visibility = if (inCart) View.GONE else View.VISIBLE
        findViewById<View>(R.id.cartCounter).visibility = if (inCart) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.cartQuantity).text = text
    }

    fun setOnPushcartButtonClickListener(listener: () -> Unit) = onClick(R.id.pushcartButton, listener)

    fun setOnIncreaseButtonClickListener(listener: () -> Unit) = onClick(R.id.increaseButton, listener)

    fun setOnDecreaseButtonClickListener(listener: () -> Unit) = onClick(R.id.decreaseButton, listener)

    /**
     * Each call replaces the button's earlier listener, and the clicked view is dropped.
     */
    private fun onClick(id: Int, listener: () -> Unit) = findViewById<View>(id).setOnClickListener { listener() }
}
