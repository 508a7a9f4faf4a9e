/*
 * Exposes OrderFormState's userName string as one shared Kotlin property reference object that
 * reads it from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class UserNameProperty extends PropertyReference1Impl {
   public static final UserNameProperty INSTANCE = new UserNameProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be an OrderFormState, otherwise the cast throws ClassCastException.
      return ((OrderFormState)receiver).getUserName();
   }

   UserNameProperty() {
      super(OrderFormState.class, "userName", "getUserName()Ljava/lang/String;", 0);
   }
}
