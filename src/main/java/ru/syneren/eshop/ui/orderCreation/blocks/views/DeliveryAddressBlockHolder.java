/*
 * Binds the courier delivery address block of the order form to an OrderFormState and sends user
 * input out through the callbacks given at construction. bindBlock first passes the block and the
 * state to the base class. It then fills the city selector and the address field, and fills the
 * apartment, intercom, entrance and floor fields only when the item has address details. Last, it
 * shows or hides those four layouts. bindTextField does the work for each field: it sets hint,
 * text and error from the state, swaps in a fresh TextChangeWatcher kept in the edit text's tag,
 * and reports the field's property through onValidatableFieldUsed when focus leaves it.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

import ru.eshop.koreyashop.R;
import ru.syneren.eshop.ViewIds;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.AddressDetailsFields;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryAddressItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.InputFieldInfo;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;
import ru.syneren.eshop.entity.shops.City;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.StatefulBlockHolder;
import ru.syneren.eshop.ui.checkout.order.fields.ErrorViews;
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView;
import ru.syneren.eshop.ui.utils.text.TextFieldUtils;

public final class DeliveryAddressBlockHolder extends StatefulBlockHolder<DeliveryAddressItem> {
    /**
     * Run with no argument each time the city selector is clicked.
     */
    private final Function0<Unit> onSelectCityClick;
    /**
     * Gets the full address text after each edit; the four callbacks below do the same for
     * apartment, intercom, entrance and floor.
     */
    private final Function1<String, Unit> onDeliveryAddressChange;
    private final Function1<String, Unit> onApartmentChange;
    private final Function1<String, Unit> onIntercomNumberChange;
    private final Function1<String, Unit> onEntranceChange;
    private final Function1<String, Unit> onFloorChange;
    /**
     * Gets the bound property of a text field each time that field loses focus.
     */
    private final Function1<KProperty<?>, Unit> onValidatableFieldUsed;

    public DeliveryAddressBlockHolder(BlockDependencies dependencies, Function0<Unit> onSelectCityClick,
            Function1<? super String, Unit> onDeliveryAddressChange,
            Function1<? super String, Unit> onApartmentChange,
            Function1<? super String, Unit> onIntercomNumberChange,
            Function1<? super String, Unit> onEntranceChange,
            Function1<? super String, Unit> onFloorChange,
            Function1<? super KProperty<?>, Unit> onValidatableFieldUsed) {
        super(R.layout.shopping_cart_order_creation_block_courier_delivery_address, dependencies);
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(onSelectCityClick, "onSelectCityClick");
        Intrinsics.checkNotNullParameter(onDeliveryAddressChange, "onDeliveryAddressChange");
        Intrinsics.checkNotNullParameter(onApartmentChange, "onApartmentChange");
        Intrinsics.checkNotNullParameter(onIntercomNumberChange, "onIntercomNumberChange");
        Intrinsics.checkNotNullParameter(onEntranceChange, "onEntranceChange");
        Intrinsics.checkNotNullParameter(onFloorChange, "onFloorChange");
        Intrinsics.checkNotNullParameter(onValidatableFieldUsed, "onValidatableFieldUsed");
        this.onSelectCityClick = onSelectCityClick;
        // These casts narrow the wildcard parameter types to the field types; the callbacks are
        // only invoked with String values, from TextChangeWatcher.
        this.onDeliveryAddressChange = (Function1<String, Unit>) onDeliveryAddressChange;
        this.onApartmentChange = (Function1<String, Unit>) onApartmentChange;
        this.onIntercomNumberChange = (Function1<String, Unit>) onIntercomNumberChange;
        this.onEntranceChange = (Function1<String, Unit>) onEntranceChange;
        this.onFloorChange = (Function1<String, Unit>) onFloorChange;
        this.onValidatableFieldUsed = (Function1<KProperty<?>, Unit>) (Function1) onValidatableFieldUsed;
    }

    /**
     * Static form of the city click handler; it ignores the clicked view and only runs the
     * callback.
     */
    private static final void onSelectCityClicked(DeliveryAddressBlockHolder deliveryAddressBlockHolder, View view) {
        Intrinsics.checkNotNullParameter(deliveryAddressBlockHolder, "this$0");
        deliveryAddressBlockHolder.onSelectCityClick.invoke();
    }

    /**
     * stateField is bound to the state being shown, so get() reads the field's current value and
     * isValid(stateField) its validity; listener gets the later edits.
     */
    private final void bindTextField(OrderFormState orderFormState, KProperty0<?> stateField, InputFieldInfo field, TextInputLayout textInputLayout, TextInputEditText textInputEditText, Function1<? super String, Unit> listener) {
        textInputLayout.setHint(field.getHint());
        // The earlier bind's watcher is removed and the text set before this call's watcher is
        // attached, so each edit is reported once and filling from state is not reported as an edit.
        textInputEditText.removeTextChangedListener((TextWatcher) textInputEditText.getTag());
        TextFieldUtils.setText(textInputEditText, (String) stateField.get());
        // The layout shows an error only when the state reports this field as invalid.
        ErrorViews.setError(textInputLayout, !orderFormState.isValid(stateField));
        TextChangeWatcher watcher = new TextChangeWatcher(listener);
        // The next bind looks in the tag for the watcher to remove, so the tag must hold the
        // watcher attached here.
        textInputEditText.setTag(watcher);
        textInputEditText.addTextChangedListener(watcher);
        // A new focus listener replaces the one from the previous bind, so focus loss reports the
        // stateField of the latest state.
        textInputEditText.setOnFocusChangeListener((view, hasFocus) -> onTextFieldFocusChange(this, stateField, view, hasFocus));
    }

    // Reports the field as used once it loses focus.
    private static final void onTextFieldFocusChange(DeliveryAddressBlockHolder deliveryAddressBlockHolder, KProperty0<?> stateField, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(deliveryAddressBlockHolder, "this$0");
        Intrinsics.checkNotNullParameter(stateField, "$stateField");
        if (!hasFocus) {
            deliveryAddressBlockHolder.onValidatableFieldUsed.invoke(stateField);
        }
    }

    /**
     * Expects the container view to hold every view looked up below; a missing container or view
     * fails a not-null check or a call on null and throws.
     */
    public void bindBlock(DeliveryAddressItem deliveryAddressItem, OrderFormState orderFormState) {
        Intrinsics.checkNotNullParameter(deliveryAddressItem, "block");
        Intrinsics.checkNotNullParameter(orderFormState, "state");
        super.bindWithState(deliveryAddressItem, orderFormState);
        // floorVisibility starts visible;
        // hasAddressDetails is a 1/0 flag cleared when the block has no details.
        int floorVisibility = View.VISIBLE;
        int hasAddressDetails = 1;
        // The selector shows only with two or more delivery cities. For example, a list of 1 city,
        // or an empty list, gives GONE.
        boolean hasSeveralCities = orderFormState.getDeliveryCities().size() > 1;
        View rootForCity = getContainerView();
        View floorContainer = null;
        View cityView = rootForCity == null ? null : rootForCity.findViewById(ViewIds.cityView);
        Intrinsics.checkNotNullExpressionValue(cityView, "cityView");
        cityView.setVisibility(hasSeveralCities ? View.VISIBLE : View.GONE);
        View rootForPlaceholder = getContainerView();
        ((OrderSelectorView) (rootForPlaceholder == null ? null : rootForPlaceholder.findViewById(ViewIds.cityView))).setPlaceholder(deliveryAddressItem.getCity().getHint());
        View rootForCityText = getContainerView();
        City selectedCity = orderFormState.getSelectedDeliveryCity();
        ((OrderSelectorView) (rootForCityText == null ? null : rootForCityText.findViewById(ViewIds.cityView))).setText(selectedCity == null ? null : selectedCity.getName());
        View rootForCityError = getContainerView();
        ((OrderSelectorView) (rootForCityError == null ? null : rootForCityError.findViewById(ViewIds.cityView))).setError(!orderFormState.isValid(new DeliveryCityProperty(orderFormState)));
        View rootForCityClick = getContainerView();
        View cityClickView = rootForCityClick == null ? null : rootForCityClick.findViewById(ViewIds.cityView);
        ((OrderSelectorView) cityClickView).setOnClickListener(view -> onSelectCityClicked(this, view));
        // The address field is bound on every call, with or without address details.
        DeliveryAddressProperty addressProperty = new DeliveryAddressProperty(orderFormState);
        View rootForAddressLayout = getContainerView();
        View addressLayoutView = rootForAddressLayout == null ? null : rootForAddressLayout.findViewById(ViewIds.addressLayout);
        Intrinsics.checkNotNullExpressionValue(addressLayoutView, "addressLayout");
        TextInputLayout addressLayout = (TextInputLayout) addressLayoutView;
        View rootForAddressEdit = getContainerView();
        View addressEditView = rootForAddressEdit == null ? null : rootForAddressEdit.findViewById(ViewIds.addressEdit);
        Intrinsics.checkNotNullExpressionValue(addressEditView, "addressEdit");
        // Address edits go to onDeliveryAddressChange, and the hint comes from the item's address
        // field info.
        bindTextField(orderFormState, addressProperty, deliveryAddressItem.getAddress(), addressLayout, (TextInputEditText) addressEditView, this.onDeliveryAddressChange);
        // Detail fields are bound only when the item carries address details. Without details,
        // their views are not touched here and keep what an earlier bind set, but they are hidden
        // below.
        if (deliveryAddressItem.getAddressDetails() != null) {
            ApartmentProperty apartmentProperty = new ApartmentProperty(orderFormState);
            AddressDetailsFields apartmentDetails = deliveryAddressItem.getAddressDetails();
            // getAddressDetails is read again for each field and checked, so it must keep
            // returning non-null while this branch runs.
            Intrinsics.checkNotNull(apartmentDetails);
            InputFieldInfo apartmentField = apartmentDetails.getApartment();
            View rootForApartmentLayout = getContainerView();
            View apartmentLayoutView = rootForApartmentLayout == null ? null : rootForApartmentLayout.findViewById(ViewIds.apartmentLayout);
            Intrinsics.checkNotNullExpressionValue(apartmentLayoutView, "apartmentLayout");
            TextInputLayout apartmentLayout = (TextInputLayout) apartmentLayoutView;
            View rootForApartmentEdit = getContainerView();
            View apartmentEditView = rootForApartmentEdit == null ? null : rootForApartmentEdit.findViewById(ViewIds.apartmentEdit);
            Intrinsics.checkNotNullExpressionValue(apartmentEditView, "apartmentEdit");
            // The apartment field gets its own bound property, its field info from the details,
            // its layout and edit views, and onApartmentChange.
            bindTextField(orderFormState, apartmentProperty, apartmentField, apartmentLayout, (TextInputEditText) apartmentEditView, this.onApartmentChange);
            // Intercom, entrance and floor repeat the apartment steps, each with its own property,
            // field info, views and callback.
            IntercomNumberProperty intercomNumberProperty = new IntercomNumberProperty(orderFormState);
            AddressDetailsFields intercomDetails = deliveryAddressItem.getAddressDetails();
            Intrinsics.checkNotNull(intercomDetails);
            InputFieldInfo intercomNumberField = intercomDetails.getIntercomNumber();
            View rootForIntercomLayout = getContainerView();
            View intercomNumberLayoutView = rootForIntercomLayout == null ? null : rootForIntercomLayout.findViewById(ViewIds.intercomNumberLayout);
            Intrinsics.checkNotNullExpressionValue(intercomNumberLayoutView, "intercomNumberLayout");
            TextInputLayout intercomNumberLayout = (TextInputLayout) intercomNumberLayoutView;
            View rootForIntercomEdit = getContainerView();
            View intercomNumberEditView = rootForIntercomEdit == null ? null : rootForIntercomEdit.findViewById(ViewIds.intercomNumberEdit);
            Intrinsics.checkNotNullExpressionValue(intercomNumberEditView, "intercomNumberEdit");
            bindTextField(orderFormState, intercomNumberProperty, intercomNumberField, intercomNumberLayout, (TextInputEditText) intercomNumberEditView, this.onIntercomNumberChange);
            EntranceProperty entranceProperty = new EntranceProperty(orderFormState);
            AddressDetailsFields entranceDetails = deliveryAddressItem.getAddressDetails();
            Intrinsics.checkNotNull(entranceDetails);
            InputFieldInfo entranceField = entranceDetails.getEntrance();
            View rootForEntranceLayout = getContainerView();
            View entranceLayoutView = rootForEntranceLayout == null ? null : rootForEntranceLayout.findViewById(ViewIds.entranceLayout);
            Intrinsics.checkNotNullExpressionValue(entranceLayoutView, "entranceLayout");
            TextInputLayout entranceLayout = (TextInputLayout) entranceLayoutView;
            View rootForEntranceEdit = getContainerView();
            View entranceEditView = rootForEntranceEdit == null ? null : rootForEntranceEdit.findViewById(ViewIds.entranceEdit);
            Intrinsics.checkNotNullExpressionValue(entranceEditView, "entranceEdit");
            bindTextField(orderFormState, entranceProperty, entranceField, entranceLayout, (TextInputEditText) entranceEditView, this.onEntranceChange);
            FloorProperty floorProperty = new FloorProperty(orderFormState);
            AddressDetailsFields floorDetails = deliveryAddressItem.getAddressDetails();
            Intrinsics.checkNotNull(floorDetails);
            InputFieldInfo floorField = floorDetails.getFloor();
            View rootForFloorLayout = getContainerView();
            View floorLayoutView = rootForFloorLayout == null ? null : rootForFloorLayout.findViewById(ViewIds.floorLayout);
            Intrinsics.checkNotNullExpressionValue(floorLayoutView, "floorLayout");
            TextInputLayout floorLayout = (TextInputLayout) floorLayoutView;
            View rootForFloorEdit = getContainerView();
            View floorEditView = rootForFloorEdit == null ? null : rootForFloorEdit.findViewById(ViewIds.floorEdit);
            Intrinsics.checkNotNullExpressionValue(floorEditView, "floorEdit");
            bindTextField(orderFormState, floorProperty, floorField, floorLayout, (TextInputEditText) floorEditView, this.onFloorChange);
        }
        // Visibility is set whether or not details exist, so a recycled holder that showed details
        // hides them when the new item has none.
        View rootForApartmentVisibility = getContainerView();
        View apartmentContainer = rootForApartmentVisibility == null ? null : rootForApartmentVisibility.findViewById(ViewIds.apartmentLayout);
        Intrinsics.checkNotNullExpressionValue(apartmentContainer, "apartmentLayout");
        if (deliveryAddressItem.getAddressDetails() == null) {
            hasAddressDetails = 0;
        }
        // A flag of 1 maps to VISIBLE, 0 to GONE.
        apartmentContainer.setVisibility(hasAddressDetails != 0 ? View.VISIBLE : View.GONE);
        View rootForIntercomVisibility = getContainerView();
        View intercomContainer = rootForIntercomVisibility == null ? null : rootForIntercomVisibility.findViewById(ViewIds.intercomNumberLayout);
        Intrinsics.checkNotNullExpressionValue(intercomContainer, "intercomNumberLayout");
        // Intercom and entrance use the same rule inline: VISIBLE with details, GONE without.
        intercomContainer.setVisibility(deliveryAddressItem.getAddressDetails() != null ? View.VISIBLE : View.GONE);
        View rootForEntranceVisibility = getContainerView();
        View entranceContainer = rootForEntranceVisibility == null ? null : rootForEntranceVisibility.findViewById(ViewIds.entranceLayout);
        Intrinsics.checkNotNullExpressionValue(entranceContainer, "entranceLayout");
        entranceContainer.setVisibility(deliveryAddressItem.getAddressDetails() != null ? View.VISIBLE : View.GONE);
        View rootForFloorVisibility = getContainerView();
        // floorContainer keeps its starting null when there is no container, and the check below
        // then throws, as the other lookups do.
        if (rootForFloorVisibility != null) {
            floorContainer = rootForFloorVisibility.findViewById(ViewIds.floorLayout);
        }
        Intrinsics.checkNotNullExpressionValue(floorContainer, "floorLayout");
        if (deliveryAddressItem.getAddressDetails() == null) {
            // Without details, the floor's VISIBLE default becomes GONE, which matches the other
            // three layouts.
            floorVisibility = View.GONE;
        }
        floorContainer.setVisibility(floorVisibility);
    }
}
