/*
 * Loads the signed-in member's current loans and shows them in a list. onViewCreated reads the
 * username and token from LoginPref and calls showListItemDipinjam. That method shows the spinner
 * and sends a GET with those values as headers. On success it parses the "d" array into
 * ItemDipinjamModel objects, builds a fresh adapter and attaches it. An empty array reveals the
 * empty-state text instead. Both the success and failure callbacks hide the spinner.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_dipinjam

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import id.ac.calvevio.opac.m.slims.BuildConfig
import id.ac.calvevio.opac.m.slims.databinding.FragmentItemDipinjamBinding
import id.ac.calvevio.opac.m.slims.pref.LoginModel
import id.ac.calvevio.opac.m.slims.pref.LoginPref
import org.json.JSONObject

class ItemDipinjamFragment : Fragment() {

    private lateinit var bind: FragmentItemDipinjamBinding
    private lateinit var listItemDipinjam: ArrayList<ItemDipinjamModel>
    private lateinit var loginModel: LoginModel
    private lateinit var loginPref: LoginPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentItemDipinjamBinding.inflate(layoutInflater)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached, so this runs in onViewCreated.
        loginPref = LoginPref(requireActivity())
        loginModel = loginPref.getToken()
        val username = loginModel.username
        val token = loginModel.token

        showListItemDipinjam(username, token)
    }

    /**
     * true shows the spinner. false sets it to GONE, so it takes no layout space.
     */
    private fun loading(s: Boolean) {
        if (s) {
            bind.loading.visibility = View.VISIBLE
        } else {
            bind.loading.visibility = View.GONE
        }
    }

    private fun showListItemDipinjam(username: String?, token: String?) {
        loading(true)
        val apiURL = BuildConfig.BASE_API + "/member/loan/current"
        // Uses port 80 for HTTP and port 443 for HTTPS.
        val asyncHttpClient = AsyncHttpClient(false, 80, 443)
        // The server receives the caller's identity through these three headers. A null username
        // or token is passed on as it is.
        asyncHttpClient.addHeader("pkg", "id.ac.calvevio.opac.m.slims")
        asyncHttpClient.addHeader("username", username)
        asyncHttpClient.addHeader("token", token)

        asyncHttpClient.get(apiURL, object : AsyncHttpResponseHandler() {
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?
            ) {
                try {
                    // The list is recreated on each response, so repeated calls do not pile up
                    // rows.
                    listItemDipinjam = ArrayList()
                    val result = String(responseBody!!)
                    val responseObject = JSONObject(result)
                    // A missing "d" key or any missing field throws JSONException. The exception
                    // is only logged, and no rows are attached.
                    val list = responseObject.getJSONArray("d")

                    if (list.length() == 0) {
                        bind.tvItemDipinjam.visibility = View.VISIBLE
                    } else {
                        bind.dipinjamRv.visibility = View.VISIBLE
                        for (i in 0 until list.length()) {
                            val loanObject = list.getJSONObject(i)
                            val item = ItemDipinjamModel()
                            // biblio_id arrives as a string and is parsed here. A non-numeric
                            // value throws NumberFormatException, which goes to the catch.
                            item.id = loanObject.getString("biblio_id").toInt()
                            item.item_code = loanObject.getString("item_code")
                            item.title = loanObject.getString("title")
                            item.due_date = loanObject.getString("due_date")
                            item.is_late = loanObject.getString("is_late")
                            item.author = loanObject.getString("author")
                            item.url = loanObject.getString("url")
                            listItemDipinjam.add(item)
                        }
                        // A new adapter is built for each response and filled before it is set,
                        // because setItemDipinjam sends no change notification.
                        val itemDipinjamAdapter = ItemDipinjamAdapter()
                        itemDipinjamAdapter.setItemDipinjam(listItemDipinjam)
                        with(bind.dipinjamRv) {
                            layoutManager = LinearLayoutManager(this.context)
                            setHasFixedSize(true)
                            adapter = itemDipinjamAdapter
                        }
                    }
                } catch (e: Exception) {
                    Log.d("errorStatus:", e.message.toString())
                    loading(false)
                }
                // After an exception, loading(false) has already run in the catch. Hiding the
                // spinner again has no further effect.
                loading(false)
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                // Failure only logs and hides the spinner. Neither the list nor the empty-state
                // text is made visible.
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())
                loading(false)
            }

        })
    }
}
