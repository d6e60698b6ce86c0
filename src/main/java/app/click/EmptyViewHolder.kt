/*
 * Keeps the empty-placeholder row's binding, whose emptyView bind makes visible.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintBase

class EmptyViewHolder(val binding: ConstraintBase) : RecyclerView.ViewHolder(binding.root)
