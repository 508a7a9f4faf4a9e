@file:JvmName("TextFieldUtils")

package ru.syneren.eshop.ui.utils.text

import android.widget.EditText

/** Sets the text only when it differs from what the field holds, keeping the cursor where it was. */
fun setText(editText: EditText, text: String?) {
    if (editText.text.toString() == text.orEmpty()) return
    val cursor = editText.selectionStart
    editText.setText(text)
    editText.setSelection(cursor.coerceIn(0, editText.length()))
}
