package ru.syneren.eshop.ui.board.list

/** Makes the board list screen for its Args. */
object BoardListFragmentCreator : () -> BoardListFragment {
    override fun invoke() = BoardListFragment()
}
