/*
 * Serves many different RecyclerView lists from one adapter. Each public constructor passes a
 * fixed kind number to the private constructor, and that number picks the layout and holder in
 * onCreateViewHolder and the binder in onBindViewHolder; bindRecentChat takes every kind that has
 * no branch of its own. items is the list on screen, and source is an unfiltered copy that
 * setOriList or setUserList fills. search, searchGroup, searchWord and filterGroups rebuild items
 * in place from source by a case-insensitive substring match, and resetList copies source back
 * whole, while kind 2 uses source as the call's joined-user list and reads it at every bind. owner
 * supplies the Context for inflation and resources, and host is the screen or listener a kind
 * works with, wrapped in a WeakReference for kind 25.
 */
package app.forward

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.broadcast.ContactSelectFragment
import app.group.GroupMemberListener
import app.chat.GroupMemberFragment
import app.chat.history.MemberViewHolder
import app.chat.history.GroupViewHolder
import app.chat.history.ContactViewHolder as InviteContactViewHolder
import app.chat.history.ManagerAddContactViewHolder
import app.chat.history.ManagerRemoveContactViewHolder
import app.chat.history.MuteSelectContactViewHolder
import app.chat.history.RecentChatListener
import app.chat.history.RecentChatDeleteCallback
import app.chat.history.RecentChatViewHolder
import app.chat.history.WordViewHolder
import app.chat.tasks.CreateGroupManagerFragment
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.GroupManagerFragment
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.GroupWordFragment
import app.chatmessage.ChatMessageHelper
import app.contact.holder.ContactPickHolder
import app.contact.holder.ContactPickAltHolder
import app.contact.list.ContactCheckViewHolder
import app.contact.list.ContactStatusViewHolder
import app.contact.list.ContactPickerViewHolder
import app.contact.list.ContactSelectViewHolder
import app.contact.list.ContactViewHolder as StrangerViewHolder
import app.contacts.ContactListFragment
import app.contacts.GroupListFragment
import app.country.CountryViewHolder
import app.group.ChangeManagementFragment
import app.group.GroupAddMemberFragment
import app.group.GroupRemoveMemberFragment
import app.group.mute.GroupManagerAddFragment
import app.group.mute.GroupMuteListFragment
import app.group.mute.GroupWordSettingFragment
import app.group.ui.GroupWordViewHolder
import app.group.ui.ManagerAddViewHolder
import app.group.ui.ManagerRemoveViewHolder
import app.group.ui.MuteMemberViewHolder
import app.namecard.NameCardContactViewHolder
import app.notify.settings.ContactListFragment as SettingContactFragment
import app.notify.settings.GroupListFragment as SettingGroupFragment
import app.picker.AdapterHelpers
import app.audio.ContactViewHolder as SelectContactViewHolder
import app.register.CountryPickerFragment
import app.stranger.StrangerFragment
import app.util2.AppUtils
import app.util5.AppUtils as ChatAppUtils
import app.util5.ChatUtils
import app.voip.group.InviteViewHolder
import coil.Coil
import coil.request.ImageRequest
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.contacts.group.ActivityGroupMember
import com.py.hichat.models.ContactItem
import com.py.hichat.models.CountryItem
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.MaybeKnowItem
import com.py.hichat.models.ModelGroupWords
import com.py.hichat.models.isChinaUser
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.RecentChatItem
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * One adapter serving many lists; [kind] selects how rows are created and bound.
 */
