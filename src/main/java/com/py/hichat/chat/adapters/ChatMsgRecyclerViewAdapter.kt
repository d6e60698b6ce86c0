/*
 * Renders a one-to-one chat history in a RecyclerView. For each HistoryItem it picks a sent or a
 * received bubble by comparing the sender ID with the logged-in member's ID. Each holder's
 * bindData then shows exactly one content block for the message's chat type and hides the rest.
 * Taps and long presses go to ActivityChatPage and to IChatFunction dialogs; in select mode they
 * toggle a selection flag stored on the list entry instead. Audio playback runs through one shared
 * MediaPlayer, a playing index and per-item flags: a tap calls stopPlayer, builds a new player,
 * marks the item and rebinds it, and that rebind starts the row's chronometer.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.interfaces.IChatFunction
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mList is read by position everywhere and changed in place only through its items' fields
 * (isPlayingAudio, audioChronometerBase, chat.isSelected, chat.text), never resized here.
 * contactName labels replies written by the other side and fills the received pin notice. listener
 * receives only the long-press dialogs from longClick; every other action goes to activity.
 */
class ChatMsgRecyclerViewAdapter(private val contactName: String, val context: Context, val mList: List<HistoryItem>, val activity : ActivityChatPage, val listener: IChatFunction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one MediaPlayer shared by every audio row. stopPlayer releases it and sets it to null,
     * pausePlayer and isScrollOverPlayingItem only stop and reset it, and each playback tap builds
     * a new one.
     */
    var player: MediaPlayer? = null
    /**
     * Set true when a tap starts playback and set false by the bind path that stops a player whose
     * row matches the bound item. It is checked before mPlayingIndex is used there, so the index
     * lookups run only after some tap has started playback.
     */
    var mIsPlaying: Boolean = false
    /**
     * Both holders' view types; itemSent is 0, which is also what super.getItemViewType returns.
     */
    private val itemSent = 0
    private val itemReceived = 1
    /**
     * Index of the row whose audio a tap last started, or -1 for none. isScrollOverPlayingItem
     * checks it against the list size and the visible range before using it.
     */
    var mPlayingIndex: Int = -1
    /**
     * When true, each row shows its checkbox and most taps toggle selection rather than open
     * content. It changes only through setIsSelectMode, which rebinds every row.
     */
    private var mIsSelectMode = false

    /**
     * Inflates the bubble layout matching getItemViewType; any type other than the two known
     * values falls back to the sent layout, so a holder is always produced.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemSent) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
            return ItemSentViewHolder(view)
        } else if (viewType == itemReceived) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_msg_received, parent, false)
            return ItemReceivedViewHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
        return ItemSentViewHolder(view)
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Every holder from
     * onCreateViewHolder is one of the two inner classes, so the cast in the else branch holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemSentViewHolder) {
            holder.bindData(mList[position])
        } else {
            (holder as ItemReceivedViewHolder).bindData(mList[position])
        }


        // Load older history when scrolling up through a full page
        if(mList.size >= 200) {
            // Example: with 200 or more entries loaded, binding row 50 asks the activity for
            // history anchored at the first entry's historyId, with "0" as the second argument;
            // with 199 entries no request is made. Every bind of row 50 issues the call again.
            if(position == 50) {
                activity.getChatHistoryAPI(mList[0].historyId, "0")
            }
        }


    }

    /**
     * Every "u" is removed from the sender ID and every ".0" from the member ID before comparing.
     * For example, sender "u123" and member ID "123.0" both become "123", so the row is a sent
     * bubble. The empty-list branch returns super's 0, the sent type, but with an item count of 0
     * RecyclerView asks for no view types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList.isNotEmpty()) {
            if (mList[position].chat.fromChatId.replace("u", "") == LoginInfoData.memberId.replace(".0", "")) itemSent else itemReceived
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Rows map one to one onto mList indexes; every position lookup and notifyItemChanged call in
     * this adapter relies on that.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Replaces the stored text and rebinds only that row. bindData passes chat.text through
     * UtilAES.decrypt before showing it, so newText must be in the form that call expects.
     */
    fun editMsg(newText: String, position: Int) {
        mList[position].chat.text = newText
        notifyItemChanged(position)
    }

    /**
     * Holder for messages whose sender is the logged-in member. It looks up every view once at
     * creation; bindData then reassigns their content and listeners on each bind.
     */
    inner class ItemSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent : LinearLayout = itemView.findViewById(R.id.rlContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        private val llFileInfo : LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName : TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize : TextView = itemView.findViewById(R.id.tvSize)
        private val imgSent: ImageView = itemView.findViewById(R.id.imgSent)
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        /**
         * The chronometer's base is copied onto the HistoryItem when playback starts, so a later
         * bind of the same row can restart it from that base instead of from zero.
         */
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout : TransformationLayout = itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate : RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate : TextView = itemView.findViewById(R.id.tvMsgDate)
        private val rlMsgBlock : RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
        private val tvMsgJoin : TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val cbIsSelected : SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
        private val llReplyBlock : LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic : SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        private val tvReplyChatName : TextView = itemView.findViewById(R.id.tvReplyChatName)
        private val tvReplyMsg : EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
        private val sdvReplyPic : SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
        private val vLine : View = itemView.findViewById(R.id.vLine)
        private val llCallBlock : LinearLayout = itemView.findViewById(R.id.llCallBlock)
        private val tvCallTypeTitle : TextView = itemView.findViewById(R.id.tvCallTypeTitle)
        private val tvCallTypeText : TextView = itemView.findViewById(R.id.tvCallTypeText)
        private val imgCallType : ImageView = itemView.findViewById(R.id.imgCallType)
        private val llNameCard : LinearLayout = itemView.findViewById(R.id.llNameCard)
        private val sdvNameCardPic : SimpleDraweeView = itemView.findViewById(R.id.sdvNameCardPic)
        private val tvNameCardName : TextView = itemView.findViewById(R.id.tvNameCardName)
        private val tvNameCardCheck : TextView = itemView.findViewById(R.id.tvNameCardCheck)
        private val imgNameCardService : ImageView = itemView.findViewById(R.id.imgNameCardService)
        private val cardViewNameCard : CardView = itemView.findViewById(R.id.cardViewNameCard)
        private val tvNameFirstNameCard : TextView = itemView.findViewById(R.id.tvNameFirstNameCard)
        private val rlVideoMsg : RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink : SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime : TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail : TextView = itemView.findViewById(R.id.tvPreviewFail)

        /**
         * Holds one inflated entry per link in a group-invitation message; that branch empties it
         * at the start of every bind.
         */
        private val gridLayout : GridLayout = itemView.findViewById(R.id.gridLayout)

        /**
         * Binds in three stages: the content block for item.chatType; then the reply preview, read
         * mark, time, date header and checkbox; then every click and long-click listener. The
         * listeners read the row through bindingAdapterPosition at click time, so they follow the
         * row if it moves, and many of them return early on -1 once it is no longer bound.
         */
        fun bindData(item: HistoryItem) {

            // Each branch below sets the visibility of every content block it touches, because a
            // recycled holder keeps whatever the previous row's type left visible.
            if (item.chatType == EnumChatType.SRV_USER_AUDIO.type) {
                rlMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.VISIBLE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.GONE      //類型為錄音可以把 Call 的遺失訊息ㄧ併消除
                llNameCard.visibility = View.GONE
                var totalChatDuration : Long = 0
                // Playback state comes from the item (isPlayingAudio, audioChronometerBase), not
                // from the holder, so a recycled holder shows the state of the row it now holds.
                // totalChatDuration starts from the message's audioDuration and is handed to
                // ChronometerTick, whose second callback adds to it.
                MainScope().launch {
                    totalChatDuration += item.chat.audioDuration
                    withContext(Dispatchers.Default) {
                        // The view work runs on the main dispatcher. It first resets the holder to
                        // a stopped chronometer and the play icon, so a recycled view never
                        // carries another row's running state.
                        withContext(Dispatchers.Main) {
                            meterTime.stop()
                            imgPlayAudio.setImageResource(R.drawable.ic_play)
                            if (item.isPlayingAudio == true) {
                                //播放音訊
                                imgPlayAudio.setImageResource(R.drawable.ic_pause)
                                // A playing row resumes its chronometer from the base stored at
                                // tap time. The displayed time is the current elapsed-realtime
                                // minus that base, so it keeps counting across rebinds of the row.
                                meterTime.base = item.audioChronometerBase
                                if (item.isPlayingAudio == true) {
                                    meterTime.base = item.audioChronometerBase
                                    meterTime.start()
                                }
                                // The tick listener gets the chronometer, the running total and
                                // two callbacks: one puts the base back to the item's stored
                                // audioChronometerBase, the other adds a given duration to the
                                // total.
                                meterTime.onChronometerTickListener =
                                    ChronometerTick(meterTime, totalChatDuration, object : ChronometerTick.IChronometerTick {
                                        override fun setAudioOriDuration() {
                                            meterTime.base = item.audioChronometerBase
                                        }

                                        override fun setDurationLong(duration: Long) {
                                            totalChatDuration += duration
                                        }
                                    })
                            } else {
                                // Not-playing branch: the chronometer is frozen at the stored
                                // base. A player is stopped and reset, and both playing flags
                                // cleared, only if playback is active, the row at mPlayingIndex
                                // has this item's historyId, and that row is still flagged as
                                // playing.
                                meterTime.base = item.audioChronometerBase
                                meterTime.stop()
                                if (mIsPlaying && item.chat.historyId == mList[mPlayingIndex].chat.historyId && mList[mPlayingIndex].isPlayingAudio == true) {
                                    player?.stop()
                                    player?.reset()
                                    mList[mPlayingIndex].isPlayingAudio = false
                                    mIsPlaying = false
                                }
                            }
                        }
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_USER_IMAGE.type) {

                rlMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                llNameCard.visibility = View.GONE
                gridLayout.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                // The hidden text view also receives the decrypted, host-replaced image URL; the
                // picture itself loads through the Fresco controller built from the same string.
                tvMsgContent.text = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                sdvPic.visibility = View.VISIBLE
                sdvPic.controller = UtilTools.setFrescoController(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                // Outside select mode the tap calls activity.toShowPicture with the contact's chat
                // ID prefixed by "u", the historyId, the TransformationLayout wrapping the
                // picture, the current position and the contact name. In select mode the tap
                // toggles selection instead.
                sdvPic.setOnClickListener {
                    if(!mIsSelectMode) {
                        activity.toShowPicture(
                            "u${activity.mContactId}",
                            item.chat.historyId,
                            transformationLayout,
                            bindingAdapterPosition,
                            activity.mContactName,
                            false
                        )
                    } else {
                        setDeleteMsg()
                    }


                }
            } else if (item.chatType == EnumChatType.SRV_USER_VIDEO.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                gridLayout.visibility = View.GONE
                rlVideoMsg.visibility = View.VISIBLE

                // The failure label is hidden before each load and shown again only by the
                // controller listener's onFailure, so a recycled row does not keep an earlier
                // failure notice.
                tvPreviewFail.visibility = View.GONE

                // The preview is built from chat.firstScreen, passed through replaceHost and
                // setImageResize; autoplay lets an animated preview run.
                val controller = Fresco.newDraweeControllerBuilder().setImageRequest(UtilTools.setImageResize(
                    UtilTools.replaceHost(item.chat.firstScreen)))
                    .setAutoPlayAnimations(true)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            tvPreviewFail.visibility = View.VISIBLE
                        }
                    })
                    .build()
                // The duration label is formatted by DateUtils.formatElapsedTime from
                // chat.videoSeconds. For example, 75 becomes "01:15" and 3725 becomes "1:02:05".
                sdvVideoLink.controller = controller

                //放上秒數
                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds.toLong())
            } else if (item.chatType == EnumChatType.SRV_USER_FILE.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.VISIBLE
                llCallBlock.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                llFileInfo.visibility = View.VISIBLE
                llNameCard.visibility = View.GONE
                gridLayout.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                // The file name is the last path segment of the decrypted, host-replaced URL, so a
                // URL ending in /files/report.pdf shows "report.pdf". The size line formats
                // chat.fileSize through the format_file_size_msg string.
                val uri = Uri.parse(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                val fileName = uri.lastPathSegment
                tvFileName.text = fileName
                tvFileSize.text = java.lang.String.format(context.getString(R.string.format_file_size_msg), item.chat.fileSize)

                // The name and the icon both open the same decrypted, host-replaced URL through
                // activity.openMsgFile, or toggle selection in select mode.
                tvFileName.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile( UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)) )
                    }
                }

                imgFileIcon.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile( UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)) )
                    }
                }

            } else if (item.chatType == EnumChatType.SRV_CHAT_PIN.type) {
                // A pin notice hides the bubble block and shows only tvMsgJoin with the own-pin
                // string. Unlike the received side, it is used as is, with no name formatted in.
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                val pinText = context.getString(R.string.pin_msg_self_format)
                tvMsgJoin.text = pinText
            } else if(item.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type) {

                // Missed and cancelled calls share one layout and differ only in their title
                // string and icon. The second line is the fixed no-answer string, not message
                // data.
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_no_respone)
                tvCallTypeText.text = context.getString(R.string.call_record_type_no_answer_text)
                imgCallType.setImageResource(R.drawable.ic_image_phone_red)
            }  else if(item.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {

                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_cancel_voice)
                tvCallTypeText.text = context.getString(R.string.call_record_type_no_answer_text)
                imgCallType.setImageResource(R.drawable.ic_image_phone_red)
            } else if(item.chatType == EnumChatType.SRV_CALL_HISTORY.type) {

                // A connected voice call shows the decrypted message text as its second line, with
                // a green phone icon. The connected video call below uses the same layout with a
                // green camera icon and its own title.
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_call_out_voice)
                tvCallTypeText.text = UtilAES.decrypt(item.chat.text)
                imgCallType.setImageResource(R.drawable.ic_image_phone_green)
            } else if(item.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {

                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_cancel_video)
                tvCallTypeText.text = context.getString(R.string.call_record_type_no_answer_text)
                imgCallType.setImageResource(R.drawable.ic_image_camera_red)
            } else if(item.chatType == EnumChatType.SRV_VIDEO_HISTORY.type) {

                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_call_out_video)
                tvCallTypeText.text = UtilAES.decrypt(item.chat.text)
                imgCallType.setImageResource(R.drawable.ic_image_camera_green)
            } else if (item.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                rlMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE
                llCallBlock.visibility = View.GONE

                // Card data is read through mList at bindingAdapterPosition rather than from item.
                // Without an icon, a coloured tile shows the nickname's first code point, so a
                // character outside the basic plane, such as most emoji, stays whole. The tile's
                // colour is UtilTools.getNameColor of the nickname, parsed by Color.parseColor.
                llNameCard.visibility = View.VISIBLE
                val fbIcon = mList[bindingAdapterPosition].chat.contactCard.icon
                if(fbIcon.isNullOrBlank()) {
                    cardViewNameCard.visibility = View.VISIBLE
                    sdvNameCardPic.visibility = View.GONE
                    tvNameFirstNameCard.text = String(Character.toChars(mList[bindingAdapterPosition].chat.contactCard.nickname.codePointAt(0)))
                    tvNameFirstNameCard.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[bindingAdapterPosition].chat.contactCard.nickname)))
                } else {
                    cardViewNameCard.visibility = View.GONE
                    sdvNameCardPic.visibility = View.VISIBLE
                    sdvNameCardPic.setImageURI(UtilTools.replaceHost(mList[bindingAdapterPosition].chat.contactCard.icon))
                }
                tvNameCardName.text = (mList[bindingAdapterPosition].chat.contactCard.nickname)
                // The service badge follows contactCard.isCustomerService on every bind, so a
                // recycled card never keeps a badge from another contact.
                if( mList[bindingAdapterPosition].chat.contactCard.isCustomerService ) {
                    imgNameCardService.visibility = View.VISIBLE
                } else {
                    imgNameCardService.visibility = View.GONE
                }

            } else if(item.chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type) {

                rlMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                llNameCard.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE

                // Emptying the grid first keeps a recycled holder from showing the previous row's
                // links with these added after them.
                gridLayout.removeAllViews()
                // Gson needs the TypeToken because ArrayList<ModelLinkMsgItem> loses its element
                // type at runtime. The decrypted text is parsed as a JSON array, and each element
                // becomes one inflated entry in the grid.
                val listType = object: TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
                val linkData: ArrayList<ModelLinkMsgItem> = Gson().fromJson(UtilAES.decrypt(item.chat.text), listType)

                for (i in linkData.indices) {

                    val view : View = View.inflate(context, R.layout.item_group_link_msg, null)
                    val pic : SimpleDraweeView = view.findViewById(R.id.sdvPic)
                    val cardView : CardView = view.findViewById(R.id.cardView)
                    val tvNameFirst : TextView = view.findViewById(R.id.tvNameFirst)

                    // The same icon-or-initial rule as the contact card, applied to each group's
                    // icon and name.
                    if (linkData[i].groupIcon.isNullOrBlank()) {
                        cardView.visibility = View.VISIBLE
                        pic.visibility = View.GONE
                        tvNameFirst.text = String(Character.toChars(linkData[i].groupName.codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(linkData[i].groupName)))
                    } else {
                        cardView.visibility = View.GONE
                        pic.visibility = View.VISIBLE
                        pic.setImageURI(UtilTools.replaceHost(linkData[i].groupIcon))
                    }

                    val tvGroupName : TextView = view.findViewById(R.id.tvGroupName)
                    tvGroupName.text = linkData[i].groupName

                    val llLinkRoot : LinearLayout = view.findViewById(R.id.llLinkRoot)
                    // Each entry's listener captures its own linkData element, so a tap opens the
                    // join screen for that group; in select mode it toggles the whole message's
                    // selection instead.
                    llLinkRoot.setOnClickListener {
                        if(mIsSelectMode) {
                            setDeleteMsg()
                        } else {
                            activity.toGroupJoinActivity(linkData[i])
                        }
                    }

                    // A long press on an entry opens the group-link dialog for the current row's
                    // chat, with the sender flag true, and returns true so no click follows.
                    llLinkRoot.setOnLongClickListener {
                        activity.showGroupLinkFunctionDialog(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                        true
                    }

                    gridLayout.addView(view)
                }

            } else {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgContent.visibility = View.VISIBLE
                // Text messages drop U+202C, U+202D and U+202E, the Unicode
                // pop-directional-formatting and directional-override characters. A message
                // therefore cannot reverse or reorder how its own text is drawn in the bubble.
                tvMsgContent.text = UtilAES.decrypt(item.chat.text)
                    .replace("\u202C","")
                    .replace("\u202D","")
                    .replace("\u202E","")

                // Outside select mode, a tap on the text does nothing here; its long press is
                // wired further down with the other long presses.
                tvMsgContent.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    }
                }

            }

            // The reply preview shows only when replyChat is set. A click scans mList from the top
            // for the first entry with the replied historyId and passes that index to
            // activity.toReplyMsg; if no loaded entry matches, the click does nothing.
            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                llReplyBlock.setOnClickListener {

                    if(!mIsSelectMode) {
                        for(i in mList.indices) {
                            if(mList[i].historyId == item.replyChat.historyId) {
                                activity.toReplyMsg(i)
                                break
                            }
                        }
                    }else {
                        setDeleteMsg()
                    }

                }
                // Replies written by the logged-in member show LoginInfoData.nickname; any other
                // author is the chat partner, so contactName is used.
                if (item.replyChat.fromChatId.replace("u", "") == LoginInfoData.memberId) {
                    //回應自己
                    tvReplyChatName.text = LoginInfoData.nickname
                } else {
                    //回應別人
                    tvReplyChatName.text = contactName
                }

                // The preview depends on the replied message's type. User or group images and
                // videos show a thumbnail, audio and contact cards show a fixed label, files show
                // the URL's last path segment, and anything else shows its decrypted text.
                if (item.replyChat.chatType == EnumChatType.SRV_USER_IMAGE.type || item.replyChat.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(UtilTools.replaceHost(UtilAES.decrypt(item.replyChat.text)))
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(UtilTools.replaceHost(item.replyChat.firstScreen))
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.name_card_title)
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val uriReplyMsg = Uri.parse(UtilTools.replaceHost(UtilAES.decrypt(item.replyChat.text)))
                    val fileName = uriReplyMsg.lastPathSegment
                    tvReplyMsg.text = fileName
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat.text)
                }

            }

            // A read message gets the double-check icon; otherwise the single check is set, so a
            // recycled row never shows another row's read state.
            if(item.isRead) {
                imgSent.setImageResource(R.drawable.ic_icon_check_2)
            } else {
                imgSent.setImageResource(R.drawable.ic_icon_check)
            }

            //放上時間
            tvMsgTime.text = UtilTools.convertLongToHourMin(item.sendTime.toLong())

            //放上日期
            if(item.isDateFirstItem) {
                // Rows flagged isDateFirstItem show a date header above the bubble; both the
                // header and the time label come from sendTime converted to a Long.
                tvMsgDate.text = UtilTools.convertLongToShortDate(item.sendTime.toLong())
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }



            //刪除模式
            if (mIsSelectMode) {
                // The checkbox mirrors the current row's chat.isSelected. It is made non-clickable
                // below so taps reach the row listeners, which call setDeleteMsg, and the rebind
                // that follows redraws it.
                cbIsSelected.isChecked = mList[bindingAdapterPosition].chat.isSelected
                cbIsSelected.visibility = View.VISIBLE
            } else {
                cbIsSelected.visibility = View.GONE
            }


            //click & longClick
            cbIsSelected.isClickable = false
            // In select mode, a tap anywhere on the bubble block toggles this row's selection.
            rlMsgBlock.setOnClickListener {
                if(mIsSelectMode) {
                    setDeleteMsg()
                }
            }

            // Content taps: audio rows toggle playback, or selection in select mode. Call-record
            // rows hand off to activity.clickCallMsg, with true for SRV_CALL_* records and false
            // for SRV_VIDEO_* records.
            rlContent.setOnClickListener {
                if(bindingAdapterPosition == -1) { return@setOnClickListener }

                if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_USER_AUDIO.type) {
                    if(!mIsSelectMode) {
                        MainScope().launch {
                            try {
                                // Toggle playback of this audio message
                                val position = bindingAdapterPosition
                                if (position == -1) return@launch
                                // Example: tapping a playing row reads isCurrentPlaying as true,
                                // stopPlayer ends it and nothing restarts, so the tap acts as
                                // stop. Tapping a silent row while another plays stops the other
                                // one first, then starts this one.
                                val isCurrentPlaying = mList[position].isPlayingAudio == true
                                stopPlayer()
                                if (!isCurrentPlaying) {
                                    // A new player is built each time because stopPlayer releases
                                    // the old one. Its source is the decrypted URL with its host
                                    // replaced, and completion calls stopPlayer, which clears
                                    // every row's flag. Any exception, for example from
                                    // setDataSource, is caught, and the row stays unmarked after
                                    // stopPlayer has already run.
                                    player = MediaPlayer().apply {
                                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(mList[position].chat.text)))
                                        setOnCompletionListener { stopPlayer() }
                                        // prepareAsync() loads the remote source off the main
                                        // thread; playback starts once it is prepared.
                                        setOnPreparedListener { it.start() }
                                        prepareAsync()
                                    }
                                    // The flags are set right after prepareAsync, before audio
                                    // actually starts. notifyItemChanged then rebinds the row, and
                                    // that bind sees isPlayingAudio and starts the chronometer
                                    // from the stored base.
                                    mIsPlaying = true
                                    mPlayingIndex = position
                                    mList[position].audioChronometerBase = meterTime.base
                                    mList[position].isPlayingAudio = true
                                    notifyItemChanged(position)
                                }
                            } catch (_: Exception) {
                            }
                        }
                    } else {
                        setDeleteMsg()
                    }
                }

                if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_VIDEO_HISTORY.type ||
                    mList[bindingAdapterPosition].chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                    activity.clickCallMsg(false)
                } else if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_HISTORY.type ||
                    mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type ||
                    mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {
                    activity.clickCallMsg(true)
                }

            }

            // Each long-press listener below calls longClick with the sender flag true, but only
            // outside select mode and for a bound row. It always returns true, so the press is
            // consumed and no click follows; any exception is dropped, so a failed dialog call
            // shows nothing.
            rlContent.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            imgFileIcon.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            llReplyBlock.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            sdvPic.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            // The reply contact picture is hidden on every bind, whatever the message type.
            sdvReplyContactPic.visibility = View.GONE
            llNameCard.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }
            // The card's check action opens the contact page for the card's chatId through
            // nameCardClick, outside select mode only.
            tvNameCardCheck.setOnClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        nameCardClick(mList[bindingAdapterPosition].chat.contactCard.chatId)
                    } catch (_: Exception) {}
                }
            }
            // Video taps play the decrypted URL through UtilTools.playRemoteVideo. In select mode,
            // or when the row is unbound, setDeleteMsg runs instead, and it returns at once for an
            // unbound row.
            rlVideoMsg.setOnClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        UtilTools.playRemoteVideo(context, UtilAES.decrypt(mList[bindingAdapterPosition].chat.text))
                    } catch (_: Exception) {}
                } else {
                    setDeleteMsg()
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, true)
                    } catch (_: Exception) {}
                }
                true
            }

        }

        /**
         * Toggles this row's selection. The activity is told first, with ModeMultiDelList built
         * from true (the received holder passes false) and the historyId, plus the new state; then
         * the flag is flipped and the row rebinds to redraw its checkbox. Example: an unselected
         * row reports true and becomes selected, and a second tap reports false.
         */
        private fun setDeleteMsg() {
            if(bindingAdapterPosition == -1) { return }
            val modeMultiDelList = ModeMultiDelList(true, mList[bindingAdapterPosition].chat.historyId)
            activity.setDeleteMsgId(modeMultiDelList, !mList[bindingAdapterPosition].chat.isSelected)
            mList[bindingAdapterPosition].chat.isSelected = !mList[bindingAdapterPosition].chat.isSelected
            notifyItemChanged(bindingAdapterPosition)
        }

    }


    /**
     * Holder for the chat partner's messages. It mirrors the sent holder but has its own call-type
     * strings, reply-name source and pin text formatted with the contact's name, and it counts
     * received audio codes.
     */
    inner class ItemReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent : LinearLayout = itemView.findViewById(R.id.rlContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo : LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName : TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize : TextView = itemView.findViewById(R.id.tvSize)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout : TransformationLayout = itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate : RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate : TextView = itemView.findViewById(R.id.tvMsgDate)
        private val tvMsgJoin : TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val llMsgBlock : LinearLayout = itemView.findViewById(R.id.llMsgBlock)
        private val cbIsSelected : SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
        private val llReplyBlock : LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic : SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
        private val tvReplyChatName : TextView = itemView.findViewById(R.id.tvReplyChatName)
        private val tvReplyMsg : TextView = itemView.findViewById(R.id.tvReplyMsg)
        private val sdvReplyPic : SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
        private val vLine : View = itemView.findViewById(R.id.vLine)
        private val llCallBlock : LinearLayout = itemView.findViewById(R.id.llCallBlock)
        private val tvCallTypeTitle : TextView = itemView.findViewById(R.id.tvCallTypeTitle)
        private val tvCallTypeText : TextView = itemView.findViewById(R.id.tvCallTypeText)
        private val imgCallType : ImageView = itemView.findViewById(R.id.imgCallType)
        private val llNameCard : LinearLayout = itemView.findViewById(R.id.llNameCard)
        private val sdvNameCardPic : SimpleDraweeView = itemView.findViewById(R.id.sdvNameCardPic)
        private val tvNameCardName : TextView = itemView.findViewById(R.id.tvNameCardName)
        private val tvNameCardCheck : TextView = itemView.findViewById(R.id.tvNameCardCheck)
        private val imgNameCardService : ImageView = itemView.findViewById(R.id.imgNameCardService)
        private val cardViewNameCard : CardView = itemView.findViewById(R.id.cardViewNameCard)
        private val tvNameFirstNameCard : TextView = itemView.findViewById(R.id.tvNameFirstNameCard)

        private val rlVideoMsg : RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink : SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime : TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail : TextView = itemView.findViewById(R.id.tvPreviewFail)

        private val gridLayout : GridLayout = itemView.findViewById(R.id.gridLayout)


        /**
         * Same three stages as the sent holder; the audio branch additionally records each
         * received audio code once.
         */
        fun bindData(item: HistoryItem) {

            if (item.chatType == EnumChatType.SRV_USER_AUDIO.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.VISIBLE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                // The base is set to now minus audioDuration, which a Chronometer displays as that
                // duration counting up; for example, 5000, read as milliseconds like any base,
                // shows 00:05. The branches below may replace it with the stored base.
                meterTime.base = SystemClock.elapsedRealtime() - (item.chat.audioDuration)
                var totalChatDuration : Long = 0
                MainScope().launch {
                    totalChatDuration += item.chat.audioDuration
                    withContext(Dispatchers.Main) {
                        withContext(Dispatchers.Main) {
                            meterTime.stop()
                            imgPlayAudio.setImageResource(R.drawable.ic_play)
                            if (item.isPlayingAudio == true) {
                                //播放音訊
                                imgPlayAudio.setImageResource(R.drawable.ic_pause)
                                meterTime.base = item.audioChronometerBase
                                if (item.isPlayingAudio == true) {
                                    meterTime.base = item.audioChronometerBase
                                    meterTime.start()
                                }
                                meterTime.onChronometerTickListener =
                                    ChronometerTick(meterTime, totalChatDuration, object : ChronometerTick.IChronometerTick {
                                        override fun setAudioOriDuration() {
                                            meterTime.base = item.audioChronometerBase
                                        }

                                        override fun setDurationLong(duration: Long) {
                                            totalChatDuration += duration
                                        }
                                    })
                            } else {
                                //暫停
                                meterTime.base = item.audioChronometerBase
                                meterTime.stop()
                                // Same stop rule as the sent holder: a player is stopped and reset
                                // only when the row at mPlayingIndex carries this item's historyId
                                // and is still flagged as playing.
                                if (mIsPlaying && item.chat.historyId == mList[mPlayingIndex].chat.historyId && mList[mPlayingIndex].isPlayingAudio == true) {
                                    player?.stop()
                                    player?.reset()
                                    mList[mPlayingIndex].isPlayingAudio = false
                                    mIsPlaying = false
                                }
                            }
                        }
                        // Each received audio code is counted once. The code must be non-blank,
                        // the sender ID with "u" removed must differ from the member ID, and the
                        // code must not already be in Const.receivedAudioCodeArray. Example:
                        // rebinding the same voice note after scrolling finds its code already
                        // stored and leaves the count unchanged.
                        val memberCode = item.chat.audioMemberCode
                        /* Keep track of the number of RECEIVED audio codes */
                        if (item.chat.audioMemberCode.isNotBlank() && item.chat.fromChatId.replace("u", "") != LoginInfoData.memberId &&
                            !Const.receivedAudioCodeArray.contains(memberCode)) {
                            Log.e("py_audioAudioMemberCode ", "RECEIVED audioMemberCode = $memberCode")
                            Const.receivedAudioCodeArray.add(item.copy().chat.audioMemberCode)
                            Const.receivedAudioTotalCount++

                            if (activity.mIsViewChanged) {
                                // When the activity's mIsViewChanged is set, the count block is
                                // made visible if it is gone, and the new total is written through
                                // post, so the text is set from the view's message queue.
                                val audioTotalCount = activity.mBinding.tvAudioTotalCount
                                val audioBlock = activity.mBinding.rlAudioCountBlock
                                if (audioBlock.isGone) {
                                    audioBlock.visibility = View.VISIBLE
                                }
                                audioTotalCount.post {
                                    audioTotalCount.text = Const.receivedAudioTotalCount.toString()
                                }
                            }
                        }
                    }
                }
            } else   if (item.chatType == EnumChatType.SRV_USER_VIDEO.type) {

                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                tvMsgContent.visibility = View.GONE

                rlVideoMsg.visibility = View.VISIBLE
                tvPreviewFail.visibility = View.GONE
                gridLayout.visibility = View.GONE

                val controller = Fresco.newDraweeControllerBuilder().setImageRequest(UtilTools.setImageResize(
                    UtilTools.replaceHost(item.chat.firstScreen)))
                    .setAutoPlayAnimations(true)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            tvPreviewFail.visibility = View.VISIBLE
                        }
                    })
                    .build()
                sdvVideoLink.controller = controller

                //放上秒數
                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds.toLong())
            }
            else if (item.chatType == EnumChatType.SRV_USER_IMAGE.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgContent.text = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                sdvPic.visibility = View.VISIBLE
                sdvPic.controller = UtilTools.setFrescoController(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))

                sdvPic.setOnClickListener {
                    if(!mIsSelectMode) {
                        activity.toShowPicture(
                            "u${activity.mContactId}",
                            item.chat.historyId,
                            transformationLayout,
                            bindingAdapterPosition,
                            activity.mContactName,
                            false
                        )
                    } else {
                        setDeleteMsg()
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_USER_FILE.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llFileInfo.visibility = View.VISIBLE
                val uri = Uri.parse(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                val fileName = uri.lastPathSegment
                tvFileName.text = fileName
                tvFileSize.text = java.lang.String.format(context.getString(R.string.format_file_size_msg), item.chat.fileSize)

                tvFileName.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                    }
                }

                imgFileIcon.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                    }
                }

            } else if (item.chatType == EnumChatType.SRV_CHAT_PIN.type) {
                // The received pin notice formats pin_msg_format with contactName, so the
                // partner's name appears in it.
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llMsgBlock.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                val pinText = context.getString(R.string.pin_msg_format)
                tvMsgJoin.text = String.format(pinText, contactName)
            }  else if(item.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type ||
                item.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type ||
                item.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {

                // Missed voice, cancelled voice and cancelled video calls all share the no-answer
                // title and the red phone icon here; the sent holder gives each its own title and
                // uses a camera icon for video.
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_no_answer)
                tvCallTypeText.text = context.getString(R.string.call_record_type_no_answer_text)
                imgCallType.setImageResource(R.drawable.ic_image_phone_red)
            } else if(item.chatType == EnumChatType.SRV_CALL_HISTORY.type) {

                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                // A received connected voice call uses the call-in title and shows the decrypted
                // message text as its second line.
                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_call_in_voice)
                tvCallTypeText.text = UtilAES.decrypt(item.chat.text)
                imgCallType.setImageResource(R.drawable.ic_image_phone_green)
            } else if(item.chatType == EnumChatType.SRV_VIDEO_HISTORY.type) {

                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llCallBlock.visibility = View.VISIBLE
                tvCallTypeTitle.text = context.getString(R.string.call_record_type_call_in_video)
                tvCallTypeText.text = UtilAES.decrypt(item.chat.text)
                imgCallType.setImageResource(R.drawable.ic_image_camera_green)
            } else if (item.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                llMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                gridLayout.visibility = View.GONE

                llNameCard.visibility = View.VISIBLE
                val fbIcon = mList[bindingAdapterPosition].chat.contactCard.icon
                if(fbIcon.isNullOrBlank()) {
                    cardViewNameCard.visibility = View.VISIBLE
                    sdvNameCardPic.visibility = View.GONE
                    tvNameFirstNameCard.text = String(Character.toChars(mList[bindingAdapterPosition].chat.contactCard.nickname.codePointAt(0)))
                    tvNameFirstNameCard.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[bindingAdapterPosition].chat.contactCard.nickname)))
                } else {
                    cardViewNameCard.visibility = View.GONE
                    sdvNameCardPic.visibility = View.VISIBLE
                    sdvNameCardPic.setImageURI(UtilTools.replaceHost(mList[bindingAdapterPosition].chat.contactCard.icon))
                }

                tvNameCardName.text = (mList[bindingAdapterPosition].chat.contactCard.nickname)

                if( mList[bindingAdapterPosition].chat.contactCard.isCustomerService ) {
                    imgNameCardService.visibility = View.VISIBLE
                } else {
                    imgNameCardService.visibility = View.GONE
                }

            } else if(item.chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type) {

                llMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                llNameCard.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE

                gridLayout.removeAllViews()

                val listType = object: TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
                val linkData: ArrayList<ModelLinkMsgItem> = Gson().fromJson(UtilAES.decrypt(item.chat.text), listType)

                for (i in linkData.indices) {

                    val view : View = View.inflate(context, R.layout.item_group_link_msg, null)
                    val pic : SimpleDraweeView = view.findViewById(R.id.sdvPic)
                    val cardView : CardView = view.findViewById(R.id.cardView)
                    val tvNameFirst : TextView = view.findViewById(R.id.tvNameFirst)

                    if (linkData[i].groupIcon.isNullOrBlank()) {
                        cardView.visibility = View.VISIBLE
                        pic.visibility = View.GONE
                        tvNameFirst.text = String(Character.toChars(linkData[i].groupName.codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(linkData[i].groupName)))
                    } else {
                        cardView.visibility = View.GONE
                        pic.visibility = View.VISIBLE
                        pic.setImageURI(UtilTools.replaceHost(linkData[i].groupIcon))
                    }

                    val tvGroupName : TextView = view.findViewById(R.id.tvGroupName)
                    tvGroupName.text = linkData[i].groupName

                    val llLinkRoot : LinearLayout = view.findViewById(R.id.llLinkRoot)
                    llLinkRoot.setOnClickListener {
                        if(mIsSelectMode) {
                            setDeleteMsg()
                        } else {
                            activity.toGroupJoinActivity(linkData[i])
                        }
                    }

                    llLinkRoot.setOnLongClickListener {
                        // A long press on an invitation entry opens the group-link dialog with the
                        // sender flag false.
                        activity.showGroupLinkFunctionDialog(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                        true
                    }

                    gridLayout.addView(view)
                }

            } else {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                llCallBlock.visibility = View.GONE
                sdvPic.visibility = View.GONE
                llNameCard.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgContent.visibility = View.VISIBLE
                tvMsgContent.text = UtilAES.decrypt(item.chat.text)
                    .replace("\u202C","")
                    .replace("\u202D","")
                    .replace("\u202E","")

                tvMsgContent.setOnClickListener {
                    if(mIsSelectMode) {
                        setDeleteMsg()
                    }
                }

            }

            // Same reply wiring as the sent holder: a click finds the first loaded entry with the
            // replied historyId and passes its index to activity.toReplyMsg, or toggles selection
            // in select mode.
            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                llReplyBlock.setOnClickListener {

                    if(!mIsSelectMode) {
                        for(i in mList.indices) {
                            if(mList[i].historyId == item.replyChat.historyId) {
                                activity.toReplyMsg(i)
                                break
                            }
                        }

                    } else {
                        setDeleteMsg()
                    }

                }
                // Replies written by the logged-in member show ProfileMyData.nickname here, while
                // the sent holder uses LoginInfoData.nickname.
                if (item.replyChat.fromChatId.replace("u", "") == LoginInfoData.memberId) {
                    //回應自己
                    tvReplyChatName.text = ProfileMyData.nickname
                } else {
                    //回應別人
                    tvReplyChatName.text = contactName
                }

                // Only user images get a thumbnail here. A reply to a group image falls through to
                // the last branch and shows its decrypted text.
                if (item.replyChat.chatType == EnumChatType.SRV_USER_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(UtilTools.replaceHost(UtilAES.decrypt(item.replyChat.text)))
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(UtilTools.replaceHost(item.replyChat.firstScreen))
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_USER_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val uriReplyMsg = Uri.parse(UtilTools.replaceHost(UtilAES.decrypt(item.replyChat.text)))
                    val fileName = uriReplyMsg.lastPathSegment
                    tvReplyMsg.text = fileName
                } else if (item.replyChat.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.name_card_title)
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat.text)
                }

            }

            //放上時間
            tvMsgTime.text = UtilTools.convertLongToHourMin(item.sendTime.toLong())

            //放上日期
            if(item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.convertLongToShortDate(item.sendTime.toLong())
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }

            //刪除模式
            if (mIsSelectMode) {
                cbIsSelected.isChecked = mList[bindingAdapterPosition].chat.isSelected
                cbIsSelected.visibility = View.VISIBLE
            } else {
                cbIsSelected.visibility = View.GONE
            }

            //click & longClick
            rlContent.setOnClickListener {
                // Received content taps check select mode first, so selection takes over for every
                // type. Otherwise audio toggles playback and call records go to
                // activity.clickCallMsg.
                if(bindingAdapterPosition == -1) { return@setOnClickListener }
                if(mIsSelectMode) {
                    setDeleteMsg()
                } else {
                    if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_USER_AUDIO.type) {
                        // Before playback the base is set to now minus audioDuration. The base
                        // stored on the item then makes the running chronometer count up from the
                        // clip's length; for example, a 3000 ms clip shows 00:04 one second after
                        // starting.
                        val durationStartTime = mList[bindingAdapterPosition].chat.audioDuration
                        meterTime.base = SystemClock.elapsedRealtime() - durationStartTime
                        if(!mIsSelectMode) {
                            // Same toggle as the sent holder: stopPlayer runs first, then a new
                            // player is built only if this row was not already playing.
                            MainScope().launch {
                                try {
                                    // Toggle playback of this audio message
                                    val position = bindingAdapterPosition
                                    if (position == -1) return@launch
                                    val isCurrentPlaying = mList[position].isPlayingAudio == true
                                    stopPlayer()
                                    if (!isCurrentPlaying) {
                                        player = MediaPlayer().apply {
                                            setDataSource(UtilTools.replaceHost(UtilAES.decrypt(mList[position].chat.text)))
                                            setOnCompletionListener { stopPlayer() }
                                            setOnPreparedListener { it.start() }
                                            prepareAsync()
                                        }
                                        mIsPlaying = true
                                        mPlayingIndex = position
                                        mList[position].audioChronometerBase = meterTime.base
                                        mList[position].isPlayingAudio = true
                                        notifyItemChanged(position)
                                    }
                                } catch (_: Exception) {
                                }
                            }
                        } else {
                            setDeleteMsg()
                        }
                    }

                    // Only SRV_VIDEO_HISTORY and SRV_VIDEO_CANCEL_HISTORY count as video here; the
                    // three SRV_CALL_* records go through clickCallMsg(true).
                    if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_VIDEO_HISTORY.type ||
                        mList[bindingAdapterPosition].chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                        activity.clickCallMsg(false)
                    }  else if(mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_HISTORY.type ||
                        mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type ||
                        mList[bindingAdapterPosition].chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {
                        activity.clickCallMsg(true)
                    }
                }
            }

            // A non-clickable checkbox passes taps to the bubble, whose listener toggles selection
            // in select mode.
            cbIsSelected.isClickable = false
            llMsgBlock.setOnClickListener {
                if(mIsSelectMode) {
                    setDeleteMsg()
                }
            }

            // Received long presses mirror the sent ones but pass the sender flag false to
            // longClick.
            rlContent.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            imgFileIcon.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            llReplyBlock.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            sdvPic.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            sdvReplyContactPic.visibility = View.GONE
            llNameCard.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }
            tvNameCardCheck.setOnClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        nameCardClick(mList[bindingAdapterPosition].chat.contactCard.chatId)
                    } catch (_: Exception) {}
                }
            }
            // Video taps behave as in the sent holder: they play the decrypted URL, or toggle
            // selection in select mode or for an unbound row.
            rlVideoMsg.setOnClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        UtilTools.playRemoteVideo(context, UtilAES.decrypt(mList[bindingAdapterPosition].chat.text))
                    } catch (_: Exception) {}
                } else {
                    setDeleteMsg()
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if(!mIsSelectMode && bindingAdapterPosition != -1) {
                    try {
                        longClick(mList[bindingAdapterPosition].chat, bindingAdapterPosition, false)
                    } catch (_: Exception) {}
                }
                true
            }

        }

        /**
         * Same toggle as the sent holder's setDeleteMsg, but the ModeMultiDelList is built with
         * false.
         */
        private fun setDeleteMsg() {
            if(bindingAdapterPosition == -1) { return }
            val modeMultiDelList = ModeMultiDelList(false, mList[bindingAdapterPosition].chat.historyId)
            activity.setDeleteMsgId(modeMultiDelList, !mList[bindingAdapterPosition].chat.isSelected)
            mList[bindingAdapterPosition].chat.isSelected = !mList[bindingAdapterPosition].chat.isSelected
            notifyItemChanged(bindingAdapterPosition)
        }

    }


    //nameCard
    fun nameCardClick(chatId: String) {
        // Builds a minimal ContactItem whose only data is the card's chatId with every "u"
        // removed; the other fields are empty or false, except the last flag, which is true. It is
        // passed as a Serializable under "KEY_CONTACT_ITEM" to ActivityContactInfo through
        // UtilTools.changeActivity.
        val item = ContactItem(
            "","",chatId.replace("u", ""),
            "","",
            false,
            "",
            false,
            false,
            true
        )
        val bundle = Bundle()
        bundle.putSerializable("KEY_CONTACT_ITEM", item)
        UtilTools.changeActivity(context, ActivityContactInfo::class.java, bundle)
    }

    //長按
    fun longClick(chat: Chat, position: Int, isMsgSender: Boolean) {

        // The dialog depends on the chat's type. SRV_USER_SEND, audio, file and video pass
        // isMsgSender through, while image and contact-card dialogs always get false. Any other
        // type, such as call records or group links, opens nothing.
        if(chat.chatType == EnumChatType.SRV_USER_SEND.type) {
            listener.showFunctionDialog(chat, position, isMsgSender)
        } else if (chat.chatType == EnumChatType.SRV_USER_AUDIO.type) {
            listener.showAudioFunctionDialog(chat, position, isMsgSender)
        } else if (chat.chatType == EnumChatType.SRV_USER_FILE.type) {
            // A null or blank fileSize is passed as "", so the file dialog always receives a
            // non-null string.
            listener.showFileFunctionDialog(chat, position, isMsgSender, if (chat.fileSize.isNullOrBlank()) "" else chat.fileSize!!)
        } else if (chat.chatType == EnumChatType.SRV_USER_VIDEO.type) {
            listener.showVideoFunctionDialog(chat, position, isMsgSender)
        } else if (chat.chatType == EnumChatType.SRV_USER_IMAGE.type) {
            listener.showPicFunctionDialog(chat, position, false)
        } else if (chat.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
            listener.showNameCardFunctionDialog(chat, position, false)
        }

    }


    //停止錄音播放
    fun stopPlayer() {
        // The player is stopped if it is playing and released in any state, so one still
        // preparing never starts. A released MediaPlayer cannot be used again, so the reference
        // is dropped with it.
        if (player != null) {
            if (player!!.isPlaying) player!!.stop()
            player!!.release()
            player = null
        }
        // Every flagged row is cleared and rebound, not only mPlayingIndex, so no row keeps a
        // pause icon or a running chronometer; mIsPlaying and mPlayingIndex are left unchanged.
        val size = mList.size
        for(i in 0 until size) {
            if(mList[i].isPlayingAudio == true) {
                mList[i].isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Unlike stopPlayer, the player instance is kept: stop and reset return it to its idle state,
     * and only when it is currently playing, so a player still preparing is not touched. Row flags
     * are cleared either way.
     */
    fun pausePlayer() {
        if (player != null && player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }
        val size = mList.size
        for(i in 0 until size) {
            if(mList[i].isPlayingAudio == true) {
                mList[i].isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
    }


    //當捲動位置超過時，要將錄音播放器關掉
    fun isScrollOverPlayingItem(visibleFirstIndex: Int, visibleLastIndex: Int) {
        // Acts only for a recorded index inside the list. Example: audio at index 3 is playing
        // while rows 10 to 25 are visible. Since 3 < 10, the row's flag is cleared and a rebind is
        // launched on the main dispatcher, then a playing player is stopped and reset and the
        // index set to -1. An index within 10 to 25 is left alone.
        if(mPlayingIndex > -1 && mPlayingIndex < mList.size) {
            if(mPlayingIndex < visibleFirstIndex || mPlayingIndex > visibleLastIndex) {
                if(mList[mPlayingIndex].isPlayingAudio == true) {
                    mList[mPlayingIndex].isPlayingAudio = false
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        notifyItemChanged(mPlayingIndex)
                    }
                    if (player != null && player!!.isPlaying) {
                        player!!.stop()
                        player!!.reset()
                        mPlayingIndex = -1
                    }
                }
            }
        }
    }


    /**
     * Switching modes rebinds every row through notifyDataSetChanged, since each row's checkbox
     * visibility and click behaviour are set during bind.
     */
    fun setIsSelectMode(isSelectMode: Boolean) {
        mIsSelectMode = isSelectMode
        notifyDataSetChanged()
    }

}
