/*
 * Wraps a ChartBase binding as a RecyclerView holder over its root view.
 */
package app.chat.history

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChartBase

class TraderBindingViewHolder(val binding: ChartBase) :
    RecyclerView.ViewHolder(binding.root)
