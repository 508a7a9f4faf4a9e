package ru.syneren.eshop.ui.checkout.order.creation.form.blocks.base

import android.view.ViewGroup
import ru.syneren.eshop.ui.checkout.order.form.OrderFormCallback
import ru.syneren.eshop.ui.orderCreation.blocks.state.StateHolder

/** What every form holder gets: the list it is shown in, the form state, and the diff that records what each row was bound with. */
class BlockDependencies(val parent: ViewGroup, val stateHolder: StateHolder, val callback: OrderFormCallback)
