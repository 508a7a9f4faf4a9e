/*
 * Exposes OrderFormState's receiverPhone string as one shared Kotlin property reference object
 * that reads it from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverPhoneProperty extends PropertyReference1Impl {
   public static final ReceiverPhoneProperty INSTANCE = new ReceiverPhoneProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be an OrderFormState, otherwise the cast throws ClassCastException.
      return ((OrderFormState)receiver).getReceiverPhone();
   }

   ReceiverPhoneProperty() {
      super(OrderFormState.class, "receiverPhone", "getReceiverPhone()Ljava/lang/String;", 0);
   }
}
