/*
 * A fragment that fetches the news list with AsyncHttpClient and shows it in a RecyclerView. The
 * request starts from onCreateView. On success, each element of the JSON array "d" becomes a
 * BeritaModel, and a new BeritaAdapter is attached. The loading indicator is shown before the
 * request and hidden on success, on a parse error and on an HTTP failure. The binding must exist
 * before showListBerita runs, because both the callbacks and loading use it.
 */
package id.ac.calvevio.opac.m.slims.ui.berita

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import id.ac.calvevio.opac.m.slims.BuildConfig
import id.ac.calvevio.opac.m.slims.databinding.FragmentBeritaBinding
import org.json.JSONObject

class BeritaFragment : Fragment() {

    private lateinit var bind: FragmentBeritaBinding
    private lateinit var listBerita: ArrayList<BeritaModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "BERITA"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is reset each time the view is created, so a recreated view does not append to
        // items from an earlier request.
        listBerita = arrayListOf()
        // The binding is created before showListBerita, because loading(true) touches bind.loading
        // straight away.
        bind = FragmentBeritaBinding.inflate(layoutInflater)
        showListBerita()
        return bind.root
    }

    private fun showListBerita() {
        loading(true)
        val url =
            BuildConfig.BASE_API + "/index.php" + "/news"
        // Ports 80 and 443 are the standard HTTP and HTTPS ports.
        val asyncHttpClient = AsyncHttpClient(false, 80, 443)
        // Every request from this client carries a "pkg" header holding the app's package name.
        asyncHttpClient.addHeader("pkg", "id.ac.calvevio.opac.m.slims");
        asyncHttpClient.get(url , object : AsyncHttpResponseHandler(){
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?
            ) {
                try {
                    // A null body makes `!!` throw, and the catch below handles it.
                    val result = responseBody!!.toString(Charsets.UTF_8)
                    val responseObject = JSONObject(result)

                    // The expected shape is
                    // {"d":[{"link","title","desc","content","thumb","picture"},...]}. A missing
                    // key makes getString throw, which stops the loop, so no adapter is attached.
                    val list = responseObject.getJSONArray("d")
                    for (i in 0 until list.length()) {
                        val item = list.getJSONObject(i)
                        val berita = BeritaModel()
                        berita.link = item.getString("link")
                        berita.title = item.getString("title")
                        berita.desc = item.getString("desc")
                        berita.content = item.getString("content")
                        berita.thumb = item.getString("thumb")
                        berita.picture = item.getString("picture")

                        listBerita.add(berita)
                    }

                    // The adapter is built only after parsing finishes, so setBerita needs no
                    // notify call.
                    val adapter = BeritaAdapter()
                    adapter.setBerita(listBerita)
                    bind.beritaRv.apply {
                        layoutManager = LinearLayoutManager(context)
                        setHasFixedSize(true)
                        this.adapter = adapter
                    }

                    loading(false)
                } catch (e: Exception) {
                    // Any parse failure is only logged, and the indicator is hidden so it does not
                    // keep spinning.
                    Log.d("errorStatus:", e.message.toString())
                    loading(false)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                // On an HTTP failure, only the status code is logged, and the list stays empty.
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())
                loading(false)
            }

        })
    }

    private fun loading(status: Boolean) {
        bind.loading.visibility = if (status) View.VISIBLE else View.GONE
    }
}
