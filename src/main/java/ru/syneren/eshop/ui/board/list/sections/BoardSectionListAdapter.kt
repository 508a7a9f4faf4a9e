/*
 * Shows board sections, each with its title above its boards, and rebuilds the board views on
 * every bind. Sections are diffed by title, so two sections with the same title count as the same
 * item, and a changed section is found through equality. A press on a board goes to
 * onBoardPressed, and a press on its action button goes to onBoardActionPressed.
 */
package ru.syneren.eshop.ui.board.list.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.koreyashop.R
import ru.syneren.eshop.entity.board.BoardInfo
import ru.syneren.eshop.entity.board.BoardSection
import ru.syneren.eshop.ui.ComparatorCallback
import ru.syneren.eshop.ui.ImageLoader
import ru.syneren.eshop.ui.bindText

/** Each section's title above a row of its boards; a board and its action button report their presses. */
class BoardSectionListAdapter(
    private val imageLoader: ImageLoader,
    private val onBoardPressed: (BoardInfo) -> Unit,
    private val onBoardActionPressed: (BoardInfo) -> Unit,
) : ListAdapter<BoardSection, BoardSectionListAdapter.SectionHolder>(ComparatorCallback { old, new -> old.title == new.title }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.board_section_item, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) = holder.bind(getItem(position))

    inner class SectionHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.sectionTitle)
        private val boards: ViewGroup = view.findViewById(R.id.sectionBoards)

        fun bind(section: BoardSection) {
            title.text = section.title
            // Holders are reused, so the board views of the section bound before are removed
            // first; otherwise boards would pile up over rebinds.
            boards.removeAllViews()
            section.boards.forEach { board ->
                val boardView = LayoutInflater.from(boards.context).inflate(R.layout.board_item, boards, false)
                imageLoader.load(board.imageUrl, boardView.findViewById(R.id.boardImage))
                boardView.findViewById<TextView>(R.id.boardTitle).text = board.title
                val action = boardView.findViewById<TextView>(R.id.boardAction)
                // The action label is hidden when actionTitle is null or empty, but its click
                // listener is still set.
                bindText(action, board.actionTitle)
                action.setOnClickListener { onBoardActionPressed(board) }
                boardView.setOnClickListener { onBoardPressed(board) }
                boards.addView(boardView)
            }
        }
    }
}
