package ru.syneren.eshop.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import shop.api.sdk.client.ApiRequest

private val json = Json { ignoreUnknownKeys = true }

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

    /** Asks the back end and decodes its JSON answer. */
    protected suspend fun <T> load(request: ApiRequest, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromJsonElement(deserializer, dependencies.api.call(request, scope).await() as JsonElement)

    /** The toolbar's navigation icon was pressed. */
    open fun onNavigationClick() {}
}
