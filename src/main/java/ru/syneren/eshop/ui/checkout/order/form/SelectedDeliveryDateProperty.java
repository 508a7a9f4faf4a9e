/*
 * Exposes OrderFormState's selectedDeliveryDate as one shared Kotlin property reference object
 * that reads the chosen ReceivingDate from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedDeliveryDateProperty extends PropertyReference1Impl {
   public static final SelectedDeliveryDateProperty INSTANCE = new SelectedDeliveryDateProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedDeliveryDate();
   }

   SelectedDeliveryDateProperty() {
      // The descriptor records a ReceivingDate return type, which matches the object get hands
      // back.
      super(OrderFormState.class, "selectedDeliveryDate", "getSelectedDeliveryDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;", 0);
   }
}
