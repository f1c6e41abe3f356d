/*
 * Shows each current loan as a row in a RecyclerView. setItemDipinjam replaces the backing list,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the model at that
 * position to the holder's bind. bind fills in the title, author, item code, a colored due-date
 * label and a cover image. Nothing here signals a data change, so setItemDipinjam must be called
 * before the adapter is attached, as the fragment does.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_dipinjam

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ListItemDipinjamBinding

class ItemDipinjamAdapter: RecyclerView.Adapter<ItemDipinjamAdapter.ItemDipinjamViewHolder>()  {
    private val listItemDipinjam = ArrayList<ItemDipinjamModel>()

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are replaced, not
     * appended.
     */
    fun setItemDipinjam(items: List<ItemDipinjamModel>?) {
        if (items == null) return

        listItemDipinjam.clear()
        listItemDipinjam.addAll(items)
    }

    inner class ItemDipinjamViewHolder(private val bindItem: ListItemDipinjamBinding):
        RecyclerView.ViewHolder(bindItem.root) {
        fun bind(item:ItemDipinjamModel){
            with(bindItem){
                tvJudulBuku.text = item.title
                tvPengarang.text = item.author
                tvItemCode.text = item.item_code

                val bulan = arrayOf("Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember")

                val get_tanggal = item.due_date
                // due_date must be year, month and day separated by hyphens. A null value throws
                // here, and fewer than three parts throws when the label is built below.
                val array_tanggal = get_tanggal!!.split("-").toTypedArray()
                // Only the exact string "Terlambat" gets the red background. Any other is_late
                // value, including null, gets blue.
                if(item.is_late == "Terlambat"){
                    bindItem.tvDueDate.setBackgroundColor(Color.parseColor("#FD5757"))
                }else{
                    bindItem.tvDueDate.setBackgroundColor(Color.parseColor("#0099CC"))
                }

                // The date is rebuilt as day, month name, year. For example, month part "04"
                // parses to 4 and indexes bulan[3], "April". A month outside 1..12 throws.
                bindItem.tvDueDate.text = "Kembalikan sebelum: ${array_tanggal[2]} - ${bulan[array_tanggal[1].toInt() - 1]} - ${array_tanggal[0]}"
                // Glide shows noimage while the cover loads and nocover if loading fails.
                Glide.with(itemView.context)
                    .load(item.url)
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.nocover)
                    .centerCrop()
                    .into(bindItem.posterOpac)
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDipinjamAdapter.ItemDipinjamViewHolder {
        val view = ListItemDipinjamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemDipinjamViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ItemDipinjamAdapter.ItemDipinjamViewHolder,
        position: Int,
    ) {
        val data = listItemDipinjam[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = listItemDipinjam.size
}
