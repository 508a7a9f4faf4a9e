/*
 * Shows the available receiving types as a list inside the block and reports the one the user
 * picks. The constructor builds one ReceivingTypeAdapter and attaches it to the block's recycler,
 * so every later bind reuses that adapter. bindBlock passes the block and the state to the base
 * class, then gives the adapter the item's types and the state's current type. A pick goes from
 * the adapter to ReceivingTypeSelectHandler, which gets onReceivingTypeSelect through the static
 * accessor and calls it.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.eshop.koreyashop.R;
import ru.syneren.eshop.ViewIds;
import ru.syneren.eshop.entity.shoppingCart.ReceivingType;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ReceivingTypeItem;
import ru.syneren.eshop.ui.checkout.order.creation.ReceivingTypeAdapter;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder;

public final class ReceivingTypeBlockHolder extends StatefulBlockHolder<ReceivingTypeItem> {
    private final Function1<ReceivingType, Unit> onReceivingTypeSelect;
    private final ReceivingTypeAdapter receivingTypeAdapter;

    public ReceivingTypeBlockHolder(BlockDependencies dependencies, Function1<? super ReceivingType, Unit> onReceivingTypeSelect) {
        super(R.layout.shopping_cart_order_creation_block_receiving_type, dependencies);
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(onReceivingTypeSelect, "onReceivingTypeSelect");
        this.onReceivingTypeSelect = (Function1<ReceivingType, Unit>) onReceivingTypeSelect;
        // The handler keeps a reference to this holder, so a pick reaches the callback stored just
        // above.
        ReceivingTypeAdapter adapter = new ReceivingTypeAdapter(new ReceivingTypeSelectHandler(this));
        this.receivingTypeAdapter = adapter;
        View containerView = getContainerView();
        ((RecyclerView) (containerView == null ? null : containerView.findViewById(ViewIds.receivingTypesRecycler))).setAdapter(adapter);
    }

    // Gives the select handler access to the private callback.
    public static final Function1 getOnReceivingTypeSelect(ReceivingTypeBlockHolder receivingTypeBlockHolder) {
        return receivingTypeBlockHolder.onReceivingTypeSelect;
    }

    public void bindBlock(ReceivingTypeItem receivingTypeItem, OrderFormState orderFormState) {
        Intrinsics.checkNotNullParameter(receivingTypeItem, "block");
        Intrinsics.checkNotNullParameter(orderFormState, "state");
        super.bindWithState(receivingTypeItem, orderFormState);
        // The list of types is updated before the selected type, and both are taken fresh on every
        // bind.
        this.receivingTypeAdapter.setReceivingTypes(receivingTypeItem.getReceivingTypes());
        this.receivingTypeAdapter.setSelectedReceivingType(orderFormState.getReceivingType());
    }
}
