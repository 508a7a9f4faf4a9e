/*
 * Feeds the checkout order form into a RecyclerView. setItems or refreshItems submit OrderFormRow
 * lists to the ListAdapter differ, and getItemViewType maps each row class to a fixed number.
 * onCreateViewHolder turns that number into the matching block holder, wired with the relevant
 * callbacks, and onBindViewHolder binds each row with the current OrderFormState read from the
 * shared StateHolder. The numbers in getItemViewType and the switch in onCreateViewHolder must
 * agree, because binding casts each holder to the class expected for its row. The same
 * OrderFormCallback serves as the diff callback and is also handed to every holder through
 * BlockDependencies.
 */
package ru.syneren.eshop.ui.checkout.order.form;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.syneren.eshop.entity.shoppingCart.ReceivingType;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryAddressItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.SectionTitleItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderButtonItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryScheduleItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DeliveryCityItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupShopItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.PickupScheduleItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.CommentItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormState;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ReceivingTypeItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.UserContactItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.ProgressItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.DividerItem;
import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderFormRow;
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateHolder;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BaseViewHolder;
import ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base.BlockDependencies;
import ru.syneren.eshop.ui.orderCreation.blocks.views.PickupScheduleViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.PromptBlockHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.DeliveryAddressBlockHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.ReceivingTypeBlockHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.DeliveryScheduleViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.DividerViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.CommentViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.SectionTitleViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.ProgressViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.OrderButtonViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.PickupShopViewHolder;
import ru.syneren.eshop.ui.orderCreation.blocks.views.UserContactViewHolder;
import ru.syneren.eshop.ui.utils.extensions.ViewEventNotifier;

public final class OrderFormAdapter extends ListAdapter<OrderFormRow, BaseViewHolder<?>> {

    public static final OrderFormAdapterCompanion Companion = new OrderFormAdapterCompanion(null);
    /**
     * Last list passed to setItems, kept so refreshItems can resubmit it; it is null until
     * setItems runs, or when null is passed.
     */
    private List<? extends OrderFormRow> items;
    /**
     * Shared with every holder through BlockDependencies; onBindViewHolder reads its current state
     * on each bind and requires that state to be non-null.
     */
    private final StateHolder statesHolder;
    /**
     * Given to the ListAdapter constructor as the diff callback, and to every holder through
     * BlockDependencies.
     */
    private final OrderFormCallback callback;
    private final Function1<ReceivingType, Unit> onReceivingTypeSelect;
    private final Function0<Unit> onSelectDeliveryCityClick;
    private final Function0<Unit> onSelectPickupCityClick;
    private final Function1<String, Unit> onDeliveryAddressChange;
    private final Function1<String, Unit> onApartmentChange;
    private final Function1<String, Unit> onIntercomNumberChange;
    private final Function1<String, Unit> onEntranceChange;
    private final Function1<String, Unit> onFloorChange;
    private final Function0<Unit> onSelectPickupShopClick;
    private final Function0<Unit> onSelectDeliveryDateClick;
    private final Function0<Unit> onSelectDeliveryTimeClick;
    /**
     * Delivery and pickup each get their own checked-change handler, while the receiver name,
     * phone and email handlers are shared by both schedule holders.
     */
    private final Function1<Boolean, Unit> onDeliveryReceivingByAnotherPersonCheckedChange;
    private final Function0<Unit> onSelectPickupDateClick;
    private final Function0<Unit> onSelectPickupTimeClick;
    private final Function1<Boolean, Unit> onPickupReceivingByAnotherPersonCheckedChange;
    /**
     * Shared by the pickup shop, delivery schedule and pickup schedule holders; it takes an
     * Integer and a list of no-receiver property references.
     */
    private final Function2<Integer, List<? extends kotlin.reflect.KProperty0<?>>, Unit> onDisabledFieldClick;
    private final Function1<String, Unit> onUserNameChange;
    private final Function1<String, Unit> onUserPhoneChange;
    private final Function1<String, Unit> onUserEmailChange;
    private final Function1<String, Unit> onReceiverNameChange;
    private final Function1<String, Unit> onReceiverPhoneChange;
    private final Function1<String, Unit> onReceiverEmailChange;
    private final Function1<String, Unit> onCommentChange;
    private final Function0<Unit> onOrderClick;
    /**
     * Given to the user contact, comment, delivery address and both schedule holders.
     */
    private final Function1<kotlin.reflect.KProperty<?>, Unit> onValidatableFieldUsed;

