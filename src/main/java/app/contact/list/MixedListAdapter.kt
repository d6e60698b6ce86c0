/*
 * Drives a RecyclerView over a caller-owned list whose entries must match the mode fixed by the
 * constructor. The LIVE mode expects ReservationData, ADD_BLOCK expects BlockItem, MUTE_CONTACT
 * expects ContactItem and muted groups expect GroupItem. onCreateViewHolder and onBindViewHolder
 * switch on the same mode, so the holder class created always matches the cast made at bind time.
 * showCheckBox is read at bind time and decides whether the check box or status view is shown.
 */
package app.contact.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util5.ChatUtils
import app.live.ReservedLiveFragment
import com.py.hichat.R
import com.py.hichat.models.BlockItem
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ReservationData
import com.py.hichat.settings.block.ActivityBlockList
import contacts.ContactViewHolder
import mute.ui.MuteContactFragment
import mute.ui.MuteContactViewHolder
import mute.ui.MuteGroupFragment
import mute.ui.MuteGroupViewHolder

/**
 * One adapter serves four lists. The constructor picks the mode and every method branches on it.
 * Any mode not named in a branch falls to the last one, which handles muted groups.
 */
class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored as passed, not copied, so callers that change it must notify the adapter.
     * An entry of the wrong model type for the mode throws ClassCastException at bind.
     */
    var items:ArrayList<Any>
    private val LIVE: Int = 0
    private val UPLOAD: Int = 1
    private val ADD_BLOCK: Int = 2
    private val MUTE_CONTACT: Int = 3
    private val MUTE_GROUP: Int = 4
    /**
     * Only the LIVE constructor turns this on. Because it is read during bind, changing it later
     * affects each row only when that row is bound again, for example after notifyDataSetChanged.
     */
    var showCheckBox = false
    /**
     * Assigned only in the constructors, so one adapter never switches between layouts or models.
     */
    private var mode: Int
    /**
     * Typed Any? but always given a Context by the constructors; it is cast back to Context when
     * inflating rows and when formatting group names.
     */
    private val context:Any?
    var host: Any? = null

    /**
     * The live list is the only mode that starts with its status views visible.
     */
    constructor(context: Context, mList: ArrayList<Any>, fragment: ReservedLiveFragment) {
        this.mode = LIVE
        this.context = context
        this.items = mList
        host = fragment
        showCheckBox = true
    }

    constructor(context: Context, mList: ArrayList<Any>, fragment: MuteContactFragment) {
        this.mode = MUTE_CONTACT
        this.context = context
        this.items = mList
        this.host = fragment
    }

    constructor(context: Context, mList: ArrayList<Any>, fragment: MuteGroupFragment) {
        this.mode = MUTE_GROUP
        this.context = context
        this.items = mList
        this.host = fragment
    }

    /**
     * Block list mode; its check boxes stay hidden until a caller sets showCheckBox.
     */
    constructor(context:Context, mItemGroup:ArrayList<Any>, activity:ActivityBlockList){
        this.mode = ADD_BLOCK
        this.context = context
        items = mItemGroup
        host = activity
    }

    /**
     * Every branch returns items.size, so the count is the list size in any mode.
     */
    override fun getItemCount():Int{
        return when(mode){
            LIVE -> items.size
            ADD_BLOCK -> items.size
            MUTE_CONTACT -> items.size
            MUTE_GROUP -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, _position: Int) {
        var position = _position
        when (mode) {
            LIVE -> {
                // This cast both checks the holder and smart-casts it for the rest of the branch;
                // a holder of another class throws here.
                holder as MatchViewHolder
                val competition: String = (items[position] as ReservationData).competition
                // The 1000 is a Long, so the product is computed as a Long; a startTime of 90 is
                // passed to formatTime as 90000.
                holder.time.text = ChatUtils.formatTime((items[position] as ReservationData).startTime * 1000.toLong())
                holder.league.text = competition
                val homeName: String = (items[position] as ReservationData).homeTeam.name
                holder.homeName.text = homeName
                val homeLogo = (items[position] as ReservationData).homeTeam.logo
                holder.homeLogo.setImageURI(homeLogo)
                val awayName = (items[position] as ReservationData).awayTeam.name
                holder.awayName.text = awayName
                val awayLogo = (items[position] as ReservationData).awayTeam.logo
                holder.awayLogo.setImageURI(awayLogo)
                // The status view follows showCheckBox on every bind so a recycled row does not
                // keep the previous setting.
                holder.status.visibility = if (showCheckBox) View.VISIBLE else View.GONE
                // A blank liveType hides the type label. Non-blank codes "0", "1" and "3" each set
                // their own icon and label. Any other non-blank value, such as "2", clears both
                // but leaves the view visible.
                if (!(items[position] as ReservationData).liveType.isBlank()) {
                    when ((items[position] as ReservationData).liveType) {
                        "0" -> holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_no, 0, 0, 0).also {
                            holder.type.setText(R.string.video)
                        }
                        "1" -> holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_yes, 0, 0, 0).also {
                            holder.type.setText(R.string.audio)
                        }
                        "3" -> holder.type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_ai_live, 0, 0, 0).also {
                            holder.type.setText(R.string.live_type_ai)
                        }
                        else -> holder.type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0).also {
                            holder.type.text = ""
                        }
                    }
                    holder.type.visibility = View.VISIBLE
                } else {
                    holder.type.visibility = View.GONE
                }
            }
            ADD_BLOCK -> {
                // This is the ContactViewHolder imported from the contacts package, not the one in
                // this package.
                holder as ContactViewHolder
                val icon = (items[position] as BlockItem).icon
                // A null or blank icon falls back to the initial tile. Both branches set the
                // visibility of both views, since recycled rows may arrive in either state.
                if (icon != null && !icon.isBlank()) {
                    holder.cardView.visibility = View.GONE
                    holder.pictureView.visibility = View.VISIBLE
                    holder.pictureView.setImageURI(ChatUtils.normalizeUrl(icon))
                } else {
                    holder.cardView.visibility = View.VISIBLE
                    holder.pictureView.visibility = View.GONE
                    // Takes the first code point, not the first char, so a leading emoji or other
                    // surrogate pair stays whole. An empty name gives no letter.
                    val firstLetter = if ((items[position] as BlockItem).name.isEmpty()) "" else String(Character.toChars((items[position] as BlockItem).name.codePointAt(0)))
                    holder.initialView.text = firstLetter
                    // The tile color comes from a color string that ChatUtils.stringToColor makes
                    // from the name; Color.parseColor throws if that string cannot be parsed.
                    holder.initialView.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor((items[position] as BlockItem).name)))
                }
                holder.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
                holder.nameView.text = (items[position] as BlockItem).name
                val isChecked = (items[position] as BlockItem).isSelected
                // The check state is written on every bind so recycled rows show this item's
                // selection.
                holder.checkBox.setChecked(isChecked)

            }
            MUTE_CONTACT -> {
                holder as MuteContactViewHolder
                val icon = (items[position] as ContactItem).icon
                if (icon != null && !icon.isBlank()) {
                    holder.cardView.visibility = View.GONE
                    holder.pictureView.visibility = View.VISIBLE
                    holder.pictureView.setImageURI(ChatUtils.normalizeUrl(icon))
                } else {
                    holder.cardView.visibility = View.VISIBLE
                    holder.pictureView.visibility = View.GONE
                    // Same code-point rule as the block branch: the first code point, or no letter
                    // for an empty name.
                    val firstLetter = if ((items[position] as ContactItem).name.isEmpty()) "" else String(Character.toChars((items[position] as ContactItem).name.codePointAt(0)))
                    holder.firstLetterView.text = firstLetter
                    holder.firstLetterView.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor((items[position] as ContactItem).name)))
                }
                // The service badge is set both ways so recycled rows don't keep it.
                if ((items[position] as ContactItem).isCustomerService) {
                    holder.serviceIcon.visibility = View.VISIBLE
                } else {
                    holder.serviceIcon.visibility = View.GONE
                }
                holder.nameView.text = (items[position] as ContactItem).name
                val isChecked = (items[position] as ContactItem).selected
                holder.checkBox.setChecked(isChecked)
                holder.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            }
            else -> {
                // Reached by MUTE_GROUP, and by any mode not named above.
                holder as MuteGroupViewHolder
                val icon = (items[position] as GroupItem).icon
                if (icon != null && !icon.isBlank()) {
                    holder.cardView.visibility = View.GONE
                    holder.pictureView.visibility = View.VISIBLE
                    holder.pictureView.setImageURI(ChatUtils.normalizeUrl(icon))
                } else {
                    holder.cardView.visibility = View.VISIBLE
                    holder.pictureView.visibility = View.GONE
                    val firstLetter = String(Character.toChars((items[position] as GroupItem).groupName.codePointAt(0)))
                    holder.firstLetterView.text = firstLetter
                    holder.firstLetterView.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor((items[position] as GroupItem).groupName)))
                }
                // memberCount has ".0" removed before formatting, so "12.0" is shown as "12".
                holder.nameView.text = String.format((context as Context).getString(R.string.group_manager_nickname_format), (items[position] as GroupItem).groupName,
                    (items[position] as GroupItem).memberCount?.let { it.replace(".0", "") })
                val isChecked = (items[position] as GroupItem).selected
                holder.checkBox.setChecked(isChecked)
                holder.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * viewType is ignored; the holder class is chosen by mode alone, so every row in one adapter
     * uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            // Only the live mode uses the game layout; the other three inflate item_group_invite
            // with different holder classes. Passing false lets RecyclerView attach the view
            // itself.
            LIVE ->  MatchViewHolder(this, LayoutInflater.from(context as Context).inflate(R.layout.item_live_game, parent, false))
            ADD_BLOCK -> ContactViewHolder(this, LayoutInflater.from(context as Context).inflate(R.layout.item_group_invite, parent, false))
            MUTE_CONTACT -> MuteContactViewHolder(this, LayoutInflater.from(context as Context).inflate(R.layout.item_group_invite, parent, false))
            else -> MuteGroupViewHolder(this, LayoutInflater.from(context as Context).inflate(R.layout.item_group_invite, parent, false))
        }
    }
}
