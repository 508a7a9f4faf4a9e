/*
 * Lists selectable properties in the platform two-line layout, with the title above the selected
 * value. Rows are matched by property id and redrawn when the items are not equal.
 */
package ru.syneren.eshop.ui.catalog.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.domain.catalog.SelectablePropertyWithSelected
import ru.syneren.eshop.ui.ComparatorCallback

/** One row a property: its title and the selected value; a press reports the property. */
class SelectablePropertiesAdapter(private val onPropertyClick: (SelectablePropertyWithSelected) -> Unit) :
    ListAdapter<SelectablePropertyWithSelected, SelectablePropertiesAdapter.PropertyHolder>(
        ComparatorCallback<SelectablePropertyWithSelected> { old, new -> old.property.id == new.property.id }
    ) {

    class PropertyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val selected: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PropertyHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: PropertyHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.property.title
        holder.selected.text = item.selected
        // Set on every bind so that a reused row reports the item it now shows.
        holder.itemView.setOnClickListener { onPropertyClick(item) }
    }
}
