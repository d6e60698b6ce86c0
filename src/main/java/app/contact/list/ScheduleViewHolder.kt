/*
 * Caches the views of a schedule row that MatchListAdapter uses when viewType is 0. Taps on the
 * status label go to ClickDispatcher with code 20. Taps on individual rooms are handled
 * separately, by ItemClickListener instances the adapter attaches to the children it inflates into
 * roomList. livingRooms is the container the adapter shows or hides.
 */
package app.contact.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class ScheduleViewHolder(
    adapter: MatchListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val time: TextView = itemView.findViewById(R.id.tvGameTime)
    val league: TextView = itemView.findViewById(R.id.tvGameName)
    val homeName: TextView = itemView.findViewById(R.id.tvHomeTeamName)
    val homeLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvHomeTeam)
    val awayName: TextView = itemView.findViewById(R.id.tvAwayTeamName)
    val awayLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvAwayTeam)
    val status: TextView = itemView.findViewById(R.id.tvLiveStatus)
    val livingRooms: LinearLayout = itemView.findViewById(R.id.llLivingRooms)
    val roomList: LinearLayout = itemView.findViewById(R.id.llRoomList)

    init {
        status.setOnClickListener(ClickDispatcher(20, this, adapter))
    }

}
