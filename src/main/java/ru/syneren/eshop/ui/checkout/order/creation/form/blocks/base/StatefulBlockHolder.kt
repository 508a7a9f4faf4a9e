package ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.syneren.eshop.entity.shoppingCart.orderCreation.InputFieldInfo
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormRow
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState
import ru.syneren.eshop.ui.checkout.order.fields.setError
import ru.syneren.eshop.ui.orderCreation.blocks.views.TextChangeWatcher
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView
import ru.syneren.eshop.ui.utils.text.setText

/**
 * A holder whose row reads values of the form state: each bind records that state with the diff
 * callback, which rebinds the row only when a value it reads has changed.
 */
abstract class StatefulBlockHolder<T : OrderFormRow>(@LayoutRes layoutRes: Int, dependencies: BlockDependencies) :
    BaseViewHolder<T>(layoutRes, dependencies) {

    fun bindWithState(item: T, state: OrderFormState) {
        dependencies.callback.putState(item, state)
        bind(item, state)
    }

    /**
     * Binds a text input: hint from the row, text from the state, an error while the state finds
     * the field invalid. Edits go to onChange; leaving the input reports the field to onFieldUsed.
     */
    protected fun bindTextField(
        state: OrderFormState, field: KProperty<*>, text: String, info: InputFieldInfo, @IdRes layoutId: Int,
        onChange: (String) -> Unit, onFieldUsed: (KProperty<*>) -> Unit
    ) {
        val layout = itemView.findViewById<TextInputLayout>(layoutId)
        val edit = layout.editText!!
        layout.hint = info.hint
        // The earlier bind's watcher is removed before the text is set, so filling from state is
        // not reported as an edit and each edit is reported once.
        edit.removeTextChangedListener(edit.tag as TextChangeWatcher?)
        setText(edit, text)
        setError(layout, !state.isValid(field))
        edit.tag = TextChangeWatcher(onChange).also(edit::addTextChangedListener)
        edit.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) onFieldUsed(field) }
    }

    /** Binds a selector: placeholder from the row, the chosen value's text, an error while the field is invalid. */
    protected fun bindSelector(
        state: OrderFormState, field: KProperty0<*>, text: String?, info: InputFieldInfo, @IdRes id: Int, onClick: () -> Unit
    ): OrderSelectorView = itemView.findViewById<OrderSelectorView>(id).apply {
        setPlaceholder(info.hint)
        setText(text)
        setError(!state.isValid(field))
        setOnClickListener { onClick() }
    }
}
