/*
 * A titled group of home screen boards, decoded from the back end's JSON.
 */
package ru.syneren.eshop.entity.board

import kotlinx.serialization.Serializable

@Serializable
data class BoardSection(val title: String, val boards: List<BoardInfo>)
