/*
 * Holds the views of one game row: time, competition name, both teams with logos, live status,
 * room layouts and a type label. The binding adapter fills these public fields. In this class,
 * only the live-status view gets a listener, a ClickDispatcher built once at creation from the
 * code 23, this holder and the adapter.
 */
package app.contact.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import app.forward.MultiTypeAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

class GameViewHolder(adapter: MultiTypeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val gameTimeView: TextView = itemView.findViewById(R.id.tvGameTime)
    val gameNameView: TextView = itemView.findViewById(R.id.tvGameName)
    val homeTeamNameView: TextView = itemView.findViewById(R.id.tvHomeTeamName)
    val homeTeamLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvHomeTeam)
    val awayTeamNameView: TextView = itemView.findViewById(R.id.tvAwayTeamName)
    val awayTeamLogo: SimpleDraweeView = itemView.findViewById(R.id.sdvAwayTeam)
    val liveStatusView: TextView = itemView.findViewById(R.id.tvLiveStatus)
    val livingRoomsLayout: LinearLayout = itemView.findViewById(R.id.llLivingRooms)
    val roomListLayout: LinearLayout = itemView.findViewById(R.id.llRoomList)
    val typeView: TextView = itemView.findViewById(R.id.tvType)

    init {
        // Built once per holder, not per bind, and handed the holder itself, so a recycled row
        // keeps the same dispatcher.
        liveStatusView.setOnClickListener(ClickDispatcher(23, this, adapter))
    }
}
