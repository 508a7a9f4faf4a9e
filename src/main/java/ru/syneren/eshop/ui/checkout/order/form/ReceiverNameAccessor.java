/*
 * Exposes OrderFormState's receiverName string as one shared Kotlin property reference object that
 * reads it from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class ReceiverNameAccessor extends PropertyReference1Impl {
   public static final ReceiverNameAccessor INSTANCE = new ReceiverNameAccessor();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getReceiverName();
   }

   ReceiverNameAccessor() {
      // Uses the same name and descriptor as ReceiverNameProperty, so both describe the same
      // getter.
      super(OrderFormState.class, "receiverName", "getReceiverName()Ljava/lang/String;", 0);
   }
}
