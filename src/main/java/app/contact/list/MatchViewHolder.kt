/*
 * Holds the views of a match row for MixedListAdapter and looks each one up once, when the holder
 * is created. The view ids are the same as ScheduleViewHolder's, plus tvType. Only the status
 * label gets a click handler: a ClickDispatcher built with code 22, this holder and the adapter.
 */
package app.contact.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class MatchViewHolder(
    adapter: MixedListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val time: TextView = itemView.findViewById(R.id.tvGameTime)
    val league: TextView = itemView.findViewById(R.id.tvGameName)
    val homeName: TextView = itemView.findViewById(R.id.tvHomeTeamName)
    val homeLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvHomeTeam)
    val awayName: TextView = itemView.findViewById(R.id.tvAwayTeamName)
    val awayLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvAwayTeam)
    val status: TextView = itemView.findViewById(R.id.tvLiveStatus)
    val type: TextView = itemView.findViewById(R.id.tvType)

    init {
        status.setOnClickListener(ClickDispatcher(22, this, adapter))
    }
}
