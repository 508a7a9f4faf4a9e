/*
 * Property reference bound to the OrderFormState given at construction; get returns that state's
 * floor, and it is the field key passed to isValid and focus reports.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class FloorProperty extends PropertyReference0Impl {
    FloorProperty(Object obj) {
        super(obj, OrderFormState.class, "floor", "getFloor()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getFloor();
    }
}
