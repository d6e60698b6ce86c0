/*
 * Holds the word text view for a group word row and wires its remove icon to a mode 0
 * GroupWordClickListener, so a tap first asks for confirmation.
 */
package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.py.hichat.R

class GroupWordViewHolder(adapter: SearchableListAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    val word: TextView = itemView.findViewById(R.id.tvGroupWord)

    init {
        itemView.findViewById<ImageView>(R.id.imgRemoveWord)
            .setOnClickListener(GroupWordClickListener(adapter, this, 0))
    }
}
