/*
 * Shows the detail screen for one catalogue record: title and cover arrive through the launching
 * intent and are shown at once, while the other bibliographic fields are fetched as JSON from the
 * configured API. onCreate reads the extras, sets up the action bar and view binding, then calls
 * showDetailOpac, which fills the text views and wires the availability button. That button passes
 * the record id from the response to showDialogKetersediaan, which fetches the item list and shows
 * it in a dialog. Both requests turn the loading indicator on first and off again in each success,
 * error and failure path.
 */
package id.ac.calvevio.opac.m.slims.ui.opac

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import id.ac.calvevio.opac.m.slims.BuildConfig
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ActivityOpacDetailBinding
import java.util.Locale
import org.json.JSONObject

class OpacDetail : AppCompatActivity() {

    /**
     * Assigned in onCreate; loading() and the network callbacks read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var bind:ActivityOpacDetailBinding

    /**
     * Keys the launching screen must use for its extras; each is read with getStringExtra, so a
     * missing one yields null.
     */
    companion object{
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_IMAGE = "extra_image"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityOpacDetailBinding.inflate(layoutInflater)
        val dataId = intent.getStringExtra(OpacDetail.EXTRA_ID)
        val draftTitle = intent.getStringExtra(OpacDetail.EXTRA_TITLE)
        // The safe call keeps a missing title null, and Locale.ROOT makes the uppercasing
        // independent of the device language.
        val draftTitle2 = draftTitle?.toUpperCase(Locale.ROOT)
        val draftImage = intent.getStringExtra(OpacDetail.EXTRA_IMAGE)

        getSupportActionBar()?.setTitle("OPAC DETAIL")
        getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true);
        setContentView(bind.root)

