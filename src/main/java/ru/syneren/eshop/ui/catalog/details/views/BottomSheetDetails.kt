/*
 * A bottom sheet with a title, a property's values one per line with the selected value ticked,
 * and a confirm button that calls a callback. The setters only store values, which are read when
 * the view is created. They must therefore be called before the sheet is shown.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.eshop.koreyashop.R
import ru.syneren.eshop.domain.catalog.SelectablePropertyWithSelected

/** A selectable property's values, the selected one ticked, and a button that confirms it. */
class BottomSheetDetails : BottomSheetDialogFragment() {
    private var title: String? = null
    private var property: SelectablePropertyWithSelected? = null
    /**
     * Does nothing until setOnConfirmClick replaces it.
     */
    private var onConfirmClick: () -> Unit = {}

    fun setTitle(title: String) {
        this.title = title
    }

    fun setSelectableProperty(property: SelectablePropertyWithSelected) {
        this.property = property
    }

    fun setOnConfirmClick(listener: () -> Unit) {
        onConfirmClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_details, container, false).apply {
            findViewById<TextView>(R.id.detailsTitle).text = title
            // Null when no property is set. For example, values [S, M, L] with M selected show
            // "S", "✓ M" and "L" on three lines.
            findViewById<TextView>(R.id.detailsValues).text = property?.run {
                this.property.values.joinToString("\n") { if (it == selected) "✓ $it" else it }
            }
            findViewById<View>(R.id.detailsConfirmButton).setOnClickListener { onConfirmClick() }
        }
}
