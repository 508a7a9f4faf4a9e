// Stand-in for the maker's summer API library (not served): strings as JSON elements.
package ru.syneren.summer.api

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun stringsToJson(strings: List<String?>): List<JsonElement> = strings.map { JsonPrimitive(it) }
