/*
 * Describes the checkout form as a list of typed rows. Each class is one kind of row, and it
 * carries the hints and choices that row shows, while the entered values stay in OrderFormState.
 * Delivery and pickup each have their own rows, an address or a shop and then a schedule. The two
 * schedule rows share the ScheduleRow fields, so code can read either one through that single
 * type.
 */
package ru.syneren.eshop.entity.shoppingCart.orderCreation

import ru.syneren.eshop.entity.shoppingCart.ReceivingType

/** One row of the checkout order form; its values come from OrderFormState, the row holds what it shows besides. */
sealed class OrderFormRow

data class SectionTitleItem(val title: String) : OrderFormRow()

data class DeliveryCityItem(val prompt: String) : OrderFormRow()

/**
 * The object rows (progress, divider, order button) have nothing to configure.
 */
data object ProgressItem : OrderFormRow()

data class UserContactItem(val name: InputFieldInfo, val phone: InputFieldInfo, val email: InputFieldInfo) : OrderFormRow()

/**
 * The receiving types the row offers, in list order.
 */
data class ReceivingTypeItem(val receivingTypes: List<ReceivingType>) : OrderFormRow()

data class CommentItem(val comment: InputFieldInfo) : OrderFormRow()

/**
 * addressDetails may be null; the apartment, intercom, entrance and floor hints exist only when it
 * is set.
 */
data class DeliveryAddressItem(
    val city: InputFieldInfo,
    val address: InputFieldInfo,
    val addressDetails: AddressDetailsFields?
) : OrderFormRow()

data class PickupShopItem(val city: InputFieldInfo, val shop: InputFieldInfo) : OrderFormRow()

/** The fields of a delivery or pickup schedule row. */
interface ScheduleRow {
    val date: InputFieldInfo
    val time: InputFieldInfo
    val receiverName: InputFieldInfo
    val receiverPhone: InputFieldInfo
    val receiverEmail: InputFieldInfo
}

data class DeliveryScheduleItem(
    override val date: InputFieldInfo,
    override val time: InputFieldInfo,
    override val receiverName: InputFieldInfo,
    override val receiverPhone: InputFieldInfo,
    override val receiverEmail: InputFieldInfo
) : OrderFormRow(), ScheduleRow

data class PickupScheduleItem(
    override val date: InputFieldInfo,
    override val time: InputFieldInfo,
    override val receiverName: InputFieldInfo,
    override val receiverPhone: InputFieldInfo,
    override val receiverEmail: InputFieldInfo
) : OrderFormRow(), ScheduleRow

data object DividerItem : OrderFormRow()

data object OrderButtonItem : OrderFormRow()
