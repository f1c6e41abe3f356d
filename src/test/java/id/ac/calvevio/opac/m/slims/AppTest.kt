package id.ac.calvevio.opac.m.slims

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import catalogserver.CatalogServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the catalogue stand-in once, with the sample data (or -Dopac.data=FILE), and points
 * BuildConfig.BASE_API at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: CatalogServer by lazy {
            CatalogServer.start(Paths.get(System.getProperty("opac.data", "stubs/catalogserver/sample-data.json")), 0)
                .also { System.setProperty("opac.base_api", it.baseUrl()) }
        }
    }

    @Before
    fun startServer() {
        server
    }

    /** What the stand-in answers at [path]. */
    fun answer(path: String): JsonObject = JsonParser.parseString(URL(server.baseUrl() + path).readText()).asJsonObject

    /** Starts the splash screen from the app's launcher entry. */
    fun launch(): SplashScreen {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashScreen::class.java.name, launcher.component?.className)
        return Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
    }

    /** Starts the app from its launcher entry and lets the splash screen open MainActivity. */
    fun startFromLauncher(): MainActivity {
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Runs the main looper until [done] holds; the HTTP client answers on its own threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Lays out [list] on a tall screen, so that a view holder stands for each of its rows. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The action bar's menu, as the user sees it. */
    fun actionMenu(activity: Activity): android.view.Menu {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): ActionMenuView? = v as? ActionMenuView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.menu
    }
}
