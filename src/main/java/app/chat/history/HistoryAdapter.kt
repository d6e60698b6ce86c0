/*
 * Binds chat messages to RecyclerView rows in one of two modes: a contact's chat history or a list
 * of pinned messages. getItemViewType compares each message's sender id with the logged-in member
 * id and returns 0 for the member's own messages and receivedType for everyone else's.
 * onCreateViewHolder turns that type into a sent or received holder for the current mode, and
 * onBindViewHolder fills it. Binding picks a branch by chat type, using the inner chat's type for
 * forwarded messages, and shows that type's section while hiding the others. It then sets reply,
 * read, send state, time and date header, and in history mode it can ask the host fragment for
 * another page.
 */
package app.chat.history

import android.content.Context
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
import app.audio.ChatHelper
import app.chat.tasks.AssistantChatFragment
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.GroupPageClickListener
import app.util5.AppUtils
import app.util5.ChatUtils
import chat.listener.PinHistoryListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Adapter with two modes, chosen by the constructor. In mode 0 the items are HistoryItem, owner is
 * the contact name and host is an AssistantChatFragment. In mode 1 the items are ModelPinHistory,
 * owner is a PinHistoryListener and host is an ActivityPinMsg. The casts throughout assume the
 * items and fields match the constructor that was used.
 */
