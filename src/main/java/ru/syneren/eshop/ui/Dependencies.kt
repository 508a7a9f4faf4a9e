/*
 * Creates the shared services the screens use: an API client built on a new backend, a cart store,
 * favorites kept in private shared preferences named "favorites", and an image loader that hands a
 * URL to Glide.
 */
package ru.syneren.eshop.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.syneren.eshop.domain.cart.CartStore
import ru.syneren.eshop.domain.catalog.Favorites
import shop.api.sdk.client.ShopApi
import shop.api.sdk.client.ShopBackend

/** What the app's screens share, created once by MainActivity. */
class Dependencies(val context: Context, val router: Router) {
    val api = ShopApi(ShopBackend())
    val cart = CartStore()
    val favorites = Favorites(context.getSharedPreferences("favorites", Context.MODE_PRIVATE))
    val imageLoader = ImageLoader()
}

class ImageLoader {
    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
