/*
 * Exposes OrderFormState's selectedPickupTime as one shared Kotlin property reference object that
 * reads the chosen ReceivingTime from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedPickupTimeProperty extends PropertyReference1Impl {
   public static final SelectedPickupTimeProperty INSTANCE = new SelectedPickupTimeProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedPickupTime();
   }

   SelectedPickupTimeProperty() {
      // The descriptor records a ReceivingTime return type, which matches what get hands back.
      super(OrderFormState.class, "selectedPickupTime", "getSelectedPickupTime()Lru/syneren/eshop/entity/shoppingCart/ReceivingTime;", 0);
   }
}