class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed Any, so each use casts it. The reply nickname reads it as a String and
     * dispatchChatClick reads it as a PinHistoryListener, so calling either in the other mode
     * throws ClassCastException.
     */
    val owner: Any
    val context: Context
    /**
     * The only read of host is the paging step at the end of the mode 0 bind, which casts it to
     * AssistantChatFragment and asks it for more history.
     */
    val host: Any
    /**
     * Both constructors store the ArrayList they receive, so this is the caller's own list and not
     * a copy. Entries are cast per mode, to HistoryItem in mode 0 and to ModelPinHistory in mode
     * 1. An entry of the wrong class throws at bind time, and in mode 1 it also throws in
     * getItemViewType.
     */
    val items: List<Any>
    /**
     * View type for rows sent by anyone other than the logged-in member. The value 0 marks the
     * member's own rows, and onCreateViewHolder tests for exactly these two values.
     */
    val receivedType = 1
    /**
     * Starts at RecyclerView.NO_POSITION, which is -1.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    // 0: chat history of a contact, 1: pinned messages
    val mode: Int
    /**
     * One nullable player held on the adapter, so every row shares a single instance. It starts as
     * null.
     */
    var mediaPlayer: MediaPlayer? = null
    /** The seek bar of the row whose audio plays, reset when another row's audio toggles. */
    var activeCurrentSeekBar: android.widget.SeekBar? = null

    /**
     * History-mode constructor. The fragment stored as host is later asked to load older pages,
     * and the contact name stored as owner labels replies that the member did not send.
     */
    constructor(
        contactName: String,
        context: Context,
        mList: ArrayList<Any>,
        fragment: AssistantChatFragment
    ) : super() {
        // mode, owner, context, items and host are vals without initializers. Each constructor
        // must assign every one of them, or the class does not compile.
        mode = 0
        owner = contactName
        this.context = context
        items = mList
        host = fragment
    }

    /**
     * Pinned-mode constructor. The listener stored as owner is the one that receives the callbacks
     * from dispatchChatClick.
     */
    constructor(
        context: Context,
        mList: ArrayList<Any>,
        listener: PinHistoryListener,
        activity: ActivityPinMsg
    ) : super() {
        mode = 1
        this.context = context
        items = mList
        owner = listener
        host = activity
    }

    /**
     * Routes a pinned chat to one PinHistoryListener callback chosen by its chat type, and treats
     * the user and group variant of each type alike. For example, a SRV_GROUP_FILE chat reaches
     * onPinClicked. A type outside these five pairs matches no branch, and nothing is called. This
     * only works in mode 1, because owner is cast to PinHistoryListener before any branch is
     * tested.
     */
    fun dispatchChatClick(chat: PinHistoryChat, position: Int, is_pin: Boolean) {
        val chatType = chat.chatType
        val listener = owner as PinHistoryListener
        when {
            // The pairing is one callback per content kind: send goes to removed, audio to
            // reordered, file to clicked, video to updated and image to added. Changing a branch
            // changes which listener method that kind of pin triggers.
            chatType == EnumChatType.SRV_USER_SEND.type || chatType == EnumChatType.SRV_GROUP_SEND.type -> listener.onPinRemoved(chat)
            chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type -> listener.onPinReordered(chat)
            chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type -> listener.onPinClicked(chat)
            chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type -> listener.onPinUpdated(chat)
            chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type -> listener.onPinAdded(chat)
        }
    }

    /**
     * Opens the contact info screen for a chat id. Every "u" is removed from the id, so "u2048"
     * becomes "2048" and "u12u3" becomes "123".
     */
    fun openContactInfo(chatId: String) {
        // The remaining arguments are fixed empty strings and flags passed by position, so their
        // order must match the ContactItem constructor.
        val contactItem = ContactItem(
            "", "", chatId.replace("u", ""), "",
            "", false, "", false, false, true
        )
        // The item travels as a Serializable extra under "KEY_CONTACT_ITEM", so the receiving
        // screen must read it back with the same key.
        val bundle = Bundle()
        bundle.putSerializable("KEY_CONTACT_ITEM", contactItem)
        ChatUtils.startActivityWithExtras(context, ActivityContactInfo::class.java, bundle)
    }

    /**
     * Both modes report the full list size, so every entry becomes a row whatever its class.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Chooses the view type by sender. Example: fromChatId "u1024" loses its "u" and becomes
     * "1024", and memberId "1024.0" loses ".0" and becomes "1024". They match, so the row gets
     * type 0 and the sent layout; a mismatch gives receivedType. Both replace calls remove every
     * occurrence, so a member id of "10.05" would become "105".
     */
    override fun getItemViewType(position: Int): Int {

        when (mode) {
            0 -> {
                // For an empty list the call goes to the base adapter, whose default view type is
                // 0.
                if (items.isNotEmpty()) {
                    // In mode 0, any exception while reading the entry is caught, for example an
                    // entry that is not a HistoryItem. The base type 0 is then used, so the row is
                    // built with the sent layout instead of failing here.
                    return kotlin.runCatching {
                        val message = items[position] as HistoryItem
                        // The same "u" and ".0" stripping is repeated for reply senders in
                        // onBindViewHolder. Both places must change together, or a message and its
                        // reply quote could disagree about who sent them.
                        val fromChatId = message.chat.fromChatId.replace("u", "")
                        val mMemberId = LoginInfoData.memberId.replace(".0", "")

                        if (fromChatId == mMemberId) {
                            0 // Send message layout
                        } else {
                            receivedType
                        }
                    }.getOrElse { super.getItemViewType(position) }
                } else
                    return super.getItemViewType(position)
            }

            else -> {
                // Mode 1 has no runCatching, so an entry that is not a ModelPinHistory throws
                // ClassCastException here rather than falling back to type 0.
                if (items.isNotEmpty()) {
                    val message = items[position] as ModelPinHistory
                    val fromChatId = message.chat.fromChatId.replace("u", "")
                    return if (fromChatId == LoginInfoData.memberId.replace(".0", "")) {
                        0 // Send message layout
                    } else {
                        receivedType
                    }
                } else
                    return super.getItemViewType(position)
            }
        }
    }

    /**
     * The second parameter receives the value returned by getItemViewType, not an adapter
     * position, as RecyclerView defines it. In mode 0, type 0 gets AssistantSentViewHolder and
     * receivedType gets ChatHistoryViewHolder. In mode 1 the same split uses
     * PrivatePinnedSentViewHolder and PinnedMessageHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup, position: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                if (position == 0) {
                    // attachToRoot is false because RecyclerView adds each item view to the parent
                    // itself. Passing the group still lets the inflater apply the parent's layout
                    // parameters.
                    return AssistantSentViewHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_received_chat_msg_sent,
                            group,
                            false
                        )
                    )
                } else if (position == receivedType) {
                    return ChatHistoryViewHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_chat_received,
                            group,
                            false
                        )
                    )
                } else {
                    return AssistantSentViewHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_received_chat_msg_sent,
                            group,
                            false
                        )
                    )
                }
            }

            else -> {
                // Pinned rows use their own pin layouts, so pinned holders never share inflated
                // views with history holders of the same type.
                return if (position == 0) {
                    PrivatePinnedSentViewHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_pin_chat_msg_sent,
                            group,
                            false
                        )
                    )
                } else if (position == receivedType) {
                    PinnedMessageHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_pin_chat_received,
                            group,
                            false
                        )
                    )
                } else {
                    PrivatePinnedSentViewHolder(
                        this,
                        LayoutInflater.from(context).inflate(
                            R.layout.inflate_received_chat_msg_sent,
                            group,
                            false
                        )
                    )
                }
            }
        }

    }

    /**
     * Fills a holder for row pos. In mode 0 a sent holder runs the long chain below, while a
     * ChatHistoryViewHolder binds itself. Holders are recycled, so each branch sets the visibility
     * of every section it touches. Without that, a section left visible by an earlier message
     * bound to the same holder would show through.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (mode) {
            0 -> {
                if (holder is AssistantSentViewHolder) {
                    val message = items[pos] as HistoryItem
                    // Three forward types wrap another message. The row then shows the forward
                    // marker and takes its content type from the inner chat. Example: a
                    // SRV_USER_MESSAGE_FORWARD whose chat.chatType is SRV_USER_IMAGE is drawn by
                    // the image branch.
                    val isForwardMsg =
                        message.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || message.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || message.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
                    val chatType = if (isForwardMsg) message.chat.chatType else message.chatType
                    holder.forward_msg.visibility = if (isForwardMsg) View.VISIBLE else View.GONE
                    // obdeLorLayout is hidden at the start of every bind. Of the branches below,
                    // only the official post branch passes it content.
                    holder.obdeLorLayout.visibility = View.GONE
                    // Writes the forward flag back onto the model's chat, so later readers of
                    // message.chat see the result of this bind. The mode 1 binds do not do this.
                    message.chat.isForwardMsg = isForwardMsg
                    // Audio rows show msg_layout and audio_layout and hide the other sections,
                    // including the tip text used by notice rows.
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.tip_text.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.VISIBLE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE

                        // Audio setup runs in a coroutine on a new MainScope, whose dispatcher is
                        // the main thread, so view changes made there stay on the UI thread. A
                        // fresh Ref.LongRef is created on every bind, so its value does not carry
                        // over between binds of the same row.
                        MainScope().launch { audioPlayerBinder(message, Ref.LongRef(), holder, this@HistoryAdapter) }
                    } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                        // Image rows show only the image section. Inside the apply block below,
                        // this refers to the normalized URL string, which is why the adapter is
                        // named as this@HistoryAdapter there.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.tip_text.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE

                        // The normalized, decrypted URL is written into text_msg even though
                        // text_msg was just hidden, so the string stays on the holder without
                        // being visible.
                        ChatUtils.normalizeUrl(AppUtils.decrypt(message.chat.text)).apply {
                            holder.text_msg.text = this
                            holder.image_message_layout.visibility = View.VISIBLE

                            // The aspect ratio is width over height computed in float. For
                            // example, 800 by 600 gives about 1.33. If either size is null, the
                            // fallback is also 1.33. A height of 0 gives Infinity under float
                            // division, or NaN when the width is 0 as well.
                            if (message.width != null && message.height != null) {
                                val aspectRatio = message.width!!.toFloat() / message.height!!
                                holder.image_message_layout.aspectRatio = aspectRatio
                            } else {
                                holder.image_message_layout.aspectRatio = 1.33F
                            }
                            // The image address is taken from ChatHelper.getMessageText, not from
                            // the URL computed above. The AdapterRefreshAction is handed to the
                            // loader as its callback.
                            AppUtils.loadImageWithCallback(
                                holder.image_message_layout,
                                ChatHelper.getMessageText(message),
                                AdapterRefreshAction(this@HistoryAdapter, 3)
                            )
                            // A tap on the image passes the adapter, the message and the holder to
                            // ChatActionClickListener with code 10.
                            holder.image_message_layout.setOnClickListener(
                                ChatActionClickListener(
                                    this@HistoryAdapter,
                                    message,
                                    holder,
                                    10
                                )
                            )
                        }
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                        // Video rows show only video_layout among the content sections.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.video_layout.visibility = View.VISIBLE

                        // top_video is hidden for every video row bound here.
                        holder.top_video.visibility = View.GONE
                        // The thumbnail is the decrypted firstScreen of the chat, not the video
                        // itself. Here this is the adapter, because the call is not inside an
                        // apply block.
                        AppUtils.loadImageWithCallback(
                            holder.video_thumb,
                            AppUtils.decrypt(message.chat.firstScreen),
                            AdapterRefreshAction(this, 4)

                        )
                        // formatElapsedTime turns a count of seconds into a clock string. For
                        // example, 75 gives "01:15" and 3725 gives "1:02:05".
                        val formatTime: String = DateUtils.formatElapsedTime(message.chat.videoSeconds)
                        holder.video_time.text = formatTime
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.VISIBLE
                        holder.call_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.file_layout.visibility = View.VISIBLE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE

                        // The stored text is decrypted first and then normalized, the same order
                        // the image branch uses.
                        val fileUrl: String = ChatUtils.normalizeUrl(AppUtils.decrypt(message.chat.text))
                        // Extract the file name from the file URL.
                        val fileName = Uri.parse(fileUrl).lastPathSegment
                        // lastPathSegment keeps what follows the final slash, so
                        // ".../files/report.pdf" gives "report.pdf". A URL with no path gives
                        // null, and the TextView then shows empty text.
                        holder.fileNameTV.text = fileName
                        // The chat's fileSize is inserted into the format_file_size_msg string.
                        holder.fileSizeTV.text = String.format(context.getString(R.string.format_file_size_msg), message.chat.fileSize)
                        // set click events
                        holder.fileNameTV.setOnClickListener(AssistantItemClickListener(this, message, 3))
                        // The file name and the download button get separate
                        // AssistantItemClickListener instances, with codes 3 and 4, so each one
                        // can be handled apart.
                        holder.file_download_btn.setOnClickListener(AssistantItemClickListener(this, message, 4))
                    } else if (chatType == EnumChatType.SRV_CHAT_PIN.type) {
                        holder.msg_layout.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.tip_text.visibility = View.VISIBLE

                        // A pin notice uses the received bubble as its background.
                        holder.tip_text.setBackgroundResource(R.drawable.recived_msg_bg)
                        holder.tip_text.setText(R.string.message_forward_msg)
                    } else if (chatType == EnumChatType.SRV_USER_ANTI_SCAM.type) {
                        holder.msg_layout.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.tip_text.visibility = View.VISIBLE

                        // Resource 0 removes the background. This also clears a bubble left by a
                        // pin notice bound earlier to the same holder.
                        holder.tip_text.setBackgroundResource(0)
                        holder.tip_text.setText(R.string.anti_scam_chat_text)
                    } else if (chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.VISIBLE
                        // A call with no response and a cancelled call both show the fixed
                        // canceled string as their outcome. They differ only in the label.
                        holder.call_info.setText(R.string.no_response)
                        holder.call_duration_info.setText(R.string.canceled)
                        holder.call_image.setImageResource(R.drawable.one_to_one_audio_call_end)
                    } else if (chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.VISIBLE
                        holder.call_info.setText(R.string.cancelled)
                        holder.call_duration_info.setText(R.string.canceled)
                        holder.call_image.setImageResource(R.drawable.one_to_one_audio_call_end)
                    } else if (chatType == EnumChatType.SRV_CALL_HISTORY.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.VISIBLE
                        holder.call_info.setText(R.string.call_duration)
                        // For a completed voice call the duration is stored as the chat text. It
                        // is decrypted and shown as is, without being parsed.
                        holder.call_duration_info.text = AppUtils.decrypt(message.chat.text)
                        holder.call_image.setImageResource(R.drawable.one_to_one_audio_call_start)
                    } else if (chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.VISIBLE
                        // A cancelled video call uses the video end icon and the fixed canceled
                        // string.
                        holder.call_info.setText(R.string.video_cancelled)
                        holder.call_duration_info.setText(R.string.canceled)
                        holder.call_image.setImageResource(R.drawable.one_to_one_video_call_end)
                    } else if (chatType == EnumChatType.SRV_VIDEO_HISTORY.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.VISIBLE
                        holder.call_info.setText(R.string.video_call_duration)
                        // A completed video call, like a voice call, shows the decrypted chat text
                        // as its duration.
                        holder.call_duration_info.text = AppUtils.decrypt(message.chat.text)
                        holder.call_image.setImageResource(R.drawable.one_to_one_video_call_start)
                    } else if (chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.tip_text.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.VISIBLE

                        // The card is read again through bindingAdapterPosition rather than pos,
                        // and every field in this branch is read the same way. During an ordinary
                        // bind the two positions point at the same entry.
                        val contactMessage = items[holder.bindingAdapterPosition] as HistoryItem
                        // With a null or blank icon, a coloured initial replaces the photo. The
                        // nickname's first code point becomes the initial.
                        if (contactMessage.chat.contactCard.icon.isNullOrBlank()) {
                            holder.contact_profile_icon.visibility = View.VISIBLE
                            holder.contact_image.visibility = View.GONE
                            val cardMessage = items[holder.bindingAdapterPosition] as HistoryItem
                            val nickname = cardMessage.chat.contactCard.nickname
                            // codePointAt keeps a surrogate pair whole, so a nickname starting
                            // with an emoji yields the full emoji rather than half of it. An empty
                            // nickname gives no letter.
                            val firstLetter = if (nickname.isEmpty()) "" else Character.toChars(nickname.codePointAt(0)).concatToString()

                            holder.emoji_first_icon.text = firstLetter
                            // The colour comes from ChatUtils.stringToColor applied to the
                            // nickname. Color.parseColor throws IllegalArgumentException if that
                            // string is not a colour it can parse, such as "#RRGGBB".
                            holder.emoji_first_icon.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor((items[holder.bindingAdapterPosition] as HistoryItem).chat.contactCard.nickname)))
                        } else {
                            holder.contact_profile_icon.visibility = View.GONE
                            holder.contact_image.visibility = View.VISIBLE
                            // A non-blank icon is passed through ChatUtils.normalizeUrl before the
                            // image view loads it.
                            holder.contact_image.setImageURI(ChatUtils.normalizeUrl((items[holder.bindingAdapterPosition] as HistoryItem).chat.contactCard.icon))
                        }

                        holder.contact_name.setText((items[holder.bindingAdapterPosition] as HistoryItem).chat.contactCard.nickname)
                        // The customer service badge follows isCustomerService directly, and the
                        // else branch hides it again on recycled holders.
                        val isCS = (items[holder.bindingAdapterPosition] as HistoryItem).chat.contactCard.isCustomerService
                        if (isCS) {
                            holder.contact_cs.visibility = View.VISIBLE
                        } else {
                            holder.contact_cs.visibility = View.GONE
                        }
                    } else if (chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type) {
                        // An invitation message becomes one row per group link inside
                        // group_link_container.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.tip_text.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.VISIBLE

                        // The container is cleared first because the holder may be recycled.
                        // Without this, rows added for an earlier message would remain, and the
                        // new rows would be appended after them.
                        holder.group_link_container.removeAllViews()

                        // TypeToken keeps the generic element type that a class literal would lose
                        // to erasure. Because of it, Gson builds ModelLinkMsgItem objects instead
                        // of maps.
                        val collectionType = object : TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
                        // Gson returns null for an empty text, and assigning that null to this
                        // non-null declared type throws. Malformed JSON makes Gson throw a syntax
                        // exception instead.
                        val linkItems: ArrayList<ModelLinkMsgItem> = Gson().fromJson(ChatHelper.getMessageText(message), collectionType)
                        var i = 0
                        val size: Int = linkItems.size
                        // Each pass inflates one link row, fills it, wires its click listener and
                        // appends it. Two links produce two rows in list order.
                        while (i < size) {
                            // The row is inflated without a parent. It takes layout parameters
                            // when addView attaches it below.
                            val group_link_item = View.inflate(context, R.layout.layout_group_link_item, null)

                            val group_link_icon = group_link_item.findViewById<SimpleDraweeView>(R.id.group_link_icon)
                            val group_link_first_icon = group_link_item.findViewById<CardView>(R.id.group_link_first_icon)
                            val group_link_text_first_icon = group_link_item.findViewById<TextView>(R.id.group_link_text_first_icon)

                            // A group with a null or blank icon shows a coloured initial, and one
                            // with an icon shows its image.
                            if (linkItems[i].groupIcon.isNullOrBlank()) {
                                group_link_first_icon.visibility = View.VISIBLE
                                group_link_icon.visibility = View.GONE

                                val groupName = linkItems[i].groupName
                                // codePointAt(0) keeps a leading emoji whole, as in the contact
                                // card. It needs a non-empty groupName, because an empty one
                                // throws StringIndexOutOfBoundsException.
                                val codePoint = groupName.codePointAt(0)

                                val characters = Character.toChars(codePoint)

                                group_link_text_first_icon.text = characters.concatToString()
                                group_link_text_first_icon.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(linkItems[i].groupName)))
                            } else {
                                group_link_first_icon.visibility = View.GONE
                                group_link_icon.visibility = View.VISIBLE
                                // The icon address is normalized the same way as contact card
                                // icons.
                                group_link_icon.setImageURI(ChatUtils.normalizeUrl(linkItems[i].groupIcon))
                            }

                            val group_link_name = group_link_item.findViewById<TextView>(R.id.group_link_name)
                            group_link_name.text = linkItems[i].groupName

                            val group_link_item1 = group_link_item.findViewById<LinearLayout>(R.id.group_link_item1)
                            // Each row's listener holds the whole parsed list and that row's index
                            // i, with code 1.
                            group_link_item1.setOnClickListener(
                                LinkItemClickListener(
                                    this,
                                    linkItems,
                                    i,
                                    1
                                )
                            )
                            // Rows are added in list order, so the first link appears at the top
                            // of the container.
                            holder.group_link_container.addView(group_link_item)
                            ++i
                        }
                    } else if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.tip_text.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE

                        // The post receives the chat text as stored, without the decrypt step that
                        // the other types use.
                        holder.obdeLorLayout.bind(message.chat.text)
                    } else {
                        // Every type not matched above is shown as decrypted text in text_msg.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.tip_text.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.contact_card_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.group_link_container.visibility = View.GONE
                        holder.text_msg.visibility = View.VISIBLE
                        // Strip Unicode directional formatting characters
                        var message_text = AppUtils.decrypt(message.chat.text)
                        message_text = message_text.replace("\u202C", "")
                        message_text = message_text.replace("\u202D", "")
                        message_text = message_text.replace("\u202E", "")

                        holder.text_msg.text = message_text
                    }

                    // Replied chat info
                    if (message.replyChat != null) {
                        // A non-null replyChat shows the quote block and hides reply_task_icon.
                        // Otherwise both quote layouts are hidden further down.
                        holder.replied_layout.visibility = View.VISIBLE
                        holder.reply_msg_layout.visibility = View.VISIBLE
                        holder.reply_task_icon.visibility = View.GONE

                        // A tap on the quoted block goes to AssistantItemClickListener with code
                        // 5.
                        holder.replied_layout.setOnClickListener(AssistantItemClickListener(this, message, 5))

                        // The reply sender id has every "u" removed, and memberId has every ".0"
                        // removed, as in getItemViewType.
                        val fromChatId = message.replyChat.fromChatId.replace("u", "")
                        val mMemberId = LoginInfoData.memberId.replace(".0", "")

                        // If the stripped ids match, the member wrote the quoted message, so the
                        // member's own nickname is shown.
                        if (fromChatId == mMemberId) {
                            holder.replied_nick_name.setText(LoginInfoData.nickname)
                        } else {
                            // Otherwise the contact name is shown. This cast only holds in mode 0,
                            // where owner is a String.
                            holder.replied_nick_name.setText(owner as String)
                        }

                        // Image and video replies show a thumbnail. Voice, contact card, file and
                        // any other reply show a title instead.
                        val replyMsgType = message.replyChat.chatType
                        if (replyMsgType == EnumChatType.SRV_USER_IMAGE.type || replyMsgType == EnumChatType.SRV_GROUP_IMAGE.type) {
                            holder.replied_image.visibility = View.VISIBLE
                            // Image replies load through the callback loader with code 5. Video
                            // replies use plain loadImage on the decrypted firstScreen.
                            AppUtils.loadImageWithCallback(holder.replied_image, AppUtils.decrypt(message.replyChat.text), AdapterRefreshAction(this, 5))
                            holder.replied_title.visibility = View.GONE
                        } else if (replyMsgType == EnumChatType.SRV_USER_AUDIO.type || replyMsgType == EnumChatType.SRV_GROUP_AUDIO.type) {
                            holder.replied_image.visibility = View.GONE
                            holder.replied_title.visibility = View.VISIBLE
                            holder.replied_title.setText(R.string.voice_message)
                        } else if (replyMsgType == EnumChatType.SRV_USER_VIDEO.type || replyMsgType == EnumChatType.SRV_GROUP_VIDEO.type) {
                            holder.replied_image.visibility = View.VISIBLE
                            AppUtils.loadImage(holder.replied_image, AppUtils.decrypt(message.replyChat.firstScreen))
                            holder.replied_title.visibility = View.GONE
                        } else if (replyMsgType == EnumChatType.SRV_CONTACT_CARD.type) {
                            holder.replied_image.visibility = View.GONE
                            holder.replied_title.visibility = View.VISIBLE
                            holder.replied_title.setText(R.string.contact_card)
                        } else if (replyMsgType == EnumChatType.SRV_USER_FILE.type || replyMsgType == EnumChatType.SRV_GROUP_FILE.type) { // fileName
                            holder.replied_image.visibility = View.GONE
                            holder.replied_title.visibility = View.VISIBLE
                            // The same path rule as the file branch applies, so ".../a/doc.txt"
                            // gives the title "doc.txt".
                            holder.replied_title.text = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(message.replyChat.text))).lastPathSegment
                        } else {
                            holder.replied_image.visibility = View.GONE
                            holder.replied_title.visibility = View.VISIBLE
                            // Replies of any other type quote their decrypted text in full.
                            holder.replied_title.text = AppUtils.decrypt(message.replyChat.text)
                        }
                    } else {
                        // Both quote layouts are hidden for a message without a reply, clearing
                        // any quote shown earlier on a recycled holder.
                        holder.replied_layout.visibility = View.GONE
                        holder.reply_msg_layout.visibility = View.GONE
                    }

                    // isRead only chooses the icon. Whether the icon is shown is decided by the
                    // send-state block below.
                    if (message.isRead) {
                        holder.iv_read_sent.setImageResource(R.drawable.unread_msg_blue)
                    } else {
                        holder.iv_read_sent.setImageResource(R.drawable.single_tick)
                    }

                    // resend
                    message.isSendFail = message.sendTime.isBlank()

                    // Retry send
                    holder.resend_msg_layout.setOnClickListener(GroupPageClickListener(10))

                    // A blank sendTime, such as "" or "  ", has just been recorded on the model as
                    // a failed send. isSending is tested first, so a sending message shows the
                    // progress view even with a blank sendTime. Only a message that is neither
                    // sending nor failed shows its time and read icon.
                    if (message.isSending) {
                        holder.chat_time_txt.setText("")
                        holder.iv_read_sent.visibility = View.GONE
                        holder.sending_msg_view.visibility = View.VISIBLE
                        holder.resend_msg_layout.visibility = View.GONE

                        // Each bind of a sending message starts another sendTimeoutJob on a new
                        // MainScope, passing the message, the holder and the adapter.
                        MainScope().launch { sendTimeoutJob(message, holder, this@HistoryAdapter) }
                    } else if (message.isSendFail) {
                        holder.chat_time_txt.text = ""
                        holder.iv_read_sent.visibility = View.GONE
                        holder.sending_msg_view.visibility = View.GONE
                        holder.resend_msg_layout.visibility = View.VISIBLE
                    } else {
                        // This branch is only reached with a non-blank sendTime. toLong throws
                        // NumberFormatException for non-numeric text such as "12:30", and the
                        // runCatching below catches it and leaves the time empty.
                        if (!message.sendTime.isBlank()) {

                            kotlin.runCatching {
                                // ChatUtils.formatTime receives the parsed number, not the raw
                                // string.
                                holder.chat_time_txt.text = ChatUtils.formatTime(message.sendTime.toLong())
                            }.exceptionOrNull()?.let {
                                holder.chat_time_txt.text = ""
                            }
                        }
                        holder.iv_read_sent.visibility = View.VISIBLE
                        holder.sending_msg_view.visibility = View.GONE
                        holder.resend_msg_layout.visibility = View.GONE
                    }

                    // isDateFirstItem comes from the model. This adapter only reads it and never
                    // computes it.
                    if (message.isDateFirstItem && message.sendTime.toLongOrNull() != null) {
                        // Only a numeric sendTime is parsed; any other shows no date header.
                        holder.date_header.text = ChatUtils.formatShortDate(message.sendTime.toLong())
                        holder.date_header_layout.visibility = View.VISIBLE
                    } else {
                        holder.date_header_layout.visibility = View.GONE
                    }

                    // The reaction section is hidden on every sent history row.
                    holder.reaction_layout.visibility = View.GONE
                } else {
                    (holder as ChatHistoryViewHolder).bind(items[pos] as HistoryItem)
                }

                // Request the next history page once the list is long enough
                if (items.size >= 50 && pos == 25) {
                    ((items[0]) as HistoryItem).historyId.also {
                        (host as AssistantChatFragment).loadHistoryPage(it)
                    }
                }
            }

            else -> {
                // Pinned rows sent by the member. This follows the history branch but has fewer
                // types: audio, image, video, file, official post and text.
                if (holder is PrivatePinnedSentViewHolder) {
                    val message = items[pos] as ModelPinHistory
                    // The forward detection matches mode 0. Unlike mode 0, the flag is not written
                    // back onto message.chat.
                    val isForwardMsg = message.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || message.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || message.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
                    val chatType = if (isForwardMsg) message.chat.chatType else message.chatType
                    holder.forward_msg.visibility = if (isForwardMsg) View.VISIBLE else View.GONE
                    // obdeLorLayout is hidden on every bind. Only the official post branch below
                    // passes it content.
                    holder.obdeLorLayout.visibility = View.GONE

                    // Pinned audio hides the other content sections, then starts playPinnedAudio
                    // on the main thread.
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.VISIBLE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE

                        // A fresh Ref.LongRef is created on every bind, as in the history audio
                        // rows.
                        MainScope().launch { playPinnedAudio(message, Ref.LongRef(), holder, this@HistoryAdapter) }
                    } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE

                        // Inside apply, this is the normalized URL string, and the adapter is
                        // named as this@HistoryAdapter.
                        ChatUtils.normalizeUrl(AppUtils.decrypt(message.chat.text)).apply {
                            holder.text_msg.text = this
                            holder.image_message_layout.visibility = View.VISIBLE

                            // The ratio is clamped for pinned sent images. Below 1 it is kept, so
                            // 600 by 800 stays at 0.75. From 1 up to 1.2 it is kept, so 1000 by
                            // 900 stays at about 1.11. At 1.2 or above it becomes 1.1, so 1600 by
                            // 900 is drawn at 1.1. A missing size also gives 1.1.
                            if (message.width != null && message.height != null) {
                                val aspectRatio = message.width!!.toFloat() / message.height!!
                                holder.image_message_layout.aspectRatio = when {
                                    aspectRatio < 1 -> aspectRatio
                                    aspectRatio >= 1.2F -> 1.1F
                                    else -> aspectRatio
                                }
                            } else
                                holder.image_message_layout.aspectRatio = 1.1F


                            // The image loads from the decrypted chat text without normalizeUrl,
                            // and HistoryAdapterNotifyAction with code 2 serves as the loader's
                            // callback.
                            AppUtils.loadImageWithCallback(
                                holder.image_message_layout,
                                AppUtils.decrypt(message.chat.text),
                                HistoryAdapterNotifyAction(this@HistoryAdapter, 2)
                            )

                            // This ChatActionClickListener call passes the holder first and uses
                            // code 17.
                            holder.image_message_layout.setOnClickListener(
                                ChatActionClickListener(
                                    holder,
                                    this@HistoryAdapter,
                                    message,
                                    17
                                )
                            )
                        }
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                        // Pinned video shows only video_layout among the content sections.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.video_layout.visibility = View.VISIBLE

                        // top_video is hidden, and the thumbnail loads from the decrypted
                        // firstScreen with HistoryAdapterNotifyAction code 3.
                        holder.top_video.visibility = View.GONE
                        AppUtils.loadImageWithCallback(
                            holder.video_thumb,
                            AppUtils.decrypt(message.chat.firstScreen),
                            HistoryAdapterNotifyAction(this@HistoryAdapter, 3)

                        )

                        // This is the same seconds-to-clock formatting as the history rows, so 75
                        // gives "01:15".
                        val formatTime: String = DateUtils.formatElapsedTime(message.chat.videoSeconds)
                        holder.video_time.text = formatTime
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.VISIBLE
                        holder.file_layout.visibility = View.VISIBLE
                        holder.call_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE

                        // The URL is decrypted and then normalized before its last path segment is
                        // used as the name.
                        val fileUrl: String = ChatUtils.normalizeUrl(AppUtils.decrypt(message.chat.text))
                        // Extract the file name from the file URL.
                        val fileName = Uri.parse(fileUrl).lastPathSegment
                        // A URL without a path gives a null name and an empty name view.
                        holder.fileNameTV.text = fileName
                        // The size is inserted into the same format string as in the history rows.
                        // Only the file name gets a listener here, PinItemClickListener with code
                        // 1.
                        holder.fileSizeTV.text = String.format(context.getString(R.string.format_file_size_msg), message.chat.fileSize)
                        // set click events
                        holder.fileNameTV.setOnClickListener(PinItemClickListener(this@HistoryAdapter, message, 1))
                    } else if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type) {
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.call_layout.visibility = View.GONE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.obdeLorLayout.bind(message.chat.text)
                    } else {
                        // Pinned text is decrypted and shown as is, without the directional
                        // character stripping that the history rows apply.
                        holder.msg_layout.visibility = View.VISIBLE
                        holder.file_download_btn.visibility = View.GONE
                        holder.file_layout.visibility = View.GONE
                        holder.call_layout.visibility = View.GONE
                        holder.audio_layout.visibility = View.GONE
                        holder.image_message_layout.visibility = View.GONE
                        holder.video_layout.visibility = View.GONE
                        holder.text_msg.visibility = View.VISIBLE
                        holder.text_msg.text = AppUtils.decrypt(message.chat.text)
                    }

                    // isRead chooses the same two icons as in the history rows. No send state is
                    // shown for pinned rows.
                    if (message.isRead)
                        holder.iv_read_sent.setImageResource(R.drawable.unread_msg_blue)
                    else
                        holder.iv_read_sent.setImageResource(R.drawable.single_tick)

                    // chat time
                    holder.chat_time_txt.text = ChatUtils.formatTimeString(message.sendTime)
                    // sendTime goes to formatTimeString and formatDateString as a string. The
                    // header shows whenever isDateFirstItem is set, with no check that sendTime is
                    // numeric.
                    if (message.isDateFirstItem) {
                        holder.date_header.text = ChatUtils.formatDateString(message.sendTime)
                        holder.date_header_layout.visibility = View.VISIBLE
                    } else {
                        holder.date_header_layout.visibility = View.GONE
                    }
                } else {
                    // In mode 1, onCreateViewHolder only creates PrivatePinnedSentViewHolder or
                    // PinnedMessageHolder, so this cast holds.
                    val pinHolder = holder as PinnedMessageHolder
                    // Pinned rows from other senders. The branches match the pinned sent rows, but
                    // image ratios are not clamped.
                    val message = items[pos] as ModelPinHistory
                    // The forward flag is only used for this row's marker and content type. It is
                    // not stored on the model.
                    val isForwardMsg = message.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || message.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || message.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
                    val chatType = if (isForwardMsg) message.chat.chatType else message.chatType
                    pinHolder.forward_msg.visibility = if (isForwardMsg) View.VISIBLE else View.GONE
                    pinHolder.obdeLorLayout.visibility = View.GONE

                    // Received pinned audio starts privatePinnedReceivedAudioPlayback with a fresh
                    // Ref.LongRef on a new MainScope.
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.file_download_btn.visibility = View.GONE
                        pinHolder.file_layout.visibility = View.GONE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.VISIBLE
                        pinHolder.text_msg.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.GONE

                        // The holder passed here is pinHolder, already cast to
                        // PinnedMessageHolder, so the playback code gets the received layout's
                        // views.
                        MainScope().launch { privatePinnedReceivedAudioPlayback(message, Ref.LongRef(), pinHolder, this@HistoryAdapter) }
                    } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.file_download_btn.visibility = View.GONE
                        pinHolder.file_layout.visibility = View.GONE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.GONE
                        pinHolder.text_msg.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.VISIBLE

                        // No clamp is applied here. 800 by 600 gives about 1.33, and a missing
                        // size falls back to 1.33 as in the history rows.
                        if (message.width != null && message.height != null) {
                            val aspectRatio = message.width!!.toFloat() / message.height!!
                            pinHolder.image_message_layout.aspectRatio = aspectRatio
                        } else {
                            pinHolder.image_message_layout.aspectRatio = 1.33F
                        }
                        // The image loads from the decrypted chat text with
                        // HistoryAdapterNotifyAction code 0. Here this is the adapter.
                        AppUtils.loadImageWithCallback(
                            pinHolder.image_message_layout,
                            AppUtils.decrypt(message.chat.text),
                            HistoryAdapterNotifyAction(this, 0)
                        )
                        // This ChatActionClickListener call uses code 16, distinct from the 17
                        // used by pinned sent images.
                        pinHolder.image_message_layout.setOnClickListener(
                            ChatActionClickListener(
                                pinHolder,
                                this,
                                message,
                                16
                            )
                        )
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.file_download_btn.visibility = View.GONE
                        pinHolder.file_layout.visibility = View.GONE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.GONE
                        pinHolder.text_msg.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.VISIBLE

                        pinHolder.top_video.visibility = View.GONE
                        // The thumbnail loads from the decrypted firstScreen with
                        // HistoryAdapterNotifyAction code 1.
                        AppUtils.loadImageWithCallback(
                            pinHolder.video_thumb,
                            AppUtils.decrypt(message.chat.firstScreen),
                            HistoryAdapterNotifyAction(this, 1)
                        )

                        // The duration is shown as a clock string, so 3725 seconds gives
                        // "1:02:05".
                        val formatTime: String = DateUtils.formatElapsedTime(message.chat.videoSeconds)
                        pinHolder.video_time.text = formatTime
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type) {
                        // Received pinned files show the name, size and download button.
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.file_download_btn.visibility = View.VISIBLE
                        pinHolder.file_layout.visibility = View.VISIBLE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.GONE
                        pinHolder.text_msg.visibility = View.GONE

                        val fileUrl: String = ChatUtils.normalizeUrl(AppUtils.decrypt(message.chat.text))
                        // Extract the file name from the file URL.
                        val fileName = Uri.parse(fileUrl).lastPathSegment
                        pinHolder.fileNameTV.text = fileName
                        // The size uses the shared format string. The file name's
                        // PinItemClickListener below carries code 0, and no listener is set on the
                        // download button.
                        pinHolder.fileSizeTV.text = String.format(context.getString(R.string.format_file_size_msg), message.chat.fileSize)
                        // set click events
                        pinHolder.fileNameTV.setOnClickListener(PinItemClickListener(this, message, 0))
                    } else if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type) {
                        // Received official posts hide the standard sections. They also receive
                        // the stored text without decryption.
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.file_download_btn.visibility = View.GONE
                        pinHolder.file_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.GONE
                        pinHolder.text_msg.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.GONE
                        // Only this branch passes obdeLorLayout content; it was hidden at the
                        // start of the bind.
                        pinHolder.obdeLorLayout.bind(message.chat.text)
                    } else {
                        // Any other type is shown as decrypted text without character stripping.
                        pinHolder.msg_layout.visibility = View.VISIBLE
                        pinHolder.file_download_btn.visibility = View.GONE
                        pinHolder.file_layout.visibility = View.GONE
                        pinHolder.call_layout.visibility = View.GONE
                        pinHolder.audio_layout.visibility = View.GONE
                        pinHolder.image_message_layout.visibility = View.GONE
                        pinHolder.video_layout.visibility = View.GONE
                        pinHolder.text_msg.visibility = View.VISIBLE
                        // The decrypted text goes into text_msg unchanged.
                        pinHolder.text_msg.text = AppUtils.decrypt(message.chat.text)
                    }

                    // chat time
                    pinHolder.chat_time_txt.text = ChatUtils.formatTimeString(message.sendTime)
                    // The date header follows isDateFirstItem alone. formatDateString receives the
                    // raw sendTime string.
                    if (message.isDateFirstItem) {
                        pinHolder.date_header.text = ChatUtils.formatDateString(message.sendTime)
                        pinHolder.date_header_layout.visibility = View.VISIBLE
                    } else {
                        pinHolder.date_header_layout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
