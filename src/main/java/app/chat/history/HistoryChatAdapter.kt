/*
 * Binds a group chat's history into a RecyclerView using two row layouts. getItemViewType compares
 * each item's sender id with the current profile id: the user's own rows become MessageViewHolder
 * rows, and all others become GroupReceivedViewHolder rows. Own rows are filled in
 * onBindViewHolder by a long if-else chain on the effective chat type, which switches the holder's
 * text, audio, image, video, file, banner, link-grid and post views on or off. After that chain,
 * shared steps fill the reply preview, send status, date header and selection checkbox. Received
 * rows are passed to bindItem. Holders and listeners share the adapter's mutable state (selection
 * mode, media player, playing position, attached RecyclerView). Binding row 25 of a list with at
 * least 50 items asks the activity for older history.
 */
package app.chat.history

import android.app.AlertDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher as SendFailClickListener
import app.audio.ChatHelper
import app.chat.tasks.ChatActionClickListener
import app.chatmessage.ChatMessageHelper
import app.chat.tasks.ClickDispatcher
import strings.StringUtils
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.AppUtils as MediaUtils
import chat.listener.ChatListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ReplyChat
import kotlin.jvm.internal.Ref

/**
 * Shows group chat history in two layouts: rows sent by the current user are bound here, and
 * received rows are handed to GroupReceivedViewHolder.bind. Binding also requests older history
 * once the list reaches a full page.
 */
