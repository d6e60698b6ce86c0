/*
 * Binds one received group-chat history entry to a RecyclerView row and turns taps on that row
 * into selection changes. The constructor looks up every child view once and attaches listeners
 * that report to the adapter along with this holder. bindItem picks the visible views from the
 * message type, then fills the quoted reply, sender name and badge, time, date header and select
 * state, and ends with ChatMessageHelper.bindHistoryItem. HistoryChatAdapter and its activity
 * supply member lookups, select and forward mode, and the historyItems list. bindItem also writes
 * sender and forward details back into the HistoryItem.
 */
package app.chat.history

import android.net.Uri
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.View
import android.widget.Chronometer
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatHelper
import app.chat.tasks.ClickDispatcher
import app.chatmessage.ChatMessageHelper
import app.util5.AppUtils
import app.util5.ChatUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ReplyChat
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView
import java.util.Arrays
import kotlin.jvm.internal.Ref

/**
 * Rows are reused across items, so bindItem sets every visibility and text it depends on again on
 * each call rather than trusting the layout defaults or a previous bind.
 */
class GroupReceivedViewHolder(
    private val adapter: HistoryChatAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView), TransformationLayoutHost {

    /**
     * Root of the row; its click and long-click listeners are fixed in init, and it is passed to
     * ChatMessageHelper.bindHistoryItem on every bind.
     */
    val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
    /**
     * Bubble for the message body. Whether it is still visible after the type switch decides if
     * SenderInfoBinder runs, since the banner branches hide it.
     */
    val messageBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)


    /**
     * Its checked state is set only from the item's isSelected while bindItem runs in select mode.
     */
    val selectBox: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
    val divider: View = itemView.findViewById(R.id.vLine)

    /**
     * Quoted-message area, shown together with divider only when the item carries a replyChat.
     */
    val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
    val messageText: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val mainCard: CardView = itemView.findViewById(R.id.cardView)
    val firstNameText: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val audioTimer: Chronometer = itemView.findViewById(R.id.meterTime)

    /**
     * Picture for image messages; its long-click listener is fixed in init, while its click
     * listener is replaced on each image bind because that listener holds the item.
     */
    val picture: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileName: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSize: TextView = itemView.findViewById(R.id.tvSize)

    val messageTime: TextView = itemView.findViewById(R.id.tvMsgTime)

    val dateText: TextView = itemView.findViewById(R.id.tvMsgDate)
    val characterIcon: ImageView = itemView.findViewById(R.id.imgCharacter)
    val contactPic: ShapeableImageView = itemView.findViewById(R.id.sdvContactPic)

    val contactName: TextView = itemView.findViewById(R.id.tvContactName)

    /**
     * Forward marker, visible exactly when the item's own chatType is one of the three forward
     * types tested in bindItem.
     */
    val forwardIcon: LinearLayout = itemView.findViewById(R.id.imgForward)
    val replyCard: CardView = itemView.findViewById(R.id.cardViewReply)
    val replyFirstNameText: EmojiTextView = itemView.findViewById(R.id.tvNameFirstReply)

    val replyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)

    val replyServiceIcon: ImageView = itemView.findViewById(R.id.imgReplyService)
    val replyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
    val replyMessage: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
    val replyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)

    /**
     * Kept private; callers reach it through getTransformationLayout, as TransformationLayoutHost
     * requires.
     */
    private val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)

    val videoLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoThumb: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFailText: TextView = itemView.findViewById(R.id.tvPreviewFail)

    /**
     * Holds the invitation-link cards; it is emptied and refilled on each invitation-link bind.
     */
    val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    /**
     * One-line banner text used by the system-event branches; every content branch hides it.
     */
    val joinText: TextView = itemView.findViewById(R.id.tvMsgJoin)

    /**
     * Card for official posts, hidden at the start of every bind and bound only in the
     * official-post branch.
     */
    val obdeLorCard = itemView.findViewById<CardView>(R.id.obdeLorCard)
    /**
     * Counterpart inside the quoted reply, hidden on each reply bind and bound only when the
     * quoted message is a forwarded official post.
     */
    val replyObdeLorCard = itemView.findViewById<CardView>(R.id.replyObdeLorCard)
    /**
     * Coroutine started for the current audio item; kept so the next bindItem can cancel it before
     * the holder shows another message.
     */
    private var audioJob: Job? = null



    /**
     * Listeners that do not depend on the bound item are attached once here. Across this class the
     * click codes 0 and 2 to 5 and the long-click codes 0 to 9 are each used at one place, and
     * every listener receives this holder. Listeners that hold the item, such as those on the
     * picture, file views, reply block, message text and link cells, are set in bindItem instead.
     */
    init {

        contentLayout.setOnClickListener(ChatItemClickListener(this@GroupReceivedViewHolder, adapter))
        mainCard.setOnClickListener(ChatItemClickListener(adapter, this@GroupReceivedViewHolder, 3))
        contactPic.setOnClickListener(ChatItemClickListener(adapter, this@GroupReceivedViewHolder, 4))
        // The checkbox does not toggle itself on tap; selection reaches it only through rebinding.
        selectBox.isClickable = false
        messageBlock.setOnClickListener(ChatItemClickListener(adapter, this@GroupReceivedViewHolder, 5))

        contentLayout.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 8))
        fileName.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 9))
        fileSize.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 0))
        fileIcon.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 1))
        replyBlock.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 2))
        picture.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 3))
        videoLayout.setOnClickListener(ChatItemClickListener(adapter, this@GroupReceivedViewHolder, 2))
        videoLayout.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 6))
        obdeLorCard.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 7))

    }

    /**
     * Toggles selection of the item at bindingAdapterPosition. It tells the activity the new state
     * through toggleMultiSelect, flips chat.isSelected, and notifies the adapter so bindItem
     * redraws the checkbox. It returns without effect while the holder has no adapter position, as
     * happens while a row is being removed.
     */
    override fun collapse() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Built before the branch from false and the bound item's historyId, and handed to
        // toggleMultiSelect in either case.
        val delList = ModeMultiDelList(false, adapter.historyItems[bindingAdapterPosition].chat.historyId)
        val activity = adapter.activity

        when {
            // Example: with 10 forward targets already chosen, tapping an unselected row does
            // nothing, while tapping a selected one still goes through and deselects it.
            activity.forwardMode -> {
                // At most 10 messages can be selected; deselecting is always allowed
                if (activity.forwardTargetIds.size < 10 || adapter.historyItems[bindingAdapterPosition].chat.isSelected) {
                    // toggleMultiSelect receives the state the item is about to take, so it has to
                    // be computed before isSelected is flipped on the next line.
                    activity.toggleMultiSelect(delList, !adapter.historyItems[bindingAdapterPosition].chat.isSelected)
                    adapter.historyItems[bindingAdapterPosition].chat.isSelected = !adapter.historyItems[bindingAdapterPosition].chat.isSelected

                    // Rebinding the row makes bindItem set selectBox.isChecked from the flipped
                    // flag.
                    adapter.notifyItemChanged(bindingAdapterPosition)
                }
            }
            else -> {
                // Outside forward mode there is no cap, so every tap toggles.
                activity.toggleMultiSelect(delList, !adapter.historyItems[bindingAdapterPosition].chat.isSelected)
                adapter.historyItems[bindingAdapterPosition].chat.isSelected = !adapter.historyItems[bindingAdapterPosition].chat.isSelected
                adapter.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    /**
     * Returns the TransformationLayout found when the holder was created.
     */
    override fun getTransformationLayout(): TransformationLayout {
        return transformationLayout
    }

    /**
     * Fills the row in a fixed order: cancel the old audio job, bind the type-specific body, the
     * quoted reply, sender info, time, date header and select state, then call
     * ChatMessageHelper.bindHistoryItem. Later steps read what earlier ones produced.
     * SenderInfoBinder depends on the messageBlock visibility left by the type switch, and
     * displayNickname copies whatever contactName shows after the sender lookup.
     */
    fun bindItem(item: HistoryItem) {
        // Without this, a coroutine launched for the message this holder showed before could keep
        // running after the holder is reused for another item.
        audioJob?.cancel()
        with(item) {
            // Only these three server forward types set isForward; the client forward types
            // handled in the official-post branch do not.
            val isForward = chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type
                    || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type
                    || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type

            // For a forward, the inner chat's type picks the layout. An item of type
            // SRV_USER_MESSAGE_FORWARD whose chat.chatType is SRV_GROUP_IMAGE takes the image
            // branch.
            val msgType = if (isForward) chat.chatType else chatType
            val forwardVisibility = if (isForward) View.VISIBLE else View.GONE
            forwardIcon.visibility = forwardVisibility
            // Written onto the model as a side effect, so chat.isForwardMsg reflects the latest
            // bind.
            chat.isForwardMsg = isForward

            // Reset on every bind, because only the official-post branch calls bind on it.
            obdeLorCard.visibility = View.GONE

            // Each content branch sets messageBlock, fileIcon, fileInfoLayout, joinText,
            // playAudioLayout, messageText, picture, videoLayout and gridLayout explicitly. Each
            // banner branch hides messageBlock and passes videoLayout and joinText to
            // ChatHelper.updateBanner.
            when (msgType) {

                EnumChatType.SRV_USER_AUDIO.type,
                EnumChatType.SRV_GROUP_AUDIO.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.VISIBLE
                    messageText.visibility = View.GONE
                    picture.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    // A mutable holder passed to GroupReceivedAudioPlayback so the coroutine can write the
                    // duration into it.
                    val duration = Ref.LongRef()

                    // Launched on the activity's lifecycleScope, so it also ends with that
                    // lifecycle. The returned Job is stored in audioJob so the next bind can
                    // cancel it.
                    audioJob = adapter.activity.lifecycleScope.launch { GroupReceivedAudioPlayback(item, duration, this@GroupReceivedViewHolder, adapter).play() }
                }

                EnumChatType.SRV_USER_VIDEO.type,
                EnumChatType.SRV_GROUP_VIDEO.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    messageText.visibility = View.GONE
                    picture.visibility = View.GONE
                    gridLayout.visibility = View.GONE
                    videoLayout.visibility = View.VISIBLE
                    // Cleared on every video bind before the thumbnail is requested.
                    previewFailText.visibility = View.GONE
                    // firstScreen is decrypted, and the result is loaded into videoThumb with
                    // NotifyAdapterAction as the callback; the image branch uses the same callback
                    // class with 1 instead of 0.
                    val firstScreenUrl = AppUtils.decrypt(chat.firstScreen)
                    val callback = NotifyAdapterAction(adapter, 0)
                    AppUtils.loadImageWithCallback(videoThumb, firstScreenUrl, callback)


                    // formatElapsedTime turns seconds into MM:SS, or H:MM:SS past an hour. For
                    // example, 75 gives 01:15 and 3725 gives 1:02:05.
                    DateUtils.formatElapsedTime(chat.videoSeconds.toLong()).also { videoTime.text = it }
                }

                EnumChatType.SRV_USER_IMAGE.type,
                EnumChatType.SRV_GROUP_IMAGE.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    messageText.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    messageText.text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
                    picture.visibility = View.VISIBLE

                    // Both dimensions must be present to shape the view. For width 800 and height
                    // 600 the ratio is 800/600, about 1.33, which is also the fallback when either
                    // is null.
                    if (width != null && height != null) {
                        val ratio = width!!.toFloat() / height!!.toFloat()
                        picture.aspectRatio = ratio
                    } else {
                        picture.aspectRatio = 1.33f
                    }

                    // The image address comes from ChatHelper.getMessageText(item), not from the
                    // decrypted text assigned to messageText above.
                    val imgUrl = ChatHelper.getMessageText(item)

                    val callback = NotifyAdapterAction(adapter, 1)

                    AppUtils.loadImageWithCallback(picture, imgUrl, callback)

                    // Set on every image bind because the listener holds this item.
                    picture.setOnClickListener(GroupReceivedClickListener(adapter, item, this@GroupReceivedViewHolder, 0))
                }

                EnumChatType.SRV_GROUP_JOIN.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    // The numeric arguments are passed to updateBanner as given; every
                    // member-named banner and both finish banners use this same set, and only the
                    // anti-scam banner differs in its last argument.
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    // The member's display name is the only format argument, and Arrays.copyOf
                    // spreads the one-element array into String.format's varargs. The other
                    // member-named banners below follow the same pattern with their own format
                    // string.
                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.msg_group_join_format), *Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_DEL.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.msg_group_delete_format), *
                            Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_CHAT_PIN.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.pin_msg_format), *
                            Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_ANTI_SCAM.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0)
                    // Fixed text with no member name.
                    joinText.setText(R.string.anti_scam_deactive)
                }

                EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.group_manager_add_msg_format), *
                            Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.group_manager_remove_msg_format),
                            *Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.group_admin_change_msg_format), *
                                    Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_USER_FILE.type,
                EnumChatType.SRV_GROUP_FILE.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.VISIBLE
                    fileInfoLayout.visibility = View.VISIBLE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    picture.visibility = View.GONE
                    messageText.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    // chat.text is decrypted and normalized into a path, and its last segment
                    // becomes the shown name. A value ending in /docs/report.pdf displays
                    // report.pdf. A path with no segments makes lastPathSegment null, which leaves
                    // fileName empty.
                    val fileId = ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text))

                    val name = Uri.parse(fileId).lastPathSegment
                    fileName.text = name

                    // chat.fileSize is passed unconverted as the only argument of
                    // format_file_size_msg.
                    arrayOf(item.chat.fileSize).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.format_file_size_msg),
                            *Arrays.copyOf(this, size)
                        ).also { fileSize.text = it }
                    }

                    // Both file views get listeners on each bind because the listeners hold the
                    // item; the two differ only in their trailing integer.
                    fileInfoLayout.setOnClickListener(GroupReceivedClickListener(adapter, this@GroupReceivedViewHolder, item, 1))

                    fileIcon.setOnClickListener(GroupReceivedClickListener(adapter, this@GroupReceivedViewHolder, item, 2))
                }

                EnumChatType.SRV_GROUP_CALL_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.start_group_voice_call_format), *Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_VIDEO_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)

                    arrayOf<Any>(adapter.getMemberDisplayName(chat)).run {
                        java.lang.String.format(
                            adapter.context.getString(R.string.start_group_video_call_format), *
                            Arrays.copyOf(this, size)
                        ).also { joinText.text = it }
                    }
                }

                EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)
                    // Fixed text with no member name, like the video finish banner below.
                    joinText.setText(R.string.call_history_finish)
                }

                EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type -> {
                    messageBlock.visibility = View.GONE
                    ChatHelper.updateBanner(videoLayout, 8, joinText, 0, 0x7f08016d)
                    joinText.setText(R.string.video_history_finish)
                }

                EnumChatType.SRV_GROUP_INVITATION_LINK.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    picture.visibility = View.GONE
                    messageText.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.VISIBLE

                    // addView appends, so clearing first keeps a reused holder from stacking new
                    // cards on top of the previous item's.
                    gridLayout.removeAllViews()

                    // The TypeToken keeps the generic ArrayList type, so Gson builds
                    // ModelLinkMsgItem elements rather than untyped maps.
                    val type = object : TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type

                    // The message text is parsed as a JSON array of link items; an empty array
                    // leaves the grid empty.
                    val listData: ArrayList<ModelLinkMsgItem> = Gson().fromJson(ChatHelper.getMessageText(item), type)

                    val count = listData.size

                    for (i in 0 until count) {
                        // Each entry inflates its own custom_group_information card with no
                        // parent; the card is appended to the grid at the end of the loop.
                        val layoutInflater = View.inflate(adapter.context, R.layout.custom_group_information, null)
                        val contactPic = layoutInflater.findViewById<SimpleDraweeView>(R.id.sdvPic)
                        val contactPicLayout = layoutInflater.findViewById<CardView>(R.id.cardView)
                        val contactPicTextView = layoutInflater.findViewById<TextView>(R.id.tvNameFirst)
                        val textLinkIcon = listData[i].groupIcon

                        // A non-blank groupIcon shows the picture. A null or blank one shows the
                        // initials card built from groupName instead.
                        if (textLinkIcon != null && !textLinkIcon.isBlank()) {
                            contactPicLayout.visibility = View.GONE
                            contactPic.visibility = View.VISIBLE
                            AppUtils.loadImage(contactPic, listData[i].groupIcon)

                        } else {
                            contactPicLayout.visibility = View.VISIBLE
                            contactPic.visibility = View.GONE
                            with(ChatUtils) { contactPicTextView.setAvatarText(listData[i].groupName) }
                        }


                        layoutInflater.findViewById<TextView>(R.id.nameText).text = listData[i].groupName

                        val linkTextLayout = layoutInflater.findViewById<LinearLayout>(R.id.joinLinkLayout)

                        // ClickDispatcher receives the index i together with the whole parsed
                        // list.
                        linkTextLayout.setOnClickListener(ClickDispatcher(i, 5, adapter, this@GroupReceivedViewHolder, listData))

                        // Every link cell shares long-click code 4.
                        linkTextLayout.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 4))

                        gridLayout.addView(layoutInflater)
                    }
                }

                EnumChatType.SRV_OFFICIAL_POST_SEND.type,
                EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type,
                EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type,
                EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type,
                EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
                    messageBlock.visibility = View.VISIBLE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    joinText.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    picture.visibility = View.GONE
                    messageText.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE

                    // chat.text goes to bind as stored, without the AppUtils.decrypt step the
                    // other branches apply.
                    obdeLorCard.bind(item.chat.text)
                }

                else -> {
                    messageBlock.visibility = View.VISIBLE
                    joinText.visibility = View.GONE
                    fileIcon.visibility = View.GONE
                    fileInfoLayout.visibility = View.GONE
                    playAudioLayout.visibility = View.GONE
                    picture.visibility = View.GONE
                    videoLayout.visibility = View.GONE
                    gridLayout.visibility = View.GONE
                    messageText.visibility = View.VISIBLE

                    // Set per bind in this branch; messageText is hidden in every other branch.
                    messageText.setOnClickListener(ChatItemClickListener(adapter, this@GroupReceivedViewHolder, 0))

                    // Strip directional formatting characters from the message text
                    val msg = AppUtils.decrypt(chat.text).replace("\u202C", "").replace("\u202D", "").replace("\u202E", "")

                    val spannable = SpannableString(msg)

                    // Mentions are collected from ChatHelper.getMessageText(item), not from msg
                    // above.
                    val username = ChatHelper.getMessageText(item)
                    // Line separators become spaces, so a mention at the start of a line still
                    // forms its own token.
                    val tokensStr = username.replace(System.lineSeparator(), " ")
                    val tokens = tokensStr.split(" ").toTypedArray()
                    val usernames = ArrayList<String>()

                    for (element in tokens) {
                        if (element.contains("@")) {
                            ("@" + element.substringAfter("@")).run {
                                usernames.add(this)
                            }
                        }
                    }

                    val userIds = ArrayList<String?>()

                    for (value in usernames) {
                        // Each mention is looked up without its @, and the result, which may be
                        // null, is appended to userIds.
                        adapter.activity.findMemberIdByUsername(value.replace("@", "")).run {
                            userIds.add(this)
                        }
                    }

                    // highlightTags receives the spannable built from msg, the collected mentions
                    // and the target view.
                    ChatUtils.highlightTags(spannable, usernames, messageText)

                    ChatMessageHelper.bindHistoryItem(adapter, item, null, contentLayout, messageBlock, this@GroupReceivedViewHolder, 2)
                }
            }

            // Copied into a local so that the smart cast to non-null holds inside the else branch.
            val replySvr: ReplyChat? = replyChat

            if (replySvr == null) {
                replyBlock.visibility = View.GONE
                divider.visibility = View.GONE
            } else {
                replyBlock.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                // Set per bind because the listener holds the item.
                replyBlock.setOnClickListener(GroupReceivedClickListener(adapter, item, this@GroupReceivedViewHolder, 3))

                // Checks whether the current user sent the quoted message. Every u is removed from
                // fromChatId and every .0 from ProfileMyData.id, so u123 matches 123.0.
                if (replySvr.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                    replyChatName.text = adapter.getReplyMemberDisplayName(replySvr)

                    // Avatar rule, repeated for other senders below. Without canViewUserInfo a
                    // stock drawable is shown, either the admin or the regular one. With it, a
                    // blank icon gives an initials card and a set icon is loaded as an image.
                    // Initials use the display name when isRegularMember holds and
                    // fromChatNickname otherwise.
                    if (adapter.activity.canViewUserInfo()) {
                        if (ProfileMyData.icon.isBlank()) {
                            replyCard.visibility = View.VISIBLE
                            // INVISIBLE rather than GONE keeps the avatar slot's space while the
                            // other view fills it.
                            replyContactPic.visibility = View.INVISIBLE
                            if (adapter.activity.isRegularMember()) {
                                with(ChatUtils) { replyFirstNameText.setAvatarText(replyChatName.text.toString()) }
                            } else {
                                with(ChatUtils) { replyFirstNameText.setAvatarText(replySvr.fromChatNickname) }
                            }
                        } else {
                            replyCard.visibility = View.INVISIBLE
                            replyContactPic.visibility = View.VISIBLE
                            replyContactPic.setImageURI(ChatUtils.normalizeUrl(ProfileMyData.icon))
                        }
                    } else {
                        replyCard.visibility = View.INVISIBLE
                        replyContactPic.visibility = View.VISIBLE
                        replyContactPic.setActualImageResource(if (item.isAdmin) R.drawable.stand_send_admin else R.drawable.stand_send)
                    }

                    if (ProfileMyData.isCustomerService) {
                        replyServiceIcon.visibility = View.VISIBLE
                    } else {
                        replyServiceIcon.visibility = View.GONE
                    }
                } else {
                    // Looked up by the same u-stripped id as in the self check above.
                    val contact = adapter.activity.findMemberById(replySvr.fromChatId.replace("u", ""))

                    if (contact != null) {
                        replyChatName.text = adapter.getReplyMemberDisplayName(replySvr)

                        // When canViewUserInfo holds, a null icon and a blank icon both lead to
                        // the initials card; only a non-blank icon is loaded as an image.
                        if (contact.icon == null) {
                            if (adapter.activity.canViewUserInfo()) {
                                replyCard.visibility = View.VISIBLE
                                replyContactPic.visibility = View.INVISIBLE
                                if (adapter.activity.isRegularMember()) {
                                    with(ChatUtils) { replyFirstNameText.setAvatarText(contact.displayName) }
                                } else {
                                    with(ChatUtils) { replyFirstNameText.setAvatarText(replySvr.fromChatNickname) }
                                }
                            } else {
                                replyCard.visibility = View.INVISIBLE
                                replyContactPic.visibility = View.VISIBLE
                                replyContactPic.setActualImageResource(if (contact.isAdmin) R.drawable.stand_send_admin else R.drawable.stand_send)
                            }

                            if (contact.isCustomerService) {
                                replyServiceIcon.visibility = View.VISIBLE
                            } else {
                                replyServiceIcon.visibility = View.GONE
                            }
                        } else {

                            if (adapter.activity.canViewUserInfo()) {
                                if (contact.icon.isBlank()) {
                                    replyCard.visibility = View.VISIBLE
                                    replyContactPic.visibility = View.INVISIBLE
                                    if (adapter.activity.isRegularMember()) {
                                        with(ChatUtils) { replyFirstNameText.setAvatarText(contact.displayName) }
                                    } else {
                                        with(ChatUtils) { replyFirstNameText.setAvatarText(replySvr.fromChatNickname) }
                                    }
                                } else {
                                    replyCard.visibility = View.INVISIBLE
                                    replyContactPic.visibility = View.VISIBLE
                                    replyContactPic.setImageURI(ChatUtils.normalizeUrl(contact.icon))
                                }
                            } else {
                                replyCard.visibility = View.INVISIBLE
                                replyContactPic.visibility = View.VISIBLE
                                replyContactPic.setActualImageResource(if (contact.isAdmin) R.drawable.stand_send_admin else R.drawable.stand_send)
                            }

                            if (contact.isCustomerService) {
                                replyServiceIcon.visibility = View.VISIBLE
                            } else {
                                replyServiceIcon.visibility = View.GONE
                            }
                        }
                    } else {
                        // A quoted sender not found among the members is labelled with the recycle
                        // bin string, and the avatar views are hidden.
                        replyChatName.setText(R.string.history_recycle_bin)
                        replyCard.visibility = View.INVISIBLE
                        replyContactPic.visibility = View.INVISIBLE
                        replyServiceIcon.visibility = View.GONE
                    }
                }

                // Reset for every reply; only forwarded official posts bind it below.
                replyObdeLorCard.visibility = View.GONE

                // Inside apply, chatType, text and firstScreen resolve to the ReplyChat, not the
                // outer item.
                replySvr.apply {
                    if (chatType == EnumChatType.SRV_USER_IMAGE.type
                        || chatType == EnumChatType.SRV_GROUP_IMAGE.type
                    ) {
                        replyPic.visibility = View.VISIBLE

                        // For an image reply, the decrypted text is the picture URL. For a video
                        // reply, firstScreen is decrypted before loading.
                        AppUtils.loadImage(replyPic, AppUtils.decrypt(text))

                        replyMessage.visibility = View.GONE
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type
                        || chatType == EnumChatType.SRV_GROUP_VIDEO.type
                    ) {
                        replyPic.visibility = View.VISIBLE

                        AppUtils.loadImage(replyPic, AppUtils.decrypt(firstScreen))

                        replyMessage.visibility = View.GONE
                    } else if (chatType == EnumChatType.SRV_USER_AUDIO.type
                        || chatType == EnumChatType.SRV_GROUP_AUDIO.type
                    ) {
                        // Audio replies show a fixed label instead of content.
                        replyPic.visibility = View.GONE
                        replyMessage.visibility = View.VISIBLE
                        replyMessage.setText(R.string.recorded_audio)
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type
                        || chatType == EnumChatType.SRV_GROUP_FILE.type
                    ) {
                        replyPic.visibility = View.GONE
                        replyMessage.visibility = View.VISIBLE

                        // Same path rule as the file branch: only the last segment is shown.
                        Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(text))).lastPathSegment.run {
                            replyMessage.text = this
                        }
                    } else if (chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type
                        || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
                    ) {
                        replyPic.visibility = View.GONE
                        replyMessage.visibility = View.GONE

                        // Bound with raw text, as in the main official-post branch.
                        replyObdeLorCard.bind(text)
                    } else {
                        replyPic.visibility = View.GONE
                        replyMessage.visibility = View.VISIBLE
                        // Any other reply type shows its decrypted text.
                        replyMessage.text = AppUtils.decrypt(text)
                    }
                }
            }


            // The sender is resolved with the same u-stripping used for replies.
            val sender = adapter.activity.findMemberById(chat.fromChatId.replace("u", ""))

            if (sender != null) {
                // The sender's name and role flags are stored on the item. sendContactIcon is
                // overwritten only when the member has an icon, so a null icon keeps whatever
                // value the item already held.
                item.sendContactName = adapter.getMemberDisplayName(item.chat)
                item.isAdmin = sender.isAdmin
                item.isManager = sender.isManager
                val icon = sender.icon
                if (icon != null) {
                    item.sendContactIcon = ChatUtils.normalizeUrl(icon)
                }

                contactName.text = item.sendContactName

                // Admin takes precedence over manager when both flags are set, and INVISIBLE keeps
                // the badge's space.
                when {
                    item.isAdmin -> {
                        characterIcon.setImageResource(R.drawable.bg_admin)
                        characterIcon.visibility = View.VISIBLE
                    }

                    item.isManager -> {
                        characterIcon.setImageResource(R.drawable.bg_manager)
                        characterIcon.visibility = View.VISIBLE
                    }

                    else -> {
                        characterIcon.visibility = View.INVISIBLE
                    }
                }

                when {
                    sender.isCustomerService -> serviceIcon.visibility = View.VISIBLE
                    else -> serviceIcon.visibility = View.GONE
                }
            } else {
                // A sender not found among the members gets the recycle bin label and no badges.
                item.sendContactName = adapter.context.getString(R.string.history_recycle_bin)
                characterIcon.visibility = View.INVISIBLE
                contactName.text = item.sendContactName
                serviceIcon.visibility = View.GONE
            }

            // Copied from the view after both cases above, so it holds either the member's display
            // name or the recycle bin label.
            item.chat.displayNickname = contactName.text.toString()

            // The banner types hid messageBlock in the type switch, so SenderInfoBinder runs only
            // for message bubbles.
            if (messageBlock.visibility == View.VISIBLE) {
                adapter.activity.lifecycleScope.launch { SenderInfoBinder(item, this@GroupReceivedViewHolder, adapter).bind() }
            }

            // A blank sendTime leaves messageTime as it was. A non-numeric value makes toLong
            // throw, and runCatching turns that into an empty time.
            if (item.sendTime.isBlank().not()) {
                val failure = runCatching {
                    messageTime.text = ChatUtils.formatTime(item.sendTime.toLong())
                }.exceptionOrNull()
                if (failure != null) {
                    messageTime.text = ""
                }
            }

            when {
                // toLongOrNull keeps a non-numeric sendTime away from toLong; for example, abc
                // hides the date row even when isDateFirstItem is true.
                item.isDateFirstItem && item.sendTime.toLongOrNull() != null -> {
                    val date = ChatUtils.formatShortDate(item.sendTime.toLong())
                    dateText.text = date
                    dateLayout.visibility = View.VISIBLE
                }

                else -> dateLayout.visibility = View.GONE
            }

            // Text becomes selectable only in select mode, and the long-click listener is removed
            // there.
            messageText.setTextIsSelectable(adapter.inSelectMode)
            when {
                adapter.inSelectMode -> {
                    // The checked state comes from the historyItems entry at this holder's
                    // position, the same entry that collapse flips.
                    selectBox.isChecked = adapter.historyItems[bindingAdapterPosition].chat.isSelected
                    selectBox.visibility = View.VISIBLE
                    messageText.setOnLongClickListener(null)
                }

                else -> {
                    selectBox.visibility = View.GONE
                    messageText.setOnLongClickListener(MessageLongClickListener(adapter, this@GroupReceivedViewHolder, 5))
                }
            }

            // A final pass once everything above is set; the text branch also calls it earlier
            // with the same arguments.
            ChatMessageHelper.bindHistoryItem(adapter, item, null, contentLayout, messageBlock, this@GroupReceivedViewHolder, 2)
        }
    }
}
