package id.ac.calvevio.opac.m.slims

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.FileOutputStream
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (the README's run command, not part of the test suite): the app from its launcher
 * under Robolectric against the catalogue stand-in. Prints the texts that the screen shows after
 * the splash and writes the screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = startFromLauncher()
        val list = main.requireViewById<RecyclerView>(R.id.opacRv)
        waitFor("the new titles") { list.adapter != null }
        val screen = main.window.decorView
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.height, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, screen.width, screen.height)

        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("The screen shows:")
        texts(screen).forEach { println("  $it") }

        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        FileOutputStream("target/screen.png").use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }
}
