/*
 * kotlinx.serialization decodes the sealed class polymorphically, and each subclass's @SerialName
 * is the value of "type" that selects it. BoardListPresenter turns each of the six kinds into one
 * navigation or cart step.
 */
package ru.syneren.eshop.entity.board

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a board points to; the back end names the kind in the "type" field. */
@Serializable
sealed class BoardAction {
    @Serializable
    @SerialName("item")
    data class Item(val id: String) : BoardAction()

    @Serializable
    @SerialName("products")
    data class Products(val ids: List<String>) : BoardAction()

    /**
     * A nested board, carried whole rather than by id.
     */
    @Serializable
    @SerialName("board")
    data class Board(val board: BoardInfo) : BoardAction()

    @Serializable
    @SerialName("category")
    data class Category(val id: String) : BoardAction()

    @Serializable
    @SerialName("url")
    data class Url(val url: String) : BoardAction()

    /**
     * Pressing it loads the item by this id and adds one unit to the cart.
     */
    @Serializable
    @SerialName("addToCart")
    data class AddToCart(val itemId: String) : BoardAction()
}
