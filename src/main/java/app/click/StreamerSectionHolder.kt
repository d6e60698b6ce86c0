/*
 * Wraps an AvatarItemBinding root as a RecyclerView row.
 */
package app.click

import app.databinding.AvatarItemBinding
import androidx.recyclerview.widget.RecyclerView

class StreamerSectionHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
