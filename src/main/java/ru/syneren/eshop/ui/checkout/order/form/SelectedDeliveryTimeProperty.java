/*
 * Exposes OrderFormState's selectedDeliveryTime as one shared Kotlin property reference object
 * that reads the chosen ReceivingTime from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedDeliveryTimeProperty extends PropertyReference1Impl {
   public static final SelectedDeliveryTimeProperty INSTANCE = new SelectedDeliveryTimeProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedDeliveryTime();
   }

   SelectedDeliveryTimeProperty() {
      // The descriptor records a ReceivingTime return type, which matches the object get hands
      // back.
      super(OrderFormState.class, "selectedDeliveryTime", "getSelectedDeliveryTime()Lru/syneren/eshop/entity/shoppingCart/ReceivingTime;", 0);
   }
}