@Suppress("UNCHECKED_CAST")
class SearchableListAdapter private constructor(
    val kind: Int,
    val owner: Any?,
    val items: Any?,
    var host: Any?,
    var source: Serializable?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The context every constructor passes first (the chat page for the member list). */
    val context: Context get() = owner as Context

    /** The rows, as the member-list listeners read them (each casts a row to its item type). */
    val mList: ArrayList<*> get() = items as ArrayList<*>

    /** The recent-chat screen's listener (kind 25), held weakly; null once it is gone. */
    val clickListener: RecentChatListener? get() = (host as? WeakReference<*>)?.get() as? RecentChatListener

    /** The list this adapter is attached to, for rows that report their place on screen. */
    var recyclerView: RecyclerView? = null

    /**
     * RecyclerView calls this when the adapter is set on it. Keeping the reference is what lets
     * holders read recyclerView, and it stays set until the detach callback below clears it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Clearing the reference on detach means an adapter kept longer than its list does not hold
     * the old RecyclerView and its views. Anything reading recyclerView therefore has to accept
     * null.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Each public constructor fixes the kind that drives creation, binding and search. The source
     * list always starts empty, so search and resetList find nothing until setOriList or
     * setUserList has filled it.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupWordFragment) :
            this(20, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 12, the word settings list. Its items are ModelGroupWords, bound by their word field,
     * and searchWord matches that same field; setOriList copies into source for this kind without
     * relabelling.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupWordSettingFragment) :
            this(12, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 13, the country picker. Rows are CountryItem and show a code and a name, with the code
     * blanked for the "other" entry.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: CountryPickerFragment) :
            this(13, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 15: ContactItem rows whose checkbox mirrors selected, bound by bindSettingContact.
     */
    constructor(context: Context, mList: ArrayList<*>, fragmentAdd: SettingContactFragment) :
            this(15, context, mList, fragmentAdd, ArrayList<Any?>())

    /**
     * Kind 16, the group counterpart of kind 15. It binds GroupItem rows by groupName and selected
     * through bindSettingGroup.
     */
    constructor(context: Context, mList: ArrayList<*>, fragmentAdd: SettingGroupFragment) :
            this(16, context, mList, fragmentAdd, ArrayList<Any?>())

    /**
     * Kind 0, the forward sheet's group page. Its GroupItem rows are titled with name and member
     * count and carry a selection checkbox; searchGroup and filterGroups read source as GroupItem,
     * which fits these rows.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: ForwardGroupsFragment) :
            this(0, context, mList, fragment, ArrayList<Any?>())

    /**
     * The context itself becomes the host, so this constructor only works when it is called with
     * an ActivitySendNameCard; any other Context fails the cast at construction.
     */
    constructor(context: Context, mList: ArrayList<*>) :
            this(1, context, mList, context as ActivitySendNameCard, ArrayList<Any?>())

    /**
     * Kind 2. The activity is the host, and at bind time it also decides through canManageMembers
     * whether real avatars are shown. For this kind, source holds the call's GroupVideoUser
     * entries from setUserList rather than a search copy.
     */
    constructor(context: Context, mMemberList: ArrayList<*>, activity: ActivityZegoGroup) :
            this(2, context, mMemberList, activity, ArrayList<Any?>())

    /**
     * Kind 19: ContactItem rows on the manager-remove layout, bound by bindManagerRemoveContact.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupManagerFragment) :
            this(19, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 18: ContactItem rows on the manager-add layout, bound by bindManagerAddContact.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: CreateGroupManagerFragment) :
            this(18, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 10: GroupMemberItem rows on the manager-remove layout. search matches displayName for
     * this kind.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: app.group.mute.GroupManagerFragment) :
            this(10, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 9: GroupMemberItem rows on the manager-add layout. search matches displayName, and
     * setOriList fills source with a plain copy.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupManagerAddFragment) :
            this(9, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 8: MaybeKnowItem rows, titled and searched by nickname.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: StrangerFragment) :
            this(8, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 21: ContactItem rows whose checkbox shows isBanPost rather than selected.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupMuteFragment) :
            this(21, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 17: ContactItem rows with a selection checkbox. search matches name.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: ContactSelectFragment) :
            this(17, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 24 keeps the activity as owner, so it serves both as the inflater's Context and as the
     * source of avatar and group settings at bind time. The listener may be null.
     */
    constructor(mMemberList: ArrayList<*>, activity: ActivityGroupChatPage, listener: GroupMemberListener?) :
            this(24, activity, mMemberList, listener, ArrayList<Any?>())

    /**
     * Kind 24 for the @-tag sheet: the sheet is the host, so a picked member goes to the sheet
     * instead of the page.
     */
    constructor(mMemberList: ArrayList<*>, activity: ActivityGroupChatPage, fragment: GroupMemberFragment) :
            this(24, activity, mMemberList, fragment, ArrayList<Any?>())

    /**
     * Kind 22: ContactItem rows with a selection checkbox. search matches name.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupInviteFragment) :
            this(22, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 6: ContactItem rows whose checkbox is hidden for contacts already in the group. When
     * rows are bound, the fragment's listener has to be an ActivityGroupMember with a member list.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupAddMemberFragment) :
            this(6, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 4: GroupMemberItem rows where only admins show a checkbox. search matches displayName.
     */
    constructor(context: Context, mItemGroup: ArrayList<*>, fragment: ChangeManagementFragment) :
            this(4, context, mItemGroup, fragment, ArrayList<Any?>())

    /**
     * Kind 7: GroupMemberItem rows with a selection checkbox taken from isSelected. search matches
     * displayName.
     */
    constructor(context: Context, mItemGroup: ArrayList<*>, fragmentRemove: GroupRemoveMemberFragment) :
            this(7, context, mItemGroup, fragmentRemove, ArrayList<Any?>())

    /**
     * Kind 11: GroupMemberItem rows for muting. Members banned by an admin get a label in place of
     * the checkbox.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupMuteListFragment) :
            this(11, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 5, the contact list with online status. For example, binding positions 149 and 299, the
     * 150th and 300th rows, calls requestContacts on this fragment for the next page.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: ContactListFragment) :
            this(5, context, mList, fragment, ArrayList<Any?>())

    /**
     * Kind 23: GroupItem rows with member count, invite state and live state. Its source holds
     * GroupItem, which is what filterGroups and searchGroup read.
     */
    constructor(context: Context, mList: ArrayList<*>, fragment: GroupListFragment) :
            this(23, context, mList, fragment, ArrayList<Any?>())

    /**
     * The listener is held through a WeakReference, so this adapter does not keep it reachable.
     */
    constructor(context: Context, mList: ArrayList<*>, listener: RecentChatListener) :
            this(25, context, mList, WeakReference(listener), ArrayList<Any?>())

    /**
     * The recent-chat fragments hand in their RecentChatDeleteCallback (the chat deleter); it is held
     * weakly in the same place, and clickListener reads it when it is also a RecentChatListener.
     */
    constructor(context: Context, mList: ArrayList<*>, listener: RecentChatDeleteCallback) :
            this(25, context, mList, WeakReference(listener), ArrayList<Any?>())

    /**
     * Kind 5 binder. The signed-in user's own row gets a fixed image and a fixed label, and only
     * other rows carry online status and trigger paging.
     */
    private fun bindContactV2(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a ContactStatusViewHolder for kind 5.
        // Binding this with any other holder would throw ClassCastException.
        val viewHolder = holder as ContactStatusViewHolder
        val list = items as ArrayList<ContactItem>
        // Ids may arrive with a ".0" in them, so that is stripped before comparing. For example,
        // "123.0" becomes "123".
        val contactId = list[position].contactId.replace(".0", "")
        // The stripped id goes to AppUtils.isSameMemberId together with the login data. The result
        // picks between the self branch and the normal contact branch.
        val isSelf = AppUtils.isSameMemberId(LoginInfoData, "u", "", contactId)
        val context = owner as Context
        if (isSelf) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            // Coil loads asynchronously: enqueue returns at once, and the image is set on avatar
            // when the request completes. The fixed resource id is used as the request data.
            val imageLoader = Coil.imageLoader(avatar.context)
            val request = ImageRequest.Builder(avatar.context)
                .data(2131231446)
                .target(avatar)
                .build()
            imageLoader.enqueue(request)
            // The fixed label is written back into the item, so later reads of name on this item
            // see the label rather than the server name.
            list[position].name = context.getString(2131952202)
            viewHolder.name.setText(2131952202)
            viewHolder.status.visibility = View.GONE
            viewHolder.serviceIcon.visibility = View.GONE
        } else {
            // Other rows show the server name unchanged; only the self branch overwrites it.
            viewHolder.name.text = list[position].name
            val icon = list[position].icon
            val letterLayout = viewHolder.letterLayout
            val avatar = viewHolder.avatar
            // A null or blank icon falls to the letter avatar, so a whitespace-only icon string is
            // never sent to the image loader.
            if (icon != null && !icon.isBlank()) {
                letterLayout.visibility = View.GONE
                avatar.visibility = View.VISIBLE
                // The icon goes through ChatUtils.normalizeUrl before loading, as it does in the
                // other binders here.
                val url = ChatUtils.normalizeUrl(list[position].icon)
                val imageLoader = Coil.imageLoader(avatar.context)
                val request = ImageRequest.Builder(avatar.context)
                    .data(url)
                    .target(avatar)
                    .build()
                imageLoader.enqueue(request)
            } else {
                letterLayout.visibility = View.VISIBLE
                avatar.visibility = View.GONE
                // Taking the whole first code point keeps a leading emoji or other supplementary
                // character intact. An empty name gives no letter.
                val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
                val letterText = viewHolder.letterText
                letterText.text = letter
                // The letter's background colour is the string ChatUtils.stringToColor returns for
                // the whole name, parsed by Color.parseColor. Color.parseColor throws
                // IllegalArgumentException on a string it cannot read.
                letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
            }
            val status = viewHolder.status
            // A one-way contact, unless memberType is "3", shows the fixed status label and skips
            // the online calculation.
            if (!list[position].isTwoWayContact && list[position].memberType != "3") {
                // This row gets a fixed string resource in its own colour, and its online fields
                // are neither read nor updated.
                status.setText(2131951805)
                status.setTextColor(context.getColor(2131099703))
                status.visibility = View.VISIBLE
            } else {
                status.text = ""
                status.visibility = View.GONE
                // Online state is recomputed only when both timestamps are present. Otherwise
                // isOnline and lastOnlineTime keep whatever the item already held.
                if (list[position].currentTime != null && list[position].lastActivityTime != null) {
                    val item = list[position]
                    val currentTime = list[position].currentTime!!
                    val lastActivityTime = list[position].lastActivityTime!!
                    // isOnline is the negation of ChatUtils.isExpired for the item's two times. It
                    // is stored on the item, so a later bind without timestamps reuses it.
                    item.isOnline = !ChatUtils.isExpired(currentTime, lastActivityTime, true)
                    // A zero or negative activity time gives a blank lastOnlineTime, which hides
                    // the status below.
                    if (list[position].lastActivityTime!! > 0L) {
                        // For example, a positive lastActivityTime becomes display text through
                        // ChatUtils.formatLastOnline, while zero or below stores an empty string.
                        list[position].lastOnlineTime = ChatUtils.formatLastOnline(list[position].lastActivityTime!!)
                    } else {
                        list[position].lastOnlineTime = ""
                    }
                }
                // An online row shows the online label in its own colour, and lastOnlineTime is
                // ignored in that case.
                if (list[position].isOnline) {
                    status.setText(2131952514)
                    status.setTextColor(context.getColor(2131099727))
                    status.visibility = View.VISIBLE
                } else {
                    val lastOnlineTime = list[position].lastOnlineTime
                    // A null lastOnlineTime leaves the status hidden, as set above.
                    if (lastOnlineTime != null) {
                        if (!lastOnlineTime.isBlank()) {
                            status.setTextColor(context.getColor(2131099737))
                            // The last-online text is inserted through getString's format
                            // argument.
                            val string = context.getString(2131952515, lastOnlineTime)
                            status.text = String.format(string)
                            status.visibility = View.VISIBLE
                        } else {
                            status.visibility = View.GONE
                        }
                    }
                }
            }
            // serviceIcon and certifiedIcon are set on both outcomes, so a recycled holder does
            // not keep another contact's marks.
            val serviceIcon = viewHolder.serviceIcon
            if (list[position].isCustomerService) {
                serviceIcon.visibility = View.VISIBLE
            } else {
                serviceIcon.visibility = View.GONE
            }
            viewHolder.certifiedIcon.visibility = if (list[position].isCertified) View.VISIBLE else View.GONE
            // Ask the fragment for the next page every 150 rows.
            if ((position + 1) % 150 == 0) {
                (host as ContactListFragment).requestContacts()
            }
        }
    }

    /**
     * Kind 7 binder. The checkbox mirrors isSelected, and the title uses displayName while the
     * letter avatar uses name.
     */
    private fun bindRemoveMember(holder: RecyclerView.ViewHolder, position: Int) {
        // Kind 7's holder. Its items are GroupMemberItem.
        val viewHolder = holder as ContactSelectViewHolder
        val list = items as ArrayList<GroupMemberItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            // Here the normalized string goes straight to setImageURI, whereas kind 5 loads
            // through Coil.
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            // Unlike the contact binders, this reads codePointAt(0) with no empty check. This kind
            // therefore expects every member without an icon to have a non-empty name.
            val letter = String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].displayName
        // Visibility of every view is set on both branches so a recycled holder never keeps
        // another row's state.
        viewHolder.checkBox.setChecked(list[position].isSelected)
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 8 binder. Both the title and the letter avatar use nickname, which must be non-empty
     * when there is no icon.
     */
    private fun bindStranger(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StrangerViewHolder
        val list = items as ArrayList<MaybeKnowItem>
        // The customer-service mark is set first, before name and avatar, and both branches set
        // it.
        if (list[position].isCustomerService) {
            viewHolder.serviceIcon.visibility = View.VISIBLE
        } else {
            viewHolder.serviceIcon.visibility = View.GONE
        }
        viewHolder.name.text = list[position].nickname
        val icon = list[position].icon
        val letterLayout = viewHolder.letterLayout
        val avatar = viewHolder.avatar
        if (icon != null && !icon.isBlank()) {
            letterLayout.visibility = View.GONE
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            letterLayout.visibility = View.VISIBLE
            avatar.visibility = View.GONE
            // An empty nickname leaves the letter blank, and the colour is still derived from that
            // empty nickname.
            val letter = if (list[position].nickname.isEmpty()) "" else String(Character.toChars(list[position].nickname.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].nickname)))
        }
    }

    /**
     * Kind 9 binder. It sets an avatar or a letter from name, a title from displayName and the
     * customer-service mark; no checkbox state is bound for this row.
     */
    private fun bindManagerAdd(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ManagerAddViewHolder
        val list = items as ArrayList<GroupMemberItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].displayName
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 10 binder. It does the same steps as kind 9, on the ManagerRemoveViewHolder and its own
     * layout.
     */
    private fun bindManagerRemove(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ManagerRemoveViewHolder
        val list = items as ArrayList<GroupMemberItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].displayName
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 11 binder. The checkbox reflects isBanPost, but members banned by an admin get a label
     * instead of a checkbox.
     */
    private fun bindMuteMember(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MuteMemberViewHolder
        val list = items as ArrayList<GroupMemberItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].displayName
        val checkBox = viewHolder.checkBox
        // isBanPost sets the checked state on every row, even for admin-banned members whose
        // checkbox is hidden below.
        checkBox.setChecked(list[position].isBanPost)
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
        // isBannedByAdmin decides the name colour and whether the checkbox or the ban label is
        // visible.
        val bannedByAdmin = list[position].isBannedByAdmin
        val context = owner as Context
        val banLabel = viewHolder.banLabel
        val name = viewHolder.name
        // Colour, checkbox and label are all reset on both branches, because holders are recycled
        // between banned and unbanned rows.
        if (bannedByAdmin) {
            name.setTextColor(context.getColor(2131099737))
            checkBox.visibility = View.GONE
            banLabel.visibility = View.VISIBLE
        } else {
            name.setTextColor(context.getColor(2131099750))
            checkBox.visibility = View.VISIBLE
            banLabel.visibility = View.GONE
        }
    }

    /**
     * Kind 15 binder. A null icon clears the avatar with an empty URI, while a blank but non-null
     * icon is still turned into a full URL.
     */
    private fun bindSettingContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactPickHolder
        val list = items as ArrayList<ContactItem>
        if (list[position].icon != null) {
            viewHolder.avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.avatar.setImageURI("")
        }
        viewHolder.contactName.text = list[position].name
        // The checkbox shows selected, so a change to selection appears on the next bind of the
        // row.
        viewHolder.checkBox.setChecked(list[position].selected)
    }

    /**
     * Kind 16 binder. It uses the same icon rule as kind 15, with groupName as the title and
     * selected as the checkbox state.
     */
    private fun bindSettingGroup(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactPickAltHolder
        val list = items as ArrayList<GroupItem>
        if (list[position].icon != null) {
            viewHolder.avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.avatar.setImageURI("")
        }
        viewHolder.contactName.text = list[position].groupName
        viewHolder.checkBox.setChecked(list[position].selected)
    }

    /**
     * Kind 17 binder. It sets a letter or icon avatar, the customer-service mark, a name title and
     * a checkbox from selected.
     */
    private fun bindSelectContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectContactViewHolder
        val list = items as ArrayList<ContactItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            // An empty name produces an empty letter instead of reading a code point.
            val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        if (list[position].isCustomerService) {
            viewHolder.serviceIcon.visibility = View.VISIBLE
        } else {
            viewHolder.serviceIcon.visibility = View.GONE
        }
        viewHolder.name.text = list[position].name
        viewHolder.checkBox.setChecked(list[position].selected)
    }

    /**
     * Kind 18 binder: ContactItem rows with avatar, name and customer-service mark, without a
     * checkbox.
     */
    private fun bindManagerAddContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ManagerAddContactViewHolder
        val list = items as ArrayList<ContactItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].name
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 19 binder. It does the same steps as kind 18, on the manager-remove holder.
     */
    private fun bindManagerRemoveContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ManagerRemoveContactViewHolder
        val list = items as ArrayList<ContactItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].name
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 20 binder. Items are plain CharSequences here, unlike kind 12, which binds
     * ModelGroupWords.
     */
    private fun bindWord(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WordViewHolder
        // Because of this cast, items for kind 20 have to hold CharSequence values; searchWord's
        // else branch further requires them to be String.
        viewHolder.word.text = (items as ArrayList<CharSequence>)[position]
    }

    /**
     * Kind 21 binder: a ContactItem row whose checkbox shows isBanPost.
     */
    private fun bindMuteContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MuteSelectContactViewHolder
        val list = items as ArrayList<ContactItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        viewHolder.name.text = list[position].name
        viewHolder.checkBox.setChecked(list[position].isBanPost)
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 22 binder: ContactItem rows with avatar, customer-service mark, name and a checkbox
     * from selected.
     */
    private fun bindInviteContact(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InviteContactViewHolder
        val list = items as ArrayList<ContactItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
            val letterText = viewHolder.letterText
            letterText.text = letter
            letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
        }
        if (list[position].isCustomerService) {
            viewHolder.serviceIcon.visibility = View.VISIBLE
        } else {
            viewHolder.serviceIcon.visibility = View.GONE
        }
        viewHolder.name.text = list[position].name
        viewHolder.checkBox.setChecked(list[position].selected)
    }

    /**
     * Kind 23 binder. The title combines the group name with its member count.
     */
    private fun bindGroup(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GroupViewHolder
        val list = items as ArrayList<GroupItem>
        val icon = list[position].icon
        if (icon != null && !icon.isBlank()) {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
        } else {
            viewHolder.letterLayout.visibility = View.VISIBLE
            viewHolder.avatar.visibility = View.GONE
            val groupName = list[position].groupName
            // ChatUtils supplies setAvatarText as an extension, and with(ChatUtils) brings it into
            // scope for the letter view.
            with(ChatUtils) { viewHolder.letterText.setAvatarText(groupName) }
        }
        val name = viewHolder.name
        val context = owner as Context
        // The title is one format string filled with the group name and the count after ".0" is
        // stripped.
        val string = context.getString(2131952105)
        val groupName = list[position].groupName
        val memberCount = list[position].memberCount
        // A count such as "12.0" is shown as "12". A null count is passed to the format as null.
        name.text = String.format(string, groupName, memberCount?.replace(".0", ""))
        viewHolder.certifiedIcon.visibility = if (list[position].isCertified) View.VISIBLE else View.GONE
        val invitationStatus = list[position].invitationStatus
        val inviteLayout = viewHolder.inviteLayout
        val inviteText = viewHolder.inviteText
        val liveIcon = viewHolder.liveIcon
        // Only an invitationStatus of exactly 0 shows the invite layout. Any other value, or null,
        // shows the live icon instead whenever streamId is positive.
        if (invitationStatus == null || invitationStatus != 0) {
            inviteLayout.visibility = View.GONE
            inviteText.visibility = View.GONE
            // A positive streamId marks the group as live, so zero or a negative id hides the live
            // icon.
            if (list[position].streamId > 0) {
                liveIcon.visibility = View.VISIBLE
            } else {
                liveIcon.visibility = View.GONE
            }
        } else {
            inviteLayout.visibility = View.VISIBLE
            inviteText.visibility = View.VISIBLE
            val inviterName = list[position].inviterName
            // The invite line names the inviter when inviterName is present. Otherwise it is
            // cleared, so a recycled holder shows no old name.
            if (inviterName != null) {
                val inviteFormat = context.getString(2131952125)
                inviteText.text = String.format(inviteFormat, inviterName)
            } else {
                inviteText.text = ""
            }
            liveIcon.visibility = View.GONE
        }
        // This check runs last so it overrides the live icon set by either branch above.
        if (isChinaUser) {
            liveIcon.visibility = View.GONE
        }
    }

    /**
     * Kind 24 binder. Avatar visibility and the title format depend on the activity's current
     * permissions and group settings, read at every bind.
     */
    private fun bindGroupMember(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MemberViewHolder
        val activity = owner as ActivityGroupChatPage
        // canViewUserInfo is asked at every bind, so a permission change shows on the next rebind
        // without a new adapter.
        val canViewAvatar = activity.canViewUserInfo()
        val list = items as ArrayList<GroupMemberItem>
        // Without avatar permission every member shows the same fixed image, whatever icon it has.
        if (canViewAvatar) {
            val icon = list[position].icon
            if (icon != null && !icon.isBlank()) {
                viewHolder.letterLayout.visibility = View.GONE
                val avatar = viewHolder.avatar
                avatar.visibility = View.VISIBLE
                avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
            } else {
                viewHolder.letterLayout.visibility = View.VISIBLE
                viewHolder.avatar.visibility = View.GONE
                // Here too the letter comes from name with no empty check. A member without an
                // icon is therefore expected to have a name.
                val letter = String(Character.toChars(list[position].name.codePointAt(0)))
                val letterText = viewHolder.letterText
                letterText.text = letter
                letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
            }
        } else {
            viewHolder.letterLayout.visibility = View.GONE
            val avatar = viewHolder.avatar
            avatar.visibility = View.VISIBLE
            // The fixed image is set by resource id, and the letter layout is hidden, so whatever
            // a recycled holder showed is replaced.
            avatar.setActualImageResource(2131231644)
        }
        // The composed title is used only when the viewer is not a manager and group numbers are
        // shown. Managers always see displayName.
        if (activity.isRegularMember() && activity.groupAuth.showGroupNumber) {
            val name = viewHolder.name
            val item = list[position]
            val text: String
            // When nickname editing is allowed, a non-blank group nickname appears next to the
            // name; otherwise the group number appears even if a nickname exists. For example,
            // groupNumber "7.0" is inserted as "7" into the number format.
            if (activity.groupAuth.editGroupNickname) {
                val groupNickname = item.groupNickname
                val nickname: String
                // A blank nickname counts as absent and falls back to the formatted group number,
                // with ".0" stripped.
                if (groupNickname != null && !groupNickname.isBlank()) {
                    nickname = item.groupNickname!!
                } else {
                    val numberFormat = activity.getString(2131952106)
                    nickname = String.format(numberFormat, item.groupNumber.replace(".0", ""))
                }
                val titleFormat = activity.getString(2131952816)
                text = String.format(titleFormat, item.name, nickname)
            } else {
                val numberFormat = activity.getString(2131952106)
                val number = String.format(numberFormat, item.groupNumber.replace(".0", ""))
                val titleFormat = activity.getString(2131952816)
                text = String.format(titleFormat, item.name, number)
            }
            name.text = text
        } else {
            list[position].displayName
            viewHolder.name.text = list[position].displayName
        }
        val idText = viewHolder.idText
        val idFormat = activity.getString(2131952080)
        // The id line fills its format with username for every member, whatever the permissions.
        idText.text = String.format(idFormat, list[position].username)
        val serviceIcon = viewHolder.serviceIcon
        if (list[position].isCustomerService) {
            serviceIcon.visibility = View.VISIBLE
        } else {
            serviceIcon.visibility = View.GONE
        }
    }

    /** Every kind keeps its rows in items. */
    override fun getItemCount(): Int = (items as ArrayList<*>).size

    /**
     * Dispatch depends on kind alone. position indexes items, which a search may have just
     * replaced, so positions are those of the current filtered list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 names its fields differently: cardView holds the letter, and pic holds
                // the image.
                val viewHolder = holder as SelectableContactViewHolder
                val list = items as ArrayList<GroupItem>
                val icon = list[position].icon
                if (icon != null && !icon.isBlank()) {
                    viewHolder.cardView.visibility = View.GONE
                    val avatar = viewHolder.pic
                    avatar.visibility = View.VISIBLE
                    avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                } else {
                    viewHolder.cardView.visibility = View.VISIBLE
                    viewHolder.pic.visibility = View.GONE
                    // The letter is read from groupName without an empty check, so a group without
                    // an icon is expected to have a name.
                    val letter = String(Character.toChars(list[position].groupName.codePointAt(0)))
                    val letterText = viewHolder.firstLetter
                    letterText.text = letter
                    letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].groupName)))
                }
                val name = viewHolder.nameText
                // This uses the same name-and-count format as bindGroup, with ".0" stripped from
                // the count.
                val string = (owner as Context).getString(2131952105)
                val groupName = list[position].groupName
                val memberCount = list[position].memberCount
                name.text = String.format(string, groupName, memberCount?.replace(".0", ""))
                // The checkbox mirrors selected on every bind.
                viewHolder.isSelected.setChecked(list[position].selected)
            }
            // Kind 1 binder. A selected row is checked through check, and an unselected one
            // through setChecked.
            1 -> {
                val viewHolder = holder as NameCardContactViewHolder
                val list = items as ArrayList<ContactItem>
                val icon = list[position].icon
                if (icon != null && !icon.isBlank()) {
                    viewHolder.letterLayout.visibility = View.GONE
                    val avatar = viewHolder.avatar
                    avatar.visibility = View.VISIBLE
                    avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                } else {
                    viewHolder.letterLayout.visibility = View.VISIBLE
                    viewHolder.avatar.visibility = View.GONE
                    val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
                    val letterText = viewHolder.letterText
                    letterText.text = letter
                    letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
                }
                viewHolder.name.text = list[position].name
                val checkBox = viewHolder.checkBox
                if (list[position].selected) {
                    checkBox.setChecked(true, true)
                } else {
                    checkBox.setChecked(list[position].selected)
                }
                val serviceIcon = viewHolder.serviceIcon
                if (list[position].isCustomerService) {
                    serviceIcon.visibility = View.VISIBLE
                } else {
                    serviceIcon.visibility = View.GONE
                }
            }
            // Kind 2 binder. A member counts as joined when its stripped id appears in the user
            // list that setUserList keeps in source.
            2 -> {
                val viewHolder = holder as InviteViewHolder
                // The activity is asked at each bind, through canManageMembers, whether real
                // avatars are shown. When it says no, each row shows the same fixed image.
                val canViewAvatar = (host as ActivityZegoGroup).canManageMembers()
                val list = items as ArrayList<GroupMemberItem>
                if (canViewAvatar) {
                    // A null icon clears the avatar with an empty URI, while a blank non-null icon
                    // still goes through normalizeUrl.
                    if (list[position].icon != null) {
                        viewHolder.avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                    } else {
                        viewHolder.avatar.setImageURI("")
                    }
                } else {
                    viewHolder.avatar.setActualImageResource(2131231644)
                }
                val memberId = list[position].memberId.replace(".0", "")
                Log.e("hasJoinedCall", memberId)
                // source is read as the current list of GroupVideoUser entries, which setUserList
                // replaces before rebinding. For example, memberId "15.0" is compared as "15"
                // against each user's id.
                val userList = source as ArrayList<GroupVideoUser>
                val size = userList.size
                var joined = false
                // The first user entry with a matching id decides both joined state and mic state.
                for (i in 0 until size) {
                    if (userList[i].id == memberId) {
                        Log.e("mUserList[i].id", userList[i].id)
                        // For joined members, any running invite timer is cancelled and the button
                        // text and enabled state are reset. This stops a recycled holder from
                        // carrying a previous countdown.
                        viewHolder.inviteButton.visibility = View.GONE
                        // inviteTimer may be null, and cancel runs only when a timer exists.
                        viewHolder.inviteTimer?.cancel()
                        val inviteButton = viewHolder.inviteButton
                        inviteButton.setText(2131952810)
                        inviteButton.isEnabled = true
                        val micIcon = viewHolder.micIcon
                        micIcon.visibility = View.VISIBLE
                        val micMemberId = list[position].memberId.replace(".0", "")
                        Log.e("isMuteMic", micMemberId)
                        val userCount = userList.size
                        var muted = false
                        // This scan reaches the same first matching entry as the outer loop, so
                        // muted takes that user's mIsMicMute.
                        for (k in 0 until userCount) {
                            if (userList[k].id == micMemberId) {
                                Log.e("mUserList[i].id", userList[k].id)
                                muted = userList[k].mIsMicMute
                                break
                            }
                        }
                        // Muted and unmuted users get different fixed mic images.
                        if (muted) {
                            micIcon.setImageResource(2131231454)
                        } else {
                            micIcon.setImageResource(2131231455)
                        }
                        // Setting joined and breaking stops the outer loop, so later entries with
                        // the same id are never consulted.
                        joined = true
                        break
                    }
                }
                // Members not in the call get the invite button back and lose the mic icon.
                if (!joined) {
                    viewHolder.micIcon.visibility = View.GONE
                    viewHolder.inviteButton.visibility = View.VISIBLE
                }
                // The title is displayName for every member, whether joined or not.
                viewHolder.name.text = list[position].displayName
                val serviceIcon = viewHolder.serviceIcon
                if (list[position].isCustomerService) {
                    serviceIcon.visibility = View.VISIBLE
                } else {
                    serviceIcon.visibility = View.GONE
                }
            }
            // Kind 4 binder. The checkbox is shown only for admins, and there it is always
            // checked, since its state equals isAdmin.
            4 -> {
                val viewHolder = holder as ContactPickerViewHolder
                val list = items as ArrayList<GroupMemberItem>
                val icon = list[position].icon
                if (icon != null && !icon.isBlank()) {
                    viewHolder.letterLayout.visibility = View.GONE
                    val avatar = viewHolder.avatar
                    avatar.visibility = View.VISIBLE
                    avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                } else {
                    viewHolder.letterLayout.visibility = View.VISIBLE
                    viewHolder.avatar.visibility = View.GONE
                    val letter = String(Character.toChars(list[position].name.codePointAt(0)))
                    val letterText = viewHolder.letterText
                    letterText.text = letter
                    letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
                }
                viewHolder.name.text = list[position].displayName
                val checkBox = viewHolder.checkBox
                checkBox.setChecked(list[position].isAdmin, true)
                if (list[position].isAdmin) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                }
                val serviceIcon = viewHolder.serviceIcon
                if (list[position].isCustomerService) {
                    serviceIcon.visibility = View.VISIBLE
                } else {
                    serviceIcon.visibility = View.GONE
                }
            }
            5 -> bindContactV2(holder, position)
            // Kind 6 binder. Each row is checked against the host activity's current member list
            // at every bind.
            6 -> {
                // Kind 6's holder. Its items are ContactItem.
                val viewHolder = holder as ContactCheckViewHolder
                val list = items as ArrayList<ContactItem>
                val icon = list[position].icon
                if (icon != null && !icon.isBlank()) {
                    viewHolder.letterLayout.visibility = View.GONE
                    val avatar = viewHolder.avatar
                    avatar.visibility = View.VISIBLE
                    avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                } else {
                    viewHolder.letterLayout.visibility = View.VISIBLE
                    viewHolder.avatar.visibility = View.GONE
                    val letter = if (list[position].name.isEmpty()) "" else String(Character.toChars(list[position].name.codePointAt(0)))
                    val letterText = viewHolder.letterText
                    letterText.text = letter
                    letterText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(list[position].name)))
                }
                viewHolder.name.text = list[position].name
                val checkBox = viewHolder.checkBox
                // The checked state follows selected, even for rows whose checkbox is hidden
                // below.
                checkBox.setChecked(list[position].selected)
                val item = list[position]
                val contactId: String = list[position].contactId
                val fragment = host as GroupAddMemberFragment
                // A contact that is already in the group cannot be picked again.
                val members = (fragment.listener as ActivityGroupMember?)?.memberList!!
                val size = members.size
                var enable = true
                for (i in 0 until size) {
                    // memberList is fetched again for each index but walked only up to the size
                    // taken before the loop.
                    val current = (fragment.listener as ActivityGroupMember?)?.memberList!!
                    // Both ids have ".0" stripped, so "42.0" and "42" match.
                    if (current[i].memberId.replace(".0", "") == contactId.replace(".0", "")) {
                        enable = false
                        break
                    }
                }
                // The result is stored on the item, so code reading isEnable later sees whether
                // the contact was pickable when last shown.
                item.isEnable = enable
                // A contact already in the group has its checkbox hidden, so it cannot be toggled
                // from this row.
                if (list[position].isEnable) {
                    checkBox.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                }
                val serviceIcon = viewHolder.serviceIcon
                if (list[position].isCustomerService) {
                    serviceIcon.visibility = View.VISIBLE
                } else {
                    serviceIcon.visibility = View.GONE
                }
            }
            7 -> bindRemoveMember(holder, position)
            8 -> bindStranger(holder, position)
            9 -> bindManagerAdd(holder, position)
            10 -> bindManagerRemove(holder, position)
            11 -> bindMuteMember(holder, position)
            12 -> {
                val viewHolder = holder as GroupWordViewHolder
                // Kind 12 binds the word field of ModelGroupWords, the same field searchWord
                // matches.
                viewHolder.word.text = (items as ArrayList<ModelGroupWords>)[position].word
            }
            13 -> {
                val viewHolder = holder as CountryViewHolder
                val list = items as ArrayList<CountryItem>
                // The "other" entry shows no code.
                if (list[position].countryCode == "other") {
                    viewHolder.code.text = ""
                } else {
                    viewHolder.code.text = list[position].countryCode
                }
                viewHolder.name.text = list[position].countryName
            }
            15 -> bindSettingContact(holder, position)
            16 -> bindSettingGroup(holder, position)
            17 -> bindSelectContact(holder, position)
            18 -> bindManagerAddContact(holder, position)
            19 -> bindManagerRemoveContact(holder, position)
            20 -> bindWord(holder, position)
            21 -> bindMuteContact(holder, position)
            22 -> bindInviteContact(holder, position)
            23 -> bindGroup(holder, position)
            24 -> bindGroupMember(holder, position)
            else -> bindRecentChat(holder, position)
        }
    }

    /**
     * Kind 25 binder, also used by any kind without its own branch. The first half sets the avatar
     * and title, and the second half the last-message preview and row decorations.
     */
    private fun bindRecentChat(holder: RecyclerView.ViewHolder, position: Int) {
        // Every kind without its own branch arrives here and must bring a RecentChatViewHolder,
        // which onCreateViewHolder's else branch creates, and RecentChatItem rows.
        val viewHolder = holder as RecentChatViewHolder
        val list = items as ArrayList<RecentChatItem>
        val context = owner as Context
        // Group rows set the streaming marks and hide the tag, service mark and status. One-to-one
        // rows clear the streaming marks and set the rest.
        if (list[position].isGroup) {
            viewHolder.name.text = list[position].name
            viewHolder.streamingIcon.visibility = if (list[position].isStreaming) View.VISIBLE else View.GONE
            viewHolder.streamingLabel.visibility = if (list[position].isStreaming) View.VISIBLE else View.GONE
            // When a member count is present, it replaces the plain group name set just above.
            if (list[position].memberCount != null) {
                val string = context.getString(2131952105)
                val name = list[position].name
                val memberCount = list[position].memberCount
                val text = String.format(string, name, memberCount?.replace(".0", ""))
                viewHolder.name.text = text
            }
            val icon = list[position].icon
            val letterLayout = viewHolder.letterLayout
            // For a group icon, only the letter layout is hidden, and the avatar view's own
            // visibility is left as it was.
            if (icon != null && !icon.isBlank()) {
                letterLayout.visibility = View.GONE
                val url = ChatUtils.normalizeUrl(list[position].icon)
                viewHolder.avatar.setImageURI(url)
            } else {
                letterLayout.visibility = View.VISIBLE
                val name = list[position].name
                // The letter view gets the group name through ChatUtils' setAvatarText extension.
                with(ChatUtils) { viewHolder.letterView.setAvatarText(name) }
            }
            // These three marks apply only to one-to-one chats, so group rows hide them.
            viewHolder.tagView.visibility = View.GONE
            viewHolder.serviceIcon.visibility = View.GONE
            viewHolder.statusText.visibility = View.GONE
        } else {
            viewHolder.streamingIcon.visibility = View.GONE
            viewHolder.streamingLabel.visibility = View.GONE
            // A chat with one's own id is the notes chat.
            val isNote = list[position].toChatId.replace("u", "") == LoginInfoData.memberId
            val name = viewHolder.name
            val serviceIcon = viewHolder.serviceIcon
            val letterLayout = viewHolder.letterLayout
            val avatar = viewHolder.avatar
            val statusText = viewHolder.statusText
            if (isNote) {
                // The notes chat's label is written back into the item, so search matches on the
                // label rather than the stored name.
                list[position].name = context.getString(2131952202)
                // The name view shows the fixed label by resource id, matching the string just
                // stored on the item.
                name.setText(2131952202)
                letterLayout.visibility = View.GONE
                // An empty URI makes the avatar fall back to the placeholder set just before it.
                avatar.hierarchy.setPlaceholderImage(2131231446)
                avatar.setImageURI("")
                viewHolder.tagView.visibility = View.GONE
                serviceIcon.visibility = View.GONE
                statusText.visibility = View.GONE
            } else {
                name.text = list[position].name
                // Official accounts get a fixed placeholder and an empty URI, so their own icon
                // field is never loaded.
                if (list[position].isOfficialAccount) {
                    letterLayout.visibility = View.GONE
                    avatar.hierarchy.setPlaceholderImage(2131231625)
                    avatar.setImageURI("")
                } else {
                    val icon = list[position].icon
                    if (icon != null && !icon.isBlank()) {
                        letterLayout.visibility = View.GONE
                        avatar.setImageURI(ChatUtils.normalizeUrl(list[position].icon))
                    } else {
                        // A chat without an icon shows letters from its name through
                        // setAvatarText.
                        val chatName = list[position].name
                        with(ChatUtils) { viewHolder.letterView.setAvatarText(chatName) }
                        letterLayout.visibility = View.VISIBLE
                    }
                }
                // Online status text is shown only for promoter chats.
                if (list[position].isPromoter) {
                    // isOnline picks between two fixed labels, each with its own colour.
                    if (list[position].isOnline) {
                        statusText.setText(2131952513)
                        statusText.setTextColor(context.getColor(2131099780))
                    } else {
                        statusText.setTextColor(context.getColor(2131099738))
                        statusText.setText(2131952511)
                    }
                    statusText.visibility = View.VISIBLE
                } else {
                    statusText.visibility = View.GONE
                }
                // The customer-service mark is set on both outcomes for one-to-one rows that are
                // not the notes chat.
                if (list[position].isCustomerService) {
                    serviceIcon.visibility = View.VISIBLE
                } else {
                    serviceIcon.visibility = View.GONE
                }
            }
        }
        // The timestamp is hidden when lastChat is null, even though the preview below reads
        // lastChatHistory.
        if (list[position].lastChat == null) {
            viewHolder.time.visibility = View.GONE
        } else {
            viewHolder.time.visibility = View.VISIBLE
        }
        // The label lets nested branches leave only the preview step. The unread, pin, background
        // and icon steps after it still run for every row.
        run preview@{
            if (list[position].isGroup) {
                // A group row with no lastChatHistory keeps the time and message text the holder
                // already had, unless the lastChat check further down blanks the message.
                val lastChatHistory = list[position].lastChatHistory
                if (lastChatHistory != null) {
                    // The time text comes from ChatUtils.formatChatTime on the message's
                    // sendTimestamp.
                    viewHolder.time.text = ChatUtils.formatChatTime(lastChatHistory.sendTimestamp)
                    val chatType = lastChatHistory.chatType
                    val message = viewHolder.message
                    // Sender comparison is wrapped in a lambda so it runs only in branches that
                    // distinguish the user's own messages.
                    val isMine = {
                        AdapterHelpers.senderId(lastChatHistory, "u", "") == LoginInfoData.memberId
                    }
                    when {
                        // Media types give a short fixed label, with a different label when the
                        // signed-in user sent the message.
                        chatType == EnumChatType.SRV_GROUP_AUDIO.type -> {
                            if (isMine()) {
                                message.setText(2131951733)
                            } else {
                                message.text = context.getString(2131951728)
                            }
                        }
                        chatType == EnumChatType.SRV_GROUP_FILE.type -> {
                            if (isMine()) {
                                message.setText(2131951730)
                            } else {
                                message.text = context.getString(2131951722)
                            }
                        }
                        chatType == EnumChatType.SRV_GROUP_IMAGE.type -> {
                            if (isMine()) {
                                message.setText(2131951731)
                            } else {
                                message.text = context.getString(2131951724)
                            }
                        }
                        chatType == EnumChatType.SRV_GROUP_VIDEO.type -> {
                            if (isMine()) {
                                message.setText(2131951732)
                            } else {
                                message.text = context.getString(2131951726)
                            }
                        }
                        // Join and leave notices put the sender's displayNickname into a format
                        // string, whoever sent them.
                        chatType == EnumChatType.SRV_GROUP_JOIN.type -> {
                            val string = context.getString(2131952385)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_GROUP_DEL.type -> {
                            val string = context.getString(2131952384)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_CHAT_PIN.type -> {
                            if (isMine()) {
                                message.setText(2131952542)
                            } else {
                                message.text = context.getString(2131952537)
                            }
                        }
                        chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type -> {
                            val string = context.getString(2131952152)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type -> {
                            val string = context.getString(2131952153)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type -> {
                            val string = context.getString(2131952103)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type -> {
                            val string = context.getString(2131952826)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type -> {
                            val string = context.getString(2131952820)
                            message.text = String.format(string, lastChatHistory.chat.displayNickname)
                        }
                        // These notices show a fixed label whoever sent them, so isMine is not
                        // evaluated.
                        chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type -> message.setText(2131952824)
                        chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type -> message.setText(2131952818)
                        chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type -> message.setText(2131952344)
                        chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.type -> message.setText(2131952087)
                        chatType == EnumChatType.SRV_GROUP_ANTI_SCAM.type -> message.setText(2131951794)
                        // All four send types carry the newer message format and are parsed before
                        // display.
                        chatType == EnumChatType.CLI_USER_SEND_V2.type
                                || chatType == EnumChatType.SRV_USER_SEND_V2.type
                                || chatType == EnumChatType.CLI_GROUP_SEND_V2.type
                                || chatType == EnumChatType.SRV_GROUP_SEND_V2.type -> {
                            // ChatMessageHelper parses the chat text into a model whose text,
                            // photo, multi-photo and document parts decide the preview below.
                            val model = ChatMessageHelper.parseChatContent(lastChatHistory.chat.text)
                            val fromMe = isMine()
                            // previewFlag is computed from the whole chat item and is passed on to
                            // each showPreview call in this branch.
                            val flag = ChatMessageHelper.previewFlag(list[position])
                            if (model.isText) {
                                // Text models are shown by ChatMessageHelper.showText with the
                                // sender flag and the parsed model.
                                ChatMessageHelper.showText(viewHolder.message, fromMe, model, true, false, 8)
                            } else {
                                // With no photo and no non-empty photo list, a document shows the
                                // file label and anything else shows the model's text. Rows with a
                                // photo or any multi-photo entry fall through to the image label.
                                if (model.photo == null) {
                                    val photoList = model.multiPhoto?.photoList
                                    val hasPhotos = photoList != null && !photoList.isEmpty()
                                    if (!hasPhotos) {
                                        if (model.document != null) {
                                            if (fromMe) {
                                                val string = context.getString(2131951730)
                                                ChatMessageHelper.showPreview(message, flag, string)
                                                return@preview
                                            }
                                            val string = context.getString(2131951722)
                                            ChatMessageHelper.showPreview(message, flag, string)
                                            return@preview
                                        }
                                        // A model with neither photos nor a document shows its own
                                        // text as the preview.
                                        ChatMessageHelper.showPreview(message, flag, model.text)
                                        return@preview
                                    }
                                }
                                // This is reached when the model has a photo or a non-empty photo
                                // list. The preview is then the image label, chosen by sender.
                                if (fromMe) {
                                    val string = context.getString(2131951731)
                                    ChatMessageHelper.showPreview(message, flag, string)
                                } else {
                                    val string = context.getString(2131951724)
                                    ChatMessageHelper.showPreview(message, flag, string)
                                }
                            }
                        }
                        else -> {
                            // Every other group type passes the chat text through
                            // ChatAppUtils.decrypt and shows the result with the preview flag.
                            val text = lastChatHistory.chat.text
                            ChatMessageHelper.showPreview(
                                message,
                                ChatMessageHelper.previewFlag(list[position]),
                                ChatAppUtils.decrypt(text)
                            )
                        }
                    }
                }
            } else {
                // One-to-one rows follow the same pattern with a plain when on chatType, and they
                // have no branch that parses the newer message format.
                val lastChatHistory = list[position].lastChatHistory
                if (lastChatHistory != null) {
                    viewHolder.time.text = ChatUtils.formatChatTime(lastChatHistory.sendTimestamp)
                    val chatType = lastChatHistory.chatType
                    val message = viewHolder.message
                    val isMine = {
                        AdapterHelpers.senderId(lastChatHistory, "u", "") == LoginInfoData.memberId
                    }
                    // One-to-one previews that name the other side use the chat's name, where
                    // group previews use the sender's display nickname.
                    when (chatType) {
                        EnumChatType.SRV_USER_AUDIO.type -> {
                            if (isMine()) {
                                message.setText(2131951733)
                            } else {
                                // For example, a voice message from the other side fills the
                                // format with the chat's name, not the sender's nickname.
                                val string = context.getString(2131951727)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        EnumChatType.SRV_USER_FILE.type -> {
                            if (isMine()) {
                                message.setText(2131951730)
                            } else {
                                val string = context.getString(2131951721)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        EnumChatType.SRV_USER_IMAGE.type -> {
                            if (isMine()) {
                                message.setText(2131951731)
                            } else {
                                val string = context.getString(2131951723)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        EnumChatType.SRV_USER_VIDEO.type -> {
                            if (isMine()) {
                                message.setText(2131951732)
                            } else {
                                val string = context.getString(2131951725)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        EnumChatType.SRV_CONTACT_CARD.type -> {
                            if (isMine()) {
                                message.setText(2131951729)
                            } else {
                                val string = context.getString(2131951720)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        EnumChatType.SRV_CHAT_PIN.type -> {
                            if (isMine()) {
                                message.setText(2131952542)
                            } else {
                                val string = context.getString(2131952536)
                                message.text = String.format(string, list[position].name)
                            }
                        }
                        // The three call-ended types show one shared text when the other side is
                        // the sender, and differ only for the user's own calls.
                        EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type -> {
                            if (isMine()) {
                                message.setText(2131951696)
                            } else {
                                message.setText(2131951694)
                            }
                        }
                        EnumChatType.SRV_CALL_CANCEL_HISTORY.type -> {
                            if (isMine()) {
                                message.setText(2131951693)
                            } else {
                                message.setText(2131951694)
                            }
                        }
                        EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type -> {
                            if (isMine()) {
                                message.setText(2131951692)
                            } else {
                                message.setText(2131951694)
                            }
                        }
                        // Finished voice calls and finished video calls each have their own label
                        // for each direction.
                        EnumChatType.SRV_CALL_HISTORY.type -> {
                            if (isMine()) {
                                message.setText(2131951691)
                            } else {
                                message.setText(2131951689)
                            }
                        }
                        EnumChatType.SRV_VIDEO_HISTORY.type -> {
                            if (isMine()) {
                                message.setText(2131951690)
                            } else {
                                message.setText(2131951688)
                            }
                        }
                        // Invitation links, forwards and anti-scam notices reuse the same labels
                        // as the group branch.
                        EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type -> message.setText(2131952344)
                        EnumChatType.SRV_USER_MESSAGE_FORWARD.type -> message.setText(2131952087)
                        EnumChatType.SRV_USER_ANTI_SCAM.type -> message.setText(2131951794)
                        else -> message.text = ChatAppUtils.decrypt(lastChatHistory.chat.text)
                    }
                }
            }
        }
        // This runs after the preview so a row without lastChat always ends with empty text,
        // whatever the preview step wrote.
        if (list[position].lastChat == null) {
            viewHolder.message.text = ""
        }
        // INVISIBLE keeps the dot's space reserved so row layout does not shift.
        viewHolder.unreadDot.visibility = if (list[position].unread) View.VISIBLE else View.INVISIBLE
        val pinIcon = viewHolder.pinIcon
        // Unread rows hide the pin icon so it does not compete with the dot. Read rows reserve its
        // space even when not pinned.
        if (list[position].unread) {
            pinIcon.visibility = View.GONE
        } else {
            pinIcon.visibility = if (list[position].isPin) View.VISIBLE else View.INVISIBLE
        }
        val root = viewHolder.root
        // Both branches set the background, because recycled holders move between pinned and
        // unpinned chats.
        if (list[position].isPin) {
            // Pinned rows get a drawable background, and other rows a plain white colour.
            root.background = context.getDrawable(2131231090)
        } else {
            root.setBackgroundColor(context.getColor(android.R.color.white))
        }
        val setting = list[position].setting
        // A missing setting hides the mute icon, so the mute mark appears only for a setting whose
        // prompt is false.
        if (setting != null) {
            // The mute icon shows when prompt is false.
            viewHolder.muteIcon.visibility = if (setting.prompt) View.GONE else View.VISIBLE
        } else {
            viewHolder.muteIcon.visibility = View.GONE
        }
        // These three marks follow their flags on every row, for groups and one-to-one chats
        // alike.
        viewHolder.certifiedIcon.visibility = if (list[position].isCertified) View.VISIBLE else View.GONE
        viewHolder.promoterIcon.visibility = if (list[position].isPromoter) View.VISIBLE else View.GONE
        viewHolder.officialIcon.visibility = if (list[position].isOfficialAccount) View.VISIBLE else View.GONE
        // This runs last so it overrides the streaming state set for group rows.
        if (isChinaUser) {
            viewHolder.streamingIcon.visibility = View.GONE
            viewHolder.streamingLabel.visibility = View.GONE
        }
    }

    /**
     * viewType is ignored; every row of one adapter uses the holder chosen by kind. Several kinds
     * share the same layout and differ only in the holder that binds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            // Each holder receives this adapter, so holder code can reach items, host and the
            // other members. Inflating with attachToRoot false leaves attaching the view to
            // RecyclerView.
            0 -> SelectableContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            1 -> NameCardContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            2 -> InviteViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558681, parent, false))
            4 -> ContactPickerViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            5 -> ContactStatusViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558674, parent, false))
            6 -> ContactCheckViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            7 -> ContactSelectViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            8 -> StrangerViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558721, parent, false))
            9 -> ManagerAddViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558686, parent, false))
            10 -> ManagerRemoveViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558687, parent, false))
            11 -> MuteMemberViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            12 -> GroupWordViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558692, parent, false))
            13 -> CountryViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558676, parent, false))
            15 -> ContactPickHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            16 -> ContactPickAltHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            17 -> SelectContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            18 -> ManagerAddContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558686, parent, false))
            19 -> ManagerRemoveContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558687, parent, false))
            20 -> WordViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558692, parent, false))
            21 -> MuteSelectContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            22 -> InviteContactViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558682, parent, false))
            23 -> GroupViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558680, parent, false))
            // Kind 24 casts owner to the activity, the same object bindGroupMember reads
            // permissions and group settings from.
            24 -> MemberViewHolder(
                this,
                LayoutInflater.from(owner as ActivityGroupChatPage).inflate(2131558688, parent, false)
            )
            else -> RecentChatViewHolder(this, LayoutInflater.from(owner as Context).inflate(2131558718, parent, false))
        }
    }

    /**
     * Items are rebuilt from source in place. This relies on items and source being different
     * lists, which every list-based constructor guarantees. Clearing a shared list first would
     * leave it empty.
     */
    fun resetList() {
        // SearchTextWatcher calls this for blank text. For example, a source of 10 rows with items
        // filtered down to 3 ends with items holding all 10 rows in source order.
        val list = items as ArrayList<Any?>
        list.clear()
        list.addAll(source as ArrayList<Any?>)
        // notifyDataSetChanged rebinds every visible row, since no per-item changes are computed.
        notifyDataSetChanged()
    }

    /**
     * The list given to the constructor is cleared and refilled, so a caller holding that same
     * list sees the filtered rows.
     */
    private fun replaceItems(list: ArrayList<Any?>) {
        // Every search path ends here. The new list is a fresh ArrayList, so clearing items does
        // not empty it.
        val current = items as ArrayList<Any?>
        current.clear()
        current.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring test using Locale.ROOT, so results do not depend on
     * the device language. Empty text matches every entry and restores the full source. Each kind
     * compares a different field.
     */
    fun search(text: String) {
        // SearchTextWatcher calls this with trimmed, non-blank text; a blank box goes to resetList
        // instead. For example, "ann" keeps displayName "Joanna" and drops "Bob".
        when (kind) {
            8 -> {
                // Results keep source order, since source is walked front to back.
                val list = ArrayList<Any?>()
                val original = source as ArrayList<MaybeKnowItem>
                val size = original.size
                for (i in 0 until size) {
                    val lowercaseName = original[i].nickname.lowercase(Locale.ROOT)
                    if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                // The matched list is passed to AdapterHelpers.logList before it replaces items.
                AdapterHelpers.logList("searchContact", list)
                replaceItems(list)
            }
            // These group-member kinds match on displayName, the field their titles show.
            4, 7, 9, 10, 11 -> {
                val list = ArrayList<Any?>()
                val original = source as ArrayList<GroupMemberItem>
                val size = original.size
                for (i in 0 until size) {
                    val lowercaseName = original[i].displayName.lowercase(Locale.ROOT)
                    if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                AdapterHelpers.logList("searchContact", list)
                replaceItems(list)
            }
            // These contact kinds match on name, the field their titles show.
            6, 17, 22 -> {
                val list = ArrayList<Any?>()
                val original = source as ArrayList<ContactItem>
                val size = original.size
                for (i in 0 until size) {
                    val lowercaseName = original[i].name.lowercase(Locale.ROOT)
                    if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                AdapterHelpers.logList("searchContact", list)
                replaceItems(list)
            }
            // Kind 24 logs the typed text and then matches displayName, as the other member kinds
            // do.
            24 -> {
                Log.e("searchContact", text)
                val list = ArrayList<Any?>()
                val original = source as ArrayList<GroupMemberItem>
                val size = original.size
                for (i in 0 until size) {
                    val lowercaseName = original[i].displayName.lowercase(Locale.ROOT)
                    if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                AdapterHelpers.logList("searchContact", list)
                replaceItems(list)
            }
            else -> {
                // Every kind not listed above, including 5 and 25, reads source as RecentChatItem
                // rows here.
                val list = ArrayList<Any?>()
                val original = source as ArrayList<RecentChatItem>
                val size = original.size
                for (i in 0 until size) {
                    // The notes chat is relabelled before matching so it is found under the label
                    // it is shown with. For example, "u42" becomes "42" and is then compared with
                    // the signed-in member id.
                    if (original[i].toChatId.replace("u", "") == LoginInfoData.memberId) {
                        // The label is written into the source item itself, so both lists see it,
                        // since they share that item.
                        original[i].name = (owner as Context).getString(2131952202)
                    }
                    val lowercaseName = original[i].name.lowercase(Locale.ROOT)
                    if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                replaceItems(list)
            }
        }
    }

    /**
     * Group search for any kind whose source holds GroupItem rows. The groupName field is matched
     * the same way as in search.
     */
    fun searchGroup(text: String) {
        // searchGroup reads source as GroupItem whatever the kind, which fits kinds 0, 16 and 23,
        // whose rows are groups.
        val list = ArrayList<Any?>()
        val original = source as ArrayList<GroupItem>
        val size = original.size
        for (i in 0 until size) {
            val lowercaseName = original[i].groupName.lowercase(Locale.ROOT)
            if (lowercaseName.contains(text.lowercase(Locale.ROOT))) {
                list.add(original[i])
            }
        }
        replaceItems(list)
    }

    /**
     * Kind 12 matches the word field of ModelGroupWords. Every other kind expects plain Strings in
     * source and fails the cast otherwise.
     */
    fun searchWord(text: String) {
        // SearchTextWatcher kind 29 calls this for non-blank text, and resetList for blank text.
        when (kind) {
            12 -> {
                val list = ArrayList<Any?>()
                val original = source as ArrayList<ModelGroupWords>
                val size = original.size
                for (i in 0 until size) {
                    val lowercaseWord = original[i].word.lowercase(Locale.ROOT)
                    if (lowercaseWord.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                AdapterHelpers.logList("searchContact", list)
                replaceItems(list)
            }
            else -> {
                val list = ArrayList<Any?>()
                val original = source as ArrayList<Any?>
                val size = original.size
                for (i in 0 until size) {
                    // Each entry is cast to String, so a source built from other CharSequence
                    // types throws here.
                    val word = original[i] as String
                    val lowercaseWord = word.lowercase(Locale.ROOT)
                    if (lowercaseWord.contains(text.lowercase(Locale.ROOT))) {
                        list.add(original[i])
                    }
                }
                // Matches are logged under a different tag from the kind 12 branch.
                AdapterHelpers.logList("searchWord", list)
                replaceItems(list)
            }
        }
    }

    /**
     * Group-list search (kind 23): keeps the groups whose name contains text, compared
     * case-insensitively with Locale.ROOT, as search does for the other lists.
     */
    fun filterGroups(text: String) {
        // filterGroups gives the same result as searchGroup; it walks source with a for-in loop
        // instead of an index.
        val list = ArrayList<Any?>()
        for (item in source as ArrayList<GroupItem>) {
            if (item.groupName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                list.add(item)
            }
        }
        replaceItems(list)
    }

    /**
     * Only source is replaced here and no change is signalled. The visible rows update on the next
     * search or resetList.
     */
    fun setOriList(mList: ArrayList<*>) {
        // Kinds 4, 6, 7, 9, 10, 11, 12 and 20 copy the list as given; every other kind takes the
        // recent-chat branch.
        when (kind) {
            4, 6, 7, 9, 10, 11, 12, 20 -> {
                val original = source as ArrayList<Any?>
                original.clear()
                original.addAll(mList)
                // The new source size is logged.
                Log.e("setOriList", original.size.toString())
            }
            else -> {
                // The recent-chat kinds expect RecentChatItem elements and relabel the notes
                // chat, as search does, so matching uses the shown label.
                val original = source as ArrayList<Any?>
                // source is cleared before the copy, so passing source itself would leave it
                // empty.
                original.clear()
                original.addAll(mList)
                val size = original.size
                for (i in 0 until size) {
                    // The cast throws for any element that is not a RecentChatItem.
                    val item = original[i] as RecentChatItem
                    // Only the notes chat, whose toChatId with "u" removed equals the signed-in
                    // member id, gets the label.
                    if (item.toChatId.replace("u", "") == LoginInfoData.memberId) {
                        item.name = (owner as Context).getString(2131952202)
                    }
                }
            }
        }
    }

    /**
     * Kind 2 reads source as the joined-user list at bind time, so refreshing here updates mic and
     * invite state at once. Other list kinds use the same store as their unfiltered search copy.
     */
    fun setUserList(userList: ArrayList<*>) {
        // Unlike setOriList, this signals a change. Kind 2 needs that, because its bind reads
        // source directly.
        val original = source as ArrayList<Any?>
        original.clear()
        original.addAll(userList)
        Log.e("setUserList", userList.size.toString())
        // Every visible row is rebound, so joined state, mic icons and invite buttons follow the
        // new user list at once.
        notifyDataSetChanged()
    }

}
