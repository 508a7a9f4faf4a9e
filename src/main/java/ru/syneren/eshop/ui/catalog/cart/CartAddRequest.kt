package ru.syneren.eshop.ui.catalog.cart

import kotlinx.serialization.Serializable
import ru.syneren.eshop.domain.catalog.CatalogItemWithRemains
import ru.syneren.eshop.ui.ArgsBase
import ru.syneren.eshop.ui.ArgsFragment

/** The destination that adds an item to the cart; it has no content of its own yet. */
class CartAddRequest : ArgsFragment<CartAddRequest.Args>() {

    @Serializable
    data class Args(val product: CatalogItemWithRemains) : ArgsBase<CartAddRequest>(::CartAddRequest)

    override fun getArgsSerializer() = Args.serializer()
}
