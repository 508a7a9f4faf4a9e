package ru.syneren.eshop.ui.checkout.order.form;

import ru.syneren.eshop.entity.shoppingCart.orderCreation.CommentItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryAddressItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryScheduleItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormRow;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupScheduleItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupShopItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ReceivingTypeItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.UserContactItem;
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateAwareDiffCallback;
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateHolder;

/**
 * Diffs the form's rows: a row type is one row, and a row is unchanged while the state values it
 * shows, and the validity of the fields that show an error, read as they did when it was bound.
 * Rows that read no state change only with the row itself.
 */
@SuppressWarnings("unchecked")
public final class OrderFormCallback extends StateAwareDiffCallback<OrderFormRow, Class<?>> {

    public OrderFormCallback(StateHolder stateHolder) {
        super(stateHolder);
    }

    @Override
    public Class<?> getKey(OrderFormRow item) {
        return item.getClass();
    }

    @Override
    protected boolean isContentUnchanged(OrderFormRow item, OrderFormState oldState, OrderFormState newState) {
        if (item instanceof UserContactItem) {
            return propertiesEqual(oldState, newState, UserNameProperty.INSTANCE, UserPhoneProperty.INSTANCE, UserEmailProperty.INSTANCE)
                    && flagsEqual(oldState, newState, UserNameProperty.INSTANCE, UserPhoneProperty.INSTANCE, UserEmailProperty.INSTANCE);
        }
        if (item instanceof ReceivingTypeItem) {
            return propertiesEqual(oldState, newState, ReceivingTypeProperty.INSTANCE);
        }
        if (item instanceof CommentItem) {
            return propertiesEqual(oldState, newState, CommentProperty.INSTANCE);
        }
        if (item instanceof DeliveryAddressItem) {
            return propertiesEqual(oldState, newState, SelectedDeliveryCityProperty.INSTANCE, OrderFormState::getDeliveryCities,
                    OrderFormState::getDeliveryAddress, OrderFormState::getApartment, OrderFormState::getIntercomNumber,
                    OrderFormState::getEntrance, OrderFormState::getFloor)
                    && flagsEqual(oldState, newState, SelectedDeliveryCityFlagProperty.INSTANCE);
        }
        if (item instanceof PickupShopItem) {
            return propertiesEqual(oldState, newState, SelectedPickupCityProperty.INSTANCE, SelectedPickupShopProperty.INSTANCE);
        }
        // The receiver's fields are shared by both schedules; whether they are required also
        // depends on the receiving type, which is why their flags are compared besides.
        if (item instanceof DeliveryScheduleItem) {
            return propertiesEqual(oldState, newState, SelectedDeliveryDateProperty.INSTANCE, SelectedDeliveryTimeProperty.INSTANCE,
                    IsDeliveryReceivingByAnotherPersonProperty.INSTANCE, ReceiverNameProperty.INSTANCE, ReceiverPhoneProperty.INSTANCE,
                    ReceiverEmailProperty.INSTANCE)
                    && flagsEqual(oldState, newState, ReceiverNameProperty.INSTANCE, ReceiverPhoneProperty.INSTANCE, ReceiverEmailProperty.INSTANCE);
        }
        if (item instanceof PickupScheduleItem) {
            return propertiesEqual(oldState, newState, SelectedPickupDateProperty.INSTANCE, SelectedPickupTimeProperty.INSTANCE,
                    IsPickupReceivingByAnotherPersonProperty.INSTANCE, ReceiverNameAccessor.INSTANCE, PickupReceiverPhoneProperty.INSTANCE,
                    PickupReceiverEmailProperty.INSTANCE)
                    && flagsEqual(oldState, newState, ReceiverNameAccessor.INSTANCE, PickupReceiverPhoneProperty.INSTANCE, PickupReceiverEmailProperty.INSTANCE);
        }
        return true;
    }
}
