/*
 * Shows media items in RecyclerView rows, loading each thumbnail with the given Glide
 * RequestManager and marking rows whose item is in selectedItems. Taps go to a
 * ChatActionClickListener that receives this adapter, the item and the holder.
 */
package app.chat.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.ChatActionClickListener
import com.bumptech.glide.RequestManager
import com.melvora.data.media.MiMedia
import app.select.ItemSelectedCallback
import databinding.ItemMediaBinding

class MediaAdapter(
    val glide: RequestManager,
    val onItemSelected: ItemSelectedCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<MiMedia>()
    /**
     * Nothing in this class adds to items or selectedItems; both are read on every bind.
     */
    val selectedItems = ArrayList<MiMedia>()
    val maxSelection = 10

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMediaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MediaViewHolder(this, binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderData = holder as MediaViewHolder
        val item = items[position]
        with(holderData){
            owner.glide.load(item.path).into(binding.imageView)
            // Lookup uses MiMedia equality, not position.
            val selectedIndex = owner.selectedItems.indexOf(item)
            // Unselected rows hide the overlay with GONE, so a recycled row never keeps an earlier
            // item's mark.
            if (selectedIndex != -1) {
                binding.selectedView.visibility = View.VISIBLE
                binding.textView.isSelected = true
            } else {
                binding.selectedView.visibility = View.GONE
                binding.textView.isSelected = false
            }
            // The listener is rebuilt on every bind, so it always carries the item now shown in
            // this row.
            itemView.setOnClickListener(ChatActionClickListener(owner, item, this, 15))
        }
    }

}
