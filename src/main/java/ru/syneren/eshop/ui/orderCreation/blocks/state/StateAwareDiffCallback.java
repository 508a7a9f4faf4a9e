/*
 * RecyclerView DiffUtil item callback that also redraws an item when the form state it was drawn
 * with has changed. Subclasses supply getKey, which decides item identity, and isContentUnchanged,
 * which compares an item's recorded state with the current one. The binding side records each
 * item's state with putState under the item's key and keeps the shared StateHolder current.
 * areContentsTheSame then pairs the recorded state with the state in StateHolder. propertiesEqual
 * and flagsEqual are helpers for isContentUnchanged that compare chosen getters or validity flags
 * across the two states.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.state;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;

public abstract class StateAwareDiffCallback<TItem, TKey> extends DiffUtil.ItemCallback<TItem> {
    private final StateHolder stateHolder;
    /**
     * Maps an item key to the state that item was last bound with; a later putState for the same
     * key replaces the earlier entry.
     */
    private final Map<TKey, OrderFormState> states;

    public StateAwareDiffCallback(StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(stateHolder, "stateHolder");
        this.stateHolder = stateHolder;
        this.states = new LinkedHashMap<>();
    }

    private final OrderFormState findState(TItem item) {
        return this.states.get(getKey(item));
    }

    // Same contents only when the items are equal and the state the item was bound with is unchanged.
    @Override
    @SuppressLint("DiffUtilEquals")
    public boolean areContentsTheSame(TItem oldItem, TItem newItem) {
        if (!Intrinsics.areEqual(oldItem, newItem)) {
            return false;
        }
        // The two items are equal at this point, so the key of newItem finds the state recorded
        // for the old item; if none was recorded, the state is null.
        OrderFormState oldState = findState(newItem);
        // Throws when StateHolder has no state yet, so setState must run before any diff compares
        // contents.
        Intrinsics.checkNotNull(stateHolder.getState());
        return isContentUnchanged(newItem, oldState, stateHolder.getState());
    }

    @Override
    public boolean areItemsTheSame(TItem oldItem, TItem newItem) {
        return Intrinsics.areEqual(getKey(oldItem), getKey(newItem));
    }

    public abstract TKey getKey(TItem item);

    protected abstract boolean isContentUnchanged(TItem item, OrderFormState oldState, OrderFormState newState);

    protected final boolean propertiesEqual(OrderFormState oldState, OrderFormState newState, Function1<? super OrderFormState, ? extends Object>... properties) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        Intrinsics.checkNotNullParameter(properties, "properties");
        boolean equal = true;
        for (Function1<? super OrderFormState, ? extends Object> property : properties) {
            // A null old state compares as null, so a property counts as equal only if its new
            // value is null too; once one property differs, && stops invoking the rest.
            equal = equal && Intrinsics.areEqual(oldState == null ? null : property.invoke(oldState), property.invoke(newState));
        }
        return equal;
    }

    public final void putState(TItem item, OrderFormState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.states.put(getKey(item), state);
    }

    protected final boolean flagsEqual(OrderFormState oldState, OrderFormState newState, KProperty1<OrderFormState, ?>... properties) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        Intrinsics.checkNotNullParameter(properties, "properties");
        boolean equal = true;
        for (KProperty1<OrderFormState, ?> property : properties) {
            // With a null old state, null never equals the Boolean from the new state, so any
            // listed property makes the result false.
            equal = equal && Intrinsics.areEqual(oldState == null ? null : Boolean.valueOf(oldState.isValid(property)), Boolean.valueOf(newState.isValid(property)));
        }
        return equal;
    }
}
