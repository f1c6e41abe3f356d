/*
 * An activity that opens a news article's URL in a WebView. onCreate reads EXTRA_LINK and passes
 * it to webViewSetup. webViewSetup shows the loading indicator, installs the inner WebViewClient
 * and loads the URL. The client's onPageFinished hides the indicator, and it is not shown again
 * for later navigations.
 */
package id.ac.calvevio.opac.m.slims.ui.berita

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ActivityBeritaDetailWebViewBinding
import androidx.appcompat.app.AppCompatActivity

class BeritaDetailWebView : AppCompatActivity() {

    companion object {
        // Extra Web view detail berita
        const val EXTRA_LINK = "extra_link"
    }

    lateinit var bind: ActivityBeritaDetailWebViewBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityBeritaDetailWebViewBinding.inflate(layoutInflater)
        setContentView(bind.root)

        supportActionBar?.title = "DETAIL BERITA"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val link = intent.getStringExtra(EXTRA_LINK)
        // `!!` throws if the extra is absent, so every caller must supply a link.
        webViewSetup(link!!)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun webViewSetup(link: String){
        loading(true)
        val wv = bind.wvDetailBerita
        // This is the inner WebViewClient class declared below, not the android.webkit base class,
        // so page-finish events reach loading(false).
        wv.webViewClient = WebViewClient()
        wv.loadUrl(link)
        wv.settings.javaScriptEnabled = true
        wv.settings.safeBrowsingEnabled = true
    }

    private fun loading(status: Boolean) {
        bind.loading.visibility = if (status) View.VISIBLE else View.GONE
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The indicator is hidden once the first page finishes loading.
            loading(false)
        }
    }
}
