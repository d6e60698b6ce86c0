/*
 * Keeps a live stream card's binding for LiveStreamAdapter's type 2 rows.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemUserCardBinding

class LiveStreamItemHolder(val binding: ItemUserCardBinding) : RecyclerView.ViewHolder(binding.root)
