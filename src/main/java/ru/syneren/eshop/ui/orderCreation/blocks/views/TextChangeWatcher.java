/*
 * TextWatcher that passes only the finished text of each change to a Kotlin function;
 * DeliveryAddressBlockHolder attaches a new one to a text field on each bind.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    /**
     * Invoked with a String after every change to the text.
     */
    final Function1 listener;

    public TextChangeWatcher(Function1 listener) {
        this.listener = listener;
    }

    // Passes the edited text to the listener, an empty string when there is none.
    @Override
    public void afterTextChanged(Editable editable) {
        String str = "";
        String text = editable == null ? str : editable.toString();
        if (text != null) {
            str = text;
        }
        listener.invoke(str);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
