package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment

/** Screens that Args name by type rather than by a creator. */
enum class ScreenType(val create: () -> Fragment) {
    CATALOG_ITEM_DETAILS(::CatalogItemDetailsFragment)
}

/**
 * Base of every screen's Args. Args built by a caller know how to make their fragment; Args read
 * back from a fragment's arguments (through the no-arg constructor) only carry data.
 */
abstract class ArgsBase<F : Fragment> {
    private var creator: (() -> F)? = null

    constructor()

    constructor(creator: () -> F) {
        this.creator = creator
    }

    @Suppress("UNCHECKED_CAST")
    constructor(screenType: ScreenType) {
        creator = { screenType.create() as F }
    }

    fun createFragment(): F = creator!!()
}

class NavigationAction(val args: ArgsBase<*>, val addToBackStack: Boolean)

/**
 * Opens screens in the activity's container: the fragment made by the Args gets them stored with
 * its own serializer, and the back stack follows the action's flag.
 */
class Router(private val activity: FragmentActivity, private val containerId: Int) {

    fun navigateTo(action: NavigationAction) {
        val fragment = action.args.createFragment()
        (fragment as ArgsFragment<*>).putArgs(action.args)
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .apply { if (action.addToBackStack) addToBackStack(null) }
            .commit()
    }

    fun exit() {
        if (!activity.supportFragmentManager.popBackStackImmediate()) activity.finish()
    }
}