    @Override
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        // The state is read once per bind; Intrinsics.checkNotNull throws a NullPointerException
        // if the holder has no state yet, so no row can be bound before a state is set.
        OrderFormState state = this.statesHolder.getState();
        Intrinsics.checkNotNull(state);
        OrderFormRow item = getItem(position);
        // Each branch casts holder to the class onCreateViewHolder built for the row's view type.
        // For example, a PickupShopItem gets type 6 and therefore a PickupShopViewHolder. Changing
        // one mapping without the other causes a ClassCastException here.
        if (item instanceof DeliveryCityItem) {
            ((PromptBlockHolder)holder).bindPrompt((DeliveryCityItem)item, state);
        } else {
            if (item instanceof ProgressItem) {
                ((ProgressViewHolder)holder).bindProgress((ProgressItem)item, state);
            } else {
                if (item instanceof SectionTitleItem) {
                    ((SectionTitleViewHolder)holder).bindSectionTitle((SectionTitleItem)item, state);
                } else {
                    if (item instanceof UserContactItem) {
                        ((UserContactViewHolder)holder).bindUserContact((UserContactItem)item, state);
                    } else {
                        if (item instanceof ReceivingTypeItem) {
                            ((ReceivingTypeBlockHolder)holder).bindBlock((ReceivingTypeItem)item, state);
                        } else {
                            if (item instanceof CommentItem) {
                                ((CommentViewHolder)holder).bindComment((CommentItem)item, state);
                            } else {
                                if (item instanceof DeliveryAddressItem) {
                                    ((DeliveryAddressBlockHolder)holder).bindBlock((DeliveryAddressItem)item, state);
                                } else {
                                    if (item instanceof DeliveryScheduleItem) {
                                        ((DeliveryScheduleViewHolder)holder).bindDeliverySchedule((DeliveryScheduleItem)item, state);
                                    } else {
                                        if (item instanceof PickupScheduleItem) {
                                            ((PickupScheduleViewHolder)holder).bindPickupSchedule((PickupScheduleItem)item, state);
                                        } else {
                                            if (item instanceof PickupShopItem) {
                                                ((PickupShopViewHolder)holder).bindPickupShop((PickupShopItem)item, state);
                                            } else {
                                                if (item instanceof DividerItem) {
                                                    ((DividerViewHolder)holder).bindItem(item, state);
                                                } else {
                                                    if (item instanceof OrderButtonItem) {
                                                        ((OrderButtonViewHolder)holder).bindItem(item, state);
                                                    } else {
                                                        // Reached only for an OrderFormRow subclass with no
                                                        // branch; getItemViewType throws the same exception
                                                        // for such a row.
                                                        throw new NoWhenBranchMatchedException();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs after whichever bind branch matched; an unmatched row never gets here because of
        // the throw above.
        ViewEventNotifier.exhaustive(Unit.INSTANCE);
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parentView, int viewType) {
        // A new BlockDependencies is built for each created holder, and all of them share the same
        // parent, state holder and callback.
        BlockDependencies dependencies = new BlockDependencies(parentView, statesHolder, callback);
        // Cases 0 to 11 must mirror getItemViewType; any other value throws
        // IllegalArgumentException naming that value.
        switch(viewType) {
            case 0:
                return new ReceivingTypeBlockHolder(dependencies, onReceivingTypeSelect);
            case 1:
                return new SectionTitleViewHolder(dependencies);
            case 2:
                return new PromptBlockHolder(dependencies);
            case 3:
                return new UserContactViewHolder(dependencies, onUserNameChange, onUserPhoneChange, onUserEmailChange, onValidatableFieldUsed);
            case 4:
                return new CommentViewHolder(dependencies, onCommentChange, onValidatableFieldUsed);
            case 5:
                return new DeliveryAddressBlockHolder(dependencies, onSelectDeliveryCityClick, onDeliveryAddressChange, onApartmentChange, onIntercomNumberChange, onEntranceChange, onFloorChange, onValidatableFieldUsed);
            case 6:
                return new PickupShopViewHolder(dependencies, this.onSelectPickupCityClick, onSelectPickupShopClick, onDisabledFieldClick);
            case 7:
                // The delivery and pickup schedule holders take the same receiver contact,
                // validation and disabled-field handlers, and differ only in their date, time and
                // checked-change handlers.
                return new DeliveryScheduleViewHolder(dependencies, this.onSelectDeliveryDateClick, this.onSelectDeliveryTimeClick, this.onReceiverNameChange, this.onReceiverPhoneChange, this.onReceiverEmailChange, this.onValidatableFieldUsed, this.onDisabledFieldClick, this.onDeliveryReceivingByAnotherPersonCheckedChange);
            case 8:
                return new PickupScheduleViewHolder(dependencies, this.onSelectPickupDateClick, this.onSelectPickupTimeClick, this.onReceiverNameChange, this.onReceiverPhoneChange, this.onReceiverEmailChange, this.onValidatableFieldUsed, this.onDisabledFieldClick, this.onPickupReceivingByAnotherPersonCheckedChange);
            case 9:
                return new DividerViewHolder(dependencies);
            case 10:
                return new OrderButtonViewHolder(dependencies, onOrderClick);
            case 11:
                return new ProgressViewHolder(dependencies);
            default:
                throw new IllegalArgumentException("viewType can not be " + viewType);
        }
    }

    /**
     * Submits a fresh copy of the stored list, because the ListAdapter ignores a resubmitted
     * identical list instance. With a new instance it diffs again, so rows the callback reports as
     * changed are rebound. A null list is submitted as null, which clears the adapter.
     */
    public final void refreshItems() {
        List list = this.items;
        submitList(list != null ? kotlin.collections.CollectionsKt.toList(list) : null);
    }

    /**
     * Stores the list reference for refreshItems and submits that same instance to the differ.
     */
    public final void setItems(List<? extends OrderFormRow> list) {
        this.items = list;
        this.submitList((List)list);
    }

    @Override
    public long getItemId(int position) {
        // The view type doubles as the stable id, so ids stay unique only while each row class
        // appears at most once; for example, two DividerItem rows would both have id 9.
        return (long)getItemViewType(position);
    }

    /**
     * Maps each row class to the fixed number onCreateViewHolder switches on. The numbers do not
     * follow the order of the checks: ProgressItem is 11 while ReceivingTypeItem is 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        OrderFormRow item = getItem(position);
        if (item instanceof SectionTitleItem) {
            type = 1;
        } else if (item instanceof DeliveryCityItem) {
            type = 2;
        } else if (item instanceof ProgressItem) {
            type = 11;
        } else if (item instanceof UserContactItem) {
            type = 3;
        } else if (item instanceof ReceivingTypeItem) {
            type = 0;
        } else if (item instanceof CommentItem) {
            type = 4;
        } else if (item instanceof DeliveryAddressItem) {
            type = 5;
        } else if (item instanceof PickupShopItem) {
            type = 6;
        } else if (item instanceof DeliveryScheduleItem) {
            type = 7;
        } else if (item instanceof PickupScheduleItem) {
            type = 8;
        } else if (item instanceof DividerItem) {
            type = 9;
        } else {
            // Any row class outside these twelve throws NoWhenBranchMatchedException.
            if (!(item instanceof OrderButtonItem)) {
                throw new NoWhenBranchMatchedException();
            }

            type = 10;
        }

        return type;
    }

    public OrderFormAdapter(Function1<? super ReceivingType, Unit> onReceivingTypeSelect, Function0<Unit> onSelectDeliveryCityClick, Function0<Unit> onSelectPickupCityClick, Function1<? super String, Unit> onDeliveryAddressChange, Function1<? super String, Unit> onApartmentChange, Function1<? super String, Unit> onIntercomNumberChange, Function1<? super String, Unit> onEntranceChange, Function1<? super String, Unit> onFloorChange, Function0<Unit> onSelectPickupShopClick, Function0<Unit> onSelectDeliveryDateClick, Function0<Unit> onSelectDeliveryTimeClick,
            Function1<? super Boolean, Unit> onDeliveryReceivingByAnotherPersonCheckedChange, Function0<Unit> onSelectPickupDateClick, Function0<Unit> onSelectPickupTimeClick, Function1<? super Boolean, Unit> onPickupReceivingByAnotherPersonCheckedChange, Function2<? super Integer, ? super List<? extends kotlin.reflect.KProperty0<?>>, Unit> onDisabledFieldClick, Function1<? super String, Unit> onUserNameChange, Function1<? super String, Unit> onUserPhoneChange, Function1<? super String, Unit> onUserEmailChange, Function1<? super String, Unit> onReceiverNameChange,
            Function1<? super String, Unit> onReceiverPhoneChange, Function1<? super String, Unit> onReceiverEmailChange, Function1<? super String, Unit> onCommentChange, Function0<Unit> onOrderClick, Function1<? super kotlin.reflect.KProperty<?>, Unit> onValidatableFieldUsed,
            StateHolder statesHolder, OrderFormCallback callback) {

        // The callback is passed up as the ListAdapter's diff callback, so it decides which
        // submitted rows count as the same item and which are unchanged.
        super(callback);
        // The casts narrow the wildcard parameter types to the field types; generics are erased,
        // so these casts perform no runtime check.
        this.onReceivingTypeSelect = (Function1<ReceivingType, Unit>)onReceivingTypeSelect;
        this.onSelectDeliveryCityClick = onSelectDeliveryCityClick;
        this.onSelectPickupCityClick = onSelectPickupCityClick;
        this.onDeliveryAddressChange = (Function1<String, Unit>)onDeliveryAddressChange;
        this.onApartmentChange = (Function1<String, Unit>)onApartmentChange;
        this.onIntercomNumberChange = (Function1<String, Unit>)onIntercomNumberChange;
        this.onEntranceChange = (Function1<String, Unit>)onEntranceChange;
        this.onFloorChange = (Function1<String, Unit>)onFloorChange;
        this.onSelectPickupShopClick = onSelectPickupShopClick;
        this.onSelectDeliveryDateClick = onSelectDeliveryDateClick;
        this.onSelectDeliveryTimeClick = onSelectDeliveryTimeClick;
        this.onDeliveryReceivingByAnotherPersonCheckedChange = (Function1<Boolean, Unit>)onDeliveryReceivingByAnotherPersonCheckedChange;
        this.onSelectPickupDateClick = onSelectPickupDateClick;
        this.onSelectPickupTimeClick = onSelectPickupTimeClick;
        this.onPickupReceivingByAnotherPersonCheckedChange = (Function1<Boolean, Unit>)onPickupReceivingByAnotherPersonCheckedChange;
        this.onDisabledFieldClick = (Function2<Integer, List<? extends kotlin.reflect.KProperty0<?>>, Unit>)(Function2)onDisabledFieldClick;
        this.onUserNameChange = (Function1<String, Unit>)onUserNameChange;
        this.onUserPhoneChange = (Function1<String, Unit>)onUserPhoneChange;
        this.onUserEmailChange = (Function1<String, Unit>)onUserEmailChange;
        this.onReceiverNameChange = (Function1<String, Unit>)onReceiverNameChange;
        this.onReceiverPhoneChange = (Function1<String, Unit>)onReceiverPhoneChange;
        this.onReceiverEmailChange = (Function1<String, Unit>)onReceiverEmailChange;
        this.onCommentChange = (Function1<String, Unit>)onCommentChange;
        this.onOrderClick = onOrderClick;
        this.onValidatableFieldUsed = (Function1<kotlin.reflect.KProperty<?>, Unit>)(Function1)onValidatableFieldUsed;
        this.statesHolder = statesHolder;
        this.callback = callback;
        // Turns on stable ids so getItemId takes effect. RecyclerView accepts this only while the
        // adapter has no observers, so it is set here, before the adapter can be attached.
        this.setHasStableIds(true);
    }
}
