/*
 * Wraps each Boolean as a JSON primitive, keeping the list's order and size.
 */
package ru.syneren.eshop.utils

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun booleansToJson(values: List<Boolean>): List<JsonElement> = values.map { JsonPrimitive(it) }
