/*
 * Kotlin property reference bound to the OrderFormState given at construction; get reads
 * getSelectedPickupShop(), typed as ShopWithRelations, from that receiver, so each state needs its
 * own instance.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.jvm.internal.PropertyReference0Impl;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

final class SelectedPickupShopProperty extends PropertyReference0Impl {
    SelectedPickupShopProperty(Object obj) {
        super(obj, OrderFormState.class, "selectedPickupShop", "getSelectedPickupShop()Lru/syneren/eshop/entity/shoppingCart/ShopWithRelations;", 0);
    }

    @Override
    public Object get() {
        return ((OrderFormState) receiver).getSelectedPickupShop();
    }
}
