/*
 * Displays book rows in a RecyclerView. setItemPopuler fills the list, onBindViewHolder hands the
 * model at each position to the holder, and the holder writes the title and author and has Glide
 * load the cover.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_populer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ListItemPopulerBinding

class ItemPopulerAdapter : RecyclerView.Adapter<ItemPopulerAdapter.ItemPopulerViewHolder>() {

    /**
     * Backing rows: getItemCount and onBindViewHolder both read this list, so its size bounds the
     * positions the view asks for.
     */
    private val listItemPopuler = ArrayList<ItemPopulerModel>()

    inner class ItemPopulerViewHolder(private val bindItem: ListItemPopulerBinding) : RecyclerView.ViewHolder(bindItem.root) {

        fun bind(item: ItemPopulerModel) {
            bindItem.tvJudulBuku.text = item.title
            bindItem.tvPengarang.text = item.author
            // Glide shows noimage while the URL loads and nocover if loading fails, and crops to
            // fill the poster view.
            Glide.with(itemView.context)
                .load(item.url)
                .placeholder(R.drawable.noimage)
                .error(R.drawable.nocover)
                .centerCrop()
                .into(bindItem.posterOpac)
        }
    }

    fun setItemPopuler(items: List<ItemPopulerModel>?) {
        // A null argument leaves the current rows untouched, while an empty list clears them.
        if (items == null) return
        listItemPopuler.clear()
        listItemPopuler.addAll(items)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemPopulerViewHolder {
        val bindItem = ListItemPopulerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemPopulerViewHolder(bindItem)
    }

    override fun onBindViewHolder(holder: ItemPopulerViewHolder, position: Int) {
        val item = listItemPopuler[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = listItemPopuler.size

}
