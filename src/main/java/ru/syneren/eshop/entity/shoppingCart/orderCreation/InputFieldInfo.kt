package ru.syneren.eshop.entity.shoppingCart.orderCreation

/** What the form shows for one field besides its value. */
data class InputFieldInfo(val hint: String)

data class AddressDetailsFields(
    val apartment: InputFieldInfo,
    val intercomNumber: InputFieldInfo,
    val entrance: InputFieldInfo,
    val floor: InputFieldInfo
)
