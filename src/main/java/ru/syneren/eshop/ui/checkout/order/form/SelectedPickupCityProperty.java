/*
 * Exposes OrderFormState's selectedPickupCity as one shared Kotlin property reference object that
 * reads the chosen City from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedPickupCityProperty extends PropertyReference1Impl {
   public static final SelectedPickupCityProperty INSTANCE = new SelectedPickupCityProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedPickupCity();
   }

   SelectedPickupCityProperty() {
      // The descriptor records a City return type, which matches the object get hands back.
      super(OrderFormState.class, "selectedPickupCity", "getSelectedPickupCity()Lru/syneren/eshop/entity/shops/City;", 0);
   }
}
