/*
 * Holds a recent-chat row of SearchableListAdapter and routes its taps. The constructor looks up
 * the row views first. It then adds a click listener that opens the group page or the one-to-one
 * chat page, with the chat's details in a bundle. It also adds a long-click listener that passes
 * the row's screen location and item to the adapter's click listener. The short-named getters
 * expose the same views under the names the adapter binds against.
 */
package app.chat.history

import app.forward.SearchableListAdapter
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import com.vanniktech.emoji.EmojiTextView
import app.util5.MediaHelperHolder
import com.py.hichat.websocket.response.RecentChatItem

/** The recent chats of SearchableListAdapter's kind 25. */
private val SearchableListAdapter.list: ArrayList<RecentChatItem> get() = items as ArrayList<RecentChatItem>

class RecentChatViewHolder(
    val adapter: SearchableListAdapter,
    view: View
) :
    RecyclerView.ViewHolder(view) {
    init {
        // This call comes first because rootLayout is lateinit, and reading it before the lookup
        // throws UninitializedPropertyAccessException.
        init(view)
        rootLayout.setOnClickListener {
            // The row is looked up at tap time, not bind time, so the tap follows any inserts or
            // removals since binding. A group chat opens the group page, any other the chat page.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (adapter.list[bindingAdapterPosition].isGroup) {
                // isBlock is nullable, and only true shows the alert. A null value opens
                // the group like false does.
                if (adapter.list[bindingAdapterPosition].isBlock == true) {
                    (adapter.context as app.call.BaseActivity).showMessageDialog(
                        adapter.context.getString(R.string.this_group_is_blocked)
                    )
                } else {
                    openGroupChat(bindingAdapterPosition)
                }
            } else {
                openChat(bindingAdapterPosition)
            }
        }
        // The listener returns true in every case, including an unbound row or a missing recycler
        // view, so each long press is consumed and no click fires after it.
        rootLayout.setOnLongClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            // A long press is only reported while the adapter holds a recycler view.
            adapter.recyclerView?.let {
                val location = IntArray(2)
                rootLayout.getLocationOnScreen(location)
                // getLocationOnScreen fills location with the row's left x in [0] and top y in
                // [1]; these go out with the row's view, item and position.
                adapter.clickListener?.onChatListLongClick(
                    view,
                    location,
                    adapter.list[bindingAdapterPosition], bindingAdapterPosition
                )
            }
            return@setOnLongClickListener true
        }
    }

    lateinit var rootLayout: LinearLayout
    lateinit var liveLayout: LinearLayout
    lateinit var nameText: TextView
    lateinit var timeText: TextView
    lateinit var previewText: EmojiTextView
    lateinit var firstNameText: EmojiTextView
    lateinit var unreadCountText: TextView
    lateinit var onlineText: TextView
    lateinit var pinnedIcon: ImageView
    lateinit var avatarView: SimpleDraweeView

    lateinit var onlineIcon: ImageView
    lateinit var serviceIcon: ImageView
    lateinit var bellIcon: ImageView
    lateinit var verifiedIcon: ImageView
    lateinit var assistantIcon: ImageView
    lateinit var officialIcon: ImageView
    lateinit var avatarBg: CardView
    lateinit var frameDraweeView: FrameLayout
    // SearchableListAdapter binds the row under these names; each is the view above.
    val name get() = nameText
    val time get() = timeText
    val message get() = previewText
    val avatar get() = avatarView
    val letterLayout get() = avatarBg
    val letterView get() = firstNameText
    val statusText get() = onlineText
    val tagView get() = onlineIcon
    val unreadDot get() = unreadCountText
    val pinIcon get() = pinnedIcon
    val muteIcon get() = bellIcon
    val certifiedIcon get() = verifiedIcon
    val promoterIcon get() = assistantIcon
    val root get() = rootLayout
    val streamingIcon get() = frameDraweeView
    val streamingLabel get() = liveLayout

    // Looks up every view the row uses and gives the live indicator a Fresco controller that shows
    // the default group avatar drawable, with animations set to play on their own.
    private fun init(view: View) {
        this.rootLayout = view.findViewById(R.id.llRoot)
        this.nameText = view.findViewById(R.id.tvChatName)
        this.timeText = view.findViewById(R.id.tvChatTime)
        this.previewText = view.findViewById(R.id.tvPreviewMsg)
        this.unreadCountText = view.findViewById(R.id.tvUnReadCount)
        this.onlineText = view.findViewById(R.id.tvOnline)
        this.pinnedIcon = view.findViewById(R.id.imgPinned)
        this.avatarView = view.findViewById(R.id.sdvPic)

        this.onlineIcon = view.findViewById(R.id.imgOnline)
        this.serviceIcon = view.findViewById(R.id.imgService)
        this.bellIcon = view.findViewById(R.id.imgBell)
        this.verifiedIcon = view.findViewById(R.id.imgCertified)
        this.assistantIcon = view.findViewById(R.id.imgAssistant)
        this.officialIcon = view.findViewById(R.id.imgOfficial)
        this.avatarBg = view.findViewById(R.id.cardView)
        this.frameDraweeView = view.findViewById(R.id.frameBG)
        this.firstNameText = view.findViewById(R.id.tvNameFirst)
        this.liveLayout = view.findViewById(R.id.llLive)


        val liveImage: SimpleDraweeView = view.findViewById(R.id.imgLiveView)

        // Controller for the live indicator image
        val hierarchy = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.ic_group_avatar_default))
            .setAutoPlayAnimations(true)
            .build()

        liveImage.setController(hierarchy)
    }

    // The contact id is toChatId with every "u" removed, so "u123" becomes "123" and "u1u2"
    // becomes "12".
    fun openChat(index: Int) {
        val contact =
            adapter.list[index].toChatId.replace("u", "")

        val bundle = bundleOf(
            "KEY_CONTACT" to contact,
            "KEY_CONTACT_NAME" to adapter.list[index].name,
            "KEY_CONTACT_ICON" to adapter.list[index].icon,
            "KEY_CONTACT_IS_CONTACT" to adapter.list[index].isContact,
            "KEY_CONTACT_IS_TWO_WAY_CONTACT" to adapter.list[index].isTwoWayContact,
            "KEY_CONTACT_IS_CUSTOMER_SERVICE" to adapter.list[index].isCustomerService,
            "KEY_CONTACT_IS_OFFICIAL_ACCOUNT" to adapter.list[index].isOfficialAccount
        )

        // KEY_CONTACT_IS_BLOCK is only put when isBlock is non-null, so an unknown state leaves
        // the key out rather than passing false.
        adapter.list[index].isBlock?.let {
            bundle.putBoolean("KEY_CONTACT_IS_BLOCK", it)
        }

        // The chat page opens through MediaHelperHolder.helper, using the adapter's context and
        // the bundle built above.
        MediaHelperHolder.helper.startActivityWithExtras(adapter.context, ActivityChatPage::class.java, bundle)
    }

    // The group id is toChatId with every "g" removed, so "g42" becomes "42".
    fun openGroupChat(index: Int) {
        val group = adapter.list[index].toChatId.replace("g", "")

        val bundle = bundleOf(
            "KEY_GROUP" to group,
            "KEY_GROUP_NAME" to adapter.list[index].name,
            "KEY_GROUP_ICON" to adapter.list[index].icon,
            "KEY_GROUP_IS_STREAMING" to adapter.list[index].isStreaming,
        )

        // The banner, mini-program and pinned-message flags are only put when a group preview
        // exists, and the authority data only when the preview has it.
        adapter.list[index].groupPreview?.let {

            bundle.putBoolean("KEY_HAS_BANNER", it.hasBanner)
            bundle.putBoolean("KEY_HAS_MINI_PROGRAM", it.hasMiniProgram)
            bundle.putBoolean("KEY_HAS_PINNED_MSG", it.hasPinnedMessage)

            // The authority model goes into the bundle as a Serializable.
            it.authority?.let { model ->
                bundle.putSerializable("KEY_AUTH_DATA", model)
            }

        }

        MediaHelperHolder.helper.startActivityWithExtras(adapter.context, ActivityGroupChatPage::class.java, bundle)
    }

}
