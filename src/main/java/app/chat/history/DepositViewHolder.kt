/*
 * Wraps a ConstraintItemBaseBinding; the holder's itemView is that binding's root view.
 */
package app.chat.history

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintItemBaseBinding

class DepositViewHolder(val binding: ConstraintItemBaseBinding) :
    RecyclerView.ViewHolder(binding.root)
