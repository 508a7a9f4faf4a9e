/*
 * The order request's way of receiving: courier delivery, pickup, or undefined.
 */
package ru.syneren.eshop.entities.order

enum class DeliveryMethod { COURIER_DELIVERY, PICKUP, UNDEFINED }
