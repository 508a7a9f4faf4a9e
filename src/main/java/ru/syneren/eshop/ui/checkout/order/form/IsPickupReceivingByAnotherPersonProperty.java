/*
 * Exposes OrderFormState's boolean flag isPickupReceivingByAnotherPerson as one shared Kotlin
 * property reference object; get reads the flag from the receiver.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class IsPickupReceivingByAnotherPersonProperty extends PropertyReference1Impl {
   public static final IsPickupReceivingByAnotherPersonProperty INSTANCE = new IsPickupReceivingByAnotherPersonProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).isPickupReceivingByAnotherPerson();
   }

   IsPickupReceivingByAnotherPersonProperty() {
      // The JVM descriptor names the getter get calls; its trailing Z marks a boolean return.
      super(OrderFormState.class, "isPickupReceivingByAnotherPerson", "isPickupReceivingByAnotherPerson()Z", 0);
   }
}
