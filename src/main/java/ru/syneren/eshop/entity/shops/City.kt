/*
 * A delivery or pickup city, known only by its name.
 */
package ru.syneren.eshop.entity.shops

data class City(val name: String)
