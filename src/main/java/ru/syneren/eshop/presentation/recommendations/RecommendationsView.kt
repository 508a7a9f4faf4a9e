/*
 * The one state the presenter writes: the recommended items.
 */
package ru.syneren.eshop.presentation.recommendations

import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains

interface RecommendationsView {
    var recommendations: List<CatalogItemWithRemains>
}
