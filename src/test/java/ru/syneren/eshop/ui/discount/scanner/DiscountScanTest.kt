/*
 * Two checks on the discount-card scanner: the scan overlay drawable is drawn into a real bitmap
 * to check its pixels, and the scanner client provider is checked for its format and for giving a
 * fresh instance.
 */
package ru.syneren.eshop.ui.discount.scanner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ru.syneren.eshop.ui.discount.DiscountScanDrawable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscountScanTest {

    @Test
    fun drawsTheClearFrameInTheDarkenedOverlay() {
        val bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
        val drawable = DiscountScanDrawable(RuntimeEnvironment.getApplication())
        drawable.setBounds(0, 0, 1000, 1000)
        drawable.draw(Canvas(bitmap))
        // The frame spans (100, 250) to (900, 750): clear just inside each edge, darkened just outside.
        val inside = listOf(500 to 500, 105 to 500, 895 to 500, 500 to 255, 500 to 745)
        val outside = listOf(20 to 20, 95 to 500, 905 to 500, 500 to 245, 500 to 755)
        assertEquals(inside.map { Color.TRANSPARENT }, inside.map { (x, y) -> bitmap.getPixel(x, y) })
        // Outside the frame the overlay is black with alpha 166, about 65% opaque. Inside the
        // frame the pixels stay fully transparent.
        assertEquals(outside.map { Color.argb(166, 0, 0, 0) }, outside.map { (x, y) -> bitmap.getPixel(x, y) })
    }

    @Test
    fun providesANewEan13ClientOnEachCall() {
        // 32 is the EAN-13 format bit, and every invoke builds a separate client.
        val client = ClientProvider.INSTANCE.invoke()
        assertEquals(32, client.formats)
        assertNotSame(client, ClientProvider.INSTANCE.invoke())
    }
}
