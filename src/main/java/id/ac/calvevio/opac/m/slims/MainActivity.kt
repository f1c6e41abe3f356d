/*
 * Hosts the app's three bottom-navigation screens and a menu action that signs a member in. One
 * instance of each screen fragment is created with the activity and swapped into the wrapper
 * container by currentFragment whenever a tab is picked. The login menu item reads the details
 * LoginPref saved earlier: with no stored username it opens the login flow, otherwise prosesLogin
 * posts the stored credentials to the server. Each outcome of that request hides the loading view
 * again, and a successful reply opens the member dashboard with the returned member fields as
 * intent extras.
 */
package id.ac.calvevio.opac.m.slims

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.ac.calvevio.opac.m.slims.databinding.ActivityMainBinding
import id.ac.calvevio.opac.m.slims.pref.LoginModel
import id.ac.calvevio.opac.m.slims.pref.LoginPref
import id.ac.calvevio.opac.m.slims.ui.berita.BeritaFragment
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.DashboardActivity
import id.ac.calvevio.opac.m.slims.ui.info.InfoFragment
import id.ac.calvevio.opac.m.slims.ui.login.LoginStepA
import id.ac.calvevio.opac.m.slims.ui.opac.OpacFragment
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    /**
     * Created once per activity and reused on every tab switch, so a fragment object is shown
     * again rather than rebuilt.
     */
    private val opacFragment = OpacFragment()
    private val beritaFragment = BeritaFragment()
    private val kontakFragment = InfoFragment()

    private lateinit var bind: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // This also runs after recreation, so the OPAC tab replaces whatever fragment the fragment
        // manager restored.
        currentFragment(opacFragment)

        bind.bottomNavigation.setOnNavigationItemSelectedListener {
            when(it.itemId){
                R.id.page_opak -> currentFragment(opacFragment)
                R.id.page_berita -> currentFragment(beritaFragment)
                R.id.page_kontak -> currentFragment(kontakFragment)
            }
            // Returning true marks the tapped item as selected, even for an id not handled above.
            true
        }
    }

    /**
     * The transaction is committed before it is returned, so callers cannot add further operations
     * to it; the result is not used here.
     */
    private fun currentFragment(fr: Fragment): FragmentTransaction {
        val frm = supportFragmentManager.beginTransaction()
        frm.replace(R.id.fr_wrapper, fr)
        frm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        frm.commit()
        return frm
    }

    private lateinit var loginModel : LoginModel
    private lateinit var loginPref : LoginPref

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.bar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.page_login -> {
                // getToken never returns null; when nothing is stored every field is null, which
                // the username check below relies on.
                loginPref = LoginPref(this)
                loginModel = loginPref.getToken()

                val username = loginModel.username
                val password = loginModel.password
                if(username != null){
                    prosesLogin(username, password)
                } else{
                    val inte = Intent(applicationContext, LoginStepA::class.java)
                    startActivity(inte)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The UI stays locked in loading state until onSuccess or onFailure runs; every path through
     * both callbacks calls loading(false).
     */
    private fun prosesLogin(username:String, password:String?){

        loading(true)

        val url = BuildConfig.BASE_API + "/index.php/login"

        // Ports 80 and 443 are the ports the client uses for http and https requests.
        val loginClient = AsyncHttpClient(false, 80, 443)
        val params = RequestParams()
        params.put("username", username)
        params.put("password", password)
        loginClient.addHeader("pkg", "id.ac.calvevio.opac.m.slims")
        loginClient.post(url, params, object : AsyncHttpResponseHandler() {

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {

                try {
                    // A null body throws here and ends up in the catch below, which only logs it
                    // and hides the loading view.
                    val responseBodyNew = String(responseBody!!)
                    val o = JSONObject(responseBodyNew)

                    // Any numeric "e" other than 1 counts as success; exactly 1 shows the server's
                    // "m" message. A non-numeric "e" or a missing "d" field throws and is caught.
                    if(o.getString("e").toInt() != 1){
                        val t = o.getJSONObject("d")

                        val inte = Intent(applicationContext, DashboardActivity::class.java)
                        inte.putExtra("extra_id", t.getString("id"))
                        // The username sent with the request is passed on, not one read from the
                        // reply.
                        inte.putExtra("extra_username", username)
                        inte.putExtra("extra_name", t.getString("name"))
                        inte.putExtra("extra_type", t.getString("type"))
                        inte.putExtra("extra_token", t.getString("token"))

                        startActivity(inte)

                    }else{
                        Toast.makeText(applicationContext, o.getString("m"), Toast.LENGTH_LONG).show()
                    }

                    loading(false)

                } catch (ex: Exception) {
                    Log.d("errorStatus:", ex.message.toString())
                    loading(false)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())

                // No message is shown on failure; the status and body are only logged.
                loading(false)
            }
        })
    }

    /**
     * true shows the loading view and false removes it from the layout with GONE rather than
     * INVISIBLE.
     */
    private fun loading(s:Boolean){
        if(s){
            bind.loading.visibility = View.VISIBLE
        }else{
            bind.loading.visibility = View.GONE
        }
    }
}
