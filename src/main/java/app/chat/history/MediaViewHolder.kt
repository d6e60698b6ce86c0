/*
 * Binds one media row to its ItemMediaBinding and owning MediaAdapter.
 */
package app.chat.history

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMediaBinding

class MediaViewHolder(val owner: MediaAdapter, val binding: ItemMediaBinding): RecyclerView.ViewHolder(binding.root)
