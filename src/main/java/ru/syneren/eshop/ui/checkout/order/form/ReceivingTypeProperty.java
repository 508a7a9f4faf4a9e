/*
 * Unbound Kotlin property reference for the receivingType of an OrderFormState, typed as
 * ReceivingType: get casts the passed object to OrderFormState and returns getReceivingType(), and
 * INSTANCE holds one ready reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceivingTypeProperty extends PropertyReference1Impl {
    public static final ReceivingTypeProperty INSTANCE = new ReceivingTypeProperty();

    ReceivingTypeProperty() {
        super(OrderFormState.class, "receivingType", "getReceivingType()Lru/syneren/eshop/entity/shoppingCart/ReceivingType;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getReceivingType();
    }
}
