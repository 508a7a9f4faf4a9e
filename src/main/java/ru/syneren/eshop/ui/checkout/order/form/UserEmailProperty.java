/*
 * Unbound Kotlin property reference for the userEmail of an OrderFormState: get casts the passed
 * object to OrderFormState and returns getUserEmail(), and INSTANCE holds one ready reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class UserEmailProperty extends PropertyReference1Impl {
    public static final UserEmailProperty INSTANCE = new UserEmailProperty();

    UserEmailProperty() {
        super(OrderFormState.class, "userEmail", "getUserEmail()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getUserEmail();
    }
}
