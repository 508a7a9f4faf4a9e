package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

/**
 * Reference to deliveryAddress bound to one OrderFormState; get reads that state, taking no argument.
 */
final class DeliveryAddressProperty extends PropertyReference0Impl {
    DeliveryAddressProperty(Object obj) {
        super(obj, OrderFormState.class, "deliveryAddress", "getDeliveryAddress()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getDeliveryAddress();
    }
}
