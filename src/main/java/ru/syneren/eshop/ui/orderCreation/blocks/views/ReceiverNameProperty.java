/*
 * Unbound Kotlin property reference for the receiverName of an OrderFormState: get casts the
 * passed object to OrderFormState and returns getReceiverName(), and INSTANCE holds one ready
 * reference.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverNameProperty extends PropertyReference1Impl {
    public static final ReceiverNameProperty INSTANCE = new ReceiverNameProperty();

    ReceiverNameProperty() {
        super(OrderFormState.class, "receiverName", "getReceiverName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getReceiverName();
    }
}
