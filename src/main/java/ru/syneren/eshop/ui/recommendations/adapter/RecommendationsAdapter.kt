/*
 * Shows recommended catalog items in a RecyclerView. ListAdapter compares new lists by item id,
 * each row inflates recommendation_item, and Holder binds the title, the formatted price and two
 * click callbacks.
 */
package ru.syneren.eshop.ui.recommendations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.koreyashop.R
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.ui.ComparatorCallback
import ru.syneren.eshop.ui.utils.price.formatPrice

/** Rows of recommended items: a row's click opens it, its button adds it to the cart (labelled in full on tablets). */
class RecommendationsAdapter(
    private val onClick: (CatalogItemWithRemains) -> Unit,
    private val onIncrease: (CatalogItemWithRemains) -> Unit,
    private val isTablet: Boolean,
) : ListAdapter<CatalogItemWithRemains, RecommendationsAdapter.Holder>(ComparatorCallback { old, new -> old.id == new.id }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.recommendation_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    // Inner so that it can read isTablet and the adapter's callbacks.
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.recommendationTitle)
        private val price: TextView = view.findViewById(R.id.recommendationPrice)
        private val increase: Button = view.findViewById(R.id.recommendationIncrease)

        init {
            // Done once per holder, since the tablet label does not depend on the bound item and
            // bind need not repeat it.
            if (isTablet) increase.setText(R.string.catalog_toCart)
        }

        fun bind(item: CatalogItemWithRemains) {
            title.text = item.title
            // Goes through catalog_price: a chargedPrice of 350 with unitRatio 1 in pieces, for
            // example, prints in the form 350 ₽ / 1 шт.
            price.text = item.chargedPrice.formatPrice(item.unitRatio, item.unit, itemView.context)
            // Set on every bind because a recycled holder must call back with its current item,
            // not the one it showed before.
            itemView.setOnClickListener { onClick(item) }
            increase.setOnClickListener { onIncrease(item) }
        }
    }
}
