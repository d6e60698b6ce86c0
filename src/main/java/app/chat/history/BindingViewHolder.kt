package app.chat.history

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/**
 * Holds the generated ListItemBinding so views are reached through it; itemView is its root.
 */
class BindingViewHolder(val binding: ListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
