package ru.syneren.eshop.domain.catalog

import android.content.SharedPreferences

/** The ids of the items marked as favourite, kept in the app's preferences. */
class Favorites(private val preferences: SharedPreferences) {

    fun contains(id: String) = id in ids()

    fun set(id: String, isFavorite: Boolean) {
        preferences.edit().putStringSet(KEY, if (isFavorite) ids() + id else ids() - id).apply()
    }

    private fun ids(): Set<String> = preferences.getStringSet(KEY, emptySet())!!

    private companion object {
        const val KEY = "ids"
    }
}
