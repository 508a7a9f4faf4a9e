/*
 * Unbound Kotlin property reference for the receiverEmail of an OrderFormState: get casts the
 * passed object to OrderFormState and returns getReceiverEmail(), and INSTANCE holds one ready
 * reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class PickupReceiverEmailProperty extends PropertyReference1Impl {
    public static final PickupReceiverEmailProperty INSTANCE = new PickupReceiverEmailProperty();

    PickupReceiverEmailProperty() {
        super(OrderFormState.class, "receiverEmail", "getReceiverEmail()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getReceiverEmail();
    }
}
