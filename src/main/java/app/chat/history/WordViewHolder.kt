/*
 * Holds one word row in a SearchableListAdapter list and shows the word in wordText. A tap on
 * imgRemoveWord goes to a GroupWordClickListener with the adapter, this holder and code 0.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.SearchableListAdapter
import com.py.hichat.R

class WordViewHolder(
    adapter: SearchableListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val wordText: TextView = itemView.findViewById(R.id.tvGroupWord)
    init {
        itemView.findViewById<ImageView>(R.id.imgRemoveWord).setOnClickListener(GroupWordClickListener(adapter, this, 0))
    }
}
