/*
 * Checks the news tab against what the CatalogServer serves. openBerita clicks the page_berita
 * item in MainActivity, waits for the list's adapter and lays the list out so that every row has a
 * view holder. One test compares row titles with the served titles in order; the other taps the
 * last row and checks that BeritaDetailWebView starts and loads that item's link.
 */
package id.ac.calvevio.opac.m.slims

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.ac.calvevio.opac.m.slims.ui.berita.BeritaDetailWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BeritaTest : AppTest() {

    /**
     * Fetched straight from the server, not through the app, and parsed once per test instance
     * when first read; each entry of the d array becomes a JsonObject.
     */
    private val news by lazy {
        answer("/index.php/news").getAsJsonArray("d").map { it.asJsonObject }
    }

    private fun openBerita(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.page_berita).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = main.requireViewById<RecyclerView>(R.id.beritaRv)
        // The adapter is set only after the response arrives on the HTTP client's threads, so the
        // main looper is pumped until then.
        waitFor("the news") { rv.adapter != null }
        // Without this layout pass, findViewHolderForAdapterPosition returns null for rows that
        // were never laid out.
        layOut(rv)
        return main to rv
    }

    @Test
    fun beritaTabListsTheNews() {
        val (main, rv) = openBerita()
        assertEquals("BERITA", main.supportActionBar?.title)
        assertTrue(news.isNotEmpty())
        assertEquals(news.map { it.get("title").asString }, (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.tvJudulBerita).text.toString()
        })
    }

    @Test
    fun tappingANewsRowOpensItsArticle() {
        val (main, rv) = openBerita()
        // The last row is chosen so the test also shows that rows beyond the first are clickable
        // and map to their own link.
        rv.findViewHolderForAdapterPosition(news.lastIndex)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BeritaDetailWebView::class.java.name, intent.component?.className)
        val article = Robolectric.buildActivity(BeritaDetailWebView::class.java, intent).setup().get()
        val webView = article.requireViewById<WebView>(R.id.wvDetailBerita)
        assertEquals(news.last().get("link").asString, shadowOf(webView).lastLoadedUrl)
    }
}
