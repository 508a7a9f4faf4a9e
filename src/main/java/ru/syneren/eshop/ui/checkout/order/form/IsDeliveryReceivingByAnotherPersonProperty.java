/*
 * Exposes OrderFormState's boolean flag isDeliveryReceivingByAnotherPerson as one shared Kotlin
 * property reference object; get reads the flag from the receiver.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class IsDeliveryReceivingByAnotherPersonProperty extends PropertyReference1Impl {
   public static final IsDeliveryReceivingByAnotherPersonProperty INSTANCE = new IsDeliveryReceivingByAnotherPersonProperty();

   @Override
   public Object get(Object receiver) {
      // The receiver must be an OrderFormState, or the cast throws ClassCastException; the flag
      // comes back boxed as a Boolean.
      return ((OrderFormState)receiver).isDeliveryReceivingByAnotherPerson();
   }

   IsDeliveryReceivingByAnotherPersonProperty() {
      super(OrderFormState.class, "isDeliveryReceivingByAnotherPerson", "isDeliveryReceivingByAnotherPerson()Z", 0);
   }
}
