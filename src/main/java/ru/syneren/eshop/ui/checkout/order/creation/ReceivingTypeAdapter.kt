/*
 * Lists receiving types as radio buttons and checks the one equal to selectedReceivingType.
 * Setting either property redraws every row. The adapter never changes the selection itself, so
 * the check moves only when the caller sets selectedReceivingType after onSelect.
 */
package ru.syneren.eshop.ui.checkout.order.creation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.shoppingCart.ReceivingType

/** The ways of receiving an order, one radio button each; a press reports its type to onSelect. */
class ReceivingTypeAdapter(private val onSelect: (ReceivingType) -> Unit) :
    RecyclerView.Adapter<ReceivingTypeAdapter.Holder>() {

    var receivingTypes: List<ReceivingType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedReceivingType: ReceivingType? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = receivingTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.order_form_receiving_type_item, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = receivingTypes[position]
        holder.button.setText(type.titleRes)
        // When the selection is null or not in the list, no button is checked.
        holder.button.isChecked = type == selectedReceivingType
        holder.button.setOnClickListener { onSelect(type) }
    }

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
