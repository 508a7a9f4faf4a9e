package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

/**
 * Reference to intercomNumber bound to one OrderFormState; get reads that state, taking no argument.
 */
final class IntercomNumberProperty extends PropertyReference0Impl {
    IntercomNumberProperty(Object obj) {
        super(obj, OrderFormState.class, "intercomNumber", "getIntercomNumber()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getIntercomNumber();
    }
}
