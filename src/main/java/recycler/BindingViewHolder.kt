/*
 * Holds a ChatItemBinding for one RecyclerView row, using its rootLayout as the item view.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatItemBinding

internal class BindingViewHolder(private val adapter: RecyclerView.Adapter<*>,
                                 val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)
