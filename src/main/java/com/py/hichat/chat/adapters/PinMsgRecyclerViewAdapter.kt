/*
 * Shows a list of pinned chat messages in a RecyclerView. Each row uses a sent or received layout,
 * chosen by comparing the message's sender id with the logged-in member id. Each holder's bindData
 * switches on the item's chatType, shows the views for that content type (audio, image, video
 * preview, file or text) and hides the rest, decrypting the stored chat text with UtilAES before
 * use. Click and long-click listeners are attached once per holder in init and find the current
 * item through bindingAdapterPosition. Long clicks go through longClick to IPinMsgFunction
 * dialogs. The adapter's player and mPlayingIndex fields hold audio playback state shared by all
 * rows, and stopPlayer, pausePlayer and isScrollOverPlayingItem clear items' isPlayingAudio flags
 * and refresh the affected rows.
 */
package com.py.hichat.chat.adapters

import android.content.Context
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

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.group.ActivityPinMsg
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The adapter only reads mList and changes the isPlayingAudio flag on its elements; it never adds
 * or removes entries. listener receives pin taps and long-click dialog requests. activity supplies
 * mChatId, mName, toShowPicture and openMsgFile for image and file taps.
 */
class PinMsgRecyclerViewAdapter(
    val context: Context,
    val mList: List<ModelPinHistory>,
    val listener: IPinMsgFunction,
    val activity: ActivityPinMsg
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: 0 selects the
     * sent layout and 1 the received layout.
     */
    private val itemSent = 0
    private val itemReceived = 1
    /**
     * One MediaPlayer shared by every audio row. stopPlayer releases it and sets it to null, while
     * pausePlayer and isScrollOverPlayingItem only stop and reset it, so the same instance stays
     * assigned.
     */
    var player: MediaPlayer? = null
    var mIsPlaying = false
    /**
     * Adapter position of the audio item being played, or -1 for none. isScrollOverPlayingItem
     * ignores any value outside 0 until mList.size.
     */
    var mPlayingIndex = -1

    /**
     * Removes every "u" from fromChatId and every ".0" from memberId, then compares the two. For
     * example, "u123" and "123.0" both become "123", so the row is itemSent. Any other sender gets
     * itemReceived.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // An empty list never reaches this method because getItemCount is 0. The fallback
            // calls the base implementation, which returns 0, the same code as itemSent.
            mList.isNotEmpty() -> {
                if (mList[position].chat.fromChatId.replace(
                        "u",
                        ""
                    ) == LoginInfoData.memberId.replace(".0", "")
                )
                    itemSent
                else itemReceived
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     * getItemViewType only produces 0 or 1, but the else branch still builds an
     * ItemSentViewHolder. That layout must therefore contain every view id the sent holder looks
     * up, because each lookup is assigned to a non-null property.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        itemSent -> {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_pin_msg_sent, parent, false)
            ItemSentViewHolder(itemView)
        }

        itemReceived -> {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_pin_msg_received, parent, false)
            ItemReceivedViewHolder(itemView)
        }

        else -> {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
            ItemSentViewHolder(itemView)
        }
    }

    /**
     * Chooses by holder class, not by view type. Any holder that is not an ItemSentViewHolder is
     * cast to ItemReceivedViewHolder, so only these two holder classes may ever be created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemSentViewHolder) holder.bindData(mList[position])
        else (holder as ItemReceivedViewHolder).bindData(mList[position])
    }

    override fun getItemCount() = mList.size

    /**
     * Row for messages sent by the logged-in member. Views are looked up once here and bindData
     * only toggles visibility and content. Because holders are recycled, each chatType branch sets
     * the visibility of every content view, so a reused row does not keep the previous message's
     * layout.
     */
    inner class ItemSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Outer container of the row. Its click starts audio handling and its long click opens the
         * message dialog, both set in init.
         */
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tvSize)
        /**
         * These four views are public, unlike the others, so code outside this class that receives
         * the holder (the audio helpers and VideoPreviewListener) can reach them.
         */
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val imgSent: ImageView = itemView.findViewById(R.id.imgSent)
        private val rlMsgBlock: RelativeLayout  = itemView.findViewById(R.id.rlMsgBlock)
        private val sdvPic: ImageView = itemView.findViewById(R.id.sdvPic)
        private val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val rlToMsg: RelativeLayout = itemView.findViewById(R.id.rlToMsg)
        private val sdvReplyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        /**
         * Runs on every bind and rebind. The when block picks the content views from
         * item.chatType. The shared footer after it sets the read tick, the time and the optional
         * date header, so these are refreshed whatever the type.
         */
        fun bindData(item: ModelPinHistory) {
            when (item.chatType) {
                EnumChatType.SRV_USER_AUDIO.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.VISIBLE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // audioDuration is a local Long passed by value, so the coroutine gets its own
                    // copy and nothing it does changes this variable.
                    var audioDuration = 0L
                    // MainScope runs on the main dispatcher, so audioSentBlock can update this
                    // holder's views. It receives both the holder and the adapter, which gives it
                    // access to player and mPlayingIndex.
                    MainScope().launch {
                        audioSentBlock(item, audioDuration, this@ItemSentViewHolder, this@PinMsgRecyclerViewAdapter)
                    }
                }

                EnumChatType.SRV_USER_IMAGE.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    // The decrypted URL is also written into tvMsgContent, which stays hidden for
                    // images. Only the copy sent to the text field and to Coil is used here.
                    tvMsgContent.text = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                    sdvPic.visibility = View.VISIBLE
                    // chat.text holds the encrypted image URL: it is decrypted, its host is
                    // rewritten by replaceHost, and Coil loads it with a 24-pixel corner radius.
                    sdvPic.load(
                        UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                    ) {
                        transformations(RoundedCornersTransformation(24.0f))
                    }
                    // The listener is set again on every bind so the lambda captures this item's
                    // historyId. bindingAdapterPosition is read when the tap happens, and
                    // NO_POSITION means the row currently has no valid adapter position, so the
                    // tap is ignored.
                    sdvPic.setOnClickListener {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            activity.toShowPicture(
                                activity.mChatId,
                                item.chat.historyId,
                                transformationLayout,
                                bindingAdapterPosition,
                                activity.mName,
                                false
                            )
                        }
                    }
                }

                EnumChatType.SRV_USER_VIDEO.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    rlVideoMsg.visibility = View.VISIBLE
                    tvPreviewFail.visibility = View.GONE
                    // The preview comes from chat.firstScreen, not from the encrypted text.
                    // UtilTools rewrites its host and wraps it in a resize request before Fresco
                    // loads it. tvPreviewFail is hidden first, so a failure message left by an
                    // earlier bind does not carry over. VideoPreviewListener receives this holder.
                    sdvVideoLink.controller =
                        Fresco.newDraweeControllerBuilder().setImageRequest(
                            UtilTools.setImageResize(
                                UtilTools.replaceHost(
                                    item.chat.firstScreen
                                )
                            )
                        )
                            .setAutoPlayAnimations(true)
                            .setControllerListener(VideoPreviewListener(this))
                            .build()
                    // formatElapsedTime takes seconds, so 75 shows as 01:15 and 3725 shows as
                    // 1:02:05.
                    tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
                }

                EnumChatType.SRV_USER_FILE.type -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.VISIBLE
                    llFileInfo.visibility = View.VISIBLE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // The decrypted text is a file URL, and the shown name is its last path
                    // segment, so ".../docs/report.pdf" gives "report.pdf". lastPathSegment is
                    // null when the URL has no path segments.
                    val decryContent = UtilAES.decrypt(item.chat.text)
                    val fileName = Uri.parse(UtilTools.replaceHost(decryContent)).lastPathSegment
                    tvFileName.text = fileName
                    val filePart = context.getString(R.string.format_file_size_msg)
                    // fileSize is inserted into the format_file_size_msg resource by
                    // String.format, which uses the default locale.
                    val fileSize = String.format(filePart, item.chat.fileSize)
                    tvFileSize.text = fileSize
                    // The decrypted, host-rewritten URL is captured in decryContent at bind time,
                    // and a tap reuses it without decrypting again.
                    tvFileName.setOnClickListener {
                        activity.openMsgFile(UtilTools.replaceHost(decryContent))
                    }
                }

                else -> {
                    rlMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.VISIBLE
                    tvMsgContent.text = UtilAES.decrypt(item.chat.text)
                }
            }

            // isRead selects ic_icon_check_2, otherwise ic_icon_check. Both cases set an image, so
            // a recycled row never keeps the previous item's tick.
            if (item.isRead) imgSent.setImageResource(R.drawable.ic_icon_check_2)
            else imgSent.setImageResource(R.drawable.ic_icon_check)
            tvMsgTime.text = UtilTools.getShortTime(item.sendTime)
            // Only rows with isDateFirstItem set show the date header. The else branch hides it
            // again for recycled rows.
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.getShortDate(item.sendTime)
                rlDate.visibility = View.VISIBLE
            } else rlDate.visibility = View.GONE
        }

        /**
         * Listeners are attached once per holder and look up the item by bindingAdapterPosition
         * when the event fires, so they stay correct after the holder is rebound to another
         * position. Every long-click handler in this holder passes true as isMsgSender and returns
         * true, which consumes the event so no ordinary click follows.
         */
        init {
            rlContent.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only audio rows react to a plain click on rlContent. Other chat types do nothing
                // here; their own views handle taps.
                when (mList[bindingAdapterPosition].chatType) {
                    EnumChatType.SRV_USER_AUDIO.type -> {
                        // The try surrounds only the launch call, which returns at once. An
                        // exception thrown later inside audioSentClickBlock happens on the
                        // coroutine and is not caught by this catch.
                        try {
                            MainScope().launch {
                                audioSentClickBlock(
                                    this@PinMsgRecyclerViewAdapter,
                                    this@ItemSentViewHolder
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            rlContent.setOnLongClickListener {
                try {
                    // Returning true even when the position is missing still consumes the long
                    // press.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            // Each child view that can take a long press gets its own copy of the rlContent
            // handler. A long press on the file name, size, text, picture or video therefore opens
            // the same dialog as one on the container.
            tvFileName.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            tvFileSize.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            tvMsgContent.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            sdvPic.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            // The reply avatar is hidden once when the holder is created. bindData never shows it.
            sdvReplyContactPic.setVisibility(View.GONE)
            // A tap on rlToMsg reports the pinned entry's own historyId (from ModelPinHistory, not
            // from chat) to the listener.
            rlToMsg.setOnClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.setClickPinMsgId(mList[bindingAdapterPosition].historyId)
                } catch (_: Exception) {
                }
            }
            // Plays the video from the decrypted chat.text, while the preview thumbnail came from
            // chat.firstScreen. The two fields must therefore point at the same video.
            rlVideoMsg.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                UtilTools.playRemoteVideo(
                    context,
                    UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                )
            }
            rlVideoMsg.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        true
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Row for messages from other members. It mirrors ItemSentViewHolder but uses llMsgBlock as
     * the content container, shows no read tick, and passes false as isMsgSender in every long
     * click.
     */
    inner class ItemReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tvSize)
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        /**
         * Content container whose visibility each bindData branch sets, in the same role as
         * rlMsgBlock in the sent row.
         */
        private val llMsgBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
        private val sdvPic: ImageView = itemView.findViewById(R.id.sdvPic)
        private val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val rlToMsg: RelativeLayout = itemView.findViewById(R.id.rlToMsg)
        private val llReplyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        fun bindData(item: ModelPinHistory) {
            when (item.chatType) {
                EnumChatType.SRV_USER_AUDIO.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.VISIBLE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    // As in the sent row, the launched block gets a copy of this zero-valued Long,
                    // and MainScope keeps the work on the main thread.
                    var audioDuration = 0L
                    MainScope().launch {
                        audioReceivedBlock(item, audioDuration, this@ItemReceivedViewHolder, this@PinMsgRecyclerViewAdapter)
                    }
                }

                EnumChatType.SRV_USER_IMAGE.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.VISIBLE
                    // The decrypted image URL goes through replaceHost twice before Coil loads it
                    // with a 24-pixel corner radius.
                    sdvPic.load(
                        UtilTools.replaceHost(
                            UtilTools.replaceHost(
                                UtilAES.decrypt(item.chat.text)
                            )
                        )
                    ) {
                        transformations(RoundedCornersTransformation(24.0f))
                    }
                    // Set again on every bind so the lambda holds the current item's historyId.
                    // The position is checked when the tap happens.
                    sdvPic.setOnClickListener {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            activity.toShowPicture(
                                activity.mChatId,
                                item.chat.historyId,
                                transformationLayout,
                                bindingAdapterPosition,
                                activity.mName,
                                false
                            )
                        }
                    }
                }

                EnumChatType.SRV_USER_VIDEO.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.GONE
                    llFileInfo.visibility = View.GONE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.VISIBLE
                    tvPreviewFail.visibility = View.GONE
                    // The thumbnail comes from chat.firstScreen, resized through UtilTools.
                    // tvPreviewFail is hidden before the load so an earlier failure does not carry
                    // over.
                    sdvVideoLink.controller =
                        Fresco.newDraweeControllerBuilder().setImageRequest(
                            UtilTools.setImageResize(
                                UtilTools.replaceHost(
                                    item.chat.firstScreen
                                )
                            )
                        )
                            .setAutoPlayAnimations(true)
                            .setControllerListener(VideoPreviewListener(this))
                            .build()
                    tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
                }

                EnumChatType.SRV_USER_FILE.type -> {
                    llMsgBlock.visibility = View.VISIBLE
                    imgFileIcon.visibility = View.VISIBLE
                    llFileInfo.visibility = View.VISIBLE
                    tvMsgJoin.visibility = View.GONE
                    llPlayAudio.visibility = View.GONE
                    sdvPic.visibility = View.GONE
                    rlVideoMsg.visibility = View.GONE
                    tvMsgContent.visibility = View.GONE
                    // The file name is the last path segment of the decrypted URL, and the size is
                    // inserted into format_file_size_msg with the default locale.
                    val decryContent = UtilAES.decrypt(item.chat.text)
                    val fileName = Uri.parse(UtilTools.replaceHost(decryContent)).lastPathSegment
                    tvFileName.text = fileName
                    val filePart = context.getString(R.string.format_file_size_msg)
                    val fileSize = String.format(filePart, item.chat.fileSize)
                    tvFileSize.text = fileSize
                    // Unlike the sent row, the URL is decrypted again when the name is tapped
                    // instead of reusing decryContent.
                    tvFileName.setOnClickListener {
                        activity.openMsgFile(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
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
                    tvMsgContent.text = UtilAES.decrypt(item.chat.text)
                }
            }

            // No read indicator on received rows; only the time and the optional date header are
            // refreshed.
            tvMsgTime.text = UtilTools.getShortTime(item.sendTime)
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.getShortDate(item.sendTime)
                rlDate.visibility = View.VISIBLE
            } else rlDate.visibility = View.GONE
        }

        init {
            // Only audio rows respond to this click. The chronometer base is set before the click
            // block is launched.
            rlContent.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_USER_AUDIO.type) {
                        try {
                            val audioDuration =
                                mList[bindingAdapterPosition].chat.audioDuration
                            // Chronometer shows elapsedRealtime minus base in milliseconds.
                            // Setting base to now minus audioDuration makes it start at that
                            // duration: 5000 shows 00:05.
                            meterTime.base = SystemClock.elapsedRealtime() - audioDuration
                            MainScope().launch {
                                audioReceivedClickBlock(
                                    this@PinMsgRecyclerViewAdapter,
                                    this@ItemReceivedViewHolder
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            // Long clicks on received rows pass false as isMsgSender. As in the sent row, every
            // handler returns true to consume the long press.
            rlContent.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            tvFileName.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            tvFileSize.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            tvMsgContent.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            sdvPic.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            rlToMsg.setOnClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.setClickPinMsgId(mList[bindingAdapterPosition].historyId)
                } catch (_: Exception) {
                }
            }
            // Plays the decrypted chat.text as a remote video. A row with no valid position
            // ignores the tap.
            rlVideoMsg.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                UtilTools.playRemoteVideo(
                    context,
                    UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                )
            }
            rlVideoMsg.setOnLongClickListener {
                try {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                    this@PinMsgRecyclerViewAdapter.longClick(
                        mList[bindingAdapterPosition].chat,
                        bindingAdapterPosition,
                        false
                    )
                } catch (_: Exception) {
                }
                return@setOnLongClickListener true
            }
            // Hidden once at creation, as in the sent row. bindData never shows it.
            sdvReplyContactPic.setVisibility(View.GONE)
        }
    }

    /**
     * Stops, releases and nulls the player only if it is playing. Otherwise the player reference
     * is left as it is. Each item whose isPlayingAudio is true is then cleared and its row
     * rebound; items with null or false are skipped. mPlayingIndex is not changed.
     */
    fun stopPlayer() {
        if (player?.isPlaying == true) {
            player?.stop()
            player?.release()
            player = null
        }
        for (i in 0 until mList.size) {
            val playingAudio = mList[i].isPlayingAudio
            playingAudio?.let {
                if (it) {
                    mList[i].isPlayingAudio = false
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Calls stop and reset, which return the MediaPlayer to its idle state while keeping the
     * instance. Playing again needs a new data source and prepare, not just start. The same
     * per-item flag clearing as in stopPlayer follows.
     */
    fun pausePlayer() {
        if (player?.isPlaying == true) {
            player?.stop()
            player?.reset()
        }
        for (i in 0 until mList.size) {
            val playingAudio = mList[i].isPlayingAudio
            playingAudio?.let {
                if (it) {
                    mList[i].isPlayingAudio = false
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Takes the first and last visible positions and returns nothing. It acts only when
     * mPlayingIndex is a valid index outside that range. For example, playing index 3 with visible
     * rows 5 to 12 qualifies, while index 7 does not.
     */
    fun isScrollOverPlayingItem(visibleFirstIndex: Int, visibleLastIndex: Int) {
        // The size check also protects mList[mPlayingIndex] when the list is shorter than the
        // stored index.
        if (mPlayingIndex > -1 && mPlayingIndex < mList.size && (mPlayingIndex < visibleFirstIndex || mPlayingIndex > visibleLastIndex)) {
            val playingAudio = mList[mPlayingIndex].isPlayingAudio
            playingAudio?.let {
                if (it) {
                    mList[mPlayingIndex].isPlayingAudio = false
                    // Capture the index now; mPlayingIndex is reset below before the coroutine runs
                    val playingIndex = mPlayingIndex
                    // Dispatchers.Main posts the block instead of running it now, so
                    // notifyItemChanged runs after this call returns. This avoids RecyclerView's
                    // error for notify calls made while it is scrolling or computing a layout.
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        notifyItemChanged(playingIndex)
                    }
                    // Only a player that is actually playing is stopped and reset. mPlayingIndex
                    // goes back to -1 only in that case, so otherwise it keeps the old index.
                    if (player?.isPlaying == true) {
                        player?.stop()
                        player?.reset()
                        mPlayingIndex = -1
                    }
                }
            }
        }
    }

    /**
     * Chooses the dialog by chat.chatType, which is the chat's own type rather than the
     * ModelPinHistory chatType that bindData switches on. It passes the adapter position and
     * whether the row is the member's own message. A chat type other than these five opens
     * nothing.
     */
    fun longClick(chat: PinHistoryChat, position: Int, isMsgSender: Boolean) {
        when (chat.chatType) {
            EnumChatType.SRV_USER_SEND.type -> {
                listener.showTextMsgFunctionDialog(chat, position, isMsgSender)
            }

            EnumChatType.SRV_USER_AUDIO.type -> {
                listener.showAudioMsgFunctionDialog(chat, position, isMsgSender)
            }

            EnumChatType.SRV_USER_FILE.type -> {
                listener.showFileMsgFunctionDialog(chat, position, isMsgSender)
            }

            EnumChatType.SRV_USER_VIDEO.type -> {
                listener.showVideoFunctionDialog(chat, position, isMsgSender)
            }

            // Image dialogs always receive false for isMsgSender, whichever holder the long press
            // came from.
            EnumChatType.SRV_USER_IMAGE.type -> {
                listener.showPicMsgFunctionDialog(chat, position, false)
            }
        }
    }
}
