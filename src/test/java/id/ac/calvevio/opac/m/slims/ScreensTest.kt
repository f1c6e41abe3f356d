/*
 * Robolectric checks of the splash timing, the bottom navigation and the news detail screen. The
 * splash test idles the main looper to just under three seconds and then to exactly three, to pin
 * down when MainActivity starts. The tab test clicks each bottom item and idles the looper so the
 * fragment transaction runs, then reads the fragment in fr_wrapper. The news detail test builds
 * BeritaDetail from an intent carrying only its extras.
 */
package id.ac.calvevio.opac.m.slims

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import id.ac.calvevio.opac.m.slims.ui.berita.BeritaDetail
import id.ac.calvevio.opac.m.slims.ui.berita.BeritaFragment
import id.ac.calvevio.opac.m.slims.ui.info.InfoFragment
import id.ac.calvevio.opac.m.slims.ui.opac.OpacFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {

    @Test
    fun splashOpensMainAfterThreeSeconds() {
        val splash = launch()
        // 2900 ms is just under the three-second delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        // The total is now 3000 ms, exactly the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bottomTabsSwapFragmentsAndMenuHoldsLogin() {
        val main = startFromLauncher()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fr_wrapper)
        assertTrue(shown() is OpacFragment)
        main.requireViewById<View>(R.id.page_berita).performClick()
        // Idling runs the pending fragment transaction before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is BeritaFragment)
        main.requireViewById<View>(R.id.page_kontak).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is InfoFragment)
        // Finding textView16 confirms that InfoFragment's own view was inflated.
        assertNotNull(shown()!!.requireView().findViewById(R.id.textView16))
        main.requireViewById<View>(R.id.page_opak).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is OpacFragment)
        // Login is an item in the options menu, not one of the bottom tabs.
        assertNotNull(actionMenu(main).findItem(R.id.page_login))
    }

    @Test
    fun beritaDetailShowsItsExtras() {
        // The image extra is empty, so only the title and content are checked.
        val intent = Intent(RuntimeEnvironment.getApplication(), BeritaDetail::class.java)
            .putExtra(BeritaDetail.EXTRA_TITLE, "Jam buka baru")
            .putExtra(BeritaDetail.EXTRA_CONTENT, "Perpustakaan buka sampai pukul 20.00.")
            .putExtra(BeritaDetail.EXTRA_IMAGE, "")
        val detail = Robolectric.buildActivity(BeritaDetail::class.java, intent).setup().get()
        assertEquals("Jam buka baru", detail.requireViewById<android.widget.TextView>(R.id.tvTitleDetailBerita).text.toString())
        assertEquals("Perpustakaan buka sampai pukul 20.00.", detail.requireViewById<android.widget.TextView>(R.id.tvContentDetailBerita).text.toString())
        // The action bar title is fixed text, not taken from the extras.
        assertEquals("DETAIL BERITA", detail.supportActionBar?.title)
    }
}
