/*
 * Shows the chat history of a group stream screen as a RecyclerView list and picks one of two row
 * layouts by comparing each message's sender id with the signed-in user's id. Each holder's
 * bindData reads chatType to decide which sub-views are visible (audio, image, video, file,
 * invitation links, system notices, plain text) and then fills in the reply preview, time and date
 * header. The adapter holds state that several parts share: mList, which the activity also reads
 * and pages into, the MediaPlayer and mPlayingIndex used by the audio helpers and
 * isScrollOverPlayingItem, and the mIsShowMemberIcon flag read by received rows. Binding row 50 of
 * a list with at least 200 items asks ActivityGroupStream for more history, and taps on a sender's
 * avatar go through doTag to the activity's member dialog.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ReplyChat
import com.qy.hailiao.R
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

//群组视频页面聊天室信息适配器

class GroupStreamChatMsgRecyclerViewAdapter(
    val context: Context,
    val mList: MutableList<HistoryItem>,
    val activity: ActivityGroupStream
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0, used for rows whose sender is the signed-in user. getItemViewType returns it
     * and onCreateViewHolder answers it with the sent layout and ItemSentViewHolder.
     */
    private var itemSent = 0
    var mIsPlaying: Boolean = false
    /**
     * Set only through setIsShowMemberIcon. ItemReceivedViewHolder reads it only when
     * activity.checkCanSeeUser() is false, to choose between the sender's real avatar or letter
     * tile and the hidden-user placeholder.
     */
    private var mIsShowMemberIcon: Boolean = false
    /**
     * Shared player for audio messages. isScrollOverPlayingItem stops and resets it when the
     * playing row leaves the screen, and the ?.let there skips that step while it is still null.
     */
    var player: MediaPlayer? = null
    /**
     * Adapter position of the row whose audio is playing, or -1 when none is.
     * isScrollOverPlayingItem checks it against mList bounds before indexing and sets it back to
     * -1 after it stops the player.
     */
    var mPlayingIndex = -1
    /**
     * View type 1, used for messages from anyone other than the signed-in user; it maps to the
     * received layout and ItemReceivedViewHolder.
     */
    private val itemReceived = 1

    /**
     * Maps the value from getItemViewType to a layout and holder class. Type 0 inflates
     * item_live_msg_sent and type 1 inflates item_group_live_msg_received, each inflated against
     * parent without attaching so RecyclerView can add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == itemSent) {
            val sentView =
                LayoutInflater.from(context).inflate(R.layout.item_live_msg_sent, parent, false)
            return ItemSentViewHolder(sentView)
        } else if (viewType == itemReceived) {
            val receivedView =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_group_live_msg_received, parent, false)
            return ItemReceivedViewHolder(receivedView)
        }
        // Reached only for a viewType other than 0 or 1. It still wraps the layout in
        // ItemSentViewHolder, so item_msg_sent must contain every id that holder looks up, or the
        // non-null property initialisers fail when the holder is built.
        val sentView =
            LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
        return ItemSentViewHolder(sentView)
    }

    /**
     * Sorts rows into sent and received by normalising both ids and comparing them. Every "u" is
     * removed from fromChatId and every ".0" from ProfileMyData.id, so "u1024" and "1024.0" both
     * become "1024" and the row is itemSent. Any mismatch, including an unknown sender, gives
     * itemReceived.
     */
    override fun getItemViewType(position: Int): Int {

        // With an empty list the superclass default is returned, and that default is 0, the same
        // value as itemSent.
        if (mList.isNotEmpty()) {
            val contacts = mList[position]
            return if (contacts.chat.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                itemSent
            } else {
                itemReceived
            }
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The cast in the else branch depends on onCreateViewHolder only ever creating these two
     * holder classes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemSentViewHolder) {
            holder.bindData(mList[position])
        } else {
            (holder as ItemReceivedViewHolder).bindData(mList[position])
        }
        // Paging trigger for older history. Once mList holds 200 or more items, binding position
        // 50 calls getChatHistoryAPI with the historyId of the first item and "0". For example,
        // with 240 items, scrolling up until row 50 is bound again sends the request anchored at
        // mList[0]. The request fires on every rebind of that position, not just once.
        if (mList.size >= 200 && position == 50) {
            activity.getChatHistoryAPI(mList[0].historyId, "0")
        }
    }

    /**
     * A true argument makes received rows show real member avatars when checkCanSeeUser() is
     * false, and false shows the hidden-user placeholder. Every row is rebound because bindData
     * reads the flag, and sent rows never read it.
     */
    fun setIsShowMemberIcon(isHide: Boolean) {
        mIsShowMemberIcon = isHide
        notifyDataSetChanged()
    }

    /**
     * The caller passes the first and last visible adapter positions. Playback stops only if
     * mPlayingIndex is a valid list index, lies outside that inclusive range, and its item still
     * has isPlayingAudio set. For example, with audio playing at index 3 and rows 10 to 20
     * visible, 3 < 10, so the flag is cleared, row 3 is redrawn and the player is stopped.
     */
    fun isScrollOverPlayingItem(visibleFirstIndex: Int, visibleLastIndex: Int) {
        if (mPlayingIndex > -1 && mPlayingIndex < mList.size) {
            if (mPlayingIndex < visibleFirstIndex || mPlayingIndex > visibleLastIndex) {

                if (mList[mPlayingIndex].isPlayingAudio == true) {
                    mList[mPlayingIndex].isPlayingAudio = false

                    // The index is copied first because the player block below may set
                    // mPlayingIndex to -1 before the coroutine runs, and the refresh must still
                    // target the row that was playing.
                    val stoppedIndex = mPlayingIndex
                    // Launching the refresh on the main dispatcher defers it until after the
                    // current call returns. RecyclerView throws if an adapter change is notified
                    // while it is computing a layout or scrolling.
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        notifyItemChanged(stoppedIndex)
                    }
                    // The player is stopped and reset only if it reports isPlaying, and
                    // mPlayingIndex returns to -1 only on that path. reset() puts the MediaPlayer
                    // back into its idle state so it can be given a new data source later.
                    player?.let {
                        if (it.isPlaying) {
                            it.stop()
                            it.reset()
                            mPlayingIndex = -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the label for a message's sender from three activity flags: isNormalMember,
     * isGroupAnonymous and isGroupNicknameEditable. Every branch assigns name, so the initial
     * group_member_left text is always replaced. Callers include the system notice rows and the
     * received row's sender name, which ItemReceivedViewHolder stores on the item as
     * sendContactName.
     */
    fun getName(chat: Chat): String {
        val groupMember = chat

        var name = context.getString(R.string.group_member_left)
        // A normal member in an anonymous group sees only group-level identity. With editable
        // nicknames that is fromChatGroupNickname when it is not blank, and otherwise the number
        // format filled with fromChatGroupNumber. Without editable nicknames it is always the
        // number format, or group_member_unknown when the number is null.
        if (activity.isNormalMember && activity.isGroupAnonymous) {
            name = if (activity.isGroupNicknameEditable)
                if (groupMember.fromChatGroupNickname.isNullOrBlank()) String.format(
                    context.getString(R.string.group_anonymous_member_number_format),
                    groupMember.fromChatGroupNumber
                )
                else groupMember.fromChatGroupNickname!!
            else
                if (groupMember.fromChatGroupNumber != null) String.format(
                    context.getString(R.string.group_anonymous_member_number_format),
                    groupMember.fromChatGroupNumber
                )
                else context.getString(R.string.group_member_unknown)
        } else {
            // Reached by anyone who is not both a normal member and in an anonymous group. In an
            // anonymous group this means a non-normal member, who sees the real fromChatNickname
            // joined with the group label through video_call_group_tile_format. In a group that is
            // not anonymous it is just fromChatNickname.
            if (activity.isGroupAnonymous) {
                name = if (activity.isGroupNicknameEditable) {
                    // tempName picks the group nickname when it is set and otherwise the number
                    // label, the same way as the normal-member editable case above.
                    val tempName = if (groupMember.fromChatGroupNickname.isNullOrBlank())
                        (String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            groupMember.fromChatGroupNumber
                        ))
                    else groupMember.fromChatGroupNickname!!
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        groupMember.fromChatNickname,
                        tempName
                    )
                } else {
                    // Without editable nicknames the second slot of the tile format is the number
                    // label, or the group_member_left text when fromChatGroupNumber is null.
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        groupMember.fromChatNickname,
                        if (groupMember.fromChatGroupNumber != null) String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            groupMember.fromChatGroupNumber
                        )
                        else context.getString(R.string.group_member_left)
                    )
                }
            } else {
                name = groupMember.fromChatNickname
            }
        }

        return name
    }

    /**
     * Same decision tree as getName, applied to the replied-to message's sender. The one
     * difference is the normal-member case without editable nicknames and a null number: this
     * method falls back to group_member_left, while getName uses group_member_unknown.
     */
    fun getReplyName(chat: ReplyChat): String {
        val groupMember = chat

        var name = context.getString(R.string.group_member_left)
        if (activity.isNormalMember && activity.isGroupAnonymous) {
            name = if (activity.isGroupNicknameEditable)
                if (groupMember.fromChatGroupNickname.isNullOrBlank()) String.format(
                    context.getString(R.string.group_anonymous_member_number_format),
                    groupMember.fromChatGroupNumber
                )
                else groupMember.fromChatGroupNickname!!
            else
                if (groupMember.fromChatGroupNumber != null) String.format(
                    context.getString(R.string.group_anonymous_member_number_format),
                    groupMember.fromChatGroupNumber
                )
                else context.getString(R.string.group_member_left)
        } else {
            if (activity.isGroupAnonymous) {
                name = if (activity.isGroupNicknameEditable) {
                    val tempName = if (groupMember.fromChatGroupNickname.isNullOrBlank())
                        (String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            groupMember.fromChatGroupNumber
                        ))
                    else groupMember.fromChatGroupNickname!!
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        groupMember.fromChatNickname,
                        tempName
                    )
                } else {
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        groupMember.fromChatNickname,
                        if (groupMember.fromChatGroupNumber != null) String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            groupMember.fromChatGroupNumber
                        )
                        else context.getString(R.string.group_member_left)
                    )
                }
            } else {
                name = groupMember.fromChatNickname
            }
        }

        return name
    }


    /**
     * Holder for the signed-in user's own messages. Every view is looked up once when the holder
     * is created, and bindData switches their visibility for each chatType. Because holders are
     * recycled across types, each branch sets the visibility of the views it depends on. This
     * layout shows no sender avatar, so cardView and tvNameFirst here serve as the reply-preview
     * avatar tile.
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
        /**
         * imgPlayAudio and meterTime are public, and the holder itself is passed to
         * ItemSentAudioBind and ItemSentAudioClick.
         */
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val rlMsgBlock: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)

        private val cbIsSelected: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
        private val llReplyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)
        private val tvReplyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
        private val tvReplyMsg: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
        private val sdvReplyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
        private val imgReplyService: ImageView = itemView.findViewById(R.id.imgReplyService)
        private val vLine: View = itemView.findViewById(R.id.vLine)

        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        /**
         * Public, like tvPreviewFail below, unlike most of this holder's views.
         */
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        private val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        fun getCardView(): CardView {
            return cardView
        }

        fun getTvNameFirst(): EmojiTextView {
            return tvNameFirst
        }

        /**
         * Listeners set here are attached once per holder. They read the current row through
         * bindingAdapterPosition at click time, so they stay correct after the holder is rebound
         * to a different item.
         */
        init {
            //设置音频播放监听
            cbIsSelected.isClickable = false
            rlContent.setOnClickListener {
                // bindingAdapterPosition is -1 while the holder is not bound to an item, for
                // example just after its item is removed. This guard keeps that value out of
                // mList.
                if (bindingAdapterPosition > -1) {

                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            // Audio rows only: playback is handled by ItemSentAudioClick, which is
                            // started on a MainScope coroutine and given both the adapter and this
                            // holder.
                            MainScope().launch {
                                ItemSentAudioClick(this@GroupStreamChatMsgRecyclerViewAdapter,this@ItemSentViewHolder)
                            }
                        } catch (_: Exception) {

                        }
                    }
                }

            }

            // A tap on the video block passes the current item's text, after UtilAES.decrypt, to
            // UtilTools.playRemoteVideo.
            rlVideoMsg.setOnClickListener {
                UtilTools.playRemoteVideo(
                    context,
                    UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                )
            }
        }

        /**
         * gridLayout is hidden first because only the invitation-link branch shows it. Next comes
         * one branch per chatType. After that the reply preview, read mark, time and date header
         * are filled for every type.
         */
        fun bindData(item: HistoryItem) {

            gridLayout.visibility = View.GONE
            // Audio message: only the play control is shown. Filling it in is left to
            // ItemSentAudioBind on a main-thread coroutine, which runs after bindData has
            // returned.
            if (item.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.VISIBLE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                sdvPic.visibility = View.GONE

                var audioLength = 0L

                MainScope().launch {
                    ItemSentAudioBind(item,audioLength,this@ItemSentViewHolder,this@GroupStreamChatMsgRecyclerViewAdapter)
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgContent.visibility = View.GONE
                tvMsgContent.text =
                    UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))

                sdvPic.visibility = View.VISIBLE

                // The image URL is chat.text passed through UtilAES.decrypt, then
                // UtilTools.replaceHost, then UtilTools.setImageResize. Fresco's
                // setAutoPlayAnimations makes animated images start playing once they load.
                val request =
                    UtilTools.setImageResize(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))

                sdvPic.controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build()

                // Set on every bind so it captures this item's historyId. It passes this row's
                // transformationLayout and its position at click time to activity.toShowPicture,
                // together with the group id and group name.
                sdvPic.setOnClickListener {
                    activity.toShowPicture(
                        activity.mGroupId,
                        item.chat.historyId,
                        transformationLayout,
                        bindingAdapterPosition
                        ,activity.mGroupName,
                        true
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.VISIBLE
                // The failure label is reset before every load because a recycled holder may still
                // show it from an earlier video whose preview failed.
                tvPreviewFail.visibility = View.GONE

                // The preview image comes from chat.firstScreen, which goes through replaceHost
                // and setImageResize but not UtilAES.decrypt, unlike the image branch.
                val request =
                    UtilTools.setImageResize(
                        UtilTools.replaceHost(
                            item.chat.firstScreen
                        )
                    )

                // Fresco calls onFailure when the preview cannot be loaded, and the only reaction
                // is to show tvPreviewFail over the video block.
                val controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        tvPreviewFail.visibility = View.VISIBLE

                    }
                }

                sdvVideoLink.controller =
                    Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setControllerListener(controllerListener).setAutoPlayAnimations(true)
                        .build()
                // formatElapsedTime turns seconds into a clock string: 75 becomes "01:15" and 3725
                // becomes "1:02:05".
                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
            } else if (item.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.msg_group_join_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_DEL.type) {
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.msg_group_delete_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_CHAT_PIN.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.pin_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_manager_add_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_manager_remove_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_admin_change_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                // File message: the icon and file info are shown, and the name comes from the URL
                // in chat.text after UtilAES.decrypt and replaceHost.
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.VISIBLE
                llFileInfo.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgContent.visibility = View.GONE

                val contentUrl =
                    UtilTools.replaceHost(
                        UtilAES.decrypt(
                            item.chat.text
                        )
                    )
                val uri = Uri.parse(contentUrl)
                // lastPathSegment keeps only the text after the last slash, so
                // ".../files/report.pdf" shows "report.pdf". A URL with no path segments gives
                // null, and the name text is then cleared.
                val fileName = uri.lastPathSegment
                tvFileName.text = fileName

                // fileSize is passed unchanged into the format_file_size_msg pattern, and any unit
                // shown comes from that string resource.
                tvFileSize.text =
                    String.format(context.getString(R.string.format_file_size_msg), item.chat.fileSize)

                // The info block and the icon both open the same link through
                // activity.openFileLink.
                llFileInfo.setOnClickListener {
                    activity.openFileLink(
                        UtilTools.replaceHost(
                            UtilAES.decrypt(item.chat.text)
                        )
                    )
                }
                imgFileIcon.setOnClickListener {
                    activity.openFileLink(
                        UtilTools.replaceHost(
                            UtilAES.decrypt(item.chat.text)
                        )
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_voice_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_video_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
                // Call-ended notices show a fixed string and carry no sender name.
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_voice_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_video_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type) {
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE

                // Cells are removed before they are added because a recycled holder may still hold
                // the grid cells from an earlier invitation message.
                gridLayout.removeAllViews()

                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                // builds ModelLinkMsgItem objects and not a list of maps.
                val type: Type = object : TypeToken<ArrayList<ModelLinkMsgItem?>?>() {}.type
                // Text that is not valid JSON makes Gson throw, and the exception leaves bindData.
                val clickLinkInfo: ArrayList<ModelLinkMsgItem> =
                    Gson().fromJson(UtilAES.decrypt(item.chat.text), type)

                for (j in clickLinkInfo.indices) {
                    // One item_group_link_msg view is inflated per entry, so a message with three
                    // links adds three cells to the grid.
                    val view: View = View.inflate(context, R.layout.item_group_link_msg, null)
                    val mSdvPic = view.findViewById<View>(R.id.sdvPic) as SimpleDraweeView
                    val mCardViewIcon = view.findViewById<View>(R.id.cardView) as CardView
                    val mTvNameFirst = view.findViewById<View>(R.id.tvNameFirst) as TextView

                    // With a null or blank groupIcon, the cell shows a letter tile instead of a
                    // picture. The tile is the first code point of groupName on a colour from
                    // UtilTools.getNameColor, read by Color.parseColor. Using the code point keeps
                    // a surrogate pair whole, so a name starting with an emoji shows the whole
                    // emoji. An empty groupName makes codePointAt(0) throw.
                    if (clickLinkInfo[j].groupIcon.isNullOrBlank()) {
                        mCardViewIcon.visibility = View.VISIBLE
                        mSdvPic.visibility = View.GONE

                        mTvNameFirst.text =
                            String(Character.toChars(clickLinkInfo[j].groupName.codePointAt(0)))
                        mTvNameFirst.setBackgroundColor(
                            Color.parseColor(
                                UtilTools.getNameColor(
                                    clickLinkInfo[j].groupName
                                )
                            )
                        )
                    } else {
                        mCardViewIcon.visibility = View.GONE
                        mSdvPic.visibility = View.VISIBLE

                        mSdvPic.setImageURI(
                            UtilTools.replaceHost(
                                clickLinkInfo[j].groupIcon
                            )
                        )
                    }

                    val mTvNameText =
                        view.findViewById<View>(R.id.tvGroupName) as TextView
                    // Group names in link cells are drawn in the platform white, whatever the
                    // layout file sets.
                    mTvNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.white
                        )
                    )
                    mTvNameText.text = clickLinkInfo[j].groupName

                    val tempView = view.findViewById<View>(R.id.llLinkRoot) as LinearLayout

                    tempView.setOnClickListener {

                    }

                    gridLayout.addView(view)
                }
            } else {
                // Plain text and any unmatched chatType end up here as a text bubble with
                // @mentions marked.
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                //标记消息中@到的成员
                val detectText: Spannable = SpannableString(UtilAES.decrypt(item.chat.text))

                tvMsgContent.visibility = View.VISIBLE

                val decryptText = UtilAES.decrypt(item.chat.text)

                // Line separators are turned into spaces and the text is split on single spaces.
                // Each token that starts with "@" adds "@" plus the part after its last "@". For
                // "hi @alice\n@@bob" the tokens include "@alice" and "@@bob", which become
                // "@alice" and "@bob".
                val tempStringArray =
                    decryptText.replace(System.lineSeparator(), " ").split(" ").toTypedArray()
                val atMsgList = ArrayList<String>()

                for (k in tempStringArray.indices) {
                    if (tempStringArray[k].startsWith("@")) {
                        atMsgList.add("@" + tempStringArray[k].substringAfterLast("@"))
                    }
                }
                val filterList = ArrayList<Any?>()
                for (k in atMsgList.indices) {
                    filterList.add(
                        activity.getContactId(
                            atMsgList[k].toString().replace("@", "")
                        )
                    )
                }

                // The spannable copy of the text and the mention list both go to
                // UtilTools.setColorForPath, which is also given tvMsgContent.
                UtilTools.setColorForPath(detectText, atMsgList, tvMsgContent)
            }

            // With no replied message the quote block and its divider are hidden. Otherwise both
            // are shown and then filled with the quoted sender's avatar, name and a content
            // preview.
            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                // A tap scans mList for the replied message's historyId and passes the first
                // match's index to activity.toReplyMsg. If that message is not loaded in mList,
                // nothing happens.
                llReplyBlock.setOnClickListener {

                    for (i in mList.indices) {
                        if (mList[i].historyId == item.replyChat!!.historyId) {

                            activity.toReplyMsg(i)

                            break
                        }
                    }
                }

                // Same id normalisation as getItemViewType: true when the quoted message was also
                // sent by the signed-in user.
                if (item.replyChat!!.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                    val contactInfo =
                        activity.getContactInfo(
                            item.replyChat!!.fromChatId.replace(
                                "u",
                                ""
                            )
                        )

                    tvReplyChatName.text = getReplyName(item.replyChat!!)

                    // If checkCanSeeUser() is false, the reply avatar is always the hidden-user
                    // placeholder. Otherwise the user's own icon is loaded when it is set, and a
                    // letter tile is shown when it is blank.
                    if (activity.checkCanSeeUser()) {
                        if (ProfileMyData.icon.isNullOrBlank()) {
                            cardView.visibility = View.VISIBLE
                            sdvReplyContactPic.visibility = View.GONE

                            // Normal members see the initial and colour of the contact's
                            // displayName, or of its username when displayName is blank. Both
                            // paths need contactInfo to be non-null, because of the !! operators.
                            if (activity.isNormalMember) {
                                if (contactInfo?.displayName.isNullOrBlank()) {
                                    tvNameFirst.text =
                                        String(Character.toChars(contactInfo?.username?.codePointAt(0)!!))
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            contactInfo?.username?.let {
                                                UtilTools.getNameColor(
                                                    it
                                                )
                                            }
                                        )
                                    )
                                } else {
                                    tvNameFirst.text =
                                        String(Character.toChars(contactInfo?.displayName?.codePointAt(0)!!))
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                contactInfo?.displayName!!
                                            )
                                        )
                                    )
                                }
                            } else {
                                // Both this row and the quoted message come from the signed-in
                                // user here, so the row's own fromChatNickname supplies the
                                // initial and colour for non-normal members.
                                tvNameFirst.text =
                                    item.chat.fromChatNickname.codePointAt(0)
                                        .let { String(Character.toChars(it)) }
                                tvNameFirst.setBackgroundColor(
                                    Color.parseColor(
                                        UtilTools.getNameColor(
                                            item.chat.fromChatNickname
                                        )
                                    )
                                )
                            }

                        } else {
                            cardView.visibility = View.GONE
                            sdvReplyContactPic.visibility = View.VISIBLE

                            sdvReplyContactPic.setImageURI(
                                UtilTools.replaceHost(
                                    ProfileMyData.icon
                                )
                            )
                        }
                    } else {
                        cardView.visibility = View.GONE
                        sdvReplyContactPic.visibility = View.VISIBLE

                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                    }
                } else {
                    // Quoted message from another member. The avatar is filled only when the
                    // member is found in the activity's contact data, and otherwise only the name
                    // is set, to group_member_left.
                    val contactInfo =
                        activity.getContactInfo(
                            item.replyChat!!.fromChatId.replace(
                                "u",
                                ""
                            )
                        )

                    if (contactInfo != null) {
                        tvReplyChatName.text = getReplyName(item.replyChat!!)

                        // A null icon and a blank icon both lead to a letter tile while the user
                        // can be seen. A non-blank icon is loaded through replaceHost.
                        if (contactInfo.icon != null) {
                            if (activity.checkCanSeeUser()) {
                                if (contactInfo.icon!!.isBlank()) {
                                    cardView.visibility = View.VISIBLE
                                    sdvReplyContactPic.visibility = View.GONE

                                    // Normal members get the contact's displayName initial. Others
                                    // get the quoted message's own fromChatNickname, which must be
                                    // non-null because of the !! operator.
                                    if (activity.isNormalMember) {
                                        tvNameFirst.text =
                                            contactInfo.displayName.codePointAt(0)
                                                .let { String(Character.toChars(it)) }
                                        tvNameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    contactInfo.displayName
                                                )
                                            )
                                        )
                                    } else {
                                        tvNameFirst.text =
                                            item.replyChat?.fromChatNickname!!.codePointAt(0)
                                                .let { String(Character.toChars(it)) }
                                        tvNameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                item.replyChat?.fromChatNickname?.let {
                                                    UtilTools.getNameColor(
                                                        it
                                                    )
                                                }
                                            )
                                        )
                                    }

                                } else {
                                    cardView.visibility = View.GONE
                                    sdvReplyContactPic.visibility = View.VISIBLE

                                    sdvReplyContactPic.setImageURI(
                                        UtilTools.replaceHost(
                                            contactInfo.icon
                                        )
                                    )
                                }
                            } else {
                                cardView.visibility = View.GONE
                                sdvReplyContactPic.visibility = View.VISIBLE

                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }
                        } else {
                            if (activity.checkCanSeeUser()) {
                                cardView.visibility = View.VISIBLE
                                sdvReplyContactPic.visibility = View.GONE

                                if (activity.isNormalMember) {
                                    tvNameFirst.text =
                                        contactInfo.displayName.codePointAt(0)
                                            .let { String(Character.toChars(it)) }
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                contactInfo.displayName
                                            )
                                        )
                                    )
                                } else {
                                    tvNameFirst.text =
                                        item.replyChat?.fromChatNickname!!.codePointAt(0)
                                            .let { String(Character.toChars(it)) }
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            item.replyChat?.fromChatNickname.let {
                                                UtilTools.getNameColor(
                                                    it!!
                                                )
                                            }
                                        )
                                    )
                                }
                            } else {
                                cardView.visibility = View.GONE
                                sdvReplyContactPic.visibility = View.VISIBLE

                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }
                        }

                        // Customer-service badge next to the quoted sender's name.
                        if (contactInfo.isCustomerService) {
                            imgReplyService.visibility = View.VISIBLE
                        } else {
                            imgReplyService.visibility = View.GONE
                        }
                    } else {
                        tvReplyChatName.setText(R.string.group_member_left)
                    }

                }
                // The quote preview follows the replied message's type. An image shows its
                // picture, a video its firstScreen frame, audio a fixed label, and a file the last
                // path segment of its URL. Any other type shows the text after UtilAES.decrypt as
                // it is, without mention colouring.
                if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(UtilTools.replaceHost(UtilAES.decrypt(item.replyChat!!.text)))
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            item.replyChat!!.firstScreen
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val contentUrl =
                        UtilTools.replaceHost(
                            UtilAES.decrypt(
                                item.replyChat!!.text
                            )
                        )
                    val uri = Uri.parse(contentUrl)
                    tvReplyMsg.text = uri.lastPathSegment
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat!!.text)
                }
            }

            // Read state for own messages: ic_icon_check_2 once isRead is set, ic_icon_check
            // before that.
            if (item.isRead) {
                imgSent.setImageResource(R.drawable.ic_icon_check_2)
            } else {
                imgSent.setImageResource(R.drawable.ic_icon_check)
            }

            // sendTime is converted to Long and formatted by UtilTools.convertLongToHourMin.
            tvMsgTime.text = UtilTools.convertLongToHourMin(item.sendTime.toLong())

            // The date header shows only on items marked isDateFirstItem, and this adapter never
            // computes that flag itself.
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.convertLongToShortDate(item.sendTime.toLong())

                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }

            // Selection is not used in this screen, so the checkbox is hidden on every bind.
            cbIsSelected.visibility = View.GONE
        }
    }

    /**
     * Holder for messages from other members. It has the same type branches as the sent holder,
     * plus a sender name, role badge, customer-service badge and sender avatar. Because cardView
     * and tvNameFirst belong to the sender avatar here, the quoted sender gets its own tile in
     * cardViewReply and tvNameFirstReply.
     */
    inner class ItemReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)
        private val tvMsgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
        private val imgFileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout = itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView = itemView.findViewById(R.id.tvSize)
        /**
         * imgPlayAudio and meterTime are public, and the holder itself is passed to
         * ItemReceivedAudioBind and ItemReceivedAudioClick.
         */
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)

        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
        private val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        private val imgCharacter: ImageView = itemView.findViewById(R.id.imgCharacter)
        private val sdvContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvContactPic)
        private val llMsgBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
        private val cbIsSelected: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
        private val llReplyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)
        private val imgReplyService: ImageView = itemView.findViewById(R.id.imgReplyService)
        private val tvReplyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
        private val tvReplyMsg: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
        private val sdvReplyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
        private val vLine: View = itemView.findViewById(R.id.vLine)
        private val imgService: ImageView = itemView.findViewById(R.id.imgService)

        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        private val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)

        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
        private val cardViewReply: CardView = itemView.findViewById(R.id.cardViewReply)
        private val tvNameFirstReply: EmojiTextView = itemView.findViewById(R.id.tvNameFirstReply)

        fun getCardView(): CardView {
            return cardView
        }

        fun getTvNameFirst(): EmojiTextView {
            return tvNameFirst
        }

        fun getCardViewReply(): CardView {
            return cardViewReply
        }

        /**
         * Attached once per holder, and each listener reads the current item through
         * bindingAdapterPosition when clicked.
         */
        init {
            rlContent.setOnClickListener {
                if (bindingAdapterPosition > -1) {
                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            MainScope().launch {
                                // Audio rows only: playback handling is passed to
                                // ItemReceivedAudioClick with the adapter and this holder.
                                ItemReceivedAudioClick(this@GroupStreamChatMsgRecyclerViewAdapter,this@ItemReceivedViewHolder)
                            }
                        } catch (_: Exception) {

                        }
                    }
                }
            }


            //点击头像弹出成员操作框
            cardView.setOnClickListener {
                // The letter tile and the photo are alternative avatar views, and both open the
                // member dialog through doTag for the currently bound item.
                if (bindingAdapterPosition > -1) doTag(mList[bindingAdapterPosition])
            }
            sdvContactPic.setOnClickListener {
                if (bindingAdapterPosition > -1) doTag(mList[bindingAdapterPosition])
            }
            cbIsSelected.isClickable = false

            rlVideoMsg.setOnClickListener {
                UtilTools.playRemoteVideo(
                    context,
                    UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                )
            }

        }

        /**
         * Same chatType branches as the sent holder, in a slightly different order. After them
         * come the sender's name, role and avatar, and the name is also saved onto the item.
         */
        fun bindData(item: HistoryItem) {
            gridLayout.visibility = View.GONE
            if (item.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.VISIBLE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                var audioLength = 0L

                // The audio row is filled by ItemReceivedAudioBind on a main-thread coroutine
                // after bindData returns.
                MainScope().launch {
                    ItemReceivedAudioBind(item,audioLength,this@ItemReceivedViewHolder,this@GroupStreamChatMsgRecyclerViewAdapter)
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.VISIBLE
                // Reset on every bind so that a preview failure on a recycled holder does not
                // carry over to the next video.
                tvPreviewFail.visibility = View.GONE

                val request =
                    UtilTools.setImageResize(
                        UtilTools.replaceHost(
                            item.chat.firstScreen
                        )
                    )

                val controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        tvPreviewFail.visibility = View.VISIBLE

                    }
                }

                sdvVideoLink.controller =
                    Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setControllerListener(controllerListener).setAutoPlayAnimations(true)
                        .build()

                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
            } else if (item.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgContent.visibility = View.GONE
                tvMsgContent.text =
                    UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))

                sdvPic.visibility = View.VISIBLE
                val request =
                    UtilTools.setImageResize(
                        UtilTools.replaceHost(
                            UtilAES.decrypt(item.chat.text)
                        )
                    )
                sdvPic.controller =
                    Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setAutoPlayAnimations(true).build()

                // Opens the picture viewer with this row's transformationLayout and its position
                // at click time, the same as in the sent holder.
                sdvPic.setOnClickListener {
                    activity.toShowPicture(
                        activity.mGroupId,
                        item.chat.historyId,
                        transformationLayout,
                        bindingAdapterPosition
                        ,activity.mGroupName,
                        true
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                // System notice rows hide the message block and show one centred line built from
                // getName.
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.msg_group_join_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_DEL.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE



                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.msg_group_delete_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_CHAT_PIN.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text =
                    String.format(context.getString(R.string.pin_msg_format), getName(item.chat))
            } else if (item.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_manager_add_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_manager_remove_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.group_admin_change_msg_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.VISIBLE
                llFileInfo.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                val contentUrl =
                    UtilTools.replaceHost(
                        UtilAES.decrypt(
                            item.chat.text
                        )
                    )
                val uri = Uri.parse(contentUrl)
                tvFileName.text = uri.lastPathSegment

                tvFileSize.text =
                    String.format(context.getString(R.string.format_file_size_msg), item.chat.fileSize)

                // Here the file name text and the icon are the tap targets. The sent holder uses
                // the whole llFileInfo block.
                tvFileName.setOnClickListener {
                    activity.openFileLink(
                        UtilTools.replaceHost(
                            UtilAES.decrypt(item.chat.text)
                        )
                    )
                }
                imgFileIcon.setOnClickListener {
                    activity.openFileLink(
                        UtilTools.replaceHost(
                            UtilAES.decrypt(item.chat.text)
                        )
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text =
                    String.format(
                        context.getString(R.string.video_call_group_voice_call_format),
                        getName(item.chat)
                    )
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text =
                    String.format(
                        context.getString(R.string.video_call_group_video_call_format),
                        getName(item.chat)
                    )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE


                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_voice_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_video_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type) {
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE

                // Cells from an earlier bind are cleared before the link list is parsed and each
                // entry is inflated again.
                gridLayout.removeAllViews()


                val type: Type = object : TypeToken<ArrayList<ModelLinkMsgItem?>?>() {}.type
                val clickLinkInfo: ArrayList<ModelLinkMsgItem> =
                    Gson().fromJson(UtilAES.decrypt(item.chat.text), type)

                for (j in clickLinkInfo.indices) {
                    val view: View = View.inflate(context, R.layout.item_group_link_msg, null)
                    val mSdvPic = view.findViewById<View>(R.id.sdvPic) as SimpleDraweeView
                    val mCardViewIcon = view.findViewById<View>(R.id.cardView) as CardView
                    val mTvNameFirst = view.findViewById<View>(R.id.tvNameFirst) as TextView

                    // Letter tile from the first code point of groupName when groupIcon is null or
                    // blank, and the icon image otherwise. An empty groupName makes codePointAt(0)
                    // throw.
                    if (clickLinkInfo[j].groupIcon.isNullOrBlank()) {
                        mCardViewIcon.visibility = View.VISIBLE
                        mSdvPic.visibility = View.GONE

                        mTvNameFirst.text =
                            String(Character.toChars(clickLinkInfo[j].groupName.codePointAt(0)))
                        mTvNameFirst.setBackgroundColor(
                            Color.parseColor(
                                UtilTools.getNameColor(
                                    clickLinkInfo[j].groupName
                                )
                            )
                        )
                    } else {
                        mCardViewIcon.visibility = View.GONE
                        mSdvPic.visibility = View.VISIBLE

                        mSdvPic.setImageURI(
                            UtilTools.replaceHost(
                                clickLinkInfo[j].groupIcon
                            )
                        )
                    }

                    val mTvNameText =
                        view.findViewById<View>(R.id.tvGroupName) as TextView
                    mTvNameText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.white
                        )
                    )
                    mTvNameText.text = clickLinkInfo[j].groupName

                    val tempView = view.findViewById<View>(R.id.llLinkRoot) as LinearLayout

                    tempView.setOnClickListener {

                    }

                    gridLayout.addView(view)
                }
            } else {
                llMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgContent.visibility = View.VISIBLE

                //标记消息中@到的成员
                val detectText: Spannable = SpannableString(UtilAES.decrypt(item.chat.text))

                val decryptText = UtilAES.decrypt(item.chat.text)

                val tempStringArray =
                    decryptText.replace(System.lineSeparator(), " ").split(" ").toTypedArray()
                val atMsgList = ArrayList<String>()

                for (k in tempStringArray.indices) {
                    if (tempStringArray[k].startsWith("@")) {
                        atMsgList.add("@" + tempStringArray[k].substringAfterLast("@"))
                    }
                }
                val filterList = ArrayList<Any?>()
                for (k in atMsgList.indices) {
                    filterList.add(
                        activity.getContactId(
                            atMsgList[k].toString().replace("@", "")
                        )
                    )
                }

                UtilTools.setColorForPath(detectText, atMsgList, tvMsgContent)
            }

            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                // Jumps to the first loaded message whose historyId matches the quoted one, and
                // does nothing when it is not in mList.
                llReplyBlock.setOnClickListener {
                    for (i in mList.indices) {
                        if (mList[i].historyId == item.replyChat!!.historyId) {
                            activity.toReplyMsg(i)
                            break
                        }
                    }
                }


                // The quoted message came from the signed-in user. The name is contactInfo's
                // displayName, taken directly rather than from getReplyName, so a missing contact
                // leaves it empty.
                if (item.replyChat!!.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                    val contactInfo =
                        activity.getContactInfo(
                            item.replyChat!!.fromChatId.replace(
                                "u",
                                ""
                            )
                        )

                    tvReplyChatName.text = contactInfo?.displayName
                    if (activity.checkCanSeeUser()) {
                        if (ProfileMyData.icon.isNullOrBlank()) {
                            cardViewReply.visibility = View.VISIBLE
                            // INVISIBLE keeps the hidden view's space in the layout, unlike GONE,
                            // so the reply tile and photo take up the same slot.
                            sdvReplyContactPic.visibility = View.INVISIBLE

                            if (activity.isNormalMember) {
                                // The initial is taken from the name text just set. An empty name
                                // makes codePointAt(0) throw.
                                tvNameFirstReply.text = tvReplyChatName.text.toString()
                                    .codePointAt(0)
                                    .let { String(Character.toChars(it)) }
                                tvNameFirstReply.setBackgroundColor(
                                    Color.parseColor(
                                        UtilTools.getNameColor(
                                            tvReplyChatName.text.toString()
                                        )
                                    )
                                )
                            } else {
                                tvNameFirstReply.text =
                                    item.replyChat?.fromChatNickname!!.codePointAt(0)
                                        .let { String(Character.toChars(it)) }
                                tvNameFirstReply.setBackgroundColor(
                                    Color.parseColor(
                                        item.replyChat?.fromChatNickname.let {
                                            UtilTools.getNameColor(
                                                it!!
                                            )
                                        }
                                    )
                                )
                            }
                        } else {
                            cardViewReply.visibility = View.INVISIBLE
                            sdvReplyContactPic.visibility = View.VISIBLE

                            sdvReplyContactPic.setImageURI(
                                UtilTools.replaceHost(
                                    ProfileMyData.icon
                                )
                            )
                        }
                    } else {
                        cardViewReply.visibility = View.INVISIBLE
                        sdvReplyContactPic.visibility = View.VISIBLE

                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                    }

                    // For the signed-in user's own quoted message, the service badge comes from
                    // ProfileMyData and not from contact data.
                    if (ProfileMyData.isCustomerService) {
                        imgReplyService.visibility = View.VISIBLE
                    } else {
                        imgReplyService.visibility = View.GONE
                    }
                } else {
                    val contactInfo =
                        activity.getContactInfo(
                            item.replyChat!!.fromChatId.replace(
                                "u",
                                ""
                            )
                        )

                    // Quoted message from another member. It follows the same paths as the sent
                    // holder, but draws on the reply-specific tile, and the service badge is set
                    // in both icon branches.
                    if (contactInfo != null) {
                        tvReplyChatName.text = getReplyName(item.replyChat!!)

                        if (contactInfo.icon != null) {
                            // Service badge set before the visibility check, so it appears even
                            // when the avatar itself is replaced by the placeholder.
                            imgReplyService.visibility = if (contactInfo.isCustomerService) View.VISIBLE else View.GONE
                            if (activity.checkCanSeeUser()) {
                                if (contactInfo.icon!!.isBlank()) {
                                    cardViewReply.visibility = View.VISIBLE
                                    sdvReplyContactPic.visibility = View.INVISIBLE

                                    if (activity.isNormalMember) {
                                        tvNameFirstReply.text =
                                            contactInfo.displayName.codePointAt(0)
                                                .let { String(Character.toChars(it)) }
                                        tvNameFirstReply.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    contactInfo.displayName
                                                )
                                            )
                                        )
                                    } else {
                                        tvNameFirstReply.text =
                                            item.replyChat?.fromChatNickname!!.codePointAt(0)
                                                .let { String(Character.toChars(it)) }
                                        tvNameFirstReply.setBackgroundColor(
                                            Color.parseColor(
                                                item.replyChat?.fromChatNickname.let {
                                                    UtilTools.getNameColor(
                                                        it!!
                                                    )
                                                }
                                            )
                                        )
                                    }
                                } else {
                                    cardViewReply.visibility = View.INVISIBLE
                                    sdvReplyContactPic.visibility = View.VISIBLE

                                    sdvReplyContactPic.setImageURI(
                                        UtilTools.replaceHost(
                                            contactInfo.icon
                                        )
                                    )
                                }
                            } else {
                                cardViewReply.visibility = View.INVISIBLE
                                sdvReplyContactPic.visibility = View.VISIBLE

                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }
                        } else {
                            if (activity.checkCanSeeUser()) {
                                cardViewReply.visibility = View.VISIBLE
                                sdvReplyContactPic.visibility = View.INVISIBLE

                                if (activity.isNormalMember) {
                                    tvNameFirstReply.text =
                                        contactInfo.displayName.codePointAt(0)
                                            .let { String(Character.toChars(it)) }
                                    tvNameFirstReply.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                contactInfo.displayName
                                            )
                                        )
                                    )
                                } else {
                                    tvNameFirstReply.text =
                                        item.replyChat?.fromChatNickname!!.codePointAt(0)
                                            .let { String(Character.toChars(it)) }
                                    tvNameFirstReply.setBackgroundColor(
                                        Color.parseColor(
                                            item.replyChat?.fromChatNickname.let {
                                                UtilTools.getNameColor(
                                                    it!!
                                                )
                                            }
                                        )
                                    )
                                }
                            } else {
                                cardViewReply.visibility = View.INVISIBLE
                                sdvReplyContactPic.visibility = View.VISIBLE

                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }

                            if (contactInfo.isCustomerService) {
                                imgReplyService.visibility = View.VISIBLE
                            } else {
                                imgReplyService.visibility = View.GONE
                            }
                        }
                    } else {
                        // Unknown quoted sender: only the name is set, to group_member_left.
                        tvReplyChatName.setText(R.string.group_member_left)
                    }
                }
                // Quote content preview by the replied message's type, as in the sent holder:
                // picture, video frame, audio label, file name, or the text after UtilAES.decrypt.
                if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(UtilAES.decrypt(item.replyChat!!.text))
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            item.replyChat!!.firstScreen
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat?.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val contentUrl =
                        UtilTools.replaceHost(
                            UtilAES.decrypt(
                                item.replyChat!!.text
                            )
                        )
                    val uri = Uri.parse(contentUrl)
                    tvReplyMsg.text = uri.lastPathSegment
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat!!.text)
                }
            }

            // Looks up the sender by fromChatId with every "u" removed. When found, it writes the
            // display name, the admin and manager flags, and the icon onto the HistoryItem in
            // mList, and doTag later reads those flags.
            val contactInfo =
                activity.getContactInfo(item.chat.fromChatId.replace("u", ""))

            if (contactInfo != null) {
                item.sendContactName = getName(item.chat)
                item.isAdmin = contactInfo.isAdmin
                item.isManager = contactInfo.isManager

                // A null icon leaves sendContactIcon as the item already held it, so an icon saved
                // on an earlier bind is kept.
                if (contactInfo.icon != null) {
                    item.sendContactIcon = UtilTools.replaceHost(contactInfo.icon)
                }

                tvContactName.text = item.sendContactName

                // Admin takes priority over manager, so an item with both flags shows the crown.
                // INVISIBLE, not GONE, keeps the badge's space when neither applies.
                if (item.isAdmin) {
                    imgCharacter.setImageResource(R.drawable.ic_crown)
                    imgCharacter.visibility = View.VISIBLE
                } else if (item.isManager) {
                    imgCharacter.setImageResource(R.drawable.ic_star)
                    imgCharacter.visibility = View.VISIBLE
                } else {
                    imgCharacter.visibility = View.INVISIBLE
                }

                if (contactInfo.isCustomerService) {
                    imgService.visibility = View.VISIBLE
                } else {
                    imgService.visibility = View.GONE
                }
            } else {
                // Sender not found: the group_member_left label is stored and shown, and both
                // badges are hidden. sendContactIcon is not changed.
                item.sendContactName = context.getString(R.string.group_member_left)

                imgCharacter.visibility = View.INVISIBLE
                tvContactName.text = item.sendContactName
                imgService.visibility = View.GONE
            }

            // Avatar choice. If checkCanSeeUser() is true, the real icon is shown, or a letter
            // tile when it is blank. If it is false, mIsShowMemberIcon decides between that same
            // choice and the hidden-user placeholder.
            if (activity.checkCanSeeUser()) {
                if (item.sendContactIcon.isNullOrBlank()) {
                    cardView.visibility = View.VISIBLE
                    sdvContactPic.visibility = View.INVISIBLE
                    // Normal members get the tile from sendContactName, the label from getName,
                    // which may be an anonymous label. Others get it from the real
                    // fromChatNickname. The ?.let leaves the tile unchanged when no name was
                    // stored.
                    if (activity.isNormalMember) {
                        item.sendContactName?.let {
                            tvNameFirst.text =
                                it.codePointAt(0).let { String(Character.toChars(it)) }
                            tvNameFirst.setBackgroundColor(
                                Color.parseColor(
                                    UtilTools.getNameColor(
                                        it
                                    )
                                )
                            )
                        }
                    } else {
                        tvNameFirst.text =
                            item.chat.fromChatNickname.codePointAt(0)
                                .let { String(Character.toChars(it)) }
                        tvNameFirst.setBackgroundColor(
                            Color.parseColor(
                                UtilTools.getNameColor(
                                    item.chat.fromChatNickname
                                )
                            )
                        )
                    }
                } else {
                    cardView.visibility = View.INVISIBLE
                    sdvContactPic.visibility = View.VISIBLE
                    sdvContactPic.setImageURI(
                        UtilTools.replaceHost(
                            item.sendContactIcon
                        )
                    )
                }
            } else {
                if (mIsShowMemberIcon) {
                    if (item.sendContactIcon.isNullOrBlank()) {
                        cardView.visibility = View.VISIBLE
                        sdvContactPic.visibility = View.INVISIBLE

                        if (activity.isNormalMember) {
                            item.sendContactName?.let {
                                tvNameFirst.text =
                                    it.codePointAt(0).let { String(Character.toChars(it)) }
                                tvNameFirst.setBackgroundColor(
                                    Color.parseColor(
                                        UtilTools.getNameColor(
                                            it
                                        )
                                    )
                                )
                            }
                        } else {
                            tvNameFirst.text =
                                item.chat.fromChatNickname.codePointAt(0)
                                    .let { String(Character.toChars(it)) }
                            tvNameFirst.setBackgroundColor(
                                Color.parseColor(
                                    UtilTools.getNameColor(
                                        item.chat.fromChatNickname
                                    )
                                )
                            )
                        }
                    } else {
                        cardView.visibility = View.INVISIBLE
                        sdvContactPic.visibility = View.VISIBLE

                        sdvContactPic.setImageURI(
                            UtilTools.replaceHost(
                                item.sendContactIcon
                            )
                        )
                    }
                } else {
                    // Member icons are off and the user cannot be seen, so a fixed placeholder
                    // replaces both the tile and the photo.
                    cardView.visibility = View.INVISIBLE
                    sdvContactPic.visibility = View.VISIBLE

                    sdvContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                }
            }

            // Time and date header, as in the sent holder. Received rows have no read mark.
            tvMsgTime.text = UtilTools.convertLongToHourMin(item.sendTime.toLong())

            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.convertLongToShortDate(item.sendTime.toLong())

                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }
        }
    }

    /**
     * Called from avatar taps. It looks up the sender again by fromChatId with every "u" removed
     * and opens activity.showClickDialog only when the member is found. The admin-or-manager
     * argument comes from the flags bindData last wrote onto the item, so it reflects the most
     * recent bind of that row.
     */
    fun doTag(item: HistoryItem) {

        val contactInfo = activity.getContactInfo(item.chat.fromChatId.replace("u", ""))
        if (contactInfo != null) {
            activity.showClickDialog(
                item,
                contactInfo, item.isAdmin || item.isManager
            )
        }
    }

}
