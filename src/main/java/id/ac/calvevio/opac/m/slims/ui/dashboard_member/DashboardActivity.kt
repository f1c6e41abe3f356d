/*
 * Shows the member dashboard. On creation it reads the saved login session, fills it from intent
 * extras when no username is saved, and saves the intent's token in every case. It then shows the
 * member's name and type. A logout button asks for confirmation, clears the session and returns to
 * MainActivity. A view pager with two tabs built by PagerAdapter is linked to the tab layout.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.ac.calvevio.opac.m.slims.MainActivity
import id.ac.calvevio.opac.m.slims.databinding.ActivityDashboardBinding
import id.ac.calvevio.opac.m.slims.pref.LoginModel
import id.ac.calvevio.opac.m.slims.pref.LoginPref

class DashboardActivity : AppCompatActivity() {
    private lateinit var loginPref: LoginPref
    private lateinit var bind : ActivityDashboardBinding
    private lateinit var loginModel: LoginModel

    /**
     * Intent extra keys that a caller fills when starting this screen; all are read only in
     * onCreate, and all but EXTRA_TOKEN only when no username is saved yet.
     */
    companion object {
        const val EXTRA_ID = "extra_id"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_USERNAME = "extra_username"
        const val EXTRA_PASSWORD = "extra_password"
        const val EXTRA_TOKEN = "extra_token"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(bind.root)
        supportActionBar?.hide()

        loginPref = LoginPref(this)

        // Must be read before the branch below, since its username decides whether the intent or
        // the saved values fill the screen.
        loginModel = loginPref.getToken()

        // Read once here because both branches store it: the token always comes from the intent,
        // while the other fields come from it only when nothing is saved.
        val token = intent.getStringExtra(EXTRA_TOKEN)

        // No stored session yet: take the member data from the intent and store it
        if (loginModel.username == null) {
            val id = intent.getStringExtra(EXTRA_ID)
            val name = intent.getStringExtra(EXTRA_NAME)
            val type = intent.getStringExtra(EXTRA_TYPE)
            val username = intent.getStringExtra(EXTRA_USERNAME)
            val password = intent.getStringExtra(EXTRA_PASSWORD)

            loginModel.id = id
            loginModel.name = name
            loginModel.type = type
            loginModel.username = username
            loginModel.password = password
            loginModel.token = token

            loginPref.setToken(loginModel)

            bind.tvNamaMember.text = name
            bind.tvStatus.text = type
        }else{
            // Keeps the saved member fields but replaces the token with the one from this intent
            // before saving again.
            loginModel.token = token
            loginPref.setToken(loginModel)

            bind.tvNamaMember.text = loginModel.name
            bind.tvStatus.text = loginModel.type
        }

        bind.btnLogout.setOnClickListener {
            val alert = AlertDialog.Builder(this)
            alert.setTitle("PEMBERITAHUAN:")
            alert.setMessage("Anda Akan Logout.?")
            // The session is removed first, then MainActivity starts and this activity finishes,
            // so Back does not lead back to the dashboard.
            alert.setPositiveButton("Ya") { _, _ ->
                loginPref.removeToken()
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

            // The negative button only closes the dialog and leaves the session untouched.
            alert.setNegativeButton("Tidak",) { _, _ -> }
            alert.show()
        }

        // setupWithViewPager takes the tab count and labels from this adapter's getCount and
        // getPageTitle.
        val sectionsPagerAdapter = PagerAdapter(this, supportFragmentManager)
        bind.viewPager.adapter = sectionsPagerAdapter
        bind.tabs.setupWithViewPager(bind.viewPager)
    }
}
