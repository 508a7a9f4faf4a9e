/*
 * Unbound Kotlin property reference for the receiverPhone of an OrderFormState: get casts the
 * passed object to OrderFormState and returns getReceiverPhone(), and INSTANCE holds one ready
 * reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class PickupReceiverPhoneProperty extends PropertyReference1Impl {
    public static final PickupReceiverPhoneProperty INSTANCE = new PickupReceiverPhoneProperty();

    PickupReceiverPhoneProperty() {
        super(OrderFormState.class, "receiverPhone", "getReceiverPhone()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getReceiverPhone();
    }
}
