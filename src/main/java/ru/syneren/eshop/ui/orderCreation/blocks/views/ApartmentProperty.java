package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

/**
 * Reference to apartment bound to one OrderFormState; get reads that state, taking no argument.
 */
final class ApartmentProperty extends PropertyReference0Impl {
    ApartmentProperty(Object obj) {
        super(obj, OrderFormState.class, "apartment", "getApartment()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getApartment();
    }
}
