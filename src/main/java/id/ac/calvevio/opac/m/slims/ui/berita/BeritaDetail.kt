/*
 * An activity that shows one news item's title, content and image, read from intent extras under
 * the companion keys. The action bar's back arrow returns to the previous screen.
 */
package id.ac.calvevio.opac.m.slims.ui.berita

import android.os.Bundle
import com.bumptech.glide.Glide
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ActivityBeritaDetailBinding
import androidx.appcompat.app.AppCompatActivity

class BeritaDetail : AppCompatActivity() {

    companion object {
        /**
         * Callers must put the item's data under these keys for it to be shown.
         */
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_CONTENT = "extra_content"
        const val EXTRA_IMAGE = "extra_image"
    }

    private lateinit var bind: ActivityBeritaDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityBeritaDetailBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // A missing extra comes back as null, which leaves that text view empty.
        val title = intent.getStringExtra(EXTRA_TITLE)
        val content = intent.getStringExtra(EXTRA_CONTENT)
        val image = intent.getStringExtra(EXTRA_IMAGE)

        supportActionBar?.title = "DETAIL BERITA"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bind.tvTitleDetailBerita.text = title
        bind.tvContentDetailBerita.text = content

        // Using applicationContext ties this image request to the app's lifetime rather than to
        // this activity.
        Glide.with(applicationContext)
            .load(image)
            .into(bind.posterImageBerita)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like the back button and returns to the previous screen.
        onBackPressed()
        return true
    }
}
