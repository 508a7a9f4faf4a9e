/*
 * Makes one page per info tab: a full-size padded TextView showing either the description or the
 * attributes as "name: value" lines. The tab list is fixed when the adapter is constructed.
 */
package ru.syneren.eshop.ui.catalog.details.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.domain.catalog.AttributesInfo
import ru.syneren.eshop.domain.catalog.DescriptionInfo
import ru.syneren.eshop.domain.catalog.InfoTab
import ru.syneren.eshop.ui.dpToPx

/** The info tabs' pages: the description, or the attributes one "name: value" a line. */
class InfoTabsAdapter(private val tabs: List<InfoTab>) : RecyclerView.Adapter<InfoTabsAdapter.PageHolder>() {

    class PageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 16dp on the sides and 8dp above and below; at density 2.0 that is 32 and 16 px.
        setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.textView.text = when (val tab = tabs[position]) {
            is DescriptionInfo -> tab.description
            is AttributesInfo -> tab.attributes.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        }
    }
}