        bind.tvTitle.text = draftTitle2
        // The no-cover drawable shows while the image loads and again if the load fails.
        Glide.with(applicationContext)
            .load(draftImage)
            .placeholder(R.drawable.nocover)
            .error(R.drawable.nocover)
            .into(bind.posterImage)
        // A null id still builds a request, because the string template turns it into the text
        // "null".
        showDetailOpac(dataId)


    }

    /**
     * Makes the up arrow act as back; returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {

        onBackPressed()

        return true
    }

    private fun showDetailOpac(idData: String?){

        loading(true)

        // For example, id "123" gives BASE_API followed by "/index.php/detail/123".
        val url = "${BuildConfig.BASE_API}/index.php/detail/${idData}"

        val client = AsyncHttpClient(false, 80, 443)
        // The package name is sent as a "pkg" header on every request to the API.
        client.addHeader("pkg","id.ac.calvevio.opac.m.slims")
        client.get(url,object : AsyncHttpResponseHandler(){
            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?
            ) {
                try {
                    val result = String(responseBody!!)

                    val json = JSONObject(result)

                    val data = json.getJSONObject("d")

                    // Every getString runs before any view is touched, so a missing key throws
                    // into the catch below and leaves all text views unchanged.
                    val author:String = data.getString("author")
                    val edition = data.getString("edition")
                    val isbn_issn = data.getString("isbn")
                    val noPanggil = data.getString("cn")
                    val tajuk = data.getString("topic")
                    val klasifikasi = data.getString("class")
                    val judul_seri = data.getString("series")
                    val gmd = data.getString("gmd")
                    val bahasa = data.getString("lang")
                    val penerbit = data.getString("publisher")
                    val tahun_terbit = data.getString("year")
                    val tempat_terbit = data.getString("place")
                    val kolasi = data.getString("coll")
                    val abstrak = data.getString("abstract")

                    bind.tvAuthor.text = author
                    bind.tvEdisi.text = edition
                    bind.tvISBN.text = isbn_issn
                    bind.tvNoPanggil.text = noPanggil
                    bind.tvTajuk.text = tajuk
                    bind.tvKlasifikasi.text = klasifikasi
                    bind.tvJudulSeri.text = judul_seri
                    bind.tvGMD.text = gmd
                    bind.tvBahasa.text = bahasa
                    bind.tvPenerbit.text = penerbit
                    bind.tvYear.text = tahun_terbit
                    bind.tvTempatTerbit.text = tempat_terbit
                    bind.tvKolasi.text = kolasi
                    bind.tvAbstrak.text = abstrak

                    // The button is wired only after a successful parse, so before that a tap does
                    // nothing; the "id" value is read from the captured response object at tap
                    // time.
                    bind.btnCekKetersediaan.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            showDialogKetersediaan(bind.root, data.getString("id"))
                        }
                    })

                    loading(false)
                } catch (e: Exception) {
                    // Parse errors are only logged; the indicator is still hidden so the screen
                    // does not stay busy.
                    Log.d("errorStatus:",e.message.toString())
                    loading(false)
                }
            }

            // Runs for network errors and error status codes; the user sees a toast, and the
            // status and body are only logged.
            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                Toast.makeText(this@OpacDetail.applicationContext, "ok", Toast.LENGTH_LONG).show()
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())
                loading(false)
            }
        })
    }

    fun showDialogKetersediaan(v: View, idc:String?){

        loading(true)

        Log.d("idc",idc.toString())

        // The item list for the same record, for example "/index.php/detail/123/items".
        val url = "${BuildConfig.BASE_API}/index.php/detail/${idc}/items"

        val client = AsyncHttpClient(false, 80, 443)
        client.addHeader("pkg","id.ac.calvevio.opac.m.slims")
        client.get(url,object : AsyncHttpResponseHandler(){
            override fun onSuccess(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?
            ) {
                try {
                    val result = String(responseBody!!)

                    val json = JSONObject(result)

                    val draftData = json.getJSONArray("d")

                    Log.d("ketersediaan",draftData.toString())

                    val itemList = ArrayList<String>()

                    // Each array element becomes one row of the form "item | loc | status", for
                    // example "B001 | Shelf A | Available".
                    for (i in 0 until draftData.length()) {
                        val item = draftData.getJSONObject(i)
                        itemList.add(item.getString("item") +" | "+ item.getString("loc") +" | "+ item.getString("status"))
                    }

                    val items = itemList.toTypedArray()

                    Log.d("ketersediaan",items.toString())

                    // The dialog takes its context from the view passed in, which onCreate's
                    // button handler sets to the activity's root view.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(v.context)
                    builder.setTitle("KETERSEDIAAN ITEM")
                        .setItems(items, object : DialogInterface.OnClickListener {
                            override fun onClick(
                                dialog: DialogInterface,
                                which: Int
                            ) {
                                // `which` indexes items, so a tap shows the full text of the tapped
                                // row.
                                Toast.makeText(this@OpacDetail,items[which],Toast.LENGTH_LONG).show()
                            }
                        })
                        .setNegativeButton("KELUAR",object : DialogInterface.OnClickListener{
                            // AlertDialog closes itself when a button is clicked; this handler
                            // only adds the closeContextMenu call.
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                closeContextMenu()
                            }
                        })

                    val dialog = builder.create()
                    dialog.show()
                    loading(false)
                } catch (e: Exception) {
                    Log.d("errorStatus:",e.message.toString())
                    // A response without a "d" key makes JSONObject throw with this exact message,
                    // which gets its own toast; any other error is only logged.
                    if(e.message.toString() == "No value for d"){
                        Toast.makeText(this@OpacDetail.applicationContext, "Ketersediaan Belum di Set", Toast.LENGTH_LONG).show()
                    }

                    loading(false)
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                Toast.makeText(this@OpacDetail.applicationContext, "ok", Toast.LENGTH_LONG).show()
                Log.d("track_fail_2", statusCode.toString())
                Log.d("track_fail_msg_fail", responseBody.toString())

                loading(false)

            }
        })
    }

    /**
     * GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
     */
    fun loading(state:Boolean){
        when(state){
            true -> bind.loading.visibility = View.VISIBLE
            false -> bind.loading.visibility = View.GONE
        }
    }

}
