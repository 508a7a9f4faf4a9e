package ru.syneren.eshop.ui.catalog.category

import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.ArgsBase
import ru.syneren.eshop.ui.ArgsFragment

/** A catalog category: opened with its Args, no content of its own yet. */
class CategoryScreen : ArgsFragment<CategoryScreen.Args>() {
    @Serializable
    data class Args(val title: String?, val categoryId: String) : ArgsBase<CategoryScreen>(::CategoryScreen)

    override fun getArgsSerializer() = Args.serializer()
}
