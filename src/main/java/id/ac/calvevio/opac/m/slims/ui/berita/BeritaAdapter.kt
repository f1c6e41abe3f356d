/*
 * A RecyclerView adapter that shows news items, each as a title and a Glide-loaded poster, and
 * opens an item's link in BeritaDetailWebView when the item is tapped. Items live in a private
 * list that setBerita replaces. getItemCount and onBindViewHolder both read that list, so the row
 * count and the bound data stay in step.
 */
package id.ac.calvevio.opac.m.slims.ui.berita

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ListItemBeritaBinding
import androidx.recyclerview.widget.RecyclerView

class BeritaAdapter : RecyclerView.Adapter<BeritaAdapter.BeritaViewHolder>() {

    private val listBerita = ArrayList<BeritaModel>()

    /**
     * A null argument leaves the current items untouched, and a non-null one replaces them all. No
     * notify method is called, so new items only appear if they are set before the adapter is
     * attached, as BeritaFragment does.
     */
    fun setBerita(berita: List<BeritaModel>?) {
        if (berita == null) return
        this.listBerita.clear()
        this.listBerita.addAll(berita)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeritaViewHolder {
        val item =
            ListItemBeritaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeritaViewHolder(item)
    }

    override fun onBindViewHolder(holder: BeritaViewHolder, position: Int) {
        holder.bind(listBerita[position])
    }

    override fun getItemCount(): Int = listBerita.size

    inner class BeritaViewHolder(item: ListItemBeritaBinding) :
        RecyclerView.ViewHolder(item.root) {
        private val bindItem = item

        fun bind(m: BeritaModel) {
            bindItem.tvJudulBerita.text = m.title

            // The noimage drawable shows while the picture loads and errorimage shows if the load
            // fails. centerCrop fills the poster view.
            Glide.with(itemView.context)
                .load(m.picture)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.errorimage)
                .centerCrop()
                .into(bindItem.posterBerita)

            // Opens the full news article in a web view
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, BeritaDetailWebView::class.java)
                // This key matches BeritaDetailWebView.EXTRA_LINK. That activity force-unwraps the
                // value, so m.link must not be null.
                intent.putExtra("extra_link", m.link)
                itemView.context.startActivity(intent)
            }
        }
    }
}
