/*
 * Exposes OrderFormState's receiverName string as one shared Kotlin property reference object that
 * reads it from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverNameProperty extends PropertyReference1Impl {
   public static final ReceiverNameProperty INSTANCE = new ReceiverNameProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be an OrderFormState, otherwise the cast throws ClassCastException.
      return ((OrderFormState)receiver).getReceiverName();
   }

   ReceiverNameProperty() {
      super(OrderFormState.class, "receiverName", "getReceiverName()Ljava/lang/String;", 0);
   }
}
