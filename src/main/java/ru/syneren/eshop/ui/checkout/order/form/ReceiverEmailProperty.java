/*
 * Exposes OrderFormState's receiverEmail string as one shared Kotlin property reference object
 * that reads it from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverEmailProperty extends PropertyReference1Impl {
   public static final ReceiverEmailProperty INSTANCE = new ReceiverEmailProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be an OrderFormState, otherwise the cast throws ClassCastException.
      return ((OrderFormState)receiver).getReceiverEmail();
   }

   ReceiverEmailProperty() {
      super(OrderFormState.class, "receiverEmail", "getReceiverEmail()Ljava/lang/String;", 0);
   }
}
