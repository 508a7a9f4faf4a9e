package ru.syneren.eshop.presentation.board

/** The board list's config: the screen has no settings of its own. */
object BoardListState
