/*
 * A two-argument function that tells whether two strings are equal, shared as a singleton by
 * SlideAdapter's diff callback; a null first argument throws NullPointerException.
 */
package ru.syneren.eshop.ui.slides;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class StringEquality extends Lambda<Boolean> implements Function2<String, String, Boolean> {
    public static final StringEquality INSTANCE = new StringEquality();

    @Override
    public final Boolean invoke(String a, String b) {
        return Boolean.valueOf(a.equals(b));
    }

    StringEquality() {
        // Declares an arity of 2 to match Function2.
        super(2);
    }
}
