package ru.syneren.eshop.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of the screens' presenters. The fragment sets the dependencies, then the view state,
 * actions and navigation, and calls onStart. Work launched in scope starts at once on the main
 * thread.
 */
abstract class BasePresenter<V : Any, A : Any, C, N : Any> {
    lateinit var dependencies: Dependencies
    lateinit var view: V
    lateinit var actions: A
    lateinit var navigation: N
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    abstract val config: C

    open fun onStart() {}

    /** The toolbar's navigation icon was pressed. */
    open fun onNavigationClick() {}
}
