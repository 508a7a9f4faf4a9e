/*
 * Starts MainActivity under Robolectric with native graphics, checks that the content container
 * holds BoardListFragment, and writes a PNG of the drawn window.
 */
package ru.syneren.eshop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.syneren.eshop.ui.board.list.BoardListFragment
import java.io.File

/** The start: MainActivity opens the board list as its root screen. Saves target/start-screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {

    @Test
    fun startsOnTheBoardList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-looper work so that the fragment transaction has committed before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is BoardListFragment)

        val root = activity.window.decorView
        // Width and height are raised to at least 1, since createBitmap rejects a zero size if the
        // window has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
        // working directory.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
