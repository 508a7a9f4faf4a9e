package ru.syneren.eshop.ui.board.details

import kotlinx.serialization.Serializable
import ru.syneren.eshop.entity.board.BoardInfo
import ru.syneren.eshop.ui.ArgsBase
import ru.syneren.eshop.ui.ArgsFragment

/** A board's own screen: opened with its Args, no content of its own yet. */
class BoardDetailsFragment : ArgsFragment<BoardDetailsFragment.Args>() {
    @Serializable
    data class Args(val id: String, val board: BoardInfo, val isFromDeepLink: Boolean) :
        ArgsBase<BoardDetailsFragment>(::BoardDetailsFragment)

    override fun getArgsSerializer() = Args.serializer()
}
