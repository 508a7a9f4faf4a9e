/*
 * Builds screens in two layers. ArgsFragment keeps a screen's typed Args as a JSON string in its
 * arguments bundle. BasePresenterFragment attaches a presenter to the fragment's view. On each
 * onViewCreated a new presenter is created and given the host MainActivity's dependencies, and the
 * toolbar is set up. Then the subclass builds its views, and only after that does the presenter
 * get its view state, actions and navigation, followed by onStart.
 */
package ru.syneren.eshop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import ru.syneren.eshop.MainActivity

private const val ARGS_KEY = "args"

/** A screen whose Args are stored in its arguments through its own serializer. */
abstract class ArgsFragment<Args : ArgsBase<*>> : Fragment() {

    abstract fun getArgsSerializer(): KSerializer<Args>

    /**
     * Throws when no arguments were put or the key is absent; the stored string must decode with
     * this screen's serializer.
     */
    fun getArgs(): Args = Json.decodeFromString(getArgsSerializer(), requireArguments().getString(ARGS_KEY)!!)

    /**
     * The cast is unchecked, so args must be this screen's Args type for its serializer to encode
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    fun putArgs(args: ArgsBase<*>) {
        arguments = bundleOf(ARGS_KEY to Json.encodeToString(getArgsSerializer(), args as Args))
    }
}

data class LayoutConfig(val isTablet: Boolean)

/**
 * A screen driven by a presenter: the presenter is created with the view, gets the app's
 * dependencies, then the view state, actions and navigation once initViews has run.
 */
abstract class BasePresenterFragment<V : Any, A : Any, C, N : Any, P : BasePresenter<V, A, C, N>, Args : ArgsBase<*>> :
    ArgsFragment<Args>() {

    lateinit var presenter: P
        private set

    protected abstract fun createPresenter(): P
    protected abstract fun createViewState(): V
    protected abstract fun getActions(): A
    protected abstract fun getNavigationListener(): N
    protected abstract fun initViews()
    /**
     * 0 names no layout, so every subclass that inflates a view must override this.
     */
    open fun getLayoutRes(): Int = 0
    protected open fun getToolbar(): Toolbar? = null
    protected open fun getNavigationIconRes(): Int? = null

    fun getConfig(): C = presenter.config
    /**
     * Needs MainActivity as the host; the cast throws under any other activity.
     */
    fun getDependencies(): Dependencies = (requireActivity() as MainActivity).dependencies
    fun getRouter(): Router = getDependencies().router
    /**
     * A tablet when the smallest width is at least 600dp: 600 counts as a tablet, 411 does not.
     */
    fun getLayoutConfig() = LayoutConfig(resources.configuration.smallestScreenWidthDp >= 600)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dependencies are set first, since a lazy config such as the details screen's reads them.
        presenter = createPresenter().also { it.dependencies = getDependencies() }
        getToolbar()?.let { toolbar ->
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            // The icon and its click handler are set only when the subclass names an icon
            // resource, and presses go to the presenter.
            getNavigationIconRes()?.let {
                toolbar.setNavigationIcon(it)
                toolbar.setNavigationOnClickListener { presenter.onNavigationClick() }
            }
        }
        // initViews runs before the presenter's view, actions and navigation are set, so presenter
        // code it reaches must not read them yet. onStart comes last, once all three are set.
        initViews()
        presenter.view = createViewState()
        presenter.actions = getActions()
        presenter.navigation = getNavigationListener()
        presenter.onStart()
    }
}
