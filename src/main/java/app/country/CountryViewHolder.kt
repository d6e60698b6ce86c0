package app.country

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.forward.MultiTypeAdapter2
import com.py.hichat.R

/**
 * A row of the country-code picker (MultiTypeAdapter2 kind 13): a tap hands the country to the
 * picker through ClickDispatcher 2.
 */
class CountryViewHolder(adapter: MultiTypeAdapter2, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val code: TextView = itemView.findViewById(R.id.tvCountryCode)
    val name: TextView = itemView.findViewById(R.id.tvCountryName)

    init {
        itemView.findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener(ClickDispatcher(2, this, adapter))
    }
}
