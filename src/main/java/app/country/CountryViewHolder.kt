package app.country

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.SearchableListAdapter
import com.qy.hailiao.R

/** A row of the country picker; a tap goes through ClickDispatcher code 2 with this holder and the adapter. */
class CountryViewHolder(adapter: SearchableListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val code: TextView = itemView.findViewById(R.id.tvCountryCode)
    val name: TextView = itemView.findViewById(R.id.tvCountryName)

    init {
        itemView.findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener(ClickDispatcher(2, this, adapter))
    }
}
