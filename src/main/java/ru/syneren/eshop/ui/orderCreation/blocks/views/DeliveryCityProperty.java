package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

/**
 * Reference to selectedDeliveryCity bound to one OrderFormState; get reads that state, taking no argument.
 */
final class DeliveryCityProperty extends PropertyReference0Impl {
    DeliveryCityProperty(Object obj) {
        super(obj, OrderFormState.class, "selectedDeliveryCity", "getSelectedDeliveryCity()Lru/syneren/eshop/entity/shops/City;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getSelectedDeliveryCity();
    }
}
