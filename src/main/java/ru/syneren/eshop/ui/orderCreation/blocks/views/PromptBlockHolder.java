/*
 * Shows the prompt of a delivery city item in the single TextView of the prompt block layout.
 * bindPrompt passes the block and the state to the base bind, then hands the item's prompt to
 * TextViewBinder; it never reads the state itself.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.eshop.koreyashop.R;
import ru.syneren.eshop.ViewIds;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryCityItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;
import ru.syneren.eshop.ui.TextViewBinder;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies;

public final class PromptBlockHolder extends BaseViewHolder<DeliveryCityItem> {
    public PromptBlockHolder(BlockDependencies blockDependencies) {
        super(R.layout.shopping_cart_order_creation_block_prompt, blockDependencies);
        Intrinsics.checkNotNullParameter(blockDependencies, "dependencies");
    }

    public void bindPrompt(DeliveryCityItem deliveryCityItem, OrderFormState orderFormState) {
        Intrinsics.checkNotNullParameter(deliveryCityItem, "block");
        Intrinsics.checkNotNullParameter(orderFormState, "state");
        // Unlike the stateful block holders, this holder uses the plain base bind.
        super.bind(deliveryCityItem, orderFormState);
        View containerView = getContainerView();
        View view = null;
        if (containerView != null) {
            view = containerView.findViewById(ViewIds.promptTextView);
        }
        // Throws when the container view is missing or has no prompt text view.
        Intrinsics.checkNotNullExpressionValue(view, "promptTextView");
        TextView textView = (TextView) view;
        TextViewBinder.bindText(textView, deliveryCityItem.getPrompt());
    }
}
