package ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState

/** A form row's holder: inflates its layout into the form's list and binds a row from the whole form state. */
abstract class BaseViewHolder<T>(@LayoutRes layoutRes: Int, protected val dependencies: BlockDependencies) :
    RecyclerView.ViewHolder(LayoutInflater.from(dependencies.parent.context).inflate(layoutRes, dependencies.parent, false)) {

    val containerView: View?
        get() = itemView

    open fun bind(item: T, state: OrderFormState) {
    }

    fun bindItem(item: T, state: OrderFormState) = bind(item, state)
}
