/*
 * Renders a group's pinned-message history as a RecyclerView with two row types. The row type
 * comes from comparing each message's sender id with the logged-in member id. Each row decrypts
 * its payload with UtilAES and shows it as text, image, audio, video or file content. Received
 * rows also resolve a sender name and avatar through the owning ActivityGroupPinMsg's role and
 * anonymity checks. All rows share one MediaPlayer and the index of the row it plays: a tap on an
 * audio row ends any current clip, starts the new one asynchronously and rebinds the row so its
 * chronometer follows the player. stopPlayer, pausePlayer and isScrollOverPlayingItem let the host
 * end playback and clear the per-item isPlayingAudio flags, and long presses are routed by chat
 * type to the IPinMsgFunction dialogs.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.interfaces.IPinMsgFunction
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.enum_.EnumChatType
import com.qy.hailiao.R
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The adapter itself never adds or removes items; the only item state it changes is each item's
 * isPlayingAudio flag. activity supplies the group role checks, chat id, name, picture viewer,
 * file opener and avatar visibility check used while binding. listener receives long-press and
 * reply-block events.
 */
class GroupPinMsgRecyclerViewAdapter(
    val context: Context,
    val mList: List<ModelPinHistory>,
    val listener: IPinMsgFunction,
    val activity: ActivityGroupPinMsg
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type codes returned by getItemViewType: 0 marks messages the logged-in member sent and
     * 1 marks everyone else's.
     */
    private var itemSent = 0
    private val itemReceived = 1
    /**
     * Adapter position of the row whose clip the shared player holds, or -1 when there is none. A
     * tap sets it, and completion, a new tap or the row scrolling out of view clears it.
     */
    var mPlayingIndex = -1
    /**
     * The one MediaPlayer shared by every row, so at most one clip plays at a time. It is null
     * before the first audio tap and after stopPlayer.
     */
    var player: MediaPlayer? = null
    /**
     * Set true when a tap starts a clip; set false when that clip completes or another tap
     * replaces it.
     */
    var mIsPlaying = false

    /**
     * Inflates the layout for the view type. getItemViewType here only yields 0 or 1, so the
     * trailing ItemSentViewHolder over item_msg_sent is used only for other type values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemSent) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_pin_msg_sent, parent, false)
            return ItemSentViewHolder(view)
        } else if (viewType == itemReceived) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_group_pin_msg_received, parent, false)
            return ItemReceivedViewHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
        return ItemSentViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not an ItemSentViewHolder is cast to ItemReceivedViewHolder, the only
        // other kind onCreateViewHolder creates.
        if (holder is ItemSentViewHolder) {
            holder.bindData(mList[position])
        } else {
            (holder as ItemReceivedViewHolder).bindData(mList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (mList.isNotEmpty()) {
            // A row counts as sent when the two ids match after every "u" is removed from
            // fromChatId and every ".0" from memberId. For example, "u42" and "42.0" both reduce
            // to "42" and give itemSent, while "u43" gives itemReceived. The !! on chat throws if
            // a pinned item carries no chat.
            return if (mList[position].chat!!.fromChatId.replace("u", "") ==
                LoginInfoData.memberId.replace(".0", "")
            ) {
                itemSent
            } else {
                itemReceived
            }
        }
        // Reached only with an empty list; the default type is 0, the same value as itemSent.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * This stops the player if it is playing, then releases it and clears the reference in
     * player. Every row flagged as playing is cleared and notified, so rebinding stops its
     * chronometer.
     */
    fun stopPlayer() {
        if (player != null) {
            // stop() is skipped when the player is not playing, for example while it is still
            // preparing. release() runs either way, so the old object must never be reused after
            // this.
            if (player!!.isPlaying) player!!.stop()
            player!!.release()
            player = null
        }
        val size = mList.size
        for (i in 0 until size) {
            // A null isPlayingAudio counts as not playing, so only rows flagged true are reset and
            // rebound.
            if (mList[i].isPlayingAudio != null && mList[i].isPlayingAudio!!) {
                mList[i].isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Halts the shared player without releasing it. stop() followed by reset() leaves the object
     * idle, so it would need a new data source and preparation before playing again. Only a player
     * that is actually playing is touched; one still preparing is left as is. Every row flagged as
     * playing is then cleared and rebound, which stops its chronometer. The tap handlers call this
     * first and then release the player themselves.
     */
    fun pausePlayer() {
        if (player != null && player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }

        val size = mList.size
        for (i in 0 until size) {
            if (mList[i].isPlayingAudio != null && mList[i].isPlayingAudio!!) {
                mList[i].isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
    }

    /**
     * This stops playback once the playing row leaves the visible range from visibleFirstIndex to
     * visibleLastIndex. The size check guards against an index left over from a list that has
     * since shrunk. A player that is still preparing is reset as well, so it never starts after
     * its row has left the screen.
     */
    fun isScrollOverPlayingItem(visibleFirstIndex: Int, visibleLastIndex: Int) {
        if (mPlayingIndex > -1 && (mPlayingIndex < mList.size)) {
            // Nothing happens while the row is inside the range. For example, a playing index of
            // 12 with visible rows 3 to 10 is stopped, while a visible range of 3 to 15 leaves it
            // playing.
            if ((mPlayingIndex < visibleFirstIndex || mPlayingIndex > visibleLastIndex)) {
                if (mList[mPlayingIndex].isPlayingAudio != null && mList[mPlayingIndex].isPlayingAudio!!) {
                    mList[mPlayingIndex].isPlayingAudio = false
                    // 协程执行前索引可能已被重置
                    val playingIndex = mPlayingIndex
                    // Launching on the main dispatcher defers the rebind until the current scroll
                    // callback has returned, instead of notifying from inside it.
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        notifyItemChanged(playingIndex)
                    }
                    // The player is stopped and reset but kept, and the next audio tap releases it
                    // before creating a new one.
                    if (player != null) {
                        if (player!!.isPlaying) player!!.stop()
                        player!!.reset()
                        mPlayingIndex = -1
                    }
                }
            }
        }
    }

    /**
     * Builds the sender label for a received row from the viewer's role and the group's anonymity
     * settings. A normal member in an anonymous group sees only an anonymous label. That label is
     * the group nickname when nicknames are editable and one is set; otherwise it is the member
     * number through group_anonymous_member_number_format. With nicknames fixed and no number, it
     * is the member-left string. Other viewers of an anonymous group see the real nickname joined
     * with that label. In a non-anonymous group the plain fromChatNickname is returned.
     */
    fun getName(chat: PinHistoryChat): String {
        var chatName = context.getString(R.string.group_member_left)
        // 群匿名处理
        if (activity.isNormalMember() && activity.isGroupAnonymous()) {
            chatName = if (activity.isGroupNicknameEditable()) {
                // A nickname made only of spaces counts as missing, so it still yields the
                // numbered label.
                if (chat.fromChatGroupNickname == null || chat.fromChatGroupNickname!!.isBlank()) {
                    String.format(
                        context.getString(R.string.group_anonymous_member_number_format),
                        chat.fromChatGroupNumber
                    )
                } else {
                    chat.fromChatGroupNickname!!
                }
            } else {
                // With nicknames not editable, any group nickname is ignored and only the member
                // number decides the label.
                if (chat.fromChatGroupNumber != null) {
                    String.format(
                        context.getString(R.string.group_anonymous_member_number_format),
                        chat.fromChatGroupNumber
                    )
                } else {
                    context.getString(R.string.group_member_left)
                }
            }
        } else {
            // 非普通成员或非匿名群
            if (activity.isGroupAnonymous()) {
                // Reaching this branch in an anonymous group means the viewer is not a normal
                // member. The anonymous label is worked out exactly as above and then placed next
                // to the real nickname.
                val groupMemberNumStr: String? = if (activity.isGroupNicknameEditable()) {
                    if (chat.fromChatGroupNickname == null || chat.fromChatGroupNickname!!.isBlank()) {
                        String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    } else {
                        chat.fromChatGroupNickname!!
                    }
                } else {
                    if (chat.fromChatGroupNumber != null) {
                        String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    } else {
                        context.getString(R.string.group_member_left)
                    }
                }
                // Argument order matters for the format: the real nickname fills its first
                // placeholder and the anonymous label fills its second.
                chatName = String.format(
                    context.getString(R.string.video_call_group_tile_format),
                    chat.fromChatNickname,
                    groupMemberNumStr
                )
            } else {
                chatName = chat.fromChatNickname
            }
        }

        return chatName
    }

    /**
     * Opens the dialog that matches the message type through the listener, passing the row
     * position and whether the row is the viewer's own message. Only the five group chat types are
     * matched. Any other type, including the user audio and image types that received rows can
     * display, opens nothing.
     */
    fun longClick(chat: PinHistoryChat, position: Int, isMsgSender: Boolean) {
        when (chat.chatType) {
            EnumChatType.SRV_GROUP_SEND.type -> {
                listener.showTextMsgFunctionDialog(chat, position, isMsgSender)
            }
            EnumChatType.SRV_GROUP_IMAGE.type -> {
                listener.showPicMsgFunctionDialog(chat, position, isMsgSender)
            }
            EnumChatType.SRV_GROUP_AUDIO.type ->{
                listener.showAudioMsgFunctionDialog(chat, position, isMsgSender)
            }
            EnumChatType.SRV_GROUP_FILE.type ->{
                listener.showFileMsgFunctionDialog(chat, position, isMsgSender)
            }
            EnumChatType.SRV_GROUP_VIDEO.type ->{
                listener.showVideoFunctionDialog(chat, position, isMsgSender)
            }
        }
    }

    /**
     * Row for the viewer's own messages. Listeners that need the current item are attached once in
     * init and look it up through bindingAdapterPosition, so a recycled holder acts on the item it
     * shows now. bindData chooses which content block is visible and fills it, then sets the read
     * mark, time and date header.
     */
    inner class ItemSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tvSize)
        private val imgSent: ImageView = itemView.findViewById(R.id.imgSent)
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        /**
         * Counts playback time for audio rows; bindData sets its base from the shared player's
         * position.
         */
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: ImageView = itemView.findViewById(R.id.sdvPic)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val rlMsgBlock: RelativeLayout = itemView.findViewById(R.id.rlMsgBlock)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)

        // 回话
        private val rlToMsg: RelativeLayout = itemView.findViewById(R.id.rlToMsg)
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)

        // 视频
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        init {
            // 音频处理
            rlContent.setOnClickListener {
                // bindingAdapterPosition is -1 while the holder is unbound or waiting for layout,
                // so each listener checks it before indexing mList.
                if (bindingAdapterPosition != -1) {
                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        // The work runs later in a main-thread coroutine. The position is
                        // therefore read again inside it, in case the holder was unbound before
                        // the coroutine ran.
                        MainScope().launch {
                            try {
                                val position = bindingAdapterPosition
                                if (position == -1) return@launch
                                val audioItem = mList[position]
                                // wasPlaying must be read before pausePlayer, which clears the
                                // flag. It decides whether this tap only stops the clip or starts
                                // it. Tapping the playing row stops it; tapping any other audio
                                // row ends the current clip and plays this one.
                                val wasPlaying = audioItem.isPlayingAudio == true
                                pausePlayer()
                                // pausePlayer only stops and resets, so the old player is released
                                // here and the shared state cleared before a new player is made.
                                player?.release()
                                player = null
                                mIsPlaying = false
                                mPlayingIndex = -1
                                if (!wasPlaying) {
                                    audioItem.isPlayingAudio = true
                                    mIsPlaying = true
                                    mPlayingIndex = position
                                    // The new player streams the decrypted, host-rewritten URL.
                                    // prepareAsync returns at once and the prepared listener
                                    // starts playback, so the main thread does not wait on the
                                    // network.
                                    player = MediaPlayer().apply {
                                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(audioItem.chat!!.text)))
                                        setOnPreparedListener { it.start() }
                                        // On completion, the row's flag and the shared state are
                                        // cleared and the tapped position is rebound, which stops
                                        // its chronometer and resets it to zero.
                                        setOnCompletionListener {
                                            audioItem.isPlayingAudio = false
                                            mIsPlaying = false
                                            mPlayingIndex = -1
                                            notifyItemChanged(position)
                                        }
                                        prepareAsync()
                                    }
                                    // Rebinding the row lets bindData start its chronometer from
                                    // the player's current position.
                                    notifyItemChanged(position)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // Long presses on the content block, file name, file size, text, picture and video all
            // open the same dialog with isMsgSender true. Returning true consumes the event, so no
            // click follows the long press.
            rlContent.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            // The picture's tap handler opens the viewer and is attached in bindData; only its
            // long press is set here.
            sdvPic.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            // A tap on the reply block hands the pinned item's historyId to the listener.
            rlToMsg.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    listener.setClickPinMsgId(mList[bindingAdapterPosition].historyId)
                }
            }
            // The reply avatar is hidden once for the holder's whole life; bindData never shows it
            // again.
            sdvReplyContactPic.visibility = View.GONE
            // The decrypted payload text is passed straight to UtilTools.playRemoteVideo as the
            // video source.
            rlVideoMsg.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    UtilTools.playRemoteVideo(
                        context,
                        UtilAES.decrypt(mList[bindingAdapterPosition].chat!!.text)
                    )
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
        }

        /**
         * Each branch sets the visibility of every content block, not just the one it shows,
         * because a recycled holder may still have another type's block visible. Group audio,
         * image, video and file each have their own layout, and every other chat type is shown as
         * text.
         */
        fun bindData(item: ModelPinHistory) {
            when (item.chatType) {
                EnumChatType.SRV_GROUP_AUDIO.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.VISIBLE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // 音频已播放时长
                    val audioTime = Ref.LongRef()
                    // The chronometer base is set so that elapsed time equals the playback
                    // position. At 4,000 ms into the clip, the base lies four seconds before now
                    // and the display reads 00:04. A row that is not playing is stopped with its
                    // base set to now, so it reads 00:00.
                    MainScope().launch {
                        if (item.isPlayingAudio == true) {
                            audioTime.element = (player?.currentPosition ?: 0).toLong()
                            meterTime.base = SystemClock.elapsedRealtime() - audioTime.element
                            meterTime.start()
                        } else {
                            meterTime.stop()
                            meterTime.base = SystemClock.elapsedRealtime()
                        }
                    }
                }
                EnumChatType.SRV_GROUP_IMAGE.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    tvMsgContent.text = UtilAES.decrypt(item.chat!!.text)
                    sdvPic.visibility = View.VISIBLE
                    // 显示图片
                    sdvPic.load(UtilTools.replaceHost(UtilAES.decrypt(item.chat!!.text))) {
                        transformations(RoundedCornersTransformation(24f))
                    }
                    // 点击大图
                    sdvPic.setOnClickListener {
                        if (bindingAdapterPosition != -1) {
                            activity.toShowPicture(
                                activity.mChatId,
                                item.chat!!.historyId,
                                transformationLayout,
                                bindingAdapterPosition,
                                activity.mName,
                                true
                            )
                        }
                    }
                }
                EnumChatType.SRV_GROUP_VIDEO.type ->{
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    rlVideoMsg.visibility = View.VISIBLE
                    tvPreviewFail.visibility = View.GONE // 隐藏视频失败文本
                    // Fresco requests a resized copy of the video's first-screen image and plays
                    // it if it is animated. A load failure shows tvPreviewFail. That label is
                    // hidden just above, so a failure from a previous binding does not linger on a
                    // recycled row.
                    sdvVideoLink.controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(
                            UtilTools.setImageResize(UtilTools.replaceHost(item.chat!!.firstScreen)))
                        .setAutoPlayAnimations(true)
                        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                            override fun onFailure(id: String?, throwable: Throwable?) {
                                tvPreviewFail.visibility = View.VISIBLE
                            }
                        })
                        .build()
                    // formatElapsedTime turns seconds into a clock string. For example, 75 gives
                    // 01:15 and 3,725 gives 1:02:05.
                    tvVideoTime.text = DateUtils.formatElapsedTime(item.chat!!.videoSeconds)
                }
                EnumChatType.SRV_GROUP_FILE.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.VISIBLE
                    llFileInfo.visibility = View.VISIBLE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    // 获取文件名
                    val uri = Uri.parse(UtilTools.replaceHost(UtilAES.decrypt(item.chat!!.text)))
                    val path = uri.lastPathSegment
                    tvFileName.text = path
                    // fileSize is put into format_file_size_msg as it is; no unit conversion
                    // happens here.
                    tvFileSize.text = String.format(context.getString(R.string.format_file_size_msg), item.chat!!.fileSize)
                    // The opener is attached on each bind so it captures this item's URL rather
                    // than one from an earlier binding.
                    tvFileName.setOnClickListener {
                        activity.openMsgFile(UtilTools.replaceHost(UtilAES.decrypt(item.chat!!.text)))
                    }
                }
                else -> {
                    // Every chat type not matched above falls through to plain decrypted text.
                    rlMsgBlock.visibility = View.VISIBLE
                    tvMsgJoin.visibility = View.GONE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.VISIBLE
                    tvMsgContent.text = UtilAES.decrypt(item.chat!!.text)
                }
            }
            // 已读or未读
            if (item.isRead) {
                // isRead selects ic_icon_check_2; otherwise ic_icon_check is shown.
                imgSent.setImageResource(R.drawable.ic_icon_check_2)
            } else {
                imgSent.setImageResource(R.drawable.ic_icon_check)
            }
            tvMsgTime.text = UtilTools.getShortTime(item.sendTime)
            // The date header appears only on items flagged as the first of their date. It is
            // hidden otherwise, so a recycled holder does not keep a stale header.
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.getShortDate(item.sendTime)
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }
        }
    }

    /**
     * Row for messages from other members. Its listeners and content branches mirror the sent row,
     * with isMsgSender false, and it also accepts the user audio and image chat types. It
     * additionally shows the sender's name, an avatar chosen by the visibility rules below and a
     * customer-service mark, but no read mark.
     */
    inner class ItemReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tvSize)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: ImageView = itemView.findViewById(R.id.sdvPic)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val llMsgBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
        private val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        private val sdvContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvContactPic)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)


        // 回复
        private val rlToMsg: RelativeLayout = itemView.findViewById(R.id.rlToMsg)
        private val llReplyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)

        // 视频
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        // 无头像时的文字头像
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        /**
         * Holds the single letter drawn inside cardView when the sender has no icon.
         */
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        /**
         * Same tap, long-press, reply and video handlers as the sent row, except that long presses
         * pass isMsgSender false.
         */
        init {
            // 音频处理
            rlContent.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        MainScope().launch {
                            try {
                                val position = bindingAdapterPosition
                                if (position == -1) return@launch
                                val audioItem = mList[position]
                                // As in the sent row, the flag is read before pausePlayer clears
                                // it, so this tap either stops the playing clip or switches
                                // playback to this row.
                                val wasPlaying = audioItem.isPlayingAudio == true
                                pausePlayer()
                                player?.release()
                                player = null
                                mIsPlaying = false
                                mPlayingIndex = -1
                                if (!wasPlaying) {
                                    audioItem.isPlayingAudio = true
                                    mIsPlaying = true
                                    mPlayingIndex = position
                                    player = MediaPlayer().apply {
                                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(audioItem.chat!!.text)))
                                        setOnPreparedListener { it.start() }
                                        setOnCompletionListener {
                                            audioItem.isPlayingAudio = false
                                            mIsPlaying = false
                                            mPlayingIndex = -1
                                            notifyItemChanged(position)
                                        }
                                        prepareAsync()
                                    }
                                    notifyItemChanged(position)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // 长按事件
            rlContent.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            sdvPic.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
            // Unlike the sent row, this reply handler also catches and drops any exception raised
            // while handing the id to the listener.
            rlToMsg.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        listener.setClickPinMsgId(mList[bindingAdapterPosition].historyId)
                    } catch (e: Exception) {
                    }
                }
            }
            sdvReplyContactPic.visibility = View.GONE
            rlVideoMsg.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    UtilTools.playRemoteVideo(
                        context,
                        UtilAES.decrypt(mList[bindingAdapterPosition].chat!!.text)
                    )
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if (bindingAdapterPosition != -1) {
                    try {
                        longClick(
                            mList[bindingAdapterPosition].chat!!,
                            bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                true
            }
        }

        /**
         * Besides the content branch, this sets the sender name before the avatar, because the
         * letter avatar reads tvContactName's text.
         */
        fun bindData(item: ModelPinHistory) {
            when (item.chatType) {
                EnumChatType.SRV_USER_AUDIO.type,
                EnumChatType.SRV_GROUP_AUDIO.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.VISIBLE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // 音频已播放时长
                    val audioTime = Ref.LongRef()
                    // Same base arithmetic as the sent row: the base is now minus the playback
                    // position, so the display follows the clip.
                    MainScope().launch {
                        if (item.isPlayingAudio == true) {
                            audioTime.element = (player?.currentPosition ?: 0).toLong()
                            meterTime.base = SystemClock.elapsedRealtime() - audioTime.element
                            meterTime.start()
                        } else {
                            meterTime.stop()
                            meterTime.base = SystemClock.elapsedRealtime()
                        }
                    }
                }
                EnumChatType.SRV_USER_IMAGE.type,
                EnumChatType.SRV_GROUP_IMAGE.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.VISIBLE
                    // 显示图片
                    sdvPic.load(UtilTools.replaceHost(UtilAES.decrypt(item.chat!!.text))) {
                        transformations(RoundedCornersTransformation(24f))
                    }
                    // 点击大图
                    sdvPic.setOnClickListener {
                        if (bindingAdapterPosition != -1) {
                            activity.toShowPicture(
                                activity.mChatId,
                                item.chat!!.historyId,
                                transformationLayout,
                                bindingAdapterPosition,
                                activity.mName,
                                true
                            )
                        }
                    }
                }
                EnumChatType.SRV_GROUP_VIDEO.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.VISIBLE
                    // 显示视频首屏,显示gif图
                    tvPreviewFail.visibility = View.GONE // 隐藏视频失败文本
                    // First-screen preview loading and the failure label work as in the sent row.
                    sdvVideoLink.controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(UtilTools.setImageResize(
                            UtilTools.replaceHost(item.chat!!.firstScreen)))
                        .setAutoPlayAnimations(true)
                        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                            override fun onFailure(id: String?, throwable: Throwable?) {
                                tvPreviewFail.visibility = View.VISIBLE
                            }
                        })
                        .build()
                    tvVideoTime.text = DateUtils.formatElapsedTime(item.chat!!.videoSeconds)
                    // 显示视频时长
                    tvVideoTime.text = DateUtils.formatElapsedTime(item.chat!!.videoSeconds)
                }
                EnumChatType.SRV_GROUP_FILE.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.VISIBLE
                    llFileInfo.visibility = View.VISIBLE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // 获取文件名
                    val uri = Uri.parse(UtilAES.decrypt(item.chat!!.text))
                    val path = uri.lastPathSegment
                    tvFileName.text = path
                    tvFileSize.text = String.format(context.getString(R.string.format_file_size_msg), item.chat!!.fileSize)
                    tvFileName.setOnClickListener {
                        activity.openMsgFile(UtilTools.replaceHost(UtilAES.decrypt(item.chat!!.text)))
                    }
                }
                else -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.VISIBLE
                    tvMsgContent.text = UtilAES.decrypt(item.chat!!.text)
                }
            }
            tvMsgTime.text = UtilTools.getShortTime(item.sendTime)
            // Shown only for the first item of a date, as in the sent row.
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.getShortDate(item.sendTime)
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }
            // 获取联系人名称
            tvContactName.text = getName(item.chat!!)
            // 判断对方是否可以解除隐藏
            if (activity.checkCanSeeUser()) {
                // 联系人头像
                if (item.contactIcon.isNullOrBlank()) {
                    // When avatars may be seen and no icon is set, a letter avatar in cardView
                    // replaces the picture. Its letter is the first code point of a name, so an
                    // emoji or other surrogate pair stays whole. Its background colour comes from
                    // UtilTools.getNameColor, parsed by Color.parseColor.
                    cardView.visibility = View.VISIBLE
                    sdvContactPic.visibility = View.GONE
                    // 群内文本显示
                    // 获取头像第一个文本
                    // 普通 + 匿名
                    if (activity.isNormalMember()) {
                        // Normal members take the letter and colour from the label getName
                        // produced, so in an anonymous group the avatar matches the anonymous
                        // label. Other viewers use fromChatNickname.
                        tvNameFirst.text = String(Character.toChars(tvContactName.text.toString().codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(tvContactName.text.toString())))
                    } else {
                        // 服务号等显示
                        tvNameFirst.text = String(Character.toChars(item.chat!!.fromChatNickname.codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(item.chat!!.fromChatNickname)))
                    }
                } else {
                    cardView.visibility = View.GONE
                    sdvContactPic.visibility = View.VISIBLE
                    // When an icon is set, Fresco loads it from the host-rewritten URL and the
                    // letter avatar is hidden.
                    sdvContactPic.setImageURI(UtilTools.replaceHost(item.contactIcon))
                }
            } else {
                // 联系人设置了隐藏
                cardView.visibility = View.GONE
                // When checkCanSeeUser is false, a fixed hidden-user image replaces both the icon
                // and the letter avatar, whatever contactIcon holds.
                sdvContactPic.visibility = View.VISIBLE
                sdvContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
            }
            // 服务标识
            if (item.isCustomerService) {
                // The service mark follows isCustomerService on every bind, so a recycled holder
                // never keeps another sender's mark.
                imgService.visibility = View.VISIBLE
            } else {
                imgService.visibility = View.GONE
            }
        }
    }
}
