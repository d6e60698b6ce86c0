package app.chat.history

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FollowItemBinding

/**
 * Holds the generated FollowItemBinding so views are reached through it; itemView is its root.
 */
class BindingViewHolder(val binding: FollowItemBinding) :
    RecyclerView.ViewHolder(binding.root)