class HistoryChatAdapter( val context: Context, val historyItems: ArrayList<HistoryItem>, val activity: ActivityGroupChatPage, val listener: ChatListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Audio player kept on the adapter rather than on each holder, so holders can share one
     * instance; it starts as null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Adapter position of the row whose audio is playing; -1 means none, since no list position is
     * negative.
     */
    var playingPosition = -1

    /**
     * Returned by getItemViewType when the sender id matches the current profile id;
     * onCreateViewHolder inflates the right-hand sent layout for it.
     */
    private val VIEW_TYPE_SENT = 0

    /**
     * Any other sender gets this type, which onCreateViewHolder turns into a
     * GroupReceivedViewHolder on the left-hand layout.
     */
    val VIEW_TYPE_RECEIVED = 1

    /**
     * When true, onBindViewHolder shows selection checkboxes, makes message text selectable and
     * removes the text long-click listener. Only rows bound after the change reflect it, so
     * changing it needs a rebind to take effect on screen.
     */
    var inSelectMode = false

    /** The same select-mode flag under the name the click listeners read. */
    var selectMode: Boolean
        get() = inSelectMode
        set(value) { inSelectMode = value }

    var autoPlay = false

    /**
     * Set in onAttachedToRecyclerView, so it is null until the adapter has been attached to a
     * list.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Shows a dialog for the sender of item, with their name, an avatar, a view-member row and a
     * send-message row. Each row is shown under its own permission, and both rows get their click
     * listeners whether or not they are visible.
     */
    fun showMemberOptionsDialog(item: HistoryItem) {
        // The lookup key is fromChatId with "u" replaced by an empty string, the same form used
        // for the reply sender lookups in onBindViewHolder.
        val memberId = StringUtils.replace(item.chat.fromChatId, "u", "")
        val member = activity.findMemberById(memberId)

        // No dialog opens for an unknown member. No dialog opens either for a viewer who can
        // neither view user info nor send messages, unless the item is marked admin or manager.
        // With both rights missing and isAdmin true, the dialog still opens, but the send row is
        // hidden.
        if (member == null || (!activity.canViewUserInfo() && !activity.canSendMessage() && !item.isAdmin && !item.isManager)) return

        val builder = AlertDialog.Builder(activity)
        val view = View.inflate(activity, R.layout.dialog_chat_header, null)
        // The dialog is created before the listeners below because both ChatActionClickListener
        // instances take it as an argument.
        val dialog = AppUtils.createDialog(builder, view)

        val name = view.findViewById<TextView>(R.id.member_name_text)
        name.text = item.sendContactName

        val icon = view.findViewById<SimpleDraweeView>(R.id.member_icon_image)
        val cardView = view.findViewById<CardView>(R.id.card_view)
        val tvNameFirst = view.findViewById<TextView>(R.id.name_first_text)

        // With view rights, or for an admin or manager item, a non-blank sendContactIcon is shown
        // as an image; otherwise a letter avatar is shown in the card. Without those rights, the
        // generic default icon is shown whatever the sender's icon is.
        if (activity.canViewUserInfo() || item.isAdmin || item.isManager) {
            if (!item.sendContactIcon.isNullOrEmpty() && (!StringUtils.isBlank(item.sendContactIcon))) {
                cardView.visibility = View.GONE
                icon.visibility = View.VISIBLE
                icon.setImageURI(ChatUtils.normalizeUrl(item.sendContactIcon))
            } else {
                cardView.visibility = View.VISIBLE
                icon.visibility = View.GONE
                // Regular members get the letter from sendContactName, and the letter is skipped
                // when that name is null; others get it from the account nickname
                // fromChatNickname.
                if (activity.isRegularMember()) {
                    item.sendContactName?.let { with(ChatUtils) { tvNameFirst.setAvatarText(it) } }
                } else {
                    with(ChatUtils) { tvNameFirst.setAvatarText(item.chat.fromChatNickname) }
                }
            }
        } else {
            cardView.visibility = View.GONE
            icon.visibility = View.VISIBLE
            icon.setActualImageResource(R.drawable.default_icon)
        }

        // The view-member row is shown under the same rule as the avatar: view rights or an admin
        // or manager item.
        view.findViewById<LinearLayout>(R.id.view_member_layout).apply {
            visibility = if (activity.canViewUserInfo() || item.isAdmin || item.isManager) View.VISIBLE else View.GONE
            setOnClickListener(ChatActionClickListener(member, activity, dialog, 0))
        }

        // The send-message row depends only on canSendMessage, not on the item's role flags.
        view.findViewById<LinearLayout>(R.id.send_msg_layout).apply {
            visibility = if (activity.canSendMessage()) View.VISIBLE else View.GONE
            setOnClickListener( ChatActionClickListener(activity, item, dialog))
        }

        // Color 0 is fully transparent in ARGB, so the window's decor background no longer shows
        // behind the inflated layout.
        dialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        dialog.show()
    }

    /**
     * Chooses a sender label from the group settings. Regular members with showGroupNumber see
     * only a group-scoped label: the group nickname when editGroupNickname is on and the nickname
     * is non-blank, otherwise the anonymous number format. With editGroupNickname off they see the
     * number format if fromChatGroupNumber exists, or the left-member text if it does not. Other
     * viewers with showGroupNumber get video_call_group_tile_format filled with the account
     * nickname plus that label. Without showGroupNumber they get only fromChatNickname.
     */
    fun getMemberDisplayName(chat: Chat): String {
        if (activity.isRegularMember() && activity.groupAuth.showGroupNumber) {
            val fromGroupNickname = if (activity.groupAuth.editGroupNickname) {
                val groupNickname = chat.fromChatGroupNickname
                // The `!!` re-reads the property already checked here as groupNickname, so it is
                // non-null on this branch.
                if (groupNickname != null && !StringUtils.isBlank(groupNickname)) chat.fromChatGroupNickname!!
                else String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
            } else if (chat.fromChatGroupNumber != null) {
                String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
            } else {
                // On this branch, a missing group number is shown as the member having left the
                // group.
                context.getString(R.string.group_member_left)
            }
            return fromGroupNickname
        }

        // Default second part of the combined title. It is replaced only when fromChatGroupNumber
        // is present, so a null number puts the left-member text next to the nickname.
        var groupNumberOrNickName = context.getString(R.string.group_member_left)
        val displayName = if(activity.groupAuth.showGroupNumber) {
            if(activity.groupAuth.editGroupNickname) {
                val groupNickname = chat.fromChatGroupNickname
                // When the nickname is null or blank, the anonymous number format is used even if
                // fromChatGroupNumber is null. Only the non-editable branch below checks the
                // number first.
                val fromGroupNickname = if(groupNickname == null || StringUtils.isBlank(groupNickname)) String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber) else chat.fromChatGroupNickname!!
                String.format(context.getString(R.string.video_call_group_tile_format), chat.fromChatNickname, fromGroupNickname)
            } else {
                if (chat.fromChatGroupNumber != null) {
                    groupNumberOrNickName = String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
                }
                String.format(context.getString(R.string.video_call_group_tile_format), chat.fromChatNickname, groupNumberOrNickName)
            }
        } else {
            // With group numbers hidden, every viewer sees the plain account nickname.
            chat.fromChatNickname
        }

        return displayName
    }

    /**
     * Applies the same rules as getMemberDisplayName to a ReplyChat, so the quoted sender in a
     * reply block is labelled the same way as a row's sender. A change to the rules in one method
     * has to be copied into the other.
     */
    fun getReplyMemberDisplayName(chat: ReplyChat): String {
        if (activity.isRegularMember() && activity.groupAuth.showGroupNumber) {
            val fromGroupNickname = if (activity.groupAuth.editGroupNickname) {
                val groupNickname = chat.fromChatGroupNickname
                if (groupNickname != null && !StringUtils.isBlank(groupNickname)) chat.fromChatGroupNickname!!
                else String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
            } else if (chat.fromChatGroupNumber != null) {
                String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
            } else {
                context.getString(R.string.group_member_left)
            }
            return fromGroupNickname
        }

        var groupNumberOrNickName = context.getString(R.string.group_member_left)
        val displayName = if(activity.groupAuth.showGroupNumber) {
            if(activity.groupAuth.editGroupNickname) {
                val groupNickname = chat.fromChatGroupNickname
                val fromGroupNickname = if(groupNickname == null || StringUtils.isBlank(groupNickname)) String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber) else chat.fromChatGroupNickname!!
                String.format(context.getString(R.string.video_call_group_tile_format), chat.fromChatNickname, fromGroupNickname)
            } else {
                if (chat.fromChatGroupNumber != null) {
                    groupNumberOrNickName = String.format(context.getString(R.string.anonymous_member_number_format), chat.fromChatGroupNumber)
                }
                String.format(context.getString(R.string.video_call_group_tile_format), chat.fromChatNickname, groupNumberOrNickName)
            }
        } else {
            chat.fromChatNickname
        }

        return displayName
    }

    /**
     * Maps a chat's type to one ChatListener callback, passing the row position and whether the
     * viewer is the sender. Forwarded types and unknown types call nothing.
     */
    fun dispatchChatClick(chat: Chat, position: Int, isSender: Boolean) {

        when (chat.chatType) {

            // Old-style plain send types go to the same callback as V2 text messages.
            EnumChatType.SRV_USER_SEND.type, EnumChatType.SRV_GROUP_SEND.type -> {
                listener.onChatArchived(chat, position, isSender)
            }
            EnumChatType.SRV_USER_SEND_V2.type, EnumChatType.CLI_USER_SEND_V2.type, EnumChatType.SRV_GROUP_SEND_V2.type, EnumChatType.CLI_GROUP_SEND_V2.type -> {
                // The V2 payload is parsed from the chat text on every click. In the when below,
                // the first matching case wins: text, then photo, then document. A model that
                // matches none of them calls no callback.
                val model = ChatMessageHelper.parseV2Model(chat.text)

                when {
                    model.isText -> {
                        listener.onChatArchived(chat, position, isSender)
                    }
                    // A single photo and a multi-photo model both go to the same callback as the
                    // old image types.
                    model.photo != null || model.multiPhoto != null -> {
                        listener.onChatDeleted(chat, position, isSender)
                    }
                    model.document != null -> {
                        // The V2 document size is turned into a String here, while the old file
                        // types below pass chat.fileSize directly.
                        val fileSize: String = model.document.fileSize.toString()
                        listener.onChatRenamed(chat, position, isSender, fileSize)
                    }
                }
            }

            EnumChatType.SRV_USER_IMAGE.type, EnumChatType.SRV_GROUP_IMAGE.type -> {
                listener.onChatDeleted(chat, position, isSender)
            }

            EnumChatType.SRV_USER_AUDIO.type, EnumChatType.SRV_GROUP_AUDIO.type -> {
                listener.onChatMuted(chat, position, isSender)
            }

            EnumChatType.SRV_USER_FILE.type, EnumChatType.SRV_GROUP_FILE.type -> {
                // Precondition: old-style file chats carry fileSize, because `!!` throws
                // NullPointerException when it is null.
                listener.onChatRenamed(chat, position, isSender, chat.fileSize!!)
            }

            EnumChatType.SRV_USER_VIDEO.type, EnumChatType.SRV_GROUP_VIDEO.type -> {
                // Both video types go to onChatTopChanged.
                listener.onChatTopChanged(chat, position, isSender)
            }

            // Forwarded messages are not dispatched
            EnumChatType.SRV_USER_MESSAGE_FORWARD.type, EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type -> {
            }

            EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
            }

            else -> {
            }
        }
    }

    /**
     * The sender id comes from ChatHelper.senderId(item, "u", ""). ProfileMyData.id has ".0"
     * replaced by "" before the comparison, so stored text such as "42.0" compares as "42".
     */
    override fun getItemViewType(position: Int): Int {
        return if (historyItems.isNotEmpty()) {
            val belongId = ChatHelper.senderId(historyItems[position], "u", "")
            if (belongId == StringUtils.replace(ProfileMyData.id, ".0", "")) {
                VIEW_TYPE_SENT
            } else {
                VIEW_TYPE_RECEIVED
            }
        } else {
            // This branch runs only for an empty list; the base class returns 0 here, the same
            // value as VIEW_TYPE_SENT.
            super.getItemViewType(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps a reference to the RecyclerView the adapter is attached to, which is the only
        // place the recyclerView field is set.
        this.recyclerView = recyclerView
    }

    // Total number of chat messages
    override fun getItemCount(): Int = historyItems.size

    /**
     * Only type 1 gives a received holder. Type 0 and any unexpected type inflate the sent layout
     * with a MessageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_right_chat_msg_sent, parent, false)
                MessageViewHolder(this, view)
            }
            VIEW_TYPE_RECEIVED -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_left_chat_msg_received, parent, false)
                GroupReceivedViewHolder(this, view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_right_chat_msg_sent, parent, false)
                MessageViewHolder(this, view)
            }
        }
    }

    // Bind chat message data to the ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when the holder's bindingAdapterPosition differs from the requested
        // position, for example NO_POSITION (-1) while an update is pending. The early return also
        // skips the history-paging check at the end.
        if (holder.bindingAdapterPosition != position) return
        when (holder) {
            is MessageViewHolder -> {
                val item = historyItems[position]
                val itemChatType = item.chatType

                // Forward wrapper types keep the real message in item.chat, so the branches below
                // use item.chat.chatType for them. For example, a SRV_USER_MESSAGE_FORWARD item
                // whose inner chat is an image is drawn as an image, with the forward button
                // shown.
                val isForwarded =
                    EnumChatType.SRV_USER_MESSAGE_FORWARD.type == itemChatType ||
                            EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type == itemChatType ||
                            EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type == itemChatType
                val effectiveChatType = if(isForwarded) item.chat.chatType else item.chatType

                val forwardVisibility = if (isForwarded) View.VISIBLE else View.GONE
                holder.forwardButton.visibility = forwardVisibility

                // Writes the forward flag onto the model, so after binding the model carries the
                // value computed here.
                item.chat.isForwardMsg = isForwarded
                // Holders are recycled, so these two views are reset before the type branches; of
                // all the branches, only the post branch calls cardOne.bind.
                holder.mediaIcon.visibility = View.VISIBLE
                holder.cardOne.visibility = View.GONE
                val isAudioMessage = (EnumChatType.SRV_USER_AUDIO.type == effectiveChatType) || (EnumChatType.SRV_GROUP_AUDIO.type == effectiveChatType)

                val messageTextView = holder.messageText
                val audioLayout = holder.playAudioLayout
                val imageView = holder.picture
                val gridLayout = holder.gridLayout

                val fileLayout = holder.fileInfoLayout
                val fileImage = holder.fileIcon
                val videoLayout = holder.videoLayout
                val messageRootLayout = holder.msgRootLayout
                val joinTextView = holder.joinText
                val adapter = holder.adapter

                // Each branch sets the visibility of the views it uses and hides others, because a
                // recycled holder keeps whatever a previous item's type left visible.
                if (isAudioMessage) {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.VISIBLE
                    messageTextView.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                    gridLayout.visibility = View.GONE
                    // Audio playback state is handled by playAudioCoroutine in a new MainScope
                    // created on each bind, with a fresh Ref.LongRef.
                    MainScope().launch { playAudioCoroutine(item, Ref.LongRef(), holder, holder.adapter) }
                } else if (EnumChatType.SRV_GROUP_IMAGE.type == effectiveChatType || EnumChatType.SRV_USER_IMAGE.type == effectiveChatType) {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE
                    messageTextView.visibility = View.GONE

                    messageTextView.text =
                        ChatUtils.normalizeUrl(MediaUtils.decrypt(item.chat.text))
                    imageView.visibility = View.VISIBLE

                    // The aspect ratio is width divided by height as floats. Example: 1200x800
                    // gives 1.5, which is capped to 1.1 below, while 600x800 gives 0.75 and is
                    // kept, so tall images are never capped. A missing width or height uses 1.1.
                    if (item.width != null && item.height != null) {
                        val aspectRatio = item.width!!.toFloat() / item.height!!.toFloat()

                        // Cap extremely wide images
                        imageView.aspectRatio = when {
                            // Every ratio from 1.2 upward maps to 1.1. So 1.15 stays 1.15 while
                            // 1.2 becomes 1.1, and an infinite ratio from a zero height is also
                            // capped.
                            aspectRatio >= 1.2f -> 1.1f
                            else -> aspectRatio
                        }
                    } else {
                        imageView.aspectRatio = 1.1f
                    }

                    // The image source is ChatHelper.getMessageText(item), not the decrypted text
                    // written into messageTextView above.
                    MediaUtils.loadImageWithCallback(imageView, ChatHelper.getMessageText(item), NotifyAdapterAction(adapter, 2))

                    // Click listeners are assigned again on every bind, replacing any left from
                    // the holder's previous item.
                    imageView.setOnClickListener(
                        GroupSentItemClickListener(
                            adapter,
                            item,
                            holder,
                            0
                        )
                    )

                } else if (EnumChatType.SRV_USER_VIDEO.type == effectiveChatType || EnumChatType.SRV_GROUP_VIDEO.type == effectiveChatType) {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    messageTextView.visibility = View.GONE
                    imageView.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    videoLayout.visibility = View.VISIBLE
                    // Reset on every bind so that a preview failure shown for a recycled row does
                    // not carry over.
                    holder.previewFailText.visibility = View.GONE

                    // The thumbnail comes from the decrypted firstScreen field, not from the
                    // message text.
                    val firstScreenUrl = MediaUtils.decrypt(item.chat.firstScreen)
                    MediaUtils.loadImageWithCallback(holder.videoThumbnail, firstScreenUrl, NotifyAdapterAction(adapter, 3))

                    // formatElapsedTime turns seconds into minutes and seconds, or hours when
                    // needed. For example, 75 gives 01:15 and 3725 gives 1:02:05.
                    val duration = DateUtils.formatElapsedTime(item.chat.videoSeconds)
                    holder.videoTimeText.text = duration

                } else if (EnumChatType.SRV_GROUP_JOIN.type == effectiveChatType) {
                    // System events such as joins hide the message bubble and show only
                    // joinTextView as a banner.
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE

                    // updateBanner is called with videoLayout set to GONE, joinTextView set to
                    // VISIBLE and the bubble drawable id.
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE,  R.drawable.chat_msg_mine)
                    // The member name comes from getMemberDisplayName, so banners follow the same
                    // permission-based naming as message labels.
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.msg_group_join_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_DEL.type == effectiveChatType) {
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    messageRootLayout.visibility = View.GONE

                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE,  R.drawable.chat_msg_mine)

                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.msg_group_delete_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_CHAT_PIN.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.pin_msg_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_ANTI_SCAM.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    // The anti-scam banner passes 0 in place of a drawable id and shows fixed text
                    // with no member name.
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, 0)
                    joinTextView.setText(R.string.enable_anti_scam)
                } else if (EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type == effectiveChatType) {
                    // Unlike the other banner branches, this one sets the visibilities directly
                    // instead of calling updateBanner, and sets no drawable.
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    joinTextView.visibility = View.VISIBLE
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.group_manager_add_msg_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.group_manager_remove_msg_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.group_admin_change_msg_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_USER_FILE.type == effectiveChatType || EnumChatType.SRV_GROUP_FILE.type == effectiveChatType) {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.VISIBLE
                    fileLayout.visibility = View.VISIBLE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    messageTextView.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    // The file name is the last path segment of the decrypted, normalized URL. For
                    // example, ".../files/report.pdf" gives "report.pdf". A URL with no path gives
                    // null, which the TextView shows as empty.
                    val fileName = Uri.parse(ChatUtils.normalizeUrl(MediaUtils.decrypt(item.chat.text))).lastPathSegment
                    val fileNameText = holder.fileNameText
                    fileNameText.text = fileName

                    // fileSize is placed into format_file_size_msg as stored, with no unit
                    // conversion here.
                    val fileSize = String.format(adapter.context.getString(R.string.format_file_size_msg), item.chat.fileSize)
                    holder.fileSizeText.text = fileSize

                    // The name text and the file icon get separate listeners that differ only in
                    // their final code argument.
                    fileNameText.setOnClickListener(GroupSentItemClickListener(adapter, holder, item, 1))
                    fileImage.setOnClickListener(GroupSentItemClickListener(adapter, holder, item, 2))
                } else if (EnumChatType.SRV_GROUP_CALL_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.msg_group_voice_call_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_VIDEO_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    ChatHelper.formatIntoView(arrayOf<Any?>(adapter.getMemberDisplayName(item.chat)), 1, adapter.context.getString(R.string.msg_group_video_call_format), "format(...)", joinTextView)
                } else if (EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    joinTextView.setText(R.string.group_audio_call_end)
                } else if (EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type == effectiveChatType) {
                    messageRootLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, View.GONE, joinTextView, View.VISIBLE, R.drawable.chat_msg_mine)
                    joinTextView.setText(R.string.group_video_call_end)
                } else if (EnumChatType.SRV_GROUP_INVITATION_LINK.type == effectiveChatType) {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    messageTextView.visibility = View.GONE

                    gridLayout.visibility = View.VISIBLE
                    // Removes the link rows from the previous bind; without this, a recycled
                    // holder would append a second set of rows.
                    gridLayout.removeAllViews() // Clear old views

                    // TypeToken keeps the generic ArrayList<ModelLinkMsgItem> type that Gson
                    // needs, since erasure would otherwise lose it. Text that is not valid JSON
                    // for that type makes fromJson throw.
                    val collectionType = object : TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
                    val items: ArrayList<ModelLinkMsgItem> = Gson().fromJson(ChatHelper.getMessageText(item), collectionType)

                    // One row is inflated for each link item and added to gridLayout in list
                    // order.
                    for (i in items.indices) {
                        val rowView = View.inflate(adapter.context, R.layout.item_join_group, null)

                        val sdvPic = rowView.findViewById<SimpleDraweeView>(R.id.member_icon_image)
                        val cardView = rowView.findViewById<CardView>(R.id.card_view)
                        val tvNameFirst = rowView.findViewById<TextView>(R.id.name_first_text)
                        // A null or blank groupIcon shows a letter avatar built from groupName;
                        // otherwise the icon is loaded into the image view.
                        if (items[i].groupIcon.isNullOrEmpty() || (StringUtils.isBlank(items[i].groupIcon.orEmpty()))) {
                            cardView.visibility = View.VISIBLE
                            sdvPic.visibility = View.GONE
                            with(ChatUtils) { tvNameFirst.setAvatarText(items[i].groupName) }
                        } else {
                            cardView.visibility = View.GONE
                            sdvPic.visibility = View.VISIBLE
                            MediaUtils.loadImage(sdvPic, items[i].groupIcon)
                        }

                        val username = rowView.findViewById<TextView>(R.id.username_text)
                        username.text = items[i].groupName

                        val viewProfile = rowView.findViewById<LinearLayout>(R.id.view_profile_layout)
                        // Each row's click listener gets its own index i together with the whole
                        // items list and the holder.
                        viewProfile.setOnClickListener( ClickDispatcher(i, 6, adapter, holder, items))
                        viewProfile.setOnLongClickListener(GroupSentLongClickListener(holder, adapter))
                        gridLayout.addView(rowView)
                    }

                } else if (EnumChatType.SRV_OFFICIAL_POST_SEND.type == effectiveChatType || EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type == effectiveChatType || EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type == effectiveChatType || EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type == effectiveChatType || EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type == effectiveChatType) {
                    // Official posts and their forwards hide every other content view and draw the
                    // post through cardOne.
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    messageTextView.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    // The raw chat text is passed to cardOne.bind without the decrypt step the
                    // other branches use.
                    holder.cardOne.bind(item.chat.text)
                } else {
                    messageRootLayout.visibility = View.VISIBLE
                    fileImage.visibility = View.GONE
                    fileLayout.visibility = View.GONE
                    joinTextView.visibility = View.GONE
                    audioLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    messageTextView.visibility = View.VISIBLE
                    // Plain text is the fallback for every type not matched above, so an unknown
                    // type is drawn as text.
                    messageTextView.setOnClickListener(GroupSentItemClickListener(adapter, item, holder, 3))
                    // Strip bidirectional override characters
                    var messageText = MediaUtils.decrypt(item.chat.text)
                    // Only these three code points are removed. Mentions are parsed separately
                    // from ChatHelper.getMessageText(item), not from this stripped text.
                    messageText = StringUtils.replace(messageText, "\u202C", "")
                    messageText = StringUtils.replace(messageText, "\u202D", "")
                    messageText = StringUtils.replace(messageText, "\u202E", "")
                    // The spannable is built from the stripped text, and the tag highlighting
                    // below is applied to it.
                    val spannableString = SpannableString(messageText)

                    // Mentions come from ChatHelper.getMessageText: line separators become spaces
                    // and the text is split on spaces. For example, "hi @ann" yields "hi" and
                    // "@ann", and only words starting with "@" are kept, as "@" plus
                    // StringUtils.cleanWord of the word.
                    val sentText = ChatHelper.getMessageText(item)
                    val splitWords = StringUtils.split(StringUtils.replace(sentText, System.lineSeparator(), " "), arrayOf(" ")).toTypedArray()
                    val tagList = ArrayList<String>()

                    splitWords.forEach {
                        if (StringUtils.startsWith(it, "@", false)) {
                            tagList.add("@${StringUtils.cleanWord(it)}")
                        }
                    }

                    // Looks up a member id for each tag after its "@" is removed. A tag with no
                    // matching member adds null, so the list keeps one entry per tag in the same
                    // order.
                    val memberIdList = arrayListOf<String?>().apply {
                        tagList.forEach{
                            add(adapter.activity.findMemberIdByUsername(StringUtils.replace(it, "@", "")))
                        }
                    }

                    // The stripped spannable, the collected tags and the target view go together
                    // to ChatUtils.highlightTags.
                    ChatUtils.highlightTags(spannableString, tagList, messageTextView)
                }

                // Reply block
                val replyChat = item.replyChat
                // The reply preview steps below run for every sent row type, after the content
                // branches.
                val divider = holder.divider
                val replyBlock = holder.replyBlock

                // Both views are hidden when there is no reply, because a recycled holder may
                // still show the previous item's quote.
                if (replyChat == null) {
                    replyBlock.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    replyBlock.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE

                    replyBlock.setOnClickListener(GroupSentItemClickListener(adapter, item, holder, 4))

                    // The preview uses the quoted message's own type. Post forwards are drawn
                    // through cardTwo, and any type not listed falls through to decrypted text.
                    val replyChatType = item.replyChat.chatType

                    when {
                        // Image message
                        EnumChatType.SRV_USER_IMAGE.type == replyChatType || EnumChatType.SRV_GROUP_IMAGE.type == replyChatType -> {
                            holder.replyPicture.visibility = View.VISIBLE
                            // Quoted images load from the decrypted text, while quoted videos
                            // below load from the decrypted firstScreen.
                            MediaUtils.loadImage(holder.replyPicture, MediaUtils.decrypt(item.replyChat.text))
                            holder.replyMsgText.visibility = View.GONE
                        }

                        // Video message
                        EnumChatType.SRV_USER_VIDEO.type == replyChatType || EnumChatType.SRV_GROUP_VIDEO.type == replyChatType -> {
                            holder.replyPicture.visibility = View.VISIBLE
                            MediaUtils.loadImage(holder.replyPicture, MediaUtils.decrypt(item.replyChat.firstScreen))
                            holder.replyMsgText.visibility = View.GONE
                        }

                        // Audio message
                        EnumChatType.SRV_USER_AUDIO.type == replyChatType || EnumChatType.SRV_GROUP_AUDIO.type == replyChatType -> {
                            holder.replyPicture.visibility = View.GONE
                            holder.replyMsgText.visibility = View.VISIBLE
                            // Quoted audio shows only a fixed label, not its length or content.
                            holder.replyMsgText.text = context.getString(R.string.audio)
                        }

                        // File message
                        EnumChatType.SRV_USER_FILE.type == replyChatType || EnumChatType.SRV_GROUP_FILE.type == replyChatType -> {
                            holder.replyPicture.visibility = View.GONE
                            holder.replyMsgText.visibility = View.VISIBLE
                            // The file name is taken the same way as in the main file branch: the
                            // last path segment of the decrypted, normalized URL.
                            val uri = Uri.parse(ChatUtils.normalizeUrl(MediaUtils.decrypt(item.replyChat.text)))
                            val fileName = uri.lastPathSegment
                            holder.replyMsgText.text = fileName
                        }

                        EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type == replyChatType || EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type == replyChatType -> {
                            holder.replyPicture.visibility = View.GONE
                            holder.replyMsgText.visibility = View.GONE

                            val cardView = holder.cardTwo
                            // As in the main post branch, the raw quoted text goes to bind without
                            // decryption.
                            cardView.bind(item.replyChat.text)
                        }

                        // Text message (fallback)
                        else -> {
                            holder.replyPicture.visibility = View.GONE
                            holder.replyMsgText.visibility = View.VISIBLE

                            // Every other quoted type shows its decrypted text as is.
                            holder.replyMsgText.text = MediaUtils.decrypt(item.replyChat.text)
                        }
                    }

                    // Set member's name and profile image

                    val replySenderId = StringUtils.replace(
                        item.replyChat.fromChatId,
                        "u",
                        ""
                    )
                    // When the quote is from the current user, the name comes from
                    // getReplyMemberDisplayName and the avatar from ProfileMyData, unless view
                    // rights are missing.
                    if (replySenderId == StringUtils.replace(ProfileMyData.id, ".0", "")) {
                        // findMemberById may return null; after that, only the branches that set a
                        // role icon read it.
                        val myProfile = activity.findMemberById(StringUtils.replace(item.replyChat.fromChatId, "u", ""))
                        holder.replyNameText.text = adapter.getReplyMemberDisplayName(item.replyChat)

                        // Without view rights, the avatar is owner_icon for an admin member and
                        // default_icon otherwise. When the lookup returned null, the image is not
                        // set here.
                        if (!activity.canViewUserInfo()) {
                            holder.cardView.visibility = View.GONE
                            holder.replyAvatar.visibility = View.VISIBLE
                            if (myProfile != null) {
                                holder.replyAvatar.setActualImageResource(if(myProfile.isAdmin) R.drawable.owner_icon else R.drawable.default_icon)
                            }
                        } else if (StringUtils.isBlank(ProfileMyData.icon)) {
                            holder.cardView.visibility = View.VISIBLE
                            holder.replyAvatar.visibility = View.GONE

                            // Regular members get the letter from the member's displayName, which
                            // is passed on even when myProfile is null.
                            if (activity.isRegularMember()) {
                                with(ChatUtils) { holder.nameFirstText.setAvatarText(myProfile?.displayName) }
                            } else {
                                try {
                                    // Get the first Unicode character
                                    val firstChar = Character.toChars(item.chat.fromChatNickname.codePointAt(0))

                                    val emoji = String(firstChar)
                                    holder.nameFirstText.text = emoji
                                    // The colour string comes from the nickname. parseColor throws
                                    // on an unparseable string, and the catch below also handles
                                    // that.
                                    holder.nameFirstText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(item.chat.fromChatNickname)))
                                } catch (e: Exception) {
                                    holder.nameFirstText.text = context.getString(R.string.group_member_unknown)
                                    holder.nameFirstText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(context.getString(R.string.group_member_unknown))))
                                }
                            }
                        } else {
                            holder.cardView.visibility = View.GONE
                            holder.replyAvatar.visibility = View.VISIBLE
                            // With view rights and a non-blank profile icon, the user's own icon
                            // URL is normalized and shown as an image.
                            holder.replyAvatar.setImageURI(ChatUtils.normalizeUrl(ProfileMyData.icon))
                        }

                        // The customer-service badge follows the current profile's flag, not the
                        // looked-up member's.
                        if (ProfileMyData.isCustomerService) {
                            holder.replyServiceIcon.visibility = View.VISIBLE
                        } else {
                            holder.replyServiceIcon.visibility = View.GONE
                        }
                    } else {
                        // For another sender's quote, the member is looked up by the quoted
                        // fromChatId with "u" replaced, the same form used elsewhere.
                        val member = activity.findMemberById(StringUtils.replace(item.replyChat.fromChatId, "u", ""))
                        val nameInitialsView = holder.nameFirstText
                        if (member != null) {
                            holder.replyNameText.text = adapter.getReplyMemberDisplayName(item.replyChat)

                            // A non-null icon gives a role icon without view rights, a letter
                            // avatar when the icon is blank, or the image otherwise. A null icon
                            // gives a letter avatar with view rights and a role icon without them.
                            if (member.icon != null) {
                                if (!activity.canViewUserInfo()) {
                                    holder.cardView.visibility = View.GONE
                                    holder.replyAvatar.visibility = View.VISIBLE
                                    holder.replyAvatar.setActualImageResource(if(member.isAdmin) R.drawable.owner_icon else R.drawable.default_icon)
                                } else if (StringUtils.isBlank(member.icon.orEmpty())) {
                                    holder.cardView.visibility = View.VISIBLE
                                    holder.replyAvatar.visibility = View.GONE

                                    if (activity.isRegularMember()) {
                                        with(ChatUtils) { nameInitialsView.setAvatarText(member.displayName) }
                                    } else {
                                        with(ChatUtils) { nameInitialsView.setAvatarText(item.replyChat.fromChatNickname) }
                                    }
                                } else {
                                    holder.cardView.visibility = View.GONE
                                    holder.replyAvatar.visibility = View.VISIBLE
                                    holder.replyAvatar.setImageURI(ChatUtils.normalizeUrl(member.icon))
                                }
                            } else {
                                if (activity.canViewUserInfo()) {
                                    holder.cardView.visibility = View.VISIBLE
                                    holder.replyAvatar.visibility = View.GONE
                                    if (activity.isRegularMember()) {
                                        with(ChatUtils) { nameInitialsView.setAvatarText(member.displayName) }
                                    } else {
                                        with(ChatUtils) { nameInitialsView.setAvatarText(item.replyChat.fromChatNickname) }
                                    }
                                } else {
                                    holder.cardView.visibility = View.GONE
                                    holder.replyAvatar.visibility = View.VISIBLE
                                    holder.replyAvatar.setActualImageResource(if(member.isAdmin) R.drawable.owner_icon else R.drawable.default_icon)
                                }
                            }

                            // The badge is shown only for members flagged as customer service.
                            if (member.isCustomerService) {
                                holder.replyServiceIcon.visibility = View.VISIBLE
                            } else {
                                holder.replyServiceIcon.visibility = View.GONE
                            }
                        } else {
                            // A sender no longer found among the members is labelled with the
                            // left-member text.
                            holder.replyNameText.text = context.getString(R.string.group_member_left)
                        }
                    }
                }

                // The read flag chooses between the read icon and the plain sent icon.
                val isSentMessage = item.isRead
                val sentIcon = holder.sentIcon
                if (isSentMessage) {
                    sentIcon.setImageResource(R.drawable.message_read_star)
                } else {
                    sentIcon.setImageResource(R.drawable.message_sent)
                }

                // A message without a send time counts as failed
                val sendFail = StringUtils.isBlank(item.sendTime)
                // The fail flag is stored on the model at bind time, and the forward-mode checkbox
                // check below reads it.
                item.isSendFail = sendFail

                val sendFailIcon = holder.sendFailIcon
                // The retry listener is attached on every bind, even while the fail icon is
                // hidden.
                val sendFailDispatcher = SendFailClickListener(18, adapter, item)
                sendFailIcon.setOnClickListener(sendFailDispatcher)

                val isSending = item.isSending
                val loadingBar = holder.loadingBar
                val timeText = holder.timeText
                // Three states, checked in order: sending shows the progress bar and starts
                // sendStatusCoroutine; otherwise a blank sendTime shows the fail icon; otherwise
                // the time and sent icon are shown. A sending item with a blank time therefore
                // shows progress, even though isSendFail was set true above.
                if (isSending) {
                    timeText.text = ""
                    sentIcon.visibility = View.GONE
                    loadingBar.visibility = View.VISIBLE
                    sendFailIcon.visibility = View.GONE
                    MainScope().launch { sendStatusCoroutine(item, holder, adapter) }
                } else if (StringUtils.isBlank(item.sendTime)) {
                    timeText.text = ""
                    sentIcon.visibility = View.GONE
                    loadingBar.visibility = View.GONE
                    sendFailIcon.visibility = View.VISIBLE
                } else {
                    if (!StringUtils.isBlank(item.sendTime)) { // Check if a valid time string exists
                        try {
                            // sendTime has to be numeric text. A non-number makes toLong throw,
                            // and the catch leaves the time empty instead of failing the bind.
                            timeText.text = ChatUtils.formatTime(item.sendTime!!.toLong())
                        } catch (e: Throwable) {
                            timeText.text = ""
                        }
                    }
                    sentIcon.visibility = View.VISIBLE
                    loadingBar.visibility = View.GONE
                    sendFailIcon.visibility = View.GONE
                }

                val isDateFirstItem = item.isDateFirstItem
                val dateLayout = holder.dateLayout
                val dateTextView = holder.dateText

                // Handle date display for the first message of a day
                if (isDateFirstItem && item.sendTime?.toLongOrNull() != null) {
                    // Only the first message of a day with a numeric send time shows the date header.
                    val date = ChatUtils.formatDate(item.sendTime!!.toLong())
                    // The date text comes from ChatUtils.formatDate on the same numeric send time
                    // used for the row's time.
                    dateTextView.text = date
                    dateLayout.visibility = View.VISIBLE
                } else {
                    dateLayout.visibility = View.GONE
                }

                // The checkbox shows the stored chat.isSelected state, so a selection survives
                // recycling as long as the model keeps it.
                val isInSelectMode = adapter.inSelectMode
                val selectCheckBox = holder.selectCheckBox

                // Text is selectable only in select mode; in that mode the long-click listener is
                // also removed below.
                messageTextView.setTextIsSelectable(adapter.inSelectMode)
                // Handle selection checkbox visibility and state
                if (isInSelectMode) {
                    // In forward mode, the checkbox appears only for types that
                    // ChatUtils.canForwardMessage accepts, and only for items that have not failed
                    // and have a send time. Outside forward mode, every row shows it.
                    if (adapter.activity.forwardMode) {
                        if (ChatUtils.canForwardMessage(effectiveChatType)) {
                            // Reads the item through holder.bindingAdapterPosition, which equals
                            // position because of the check at the top of this method.
                            if (!adapter.historyItems[holder.bindingAdapterPosition].isSendFail && !StringUtils.isBlank(adapter.historyItems[holder.bindingAdapterPosition].sendTime)) {
                                selectCheckBox.isChecked = adapter.historyItems[holder.bindingAdapterPosition].chat.isSelected
                                selectCheckBox.visibility = View.VISIBLE
                            } else {
                                selectCheckBox.visibility = View.GONE
                            }
                        } else {
                            selectCheckBox.visibility = View.GONE
                        }
                    } else {
                        // Selection allowed for all types
                        selectCheckBox.isChecked = adapter.historyItems[holder.bindingAdapterPosition].chat.isSelected
                        selectCheckBox.visibility = View.VISIBLE
                    }
                    messageTextView.setOnLongClickListener(null)
                } else {
                    selectCheckBox.visibility = View.GONE
                    // Outside select mode, a long press on the text goes to
                    // GroupSentLongClickListener.
                    messageTextView.setOnLongClickListener(GroupSentLongClickListener(adapter, holder, 2))
                }


                // Runs last, after every content and status view has been set, with the content
                // and bubble layouts of the holder.
                ChatMessageHelper.bindMessageLayout(holder.adapter, item, null, holder.contentLayout, holder.bubbleLayout, holder, 2)

            }

            else -> {
                // Any holder that is not a MessageViewHolder is cast to GroupReceivedViewHolder.
                // onCreateViewHolder creates only these two holder types, so the cast holds.
                val receivedHolder = holder as GroupReceivedViewHolder
                val item = historyItems[position]

                // Received rows are filled entirely by the holder, and only the paging check below
                // is shared with sent rows.
                receivedHolder.bindItem(item)

                val msg = "onBind called for position $position (total items: ${historyItems.size})"
            }
        }

        // Load older history when the middle of a full page is reached
        if (historyItems.size >= 50 && position == 25) {
            // This fires on every bind of position 25 while at least 50 items are loaded,
            // including rebinds and scrolling back over that row, so loadHistoryBefore can get the
            // same historyId more than once. historyItems[0] is passed as the anchor, so the first row is
            // taken as the oldest one loaded. With 50 rows, reaching row 25 asks for history
            // before row 0's id.
            val historyId = historyItems[0].historyId
            activity.loadHistoryBefore(historyId)
        }
    }

    /** The group's check-user-info right; GroupAuthLoader sets it before the full rebind. */
    var isAdmin = false
}
