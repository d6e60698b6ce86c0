/*
 * Binds a LiveGameListFragment list in one of two layouts, chosen once by the constructor's
 * viewType and not per row. A viewType of 0 shows match schedules (SchedulesList) with their live
 * rooms, and any other value shows stream previews (LiveDataItem). Both create and bind ignore the
 * per-position type, so every element of items must be the class that matches viewType, or the
 * casts fail. Schedule rows inflate one child view per live room and attach an ItemClickListener
 * of type 0, which calls the fragment back. Binding every tenth row also asks the fragment for the
 * next page.
 */
package app.contact.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveGameListFragment
import app.util5.ChatUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.models.LiveDataItem
import com.py.hichat.models.SchedulesList
import com.facebook.drawee.backends.pipeline.Fresco

class MatchListAdapter(
    val context: Context,
    val items: ArrayList<Any>,
    val fragment: LiveGameListFragment,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The viewType2 argument is ignored. getItemViewType is not overridden here, so RecyclerView
     * passes 0 for every row anyway.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType2: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ScheduleViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_live_game, parent, false))
        else -> PreviewViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_match_preview, parent, false))
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (h as ScheduleViewHolder).run {
                    // startTime is treated as seconds and converted to milliseconds for
                    // formatting; for example, 90 becomes 90000.
                    time.text = ChatUtils.formatTime((items[position] as SchedulesList).startTime * 1000)
                    league.text = (items[position] as SchedulesList).competition

                    homeName.text = (items[position] as SchedulesList).homeTeam.name
                    homeLogo.setImageURI((items[position] as SchedulesList).homeTeam.logo)

                    awayName.text = (items[position] as SchedulesList).awayTeam.name
                    awayLogo.setImageURI((items[position] as SchedulesList).awayTeam.logo)

                    // Any liveStatus other than 0 or 1 clears the label's text and background.
                    when ((items[position] as SchedulesList).liveStatus) {
                        0 -> {
                            // When the match is not yet live, the label reflects whether the user
                            // has already reserved it.
                            if ((items[position] as SchedulesList).isReserved) {
                                status.setText(R.string.reserved)
                                status.setTextColor(context.getColor(R.color.gray_4))
                                status.background = context.getDrawable(R.drawable.ic_reserved)
                            } else {
                                status.setText(R.string.reserve_now)
                                status.setTextColor(context.getColor(android.R.color.white))
                                status.background = context.getDrawable(R.drawable.ic_reserve)
                            }
                        }
                        1 -> {
                            status.setText(R.string.living)
                            status.setTextColor(context.getColor(R.color.theme_purple))
                            status.background = context.getDrawable(R.drawable.ic_live)
                        }
                        else -> {
                            status.text = ""
                            status.background = null
                        }
                    }

                    if ((items[position] as SchedulesList).liveList.isEmpty()) {
                        livingRooms.visibility = View.GONE
                    } else  {
                        // Holders are recycled, so child rows from an earlier bind are removed
                        // before the current match's rooms are added.
                        roomList.removeAllViews()
                        for (i in 0 until (items[position] as SchedulesList).liveList.size) {
                            val item = View.inflate(context, R.layout.item_living_room, null)
                            // Each child's listener captures this row's position and the child
                            // index i, which ItemClickListener's type 0 branch uses to read
                            // liveList[i].id.
                            item.findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(ItemClickListener(
                                this@MatchListAdapter, position, i, 0))
                            item.findViewById<SimpleDraweeView>(R.id.avatar).setImageURI((items[position] as SchedulesList).liveList[i].avatar)
                            item.findViewById<TextView>(R.id.name).text = (items[position] as SchedulesList).liveList[i].nickname
                            roomList.addView(item)
                        }

                        livingRooms.visibility = View.VISIBLE
                    }
                    // Request the next page every ten items
                    if ((position+1)%10==0) {
                        // The paging check matches positions 9, 19, 29 and so on. Rebinding one of
                        // those rows while scrolling calls loadNextPage again.
                        fragment.loadNextPage()
                    }
                }
            }
            else -> {
                (h as PreviewViewHolder).run {
                    if (items.isNotEmpty()) {
                        val item = (items[position] as LiveDataItem).title
                        // Splits on single whitespace characters. "Cup Final" gives title Cup and
                        // subtitle Final, words after the second are dropped, and a leading space
                        // makes the first word empty.
                        val words = item.split(Regex("\\s"))
                        if (words.isNotEmpty()) {
                            title.text = words[0]
                            if (words.size > 1) {
                                subtitle.text = words[1]
                            } else {
                                subtitle.text = ""
                            }
                        } else {
                            title.text = ""
                            subtitle.text = ""
                        }
                        // Auto-play is enabled so that animated thumbnails start playing once they
                        // load.
                        val imageRequest = Fresco.newDraweeControllerBuilder().run {
                            this.setUri((items[position] as LiveDataItem).thumb)
                            this.setAutoPlayAnimations(true)
                            this.build()
                        }
                        thumbnail.controller = imageRequest
                        // Copies the item's selection flag onto the row's selected state, so the
                        // row reflects it whenever it is rebound.
                        root.isSelected = (items[position] as LiveDataItem).isSelected
                    }
                }
            }
        }
    }

    /**
     * Both layouts count one row per element of items.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        else -> items.size
    }
}
