/*
 * Turns a list of group members into rows built from item_contact, each bound through a
 * GroupMemberViewHolder. The public constructor fixes viewType 0, so every count, create and bind
 * path runs in member mode. filterContacts narrows memberList by searching filteredList, and the
 * rows then redraw from memberList. Binding picks a photo, a lettered card or a role badge for
 * each row. It also works out online status and writes it back onto each item.
 */
package app.contact.list

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatHelper
import app.group.GroupMemberListFragment
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.models.GroupMemberItem
import com.melvora.data.media.MiMedia
import java.util.Locale

/**
 * Serves the group member list (viewType 0). The picker library's media-preview gallery that R8
 * merged in beside it (its rows, holder and config) is the library's own and is not kept here.
 */
class GroupMemberAdapter private constructor(
    val viewType: Int,
    val context: Any?,
    val memberList: ArrayList<Any?>,
    var showMemberIcon: Boolean,
    var fragment: Any?,
    var filteredList: ArrayList<Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only public constructor. It sets viewType 0, turns member icons off and starts
     * filteredList empty; filteredList must hold the full member set before filterContacts can
     * match anything.
     */
    constructor(context: Context, memberList: ArrayList<Any?>, fragment: GroupMemberListFragment) : this(
        0, context, memberList, false, fragment, ArrayList()
    )

    /**
     * Matches on name or id and returns -1 when nothing matches. Every element is cast to
     * MiMedia, so this only works in media mode.
     */
    fun indexOfMember(item: MiMedia): Int =
        memberList.indexOfFirst { (it as MiMedia).name == item.name || it.id == item.id }

    /**
     * Gives the index of the first highlighted entry, or -1 when none is highlighted.
     */
    fun indexOfSelected(): Int = memberList.indexOfFirst { (it as MiMedia).highlighted }

    /**
     * Matches a substring of displayName without regard to case, lowercasing both sides with
     * Locale.ROOT so results do not depend on the device locale. For example, the text "ann" keeps
     * "Joanna" and "ANNE". An empty text matches every entry.
     */
    fun filterContacts(text: String) {
        val results = arrayListOf<Any>()
        filteredList!!.forEach {
            if ((it as GroupMemberItem).displayName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT)))
                results += it as Any
        }
        ChatHelper.logListSize("searchContact", results)
        // memberList is a val, so it is emptied and refilled in place, and then every row is
        // redrawn.
        memberList.clear()
        memberList.addAll(results)
        notifyDataSetChanged()
    }

    /**
     * Both branches count memberList, so the size never depends on the mode.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> memberList.size
        else -> memberList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        // context is the Context the member-list constructor gets.
        else -> GroupMemberViewHolder(this, LayoutInflater.from(context as Context).inflate(R.layout.item_contact, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> (holder as GroupMemberViewHolder).run {
                Log.e("mIsShowMemberIcon", showMemberIcon.toString())
                // The fragment's manage permission wins: it always gets a photo or a lettered
                // card. Otherwise, when showMemberIcon is false (the public default), a role badge
                // is shown. Only when showMemberIcon is true do the photo and the card return.
                if ((fragment as GroupMemberListFragment).canManageMembers()) {
                    if (!(memberList[position] as GroupMemberItem).icon.isNullOrBlank()) {
                        // Every branch shows exactly one of cardView and avatarView, and sets
                        // both. A recycled row still carries the previous member's visibility, so
                        // both must be reset each time.
                        cardView.visibility = View.GONE; avatarView.visibility = View.VISIBLE
                        avatarView.setImageURI(MediaHelperHolder.helper.normalizeUrl((memberList[position] as GroupMemberItem).icon))
                    } else {
                        cardView.visibility = View.VISIBLE; avatarView.visibility = View.GONE
                        // Takes the first code point, not the first char, so an emoji is not split
                        // in half. An empty name gives no letter.
                        if ((memberList[position] as GroupMemberItem).name.isEmpty()) firstLetterView.text = "" else
                        firstLetterView.text = String(Character.toChars((memberList[position] as GroupMemberItem).name.codePointAt(0)))
                        // The colour comes from the name, so equal names get equal colours.
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        firstLetterView.setBackgroundColor(Color.parseColor(MediaHelperHolder.helper.stringToColor((memberList[position] as GroupMemberItem).name)))
                    }
                } else if (!showMemberIcon) {
                    cardView.visibility = View.GONE; avatarView.visibility = View.VISIBLE
                    // Admins get admin_icon and everyone else gets ic_member_icon. Both are local
                    // drawables, not URLs.
                    avatarView.setActualImageResource(if ((memberList[position] as GroupMemberItem).isAdmin) R.drawable.admin_icon else R.drawable.ic_member_icon)
                } else if (!(memberList[position] as GroupMemberItem).icon.isNullOrBlank()) {
                    cardView.visibility = View.GONE; avatarView.visibility = View.VISIBLE
                    avatarView.setImageURI(MediaHelperHolder.helper.normalizeUrl((memberList[position] as GroupMemberItem).icon))
                } else {
                    cardView.visibility = View.VISIBLE; avatarView.visibility = View.GONE
                    if ((memberList[position] as GroupMemberItem).name.isEmpty()) firstLetterView.text = "" else
                    firstLetterView.text = String(Character.toChars((memberList[position] as GroupMemberItem).name.codePointAt(0)))
                    firstLetterView.setBackgroundColor(Color.parseColor(MediaHelperHolder.helper.stringToColor((memberList[position] as GroupMemberItem).name)))
                }
                nameView.text = (memberList[position] as GroupMemberItem).displayName
                // The service icon is shown only for members marked as customer service.
                serviceIcon.visibility = if ((memberList[position] as GroupMemberItem).isCustomerService) View.VISIBLE else View.GONE
                // Admin takes priority over manager when both flags are set. INVISIBLE keeps the
                // badge's space, so the row layout does not shift.
                characterIcon.run {
                    if ((memberList[position] as GroupMemberItem).isAdmin) {
                        setImageResource(R.drawable.ic_admin); visibility = View.VISIBLE
                    } else if ((memberList[position] as GroupMemberItem).isManager) {
                        setImageResource(R.drawable.ic_group_mode); visibility = View.VISIBLE
                    } else visibility = View.INVISIBLE
                }
                // Online state is shown only when invitationStatus is 1. Any other value hides it
                // and shows the invite status view instead.
                if ((memberList[position] as GroupMemberItem).invitationStatus == 1) {
                    inviteStatusView.visibility = View.GONE
                    // With both timestamps present, the bind writes isOnline and lastOnlineTime
                    // back into the item. Without them, the values stored earlier are used. A
                    // lastActivityTime of 0 or less gives an empty lastOnlineTime, so the status
                    // line is hidden unless the member is online.
                    if ((memberList[position] as GroupMemberItem).currentTime != null && (memberList[position] as GroupMemberItem).lastActivityTime != null) {
                        (memberList[position] as GroupMemberItem).isOnline = !MediaHelperHolder.helper.isTimeDiffExceeded(
                            (memberList[position] as GroupMemberItem).currentTime!!,
                            (memberList[position] as GroupMemberItem).lastActivityTime!!,
                            true
                        )
                        (memberList[position] as GroupMemberItem).lastOnlineTime = if ((memberList[position] as GroupMemberItem).lastActivityTime!! > 0)
                            MediaHelperHolder.helper.formatFullDateTime((memberList[position] as GroupMemberItem).lastActivityTime!!) else ""
                    }
                    if ((memberList[position] as GroupMemberItem).isOnline) {
                        onlineStatusView.run {
                            setText(R.string.online)
                            setTextColor((this@GroupMemberAdapter.context as Context).getColor(R.color.status_online))
                            visibility = View.VISIBLE
                        }
                    } else if ((memberList[position] as GroupMemberItem).lastOnlineTime.isNotBlank()) {
                        // The format string receives the formatted last activity time as its only
                        // argument.
                        val text = String.format((context as Context).getString(R.string.online_time_format), (memberList[position] as GroupMemberItem).lastOnlineTime)
                        onlineStatusView.run {
                            setTextColor((this@GroupMemberAdapter.context as Context).getColor(R.color.secondary_text))
                            setText(text)
                            visibility = View.VISIBLE
                        }
                    } else onlineStatusView.visibility = View.GONE
                } else {
                    // This branch shows the invite status and hides online status.
                    onlineStatusView.visibility = View.GONE; inviteStatusView.visibility = View.VISIBLE
                }
            }
        }
    }
}
