package ru.syneren.eshop.ui.recommendations

import androidx.recyclerview.widget.RecyclerView
import ru.eshop.koreyashop.R
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains

/**
 * Runs after a list is handed to the adapter: the rows' spacing is computed again, since the first
 * and last rows change with the list. The view is checked when this runs, as it may be gone by then.
 */
class RecommendationsUpdateRunnable(
    private val fragment: RecommendationsFragment,
    private val list: List<CatalogItemWithRemains>,
) : Runnable {
    override fun run() {
        if (list.isNotEmpty()) fragment.view?.findViewById<RecyclerView>(R.id.recommendationsList)?.invalidateItemDecorations()
    }
}
