/*
 * Exposes OrderFormState's selectedPickupShop as one shared Kotlin property reference object that
 * reads the chosen ShopWithRelations from a given state.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import kotlin.jvm.internal.PropertyReference1Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedPickupShopProperty extends PropertyReference1Impl {
   public static final SelectedPickupShopProperty INSTANCE = new SelectedPickupShopProperty();

   @Override
   public Object get(Object receiver) {
      return ((OrderFormState)receiver).getSelectedPickupShop();
   }

   SelectedPickupShopProperty() {
      // The descriptor records a ShopWithRelations return type, which matches what get hands back.
      super(OrderFormState.class, "selectedPickupShop", "getSelectedPickupShop()Lru/syneren/eshop/entity/shoppingCart/ShopWithRelations;", 0);
   }
}
