/*
 * Property reference bound to the OrderFormState given at construction; get returns that state's
 * entrance, and it is the field key passed to isValid and focus reports.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class EntranceProperty extends PropertyReference0Impl {
    EntranceProperty(Object obj) {
        super(obj, OrderFormState.class, "entrance", "getEntrance()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getEntrance();
    }
}
