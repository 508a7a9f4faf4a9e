/*
 * Unbound Kotlin property reference for the userPhone of an OrderFormState: get casts the passed
 * object to OrderFormState and returns getUserPhone(), and INSTANCE holds one ready reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class UserPhoneProperty extends PropertyReference1Impl {
    public static final UserPhoneProperty INSTANCE = new UserPhoneProperty();

    UserPhoneProperty() {
        super(OrderFormState.class, "userPhone", "getUserPhone()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getUserPhone();
    }
}
