/*
 * Keeps the horizontal streamer strip binding used for type 1 rows.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabContainerBinding

class StreamerListHolder(val binding: TabContainerBinding) : RecyclerView.ViewHolder(binding.root)
