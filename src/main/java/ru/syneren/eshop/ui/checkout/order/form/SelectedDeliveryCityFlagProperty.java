/*
 * Unbound Kotlin property reference for the selectedDeliveryCity of an OrderFormState, typed as
 * City: get casts the passed object to OrderFormState and returns getSelectedDeliveryCity(), which
 * can be null, and INSTANCE holds one ready reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedDeliveryCityFlagProperty extends PropertyReference1Impl {
    public static final SelectedDeliveryCityFlagProperty INSTANCE = new SelectedDeliveryCityFlagProperty();

    SelectedDeliveryCityFlagProperty() {
        super(OrderFormState.class, "selectedDeliveryCity", "getSelectedDeliveryCity()Lru/syneren/eshop/entity/shops/City;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getSelectedDeliveryCity();
    }
}
