/*
 * Unbound Kotlin property reference for the receiverPhone of an OrderFormState: get casts the
 * passed object to OrderFormState and returns getReceiverPhone(), and INSTANCE holds one ready
 * reference.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverPhoneFormProperty extends PropertyReference1Impl {
    public static final ReceiverPhoneFormProperty INSTANCE = new ReceiverPhoneFormProperty();

    ReceiverPhoneFormProperty() {
        super(OrderFormState.class, "receiverPhone", "getReceiverPhone()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getReceiverPhone();
    }
}
