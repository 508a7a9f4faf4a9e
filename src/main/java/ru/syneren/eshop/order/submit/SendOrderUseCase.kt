package ru.syneren.eshop.order.submit

import ru.syneren.eshop.domain.cart.CartStore
import services.Analytics
import services.PaymentGateway
import services.UserStorage
import shop.api.sdk.client.ShopApi

/** What sending an order works with: the app's cart, the back end's order and bank APIs, and the services. */
class SendOrderUseCase(
    val cartStore: CartStore,
    val apiData: ApiData,
    val orderApi: ShopApi,
    val bankApi: ShopApi,
    val paymentGateway: PaymentGateway,
    val userStorage: UserStorage,
    val analytics: Analytics,
)

/** The back end's client settings: cId names this shop's client in order requests. */
class ApiData(val cId: String?)
