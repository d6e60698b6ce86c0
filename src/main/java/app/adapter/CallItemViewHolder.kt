/*
 * Recycler row holder whose item view is the binding's root layout, keeping its adapter.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatItemBinding

class CallItemViewHolder(val adapter: RecyclerView.Adapter<*>?, val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
}
