/*
 * Binds a conversation's HistoryItem list into a RecyclerView, using a sent layout for rows whose
 * sender id matches the logged-in member and a received layout for all other rows. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the
 * rows. Received rows are handed to ChatHistoryViewHolder.bind. For own rows it fills a
 * HistoryItemViewHolder itself: content by chat type, then the reply preview, send state, date
 * header and selection checkbox. Listeners built during binding get this adapter and the holder,
 * so they share the items list, selectMode and the owning ActivityChatPage. Binding row 25 of a
 * list of at least 50 asks the activity for more history.
 */
package app.chat.history

import android.content.Context
import app.util5.AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.click.ClickDispatcher
import app.chat.tasks.ClickDispatcher as TaskClickDispatcher
import chat.listener.ChatListener
import app.audio.ChatHelper
import app.util5.ChatUtils

/**
 * Adapter for chat history rows. Own messages bind through HistoryItemViewHolder, where every
 * section's visibility is set explicitly because holders are reused. All other rows bind through
 * ChatHistoryViewHolder. The items list is shared with and read by the click listeners.
 */
class ChatHistoryAdapter(
    val contactName: String,
    val context: Context,
    val items: ArrayList<HistoryItem>,
    val activity: ActivityChatPage,
    private val listener: ChatListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every own-message bind. When true, the selection checkbox is shown (subject to the
     * forward-mode rules), the text long-click listener is removed and message text becomes
     * selectable. A new value reaches a row only when that row is bound again.
     */
    var selectMode = false
    /**
     * View type for messages from others. Own messages use 0, and onCreateViewHolder maps any
     * other value to the sent layout as well.
     */
    private val receivedViewType = 1
    var selectedPosition = RecyclerView.NO_POSITION
    var mediaPlayer: MediaPlayer? = null

    /**
     * Routes a chat to one ChatListener callback by its chatType, treating each user and group
     * variant of a type alike. Plain sends, audio, files, video, images and contact cards each go
     * to a different callback, with position and isSender passed through unchanged. Forwarded
     * messages, forwarded official posts and sent official posts match empty branches, and types
     * with no branch fall through. Neither case reaches the listener.
     */
    fun dispatchChatClick(chat: Chat, position: Int, isSender: Boolean) {
        val chatType = chat.chatType
        with(listener) {
            when {
                chatType == EnumChatType.SRV_USER_SEND.type || chatType == EnumChatType.SRV_GROUP_SEND.type -> {
                    onChatArchived(chat, position, isSender)
                }
                chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type -> {
                    onChatMuted(chat, position, isSender)
                }
                chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type -> {
                    // The fourth argument is the file size string, or an empty string when
                    // fileSize is null or blank, so the callback never receives null here.
                    val newName = if (chat.fileSize.isNullOrBlank()) "" else chat.fileSize!!
                    onChatRenamed(chat, position, isSender, newName)
                }
                chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type -> {
                    onChatTopChanged(chat, position, isSender)
                }
                chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type -> {
                    onChatDeleted(chat, position, isSender)
                }
                chatType == EnumChatType.SRV_CONTACT_CARD.type -> {
                    onChatRead(chat, position, isSender)
                }
                // Forwarded messages and official posts are not dispatched
                chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {

                }
                chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type -> {

                }
            }
        }
    }

    /**
     * Opens the contact info screen for a chat id. replace removes every "u" in the id, not only a
     * leading one, so "u123" becomes "123". That id is the only value taken from the input; the
     * other ContactItem arguments are fixed literals. The item travels in the bundle under
     * KEY_CONTACT_ITEM through putSerializable, so ContactItem has to stay Serializable.
     */
    fun openContactInfo(chatId: String) {
        val contactItem = ContactItem("", "", chatId.replace("u", ""), "", "", false, "", false, false, true)
        val bundle = Bundle()
        bundle.putSerializable("KEY_CONTACT_ITEM", contactItem)
        ChatUtils.startActivityWithExtras(context, ActivityContactInfo::class.java, bundle)
    }

    /**
     * Reads the shared items list directly. Any change to that list has to be followed by a
     * RecyclerView notify call before the next layout pass.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Returns 0 for the logged-in member's own messages and receivedViewType for everything else.
     * Every "u" is removed from the sender id and ".0" from memberId before comparing: "u42" and
     * "42.0" both become "42", so that row counts as own. On an empty list, or if reading the item
     * throws, the RecyclerView.Adapter default of 0 is returned, so such rows get the sent layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) {
            try {
                val isOwnMessage: Boolean = (items[position].chat.fromChatId.replace("u", "") == LoginInfoData.memberId.replace(".0", ""))

                when (isOwnMessage) {
                    true -> 0
                    else -> receivedViewType
                }

            } catch (e: Throwable) {
                super.getItemViewType(position)
            }
        } else super.getItemViewType(position)
    }

    /**
     * Rows from others go straight to ChatHistoryViewHolder.bind. All of the layout logic below
     * applies only to own messages.
     */
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        // Only the sent layout creates a HistoryItemViewHolder; the else branch casts to
        // ChatHistoryViewHolder. A new view type therefore has to be handled both here and in
        // onCreateViewHolder.
        if (holder_ is HistoryItemViewHolder) {
            val holder = holder_
            // onCreateViewHolder sets this reference to this adapter. The listeners and load
            // callbacks below are given it.
            val adapter = holder.adapter
            val chatItem: HistoryItem = items[position]
            // Mutable because a forwarded row is laid out by the type of the message it wraps, not
            // by the forward type.
            var chatType = chatItem.chatType
            var isForward = false

            // Example: an item of type SRV_USER_MESSAGE_FORWARD whose chat.chatType is
            // SRV_USER_IMAGE sets isForward and is then laid out as an image, with the forward
            // banner shown.
            when {
                chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
                    isForward = true
                    chatType = chatItem.chat.chatType
                }
            }

            when (isForward) {
                true -> holder.forwardLayout.visibility = View.VISIBLE
                else -> holder.forwardLayout.visibility = View.GONE
            }

            // The flag is written into the shared item, so later code that reads the item can tell
            // whether this row was a forward.
            chatItem.chat.isForwardMsg = isForward
            // The badge and selectCard are reset on every bind because the official post branch
            // hides the badge and fills selectCard. Holders are recycled, so without the reset a
            // later row could keep those changes.
            holder.badgeIcon.visibility = View.VISIBLE
            holder.selectCard.visibility = View.GONE

            when {
                // Each content branch sets the visibility of the blocks it touches, so a holder
                // reused from another message type does not keep stale sections. The pin and
                // anti-scam branches leave playAudioLayout, msgContent and picView as they were.
                chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type -> {
                    // Show sent audio view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.joinText.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.VISIBLE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE

                    // A new LongRef is created on each bind and passed to AudioPlayJob together
                    // with the item and holder. Every bind of an audio row launches a new
                    // coroutine in a new MainScope.
                    val previousPosition = Ref.LongRef()
                    MainScope().launch(block = AudioPlayJob(chatItem, previousPosition, holder, holder.adapter))
                }
                chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type -> {
                    // Show sent image view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.joinText.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.msgContent.text = ChatUtils.normalizeUrl(AppUtils.decrypt(chatItem.chat.text))

                    holder.picView.visibility = View.VISIBLE
                    // Missing width or height uses 1.1. Otherwise width / height is used, and any
                    // ratio of 1.2 or more is replaced by 1.1. So 1200x800 gives 1.5 and becomes
                    // 1.1, 600x800 keeps 0.75, and 1150x1000 keeps 1.15. A zero height with a
                    // non-zero width gives infinity, which also becomes 1.1.
                    when {
                        chatItem.width == null || chatItem.height == null -> {
                            holder.picView.aspectRatio = 1.1f
                        }
                        else -> {
                            val ratio = chatItem.width!!.toFloat() / chatItem.height!!
                            when {
                                ratio >= 1.2f -> {
                                    holder.picView.setAspectRatio(1.1f)
                                }
                                else -> {
                                    holder.picView.setAspectRatio(ratio)
                                }
                            }
                        }
                    }
                    // The image source comes from ChatHelper.getMessageText. The load callback
                    // gets the adapter and the code 4; the video and reply loads pass 5 and 3.
                    AppUtils.loadImageWithCallback(holder.picView, ChatHelper.getMessageText(chatItem), NotifyDataSetChangedLambda(adapter, 4))
                    // Argument order varies across HistoryItemClickListener calls. The image, text
                    // and reply listeners pass the item before the holder, while the file
                    // listeners pass the holder first.
                    holder.picView.setOnClickListener(HistoryItemClickListener(adapter, chatItem, holder, 0))
                }
                chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type -> {
                    // Show sent video view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.VISIBLE

                    // Reset before the thumbnail loads, so a recycled holder starts with it
                    // hidden.
                    holder.previewFail.visibility = View.GONE

                    // The video thumbnail path is decrypted here. The reply preview for videos
                    // also decrypts firstScreen before loading it.
                    val deviceVideoPath = AppUtils.decrypt(chatItem.chat.firstScreen)
                    val devCallBack = NotifyDataSetChangedLambda(adapter, 5)
                    AppUtils.loadImageWithCallback(holder.videoLinkPic, deviceVideoPath, devCallBack)

                    // videoSeconds is shown as elapsed time: 75 becomes "01:15" and 3725 becomes
                    // "1:02:05".
                    val devVideoTime = DateUtils.formatElapsedTime(chatItem.chat.videoSeconds.toLong())
                    holder.videoTime.text = devVideoTime
                }
                chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type -> {
                    // Show sent file view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.VISIBLE
                    holder.callBlock.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.VISIBLE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    // Shows the last path segment of the decrypted, normalized URL, so a URL
                    // ending in /files/report.pdf shows report.pdf. A URL with no path gives null,
                    // which leaves the label empty.
                    holder.fileName.text = Uri.parse(
                        ChatUtils.normalizeUrl(AppUtils.decrypt(chatItem.chat.text))
                    ).lastPathSegment
                    // fileSize is inserted unchanged into the format_file_size_msg string
                    // resource.
                    holder.fileSize.text = String.format(adapter.context.getString(R.string.format_file_size_msg), chatItem.chat.fileSize)
                    // The name and the icon both get a HistoryItemClickListener for this item;
                    // they differ only in the code, 1 or 2.
                    holder.fileName.setOnClickListener(HistoryItemClickListener(adapter, holder, chatItem, 1))
                    holder.fileIcon.setOnClickListener(HistoryItemClickListener(adapter, holder, chatItem, 2))
                }
                // Pin and anti-scam rows hide the message bubble and show a notice in joinText
                // instead. The two differ only in background and text.
                chatType == EnumChatType.SRV_CHAT_PIN.type -> {
                    holder.msgRoot.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.joinText.visibility = View.VISIBLE
                    holder.joinText.setBackgroundResource(R.drawable.rounded_bg_semi_material_dark)
                    holder.joinText.setText(R.string.chat_pin_text)
                }
                chatType == EnumChatType.SRV_USER_ANTI_SCAM.type -> {
                    holder.msgRoot.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.joinText.visibility = View.VISIBLE
                    // Resource id 0 removes the background, clearing the one the pin branch sets
                    // on a recycled holder.
                    holder.joinText.setBackgroundResource(0)
                    holder.joinText.setText(R.string.cant_chat)
                }
                // The five call-history branches share callBlock and differ only in title,
                // subtitle and icon. Unanswered and cancelled calls show the fixed
                // chat_call_absent text, while completed voice and video calls show the decrypted
                // chat text.
                chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type -> {
                    // Show call history view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.VISIBLE
                    holder.callTypeTitle.setText(R.string.chat_call_absent_sender)
                    holder.callTypeText.setText(R.string.chat_call_absent)
                    holder.callTypeIcon.setImageResource(R.drawable.ic_round_local_phone_24)
                }
                chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type -> {
                    // Show call history view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.VISIBLE
                    holder.callTypeTitle.setText(R.string.chat_call_cancel_sender)
                    holder.callTypeText.setText(R.string.chat_call_absent)
                    holder.callTypeIcon.setImageResource(R.drawable.ic_round_local_phone_24)
                }
                chatType == EnumChatType.SRV_CALL_HISTORY.type -> {
                    // Show call history view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.VISIBLE
                    holder.callTypeTitle.setText(R.string.chat_call_sender)
                    holder.callTypeText.setText(AppUtils.decrypt(chatItem.chat.text))
                    holder.callTypeIcon.setImageResource(R.drawable.ic_round_local_phone_24_red)
                }
                chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type -> {
                    // Show call history view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.VISIBLE
                    holder.callTypeTitle.setText(R.string.chat_video_cancel_sender)
                    holder.callTypeText.setText(R.string.chat_call_absent)
                    holder.callTypeIcon.setImageResource(R.drawable.round_video_call_svg)
                }
                chatType == EnumChatType.SRV_VIDEO_HISTORY.type -> {
                    // Show call history view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.VISIBLE
                    holder.callTypeTitle.setText(R.string.chat_video_sender)
                    holder.callTypeText.setText(AppUtils.decrypt(chatItem.chat.text))
                    holder.callTypeIcon.setImageResource(R.drawable.round_video_call_svg_red)
                }
                chatType == EnumChatType.SRV_CONTACT_CARD.type -> {
                    // Show contact card view, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.joinText.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.VISIBLE
                    // The card is read through bindingAdapterPosition of the shared list rather
                    // than through chatItem, as are the nickname, icon and service flag below.
                    val item = adapter.items[holder.bindingAdapterPosition].chat.contactCard
                    // A null or blank icon shows the initial-letter view; otherwise the normalized
                    // icon URL is loaded into nameCardPic.
                    val showPlaceholder = item.icon.isNullOrBlank()
                    val holderItems = adapter.items
                    when (showPlaceholder) {
                        true -> {
                            holder.nameCardView.visibility = View.VISIBLE
                            holder.nameCardPic.visibility = View.GONE
                            val tv = holderItems[holder.bindingAdapterPosition].chat.contactCard.nickname
                            // codePointAt with toChars keeps a character outside the basic plane,
                            // such as an emoji stored as a surrogate pair, whole. An empty
                            // nickname gives an empty initial.
                            val firstLetter = if (tv.isEmpty()) "" else String(Character.toChars(tv.codePointAt(0)))
                            holder.nameCardFirstName.text = firstLetter
                            // The colour string comes from ChatUtils.stringToColor for the
                            // nickname. Color.parseColor throws IllegalArgumentException for a
                            // string it cannot parse.
                            holder.nameCardFirstName.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(holderItems[holder.bindingAdapterPosition].chat.contactCard.nickname)))
                        }
                        else -> {
                            holder.nameCardView.visibility = View.GONE
                            holder.nameCardPic.visibility = View.VISIBLE
                            holder.nameCardPic.setImageURI(ChatUtils.normalizeUrl(holderItems[holder.bindingAdapterPosition].chat.contactCard.icon))
                        }
                    }
                    val contactNickname = holderItems[holder.bindingAdapterPosition].chat.contactCard.nickname
                    holder.nameCardName.text = contactNickname
                    // The customer-service badge is set in both directions, so a recycled holder
                    // does not carry it over from another card.
                    val customerService = holderItems[holder.bindingAdapterPosition].chat.contactCard.isCustomerService
                    when (customerService) {
                        true -> holder.nameCardServiceIcon.visibility = View.VISIBLE
                        else -> holder.nameCardServiceIcon.visibility = View.GONE
                    }
                }
                chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type -> {
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.joinText.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.VISIBLE
                    // Children are inflated on every bind, so the old ones are removed first.
                    // Otherwise a recycled holder would stack links from earlier rows.
                    holder.gridLayout.removeAllViews()
                    val collectionType = LinkMsgListTypeTokenBis().type
                    // The message text is a JSON array of ModelLinkMsgItem, read by Gson using the
                    // list type from LinkMsgListTypeTokenBis. One group_link_child_item view is
                    // inflated for each entry, in array order.
                    val linkMsgList: ArrayList<ModelLinkMsgItem> = Gson().fromJson(ChatHelper.getMessageText(chatItem), collectionType)
                    linkMsgList.forEachIndexed { index, _ ->
                        val view = View.inflate(adapter.context, R.layout.group_link_child_item, null)
                        val groupImageView = view.findViewById<SimpleDraweeView>(R.id.groupImageView)
                        val groupImageCard = view.findViewById<CardView>(R.id.groupImageCard)
                        val groupPlaceholder = view.findViewById<TextView>(R.id.groupPlaceholder)

                        when (linkMsgList[index].groupIcon.isNullOrBlank()) {
                            true -> {
                                groupImageCard.visibility = View.VISIBLE
                                groupImageView.visibility = View.GONE
                                // A blank group icon shows the group name's first code point, on a
                                // colour derived from that name.
                                groupPlaceholder.text = String(Character.toChars(linkMsgList[index].groupName.codePointAt(0)))
                                groupPlaceholder.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(linkMsgList[index].groupName)))
                            }
                            else -> {
                                groupImageCard.visibility = View.GONE
                                groupImageView.visibility = View.VISIBLE
                                groupImageView.setImageURI(ChatUtils.normalizeUrl(linkMsgList[index].groupIcon))
                            }
                        }

                        val groupName = view.findViewById<TextView>(R.id.groupName)
                        groupName.text = linkMsgList[index].groupName

                        val groupCardItem = view.findViewById<LinearLayout>(R.id.groupCardItem)
                        // Each child's click gets its index and the whole parsed list along with
                        // code 4, the adapter and holder; long clicks use code 9.
                        groupCardItem.setOnClickListener(TaskClickDispatcher(index, 4, adapter, holder, linkMsgList))
                        groupCardItem.setOnLongClickListener(PrivateSentLongClickListener(adapter, holder, 9))
                        holder.gridLayout.addView(view)
                    }
                }
                // chatType is already the wrapped type for forwarded items, so this branch matches
                // when the chat itself carries one of these official post types. Unlike the text
                // branch, chat.text goes to selectCard.bind without AppUtils.decrypt.
                chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
                    // Show official post, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.joinText.visibility = View.GONE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE

                    // Only a directly sent official post hides the badge. The reset at the top of
                    // the bind shows it again for the next row bound into this holder.
                    if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type) {
                        holder.badgeIcon.visibility = View.GONE
                    }

                    holder.selectCard.bind(chatItem.chat.text)
                }
                else -> {
                    // Show text message, hide others
                    holder.msgRoot.visibility = View.VISIBLE
                    holder.fileIcon.visibility = View.GONE
                    holder.fileInfoLayout.visibility = View.GONE
                    holder.joinText.visibility = View.GONE
                    holder.playAudioLayout.visibility = View.GONE
                    holder.callBlock.visibility = View.GONE
                    holder.picView.visibility = View.GONE
                    holder.nameCardLayout.visibility = View.GONE
                    holder.videoMsgLayout.visibility = View.GONE
                    holder.gridLayout.visibility = View.GONE
                    holder.msgContent.visibility = View.VISIBLE

                    // Strip bidirectional override characters
                    var msg = AppUtils.decrypt(chatItem.chat.text)
                    // Each replace removes every occurrence of that character, wherever it appears
                    // in the message.
                    msg = msg.replace("\u202c", "")
                    msg = msg.replace("\u202d", "")
                    msg = msg.replace("\u202e", "")

                    holder.msgContent.text = msg
                    // Taps on the text go to HistoryItemClickListener with code 3.
                    holder.msgContent.setOnClickListener(HistoryItemClickListener(adapter, chatItem, holder, 3))
                }

            }

            val replyData = chatItem.replyChat

            when {
                replyData != null -> {
                    // replyBlock and replyLine are shown together here and hidden together in the
                    // else branch, so a recycled holder never keeps another row's reply.
                    holder.replyBlock.visibility = View.VISIBLE
                    holder.replyLine.visibility = View.VISIBLE
                    holder.replyBlock.setOnClickListener(HistoryItemClickListener(adapter, chatItem, holder, 4))

                    // The reply sender id has every "u" removed and is compared with memberId
                    // after the same ".0" removal used in getItemViewType. A match shows
                    // the logged-in nickname; anything else shows this adapter's contactName.
                    when (chatItem.replyChat!!.fromChatId.replace("u", "") == LoginInfoData.memberId.replace(".0", "")) {
                        true -> holder.replyChatName.text = LoginInfoData.nickname
                        else -> holder.replyChatName.text = adapter.contactName
                    }

                    holder.replyCard.visibility = View.GONE

                    // The reply's own chatType picks one of six preview styles, tested in the
                    // order of the when below. Any other type, plain text included, falls to the
                    // last branch and shows the decrypted text.
                    val isReplyImg = chatItem.replyChat!!.chatType == EnumChatType.SRV_USER_IMAGE.type || chatItem.replyChat!!.chatType == EnumChatType.SRV_GROUP_IMAGE.type
                    val isReplyAudio = chatItem.replyChat!!.chatType == EnumChatType.SRV_USER_AUDIO.type || chatItem.replyChat!!.chatType == EnumChatType.SRV_GROUP_AUDIO.type
                    val isReplyVideo = chatItem.replyChat!!.chatType == EnumChatType.SRV_USER_VIDEO.type || chatItem.replyChat!!.chatType == EnumChatType.SRV_GROUP_VIDEO.type
                    val isReplyIdCard = chatItem.replyChat!!.chatType == EnumChatType.SRV_CONTACT_CARD.type
                    val isReplyFile = chatItem.replyChat!!.chatType == EnumChatType.SRV_USER_FILE.type || chatItem.replyChat!!.chatType == EnumChatType.SRV_GROUP_FILE.type
                    val isReplyOes = chatItem.replyChat!!.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatItem.replyChat!!.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
                    when {
                        isReplyImg -> {
                            holder.replyPic.visibility = View.VISIBLE

                            val textViews = AppUtils.decrypt(chatItem.replyChat!!.text)
                            val devCallBack = NotifyDataSetChangedLambda(adapter, 3)
                            // Image replies use the decrypted reply text as the image source,
                            // while the main image branch uses ChatHelper.getMessageText.
                            AppUtils.loadImageWithCallback(holder.replyPic, textViews, devCallBack)

                            holder.replyMsg.visibility = View.GONE
                        }
                        isReplyIdCard -> {
                            holder.replyPic.visibility = View.GONE
                            holder.replyMsg.visibility = View.VISIBLE
                            holder.replyMsg.setText(R.string.chat_contact_card)
                        }
                        isReplyFile -> {
                            holder.replyPic.visibility = View.GONE
                            holder.replyMsg.visibility = View.VISIBLE
                            // File replies show the last path segment of the URL, the same way the
                            // file branch derives its file name.
                            holder.replyMsg.text = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(chatItem.replyChat!!.text))).lastPathSegment
                        }
                        isReplyAudio -> {
                            holder.replyPic.visibility = View.GONE
                            holder.replyMsg.visibility = View.VISIBLE
                            holder.replyMsg.setText(R.string.voice_message)
                        }
                        isReplyVideo -> {
                            holder.replyPic.visibility = View.VISIBLE
                            // Video replies load the decrypted thumbnail with plain loadImage,
                            // with no change callback.
                            AppUtils.loadImage(holder.replyPic, AppUtils.decrypt(chatItem.replyChat!!.firstScreen))
                            holder.replyMsg.visibility = View.GONE
                        }
                        // Official post replies hide both the image and the text. The content goes
                        // into replyObdeLorLayout, which is reset to GONE just above on every
                        // bind.
                        isReplyOes -> {
                            holder.replyPic.visibility = View.GONE
                            holder.replyMsg.visibility = View.GONE

                            holder.replyCard.bind(chatItem.replyChat!!.text)
                        }
                        else -> {
                            holder.replyPic.visibility = View.GONE
                            holder.replyMsg.visibility = View.VISIBLE
                            holder.replyMsg.text = AppUtils.decrypt(chatItem.replyChat!!.text)
                        }
                    }

                }
                else -> {
                    holder.replyBlock.visibility = View.GONE
                    holder.replyLine.visibility = View.GONE
                }
            }

            when {
                // isRead only picks the icon image; whether the icon is visible is decided by the
                // send state below.
                chatItem.isRead -> holder.sentIcon.setImageResource(R.drawable.ic_read)
                else -> holder.sentIcon.setImageResource(R.drawable.ic_route_delivered)
            }


            // Recomputed on every bind and written into the shared item, which the forward-mode
            // checks below read. A blank sendTime counts as failed.
            chatItem.isSendFail = chatItem.sendTime.isBlank()

            // The listener is attached whether or not the icon ends up visible. ClickDispatcher
            // gets code 15, the adapter and the item.
            val execLambda = ClickDispatcher(15, adapter, chatItem)
            holder.sendFailIcon.setOnClickListener(execLambda)

            // isSending is checked before isSendFail, so an item still sending with a blank
            // sendTime shows the spinner, not the failure icon. Each such bind launches
            // SendFailCheck in a new MainScope with the item, holder and adapter.
            when (chatItem.isSending) {
                true -> {

                    holder.msgTime.text = ""
                    holder.sentIcon.visibility = View.GONE
                    holder.loading.visibility = View.VISIBLE
                    holder.sendFailIcon.visibility = View.GONE

                    MainScope().launch(block = SendFailCheck(chatItem, holder, adapter))
                }
                else -> {

                    when {
                        chatItem.isSendFail -> {
                            holder.msgTime.text = ""
                            holder.sentIcon.visibility = View.GONE
                            holder.loading.visibility = View.GONE
                            holder.sendFailIcon.visibility = View.VISIBLE
                        }
                        else -> {
                            when {
                                chatItem.sendTime.isNotBlank() -> {
                                    // runCatching covers both the toLong parse and formatTime, so
                                    // a non-numeric sendTime such as "abc" leaves the time empty
                                    // instead of ending the bind with an exception.
                                    val result = runCatching {
                                        holder.msgTime.text = ChatUtils.formatTime(chatItem.sendTime.toLong())
                                    }
                                    if (result.exceptionOrNull() != null) {
                                        holder.msgTime.text = ""
                                    }
                                }
                            }

                            holder.sentIcon.visibility = View.VISIBLE
                            holder.loading.visibility = View.GONE
                            holder.sendFailIcon.visibility = View.GONE
                        }
                    }
                }
            }

            when {
                // The header needs both the isDateFirstItem flag and a sendTime that parses as a
                // Long. A first-of-day item with a blank sendTime shows no header.
                chatItem.isDateFirstItem && chatItem.sendTime.toLongOrNull() != null -> {
                    holder.msgDate.text = ChatUtils.formatShortDate(chatItem.sendTime.toLong())
                    holder.dateLayout.visibility = View.VISIBLE
                }
                else -> holder.dateLayout.visibility = View.GONE
            }
            when {
                // In forward mode the checkbox appears only for types canForwardMessage accepts,
                // and only on messages not marked failed and with a sendTime. Outside forward mode
                // every own row shows it. chatType is the wrapped type for forwards, and the
                // checked state mirrors chat.isSelected.
                adapter.selectMode -> {
                    when {
                        adapter.activity.isForwardMode -> {
                            if (ChatUtils.canForwardMessage(chatType)) {
                                if (!adapter.items[holder.bindingAdapterPosition].isSendFail && adapter.items[holder.bindingAdapterPosition].sendTime.isNotBlank()) {
                                    holder.selectCheckBox.isChecked = adapter.items[holder.bindingAdapterPosition].chat.isSelected
                                    holder.selectCheckBox.visibility = View.VISIBLE
                                } else {
                                    holder.selectCheckBox.visibility = View.GONE
                                }
                            } else {
                                holder.selectCheckBox.visibility = View.GONE
                            }
                        }
                        else -> {
                            holder.selectCheckBox.isChecked = adapter.items[holder.bindingAdapterPosition].chat.isSelected
                            holder.selectCheckBox.visibility = View.VISIBLE
                        }
                    }
                    // Long-press on the text is removed while selecting and restored with code 10
                    // otherwise. Text selection is on only in select mode.
                    holder.msgContent.setOnLongClickListener(null)
                }
                else -> {
                    holder.selectCheckBox.visibility = View.GONE

                    holder.msgContent.setOnLongClickListener(
                        PrivateSentLongClickListener(adapter, holder, 10)
                    )

                }
            }

            holder.msgContent.setTextIsSelectable(adapter.selectMode)
        } else {

            (holder_ as ChatHistoryViewHolder).bind(items[position])
        }

        // Runs for both view types. With 60 items, each bind of row 25 calls requestHistory with
        // items[0].historyId, so scrolling back over that row sends the request again. Official
        // accounts never request from here.
        if (items.size >= 50 && position == 25 && !activity.isOfficialAccount) {
            activity.requestHistory(items[0].historyId)
        }
    }

    /**
     * View type 0 and any unexpected value inflate item_msg_sent into a HistoryItemViewHolder;
     * receivedViewType inflates item_chat_received into a ChatHistoryViewHolder. attachToRoot is
     * false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HistoryItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false))
            receivedViewType -> ChatHistoryViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_chat_received, parent, false))
            else -> HistoryItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false))
        }
    }
}
