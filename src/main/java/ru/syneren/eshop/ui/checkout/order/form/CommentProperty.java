/*
 * Unbound Kotlin property reference for the comment of an OrderFormState: get casts the passed
 * object to OrderFormState and returns getComment(), and INSTANCE holds one ready reference.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class CommentProperty extends PropertyReference1Impl {
    public static final CommentProperty INSTANCE = new CommentProperty();

    CommentProperty() {
        super(OrderFormState.class, "comment", "getComment()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((OrderFormState) obj).getComment();
    }
}
