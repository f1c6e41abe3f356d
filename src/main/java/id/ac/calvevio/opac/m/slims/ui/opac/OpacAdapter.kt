/*
 * Shows catalogue records in a RecyclerView. Each row shows the title, the author and a cover
 * loaded by Glide, and a tap opens OpacDetail with the record's id, title and image URL as string
 * extras. setOpac fills the backing list, either replacing it or appending to it.
 */
package id.ac.calvevio.opac.m.slims.ui.opac

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ListItemOpacBinding

class OpacAdapter : RecyclerView.Adapter<OpacAdapter.OpacViewHolder>() {

    private val listOpac = ArrayList<OpacModel>()

    /**
     * A null list leaves the data unchanged, and a null replace flag appends as false does. This
     * method only edits the backing list and does not notify the RecyclerView.
     */
    fun setOpac(list: List<OpacModel>?, replace: Boolean?) {
        if (list == null) return
        if (replace==true) {
            listOpac.clear()
            listOpac.addAll(list)
        } else {
            listOpac.addAll(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpacViewHolder {
        val binding = ListItemOpacBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpacViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpacViewHolder, position: Int) {
        holder.bind(listOpac[position])
    }

    override fun getItemCount(): Int = listOpac.size

    inner class OpacViewHolder(private val bindItem: ListItemOpacBinding) :
        RecyclerView.ViewHolder(bindItem.root) {
        fun bind(item: OpacModel) {
            bindItem.tvJudulBuku.text = item.title
            bindItem.tvPengarang.text = item.author
            // The placeholder shows while loading, and nocover takes its place if the URL fails.
            Glide.with(itemView.context)
                .load(item.url)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.nocover)
                .centerCrop()
                .into(bindItem.posterOpac)
            // The listener is set again on each bind, so a recycled row opens the record it now
            // shows.
            itemView.setOnClickListener {
                val moveOpac= Intent(itemView.context, OpacDetail::class.java)
                moveOpac.putExtra("extra_id", item.id.toString())
                moveOpac.putExtra("extra_title", item.title)
                moveOpac.putExtra("extra_image", item.url)
                itemView.context.startActivity(moveOpac)
            }
        }
    }
}
