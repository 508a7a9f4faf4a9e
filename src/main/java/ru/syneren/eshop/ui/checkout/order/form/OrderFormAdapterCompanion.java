/*
 * Has no members; its constructor ignores its marker.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderFormAdapterCompanion {
    public OrderFormAdapterCompanion(DefaultConstructorMarker marker) {
    }
}
