/*
 * Holds the views of a match row: a short date, a time, a name, the home and away team names and
 * icons, and a room list layout.
 */
package app.chat.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.R

class MatchViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    lateinit var roomListLayout: LinearLayout
    lateinit var shortDateText: TextView
    lateinit var timeText: TextView
    lateinit var nameText: TextView
    lateinit var homeTeamNameText: TextView
    lateinit var homeTeamIcon: ImageView
    lateinit var awayTeamNameText: TextView
    lateinit var awayTeamIcon: ImageView
    /**
     * Each lateinit field is set here once from the row view, so every field is ready as soon as
     * the holder is built.
     */
    init {
        this.shortDateText = view.findViewById(R.id.tvShortDate)
        this.timeText = view.findViewById(R.id.tvTime)
        this.nameText = view.findViewById(R.id.tvName)
        this.homeTeamNameText = view.findViewById(R.id.tvHomeTeamName)
        this.homeTeamIcon = view.findViewById(R.id.imgHomeTeam)
        this.awayTeamNameText = view.findViewById(R.id.tvAwayTeamName)
        this.awayTeamIcon = view.findViewById(R.id.imgAwayTeam)
        this.roomListLayout = view.findViewById(R.id.llRoomList)
    }

}
