package ru.syneren.eshop.ui.catalog.products

import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.ArgsBase
import ru.syneren.eshop.ui.ArgsFragment

/** A list of products: opened with its Args, no content of its own yet. */
class ProductListFragment : ArgsFragment<ProductListFragment.Args>() {
    @Serializable
    data class Args(val title: String?, val categoryId: String?, val productIds: List<String>?, val searchQuery: String?) :
        ArgsBase<ProductListFragment>(::ProductListFragment)

    override fun getArgsSerializer() = Args.serializer()
}
