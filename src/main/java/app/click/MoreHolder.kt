/*
 * Keeps the header row binding; LiveStreamAdapter sets its click listener.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerBinding

class MoreHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root)
