/*
 * Holds the views of one match row. They are looked up by id once, when the holder is created, so
 * binding code can set the time, the name, both teams' names and images, and fill the room list
 * without repeated findViewById calls.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.R

class MatchItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val timeText: TextView = itemView.findViewById(R.id.tvTime)
    val nameText: TextView = itemView.findViewById(R.id.tvName)
    val homeTeamText: TextView = itemView.findViewById(R.id.tvHomeTeamName)
    val homeTeamImage: ImageView = itemView.findViewById(R.id.imgHomeTeam)
    val awayTeamText: TextView = itemView.findViewById(R.id.tvAwayTeamName)
    val awayTeamImage: ImageView = itemView.findViewById(R.id.imgAwayTeam)
    val roomList : LinearLayout = itemView.findViewById(R.id.llRoomList)

}
