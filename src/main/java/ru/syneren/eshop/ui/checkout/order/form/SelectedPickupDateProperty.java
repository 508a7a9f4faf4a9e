/*
 * Exposes OrderFormState's selectedPickupDate as one shared Kotlin property reference object that
 * reads the chosen ReceivingDate from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedPickupDateProperty extends PropertyReference1Impl {
   public static final SelectedPickupDateProperty INSTANCE = new SelectedPickupDateProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedPickupDate();
   }

   SelectedPickupDateProperty() {
      // The descriptor records a ReceivingDate return type, which matches what get hands back.
      super(OrderFormState.class, "selectedPickupDate", "getSelectedPickupDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;", 0);
   }
}
