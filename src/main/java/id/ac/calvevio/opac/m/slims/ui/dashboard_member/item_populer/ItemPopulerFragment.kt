/*
 * Loads the signed-in member's book list from the API and shows it in a RecyclerView.
 * onViewCreated reads the stored username and token and passes them to showListItemPopuler. That
 * method shows the spinner, sends a GET with both values as headers, and on success parses the "d"
 * array into ItemPopulerModel objects for a new adapter. An empty array shows a message view
 * instead, and every callback path ends by hiding the spinner.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_populer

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
import id.ac.calvevio.opac.m.slims.databinding.FragmentItemPopulerBinding
import id.ac.calvevio.opac.m.slims.pref.LoginModel
import id.ac.calvevio.opac.m.slims.pref.LoginPref
import org.json.JSONObject

class ItemPopulerFragment : Fragment() {

    private lateinit var bind : FragmentItemPopulerBinding
    private lateinit var loginPref: LoginPref
    private lateinit var loginModel: LoginModel
    private lateinit var listItemPopuler : ArrayList<ItemPopulerModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = FragmentItemPopulerBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginPref = LoginPref(requireActivity())
        loginModel = loginPref.getToken()
        val username  = loginModel.username
        val token     = loginModel.token

        showListItemPopuler(username, token)
    }

    private fun showListItemPopuler(username: String?, token: String?) {
        loading(true)
        val url = BuildConfig.BASE_API + "/member/loan"
        // The false leaves loopj's SSL socket factory as is, and 80 and 443 are the HTTP and HTTPS
        // ports.
        val client = AsyncHttpClient(false, 80, 443)
        client.addHeader("pkg", "id.ac.calvevio.opac.m.slims")
        client.addHeader("username", username)
        client.addHeader("token", token)
        // loopj delivers these callbacks through the calling thread's Looper, here the main
        // thread, so they can update views directly.
        client.get(url, object : AsyncHttpResponseHandler(){
            override fun onSuccess(statusCode: Int,headers: Array<out Header>?,responseBody: ByteArray?) {
                try {
                    // A fresh list for each response, so a repeated request never appends to
                    // earlier rows.
                    listItemPopuler = ArrayList()
                    // A null body throws here, and like malformed JSON or a missing key it lands
                    // in the catch with no rows shown.
                    val result = JSONObject(String(responseBody!!)).getJSONArray("d")
                    // With zero items only the message view is made visible, and the RecyclerView
                    // keeps its layout visibility.
                    if (result.length() == 0){
                        bind.tvItemPopuler.visibility = View.VISIBLE
                    }
                    else {
                        bind.populerRv.visibility = View.VISIBLE
                        for (index in 0 until result.length()){
                            val respond = result.getJSONObject(index)
                            val popular = ItemPopulerModel()
                            // biblio_id arrives as a string and is parsed. A non-numeric value
                            // throws NumberFormatException and discards the whole list, because
                            // the adapter is only built after the loop.
                            popular.id     = respond.getString("biblio_id").toInt()
                            popular.title  = respond.getString("title")
                            popular.author = respond.getString("author")
                            popular.url    = respond.getString("url")
                            listItemPopuler.add(popular)
                        }
                        // Each successful response builds a new adapter and layout manager rather
                        // than updating an existing one.
                        val listItemPopulerAdapter = ItemPopulerAdapter()
                        listItemPopulerAdapter.setItemPopuler(listItemPopuler)
                        with(bind.populerRv) {
                            this.layoutManager = LinearLayoutManager(context)
                            this.setHasFixedSize(true)
                            this.adapter = listItemPopulerAdapter
                        }
                    }
                } catch (ex : Exception) {
                    Log.d("errorStatusPopular:", ex.message.toString())
                    // Hides the spinner on parse errors, and the call after the try block hides it
                    // again.
                    loading(false)
                }
                loading(false)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())
                loading(false)
            }

        })
    }

    private fun loading(status: Boolean) {
        if (status){
            bind.loading.visibility = View.VISIBLE
        } else {
            bind.loading.visibility = View.GONE
        }
    }
}
