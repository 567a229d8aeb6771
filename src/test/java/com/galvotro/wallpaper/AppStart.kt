package com.galvotro.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.feature.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way the phone would, with Robolectric as the host (README):
 * `mvn -q test -Dtest=AppStart`. The API stand-in, then WallApp and MainActivity (the launcher);
 * prints the texts on each screen (welcome, main, side menu) and writes a picture of it to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    companion object {
        /**
         * Runs once for the class, before any activity is built.
         */
        @JvmStatic @BeforeClass
        fun server() { Host.startServer() }
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle(3_000)
        show(activity.window.decorView, "1-welcome")
        activity.findViewById<View>(R.id.button_content_start).performClick()
        // The condition holds once some text is shown and the start button is no longer in the
        // view tree.
        Host.settle(10_000) { texts(activity.window.decorView).isNotEmpty() && activity.findViewById<View>(R.id.button_content_start) == null }
        Host.settle(3_000)
        show(activity.window.decorView, "2-main")
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START)
        // computeScroll moves the drawer's slide along, since Robolectric draws no frames to do
        // it.
        Host.settle(3_000) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        show(activity.window.decorView, "3-side-menu")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view is skipped together with all its children.
        !view.isShown -> emptyList()
        // A list reports its adapter's item count as well, since its children are only the items
        // laid out.
        view is RecyclerView -> listOf("[list: ${view.adapter?.itemCount ?: 0} items]") + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun show(root: View, name: String) {
        println("== screen $name ==")
        texts(root).forEach { println("  $it") }
        // At least 1x1, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Robolectric draws no frames: a first draw starts the images' cross-fades, the clock then
        // runs them out, as the phone's frames would, and the second draw is the picture.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cleared to white, covering the first draw and any transparent areas in the PNG.
        root.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        // mkdirs creates target/screens on the first run.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${file.absolutePath}")
    }
}
