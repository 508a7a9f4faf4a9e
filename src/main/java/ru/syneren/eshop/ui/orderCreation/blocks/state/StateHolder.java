/*
 * Single mutable slot for the current OrderFormState, null until setState runs;
 * StateAwareDiffCallback reads it as the new state when diffing.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.state;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

public final class StateHolder {
    private OrderFormState state;

    public final OrderFormState getState() {
        return this.state;
    }

    public final void setState(OrderFormState orderFormState) {
        this.state = orderFormState;
    }
}
