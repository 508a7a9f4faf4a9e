/*
 * Exposes OrderFormState's selectedDeliveryCity as one shared Kotlin property reference object
 * that reads the chosen City from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedDeliveryCityProperty extends PropertyReference1Impl {
   public static final SelectedDeliveryCityProperty INSTANCE = new SelectedDeliveryCityProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedDeliveryCity();
   }

   SelectedDeliveryCityProperty() {
      // The descriptor records a City return type, which matches the object get hands back.
      super(OrderFormState.class, "selectedDeliveryCity", "getSelectedDeliveryCity()Lru/syneren/eshop/entity/shops/City;", 0);
   }
}
