package ru.syneren.eshop.entity.board

import kotlinx.serialization.Serializable

/** A board of the home screen: what it shows, and the action that pressing it or its button runs. */
@Serializable
data class BoardInfo(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val actionTitle: String? = null,
    val action: BoardAction,
)
