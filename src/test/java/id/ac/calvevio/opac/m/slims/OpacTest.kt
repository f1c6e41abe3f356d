/*
 * Robolectric tests of the catalogue screen. Each test builds MainActivity lazily on first use,
 * reads the list rows by binding every adapter position into a fresh view holder, and compares
 * them with the JSON that answer gives for the same path. search first waits for the newest titles
 * and then submits the keyword and waits for page 1, so every search test starts from a known
 * list. The paging tests drive scrolling and the main looper's clock. The detail tests tap a row,
 * build OpacDetail from the intent that was started, and check the record and its copies.
 */
package id.ac.calvevio.opac.m.slims

import android.app.Dialog
import android.os.Looper
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import id.ac.calvevio.opac.m.slims.ui.opac.OpacDetail
import id.ac.calvevio.opac.m.slims.ui.opac.OpacModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

class OpacTest : AppTest() {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own
     * activity, built the first time main is read.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * A getter rather than a stored value, so the view is looked up again on every read.
     */
    private val rv get() = main.requireViewById<RecyclerView>(R.id.opacRv)

    /** The "d" array that the stand-in serves at [path], each element's [key]. */
    private fun served(path: String, vararg keys: String) =
        answer(path).getAsJsonArray("d").map { e -> keys.joinToString(" | ") { e.asJsonObject.get(it).asString } }

    /** What each row of the list shows, bound through the app's adapter. */
    private fun rows(view: Int = R.id.tvJudulBuku): List<String> {
        // A list with no adapter yet counts as having no rows, so waitFor keeps waiting until the
        // adapter is set, unless the expected list is also empty.
        val a = rv.adapter ?: return emptyList()
        return (0 until a.itemCount).map {
            // Holders are created and bound directly rather than taken from the layout, so rows
            // outside the visible area are read too.
            val holder = a.createViewHolder(rv, a.getItemViewType(it))
            a.bindViewHolder(holder, it)
            holder.itemView.requireViewById<TextView>(view).text.toString()
        }
    }

    /**
     * Compares titles in order, for example rows ["A", "B"] against a "d" array whose elements
     * have the titles "A" and "B".
     */
    private fun showsNewTitles() = waitFor("new titles") { rows() == served("/index.php/new", "title") }

    private fun search(keyword: String) {
        showsNewTitles()
        // With submit set to true, the query goes to the submit listener just as a keyboard search
        // would.
        main.requireViewById<SearchView>(R.id.opacSearch).setQuery(keyword, true)
        waitFor("page 1") { rows() == served("/index.php/search/$keyword/1", "title") }
    }

    @Test
    fun listsTheNewestTitlesWithAuthors() {
        showsNewTitles()
        assertTrue(rows().isNotEmpty())
        assertEquals(served("/index.php/new", "author"), rows(R.id.tvPengarang))
    }

    @Test
    fun searchShowsFirstPageAndEmptySubmitShowsNewTitlesAgain() {
        search("data")
        // SearchView does not pass an empty or blank query to onQueryTextSubmit. The listener is
        // therefore read from the private field and called directly, to deliver an empty submit.
        val listener = ReflectionHelpers.getField<SearchView.OnQueryTextListener>(
            main.requireViewById<SearchView>(R.id.opacSearch), "mOnQueryChangeListener")
        listener.onQueryTextSubmit("")
        showsNewTitles()
    }

    @Test
    fun scrollingToTheEndAppendsNextPagesUntilNoneIsLeft() {
        search("data")
        val page1 = rows()
        val page2 = served("/index.php/search/data/2", "title")
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fr_wrapper)!!
        // Scrolling far past the end brings the last row into view, which should ask for the next
        // page.
        rv.scrollBy(0, 100_000)
        // The fragment's private listItemOpac field already holds page 2 while the rows still show
        // only page 1. The next assert relies on that gap.
        waitFor("page 2") { ReflectionHelpers.getField<List<OpacModel>>(fragment, "listItemOpac").map { it.title } == page2 }
        assertEquals(page1, rows())
        // Advances the main looper's clock by five seconds and runs the delayed tasks that fall
        // due. After that, page 2 is appended, so a page 1 of ten titles and a page 2 of four give
        // fourteen rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(page1 + page2, rows())
        rv.scrollBy(0, 100_000)
        // A second scroll asks for page 3. The app reports that no page is left with this toast,
        // and the list stays unchanged even after another five seconds.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Tidak ada data selanjutnya." }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(page1 + page2, rows())
    }

    @Test
    fun pageAnsweredAfterTheFiveSecondsIsTheOneAppended() {
        search("data")
        val page1 = rows()
        rv.scrollBy(0, 100_000)
        // The clock moves on before the page 2 answer is handled. The test expects the page to be
        // appended without any further idling of the looper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5)) // the delay is over before the answer is handled
        waitFor("page 2") { rows() == page1 + served("/index.php/search/data/2", "title") }
    }

    private fun openDetail(position: Int): OpacDetail {
        // findViewHolderForAdapterPosition only finds holders for rows that have been laid out, so
        // the list is laid out first.
        layOut(rv)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The click records an intent instead of launching anything. nextStartedActivity takes
        // that intent, and the detail activity is built from it.
        val detail = Robolectric.buildActivity(OpacDetail::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A non-empty author field marks the record as loaded.
        waitFor("the record") { detail.requireViewById<TextView>(R.id.tvAuthor).text.isNotEmpty() }
        return detail
    }

    @Test
    fun tappingARowOpensTheRecordAndItsCopies() {
        search("android")
        val detail = openDetail(0)
        // The id of the first result is used to fetch the expected record and copies.
        val id = served("/index.php/search/android/1", "id")[0]
        val record = answer("/index.php/detail/$id").getAsJsonObject("d")
        // The detail screen shows the title in upper case.
        assertEquals(rows()[0].uppercase(), detail.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(record.get("publisher").asString, detail.requireViewById<TextView>(R.id.tvPenerbit).text.toString())
        assertEquals(record.get("abstract").asString, detail.requireViewById<TextView>(R.id.tvAbstrak).text.toString())

        detail.requireViewById<android.view.View>(R.id.btnCekKetersediaan).performClick()
        waitFor("the dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val copies = served("/index.php/detail/$id/items", "item", "loc", "status")
        // Each dialog entry's text must equal "item | loc | status", joined the same way served
        // joins its keys.
        assertEquals(copies, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        assertEquals("KETERSEDIAAN ITEM", (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle))?.text.toString())
        // Tapping the last entry toasts that entry's text.
        list.performItemClick(null, copies.lastIndex, 0)
        assertEquals(copies.last(), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordWithoutCopiesSaysSo() {
        search("android")
        // Picks the first result whose items answer has no "d" array. indexOfFirst gives -1 if
        // there is none.
        val withoutCopies = served("/index.php/search/android/1", "id").indexOfFirst {
            !answer("/index.php/detail/$it/items").has("d")
        }
        val detail = openDetail(withoutCopies)
        detail.requireViewById<android.view.View>(R.id.btnCekKetersediaan).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Ketersediaan Belum di Set" }
        // No dialog was shown, so getLatestDialog gives null.
        assertTrue(ShadowDialog.getLatestDialog() !is Dialog)
    }
}
