/*
 * Drives member login and the member dashboard against the CatalogServer's data. Helpers chain the
 * screens: menuLogin fires the login menu item, stepB enters a member ID in LoginStepA and follows
 * it to LoginStepB, and dashboard enters the password and follows to DashboardActivity. next both
 * checks which activity was started and builds it from that intent, so extras reach it. The tests
 * cover input errors, a wrong password, a stored session, the dashboard's header, tabs and lists,
 * and logout with its confirm dialog.
 */
package id.ac.calvevio.opac.m.slims

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import id.ac.calvevio.opac.m.slims.pref.LoginModel
import id.ac.calvevio.opac.m.slims.pref.LoginPref
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.DashboardActivity
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.PagerAdapter
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_dipinjam.ItemDipinjamFragment
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_populer.ItemPopulerFragment
import id.ac.calvevio.opac.m.slims.ui.login.LoginStepA
import id.ac.calvevio.opac.m.slims.ui.login.LoginStepB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class MemberTest : AppTest() {

    /**
     * nextStartedActivity consumes the intent, so a second call sees the next started activity or
     * null.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Goes through the action bar menu the user sees, not a direct call, so the menu item must be
     * present and visible.
     */
    private fun menuLogin(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        actionMenu(main).performIdentifierAction(R.id.page_login, 0)
        return main
    }

    /**
     * Idling afterwards runs any work the click posted to the main looper before the test checks
     * the result.
     */
    private fun type(a: Activity, field: Int, text: String, button: Int) {
        a.requireViewById<EditText>(field).setText(text)
        a.requireViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * LoginStepA must finish itself after a non-empty ID and start LoginStepB.
     */
    private fun stepB(id: String): LoginStepB {
        val a = next(menuLogin(), LoginStepA::class.java)
        type(a, R.id.edtUsername, id, R.id.actUsername)
        assertTrue(a.isFinishing)
        return next(a, LoginStepB::class.java)
    }

    private fun dashboard(id: String, pwd: String): DashboardActivity {
        val b = stepB(id)
        type(b, R.id.edtPassword, pwd, R.id.actLogin)
        // peek leaves the intent in place so that next can still consume it.
        waitFor("dashboard") { shadowOf(b).peekNextStartedActivity() != null }
        return next(b, DashboardActivity::class.java)
    }

    private fun text(v: View, id: Int) = v.requireViewById<TextView>(id).text.toString()

    /** The rows of a dashboard tab's list, or none when its empty text shows instead. */
    private inline fun <reified F : Fragment> rows(d: DashboardActivity, rvId: Int, emptyId: Int): List<View> {
        // Tab fragments are found by type among all fragments of the activity; first throws if
        // that tab's fragment is absent.
        val tab = d.supportFragmentManager.fragments.first { it is F }.requireView()
        val rv = tab.requireViewById<RecyclerView>(rvId)
        val empty = tab.requireViewById<View>(emptyId)
        // A tab ends in one of two states: an adapter on the list, or the empty text made visible.
        waitFor("tab list") { rv.adapter != null || empty.visibility == View.VISIBLE }
        if (rv.adapter == null) return emptyList()
        // With rows present, the empty text must be hidden, not merely drawn under the list.
        assertEquals(View.GONE, empty.visibility)
        layOut(rv)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun loginInTwoStepsOpensDashboard() {
        // Expects the served data to hold member 2001 with this password and the name checked
        // below.
        val d = dashboard("2001", "rahasia")
        assertEquals("2001", d.intent.getStringExtra(DashboardActivity.EXTRA_USERNAME))
        assertEquals("Budi Santoso", d.intent.getStringExtra(DashboardActivity.EXTRA_NAME))
    }

    @Test
    fun emptyFieldsShowTheirErrorAndSendNothing() {
        val a = next(menuLogin(), LoginStepA::class.java)
        type(a, R.id.edtUsername, "", R.id.actUsername)
        // The error text must match exactly, and no activity starts while A stays open.
        assertEquals("MEMBER ID tidak boleh kosong !", a.requireViewById<EditText>(R.id.edtUsername).error?.toString())
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)

        val b = stepB("2001")
        type(b, R.id.edtPassword, "", R.id.actLogin)
        assertEquals("PASSWORD tidak boleh kosong !", b.requireViewById<EditText>(R.id.edtPassword).error?.toString())
        assertEquals(View.GONE, b.requireViewById<View>(R.id.loading).visibility) // no request under way
        assertNull(shadowOf(b).nextStartedActivity)
    }

    @Test
    fun wrongPasswordToastsServerMessageAndOpensNoDashboard() {
        val b = stepB("2001")
        type(b, R.id.edtPassword, "salah", R.id.actLogin)
        // The toast appears only after the server's answer comes back, so the looper is pumped
        // until one exists.
        waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Member ID atau password salah", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(b).nextStartedActivity)
        assertFalse(b.isFinishing)
    }

    @Test
    fun storedSessionLogsInAgainStraightToDashboard() {
        // A saved session with the token stale makes menuLogin go straight to the dashboard
        // without LoginStepA.
        LoginPref(RuntimeEnvironment.getApplication())
            .setToken(LoginModel("2001", "Budi Santoso", "Mahasiswa", "2001", "rahasia", "stale"))
        val main = menuLogin()
        waitFor("quick login") { shadowOf(main).peekNextStartedActivity() != null }
        val d = next(main, DashboardActivity::class.java)
        assertEquals("Budi Santoso", text(d.window.decorView, R.id.tvNamaMember))
        // Logging in again must replace the stored token with a fresh one.
        assertNotEquals("stale", LoginPref(d).getToken().token)
    }

    @Test
    fun dashboardShowsMemberStoresSessionAndHasTwoTabs() {
        val d = dashboard("2001", "rahasia")
        val root = d.window.decorView
        assertEquals("Budi Santoso", text(root, R.id.tvNamaMember))
        assertEquals("Mahasiswa", text(root, R.id.tvStatus))
        assertTrue(d.requireViewById<ViewPager>(R.id.viewPager).adapter is PagerAdapter)
        val tabs = d.requireViewById<TabLayout>(R.id.tabs)
        // Tab titles must equal the tab_1 and tab_2 strings, in that order.
        assertEquals(listOf(d.getString(R.string.tab_1), d.getString(R.string.tab_2)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val session = LoginPref(d).getToken()
        // The saved session keeps the typed credentials and the same token the dashboard received
        // as an extra.
        assertEquals(listOf("2001", "rahasia", d.intent.getStringExtra(DashboardActivity.EXTRA_TOKEN)),
            listOf(session.username, session.password, session.token))
    }

    @Test
    fun currentLoansListedLateOneRedOtherBlue() {
        val rows = rows<ItemDipinjamFragment>(dashboard("2001", "rahasia"), R.id.dipinjamRv, R.id.tvItemDipinjam)
        // Each row is flattened to title, author, item code and due date joined by |, in adapter
        // order.
        assertEquals(listOf(
            "Pemrograman Android untuk Aplikasi Berbasis Data|Budi Raharjo|B00032|Kembalikan sebelum: 15 - Januari - 2020",
            "Pemrograman Android: Penyimpanan Data Lokal dengan SQLite|Heri Susanto|B00081|Kembalikan sebelum: 31 - Desember - 2099"),
            rows.map { r -> listOf(R.id.tvJudulBuku, R.id.tvPengarang, R.id.tvItemCode, R.id.tvDueDate).joinToString("|") { text(r, it) } })
        // The row due in 2020 is expected red and the one due in 2099 blue, compared as ARGB ints;
        // the cast requires the due-date background to be a plain ColorDrawable.
        assertEquals(listOf(0xFFFD5757.toInt(), 0xFF0099CC.toInt()),
            rows.map { (it.requireViewById<View>(R.id.tvDueDate).background as ColorDrawable).color })
    }

    @Test
    fun loanTabListsTitles() {
        val rows = rows<ItemPopulerFragment>(dashboard("2001", "rahasia"), R.id.populerRv, R.id.tvItemPopuler)
        // Holds three titles in a different order from the two current loans, so this tab is not
        // filled from that list.
        assertEquals(listOf("Pemrograman Android: Penyimpanan Data Lokal dengan SQLite",
            "Pemrograman Android untuk Aplikasi Berbasis Data", "Struktur Data dan Algoritma"),
            rows.map { text(it, R.id.tvJudulBuku) })
    }

    @Test
    fun memberWithoutLoansSeesEmptyTextsInBothTabs() {
        // Member 2002 has no rows in the data, so both tabs must fall back to their empty text.
        val d = dashboard("2002", "sandi")
        assertTrue(rows<ItemDipinjamFragment>(d, R.id.dipinjamRv, R.id.tvItemDipinjam).isEmpty())
        assertTrue(rows<ItemPopulerFragment>(d, R.id.populerRv, R.id.tvItemPopuler).isEmpty())
    }

    @Test
    fun logoutAsksThenNoStaysAndYesClearsSessionToMain() {
        val d = dashboard("2001", "rahasia")
        // Each round opens a new dialog, checks its message and the button's label, then presses
        // that button.
        fun ask(button: Int, label: String) {
            d.requireViewById<View>(R.id.btnLogout).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Anda Akan Logout.?", shadowOf(dialog).message.toString())
            assertEquals(label, dialog.getButton(button).text.toString())
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Tidak must leave the session, the activity and the intent queue untouched.
        ask(DialogInterface.BUTTON_NEGATIVE, "Tidak")
        assertNull(shadowOf(d).nextStartedActivity)
        assertFalse(d.isFinishing)
        assertEquals("2001", LoginPref(d).getToken().username)
        ask(DialogInterface.BUTTON_POSITIVE, "Ya")
        // Ya must clear the stored username, start MainActivity and finish the dashboard.
        assertNull(LoginPref(d).getToken().username)
        next(d, MainActivity::class.java)
        assertTrue(d.isFinishing)
    }
}
