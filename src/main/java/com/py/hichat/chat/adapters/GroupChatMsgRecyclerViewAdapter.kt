/*
 * Renders a group chat's history as a RecyclerView list. Each row is one of two layouts: messages
 * the current user sent, and messages from other members. getItemViewType picks the layout by
 * comparing the sender id with ProfileMyData.id, and onBindViewHolder hands the HistoryItem to the
 * holder's bindData. bindData branches on chatType, toggles which views are visible and fills
 * them, then adds the reply preview, time, date header and selection checkbox. All rows share the
 * adapter's mIsSelectMode: in select mode, taps go to setDeleteMsg, which flips chat.isSelected
 * and reports the change to the activity. The audio helper coroutines get this adapter and its
 * holders, and work with player, mPlayingIndex and the isPlayingAudio flags on items.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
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
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.interfaces.IChatFunction
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.ModeMultiDelList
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The adapter reads and mutates mList in place: edited text, selection flags and playback flags
 * are written onto the items themselves. Any other holder of the same list sees those changes, and
 * list changes made outside must be followed by a notify call. activity supplies group state, such
 * as the member role, anonymity, the nickname rule and contact lookups. listener receives the
 * long-press function dialogs.
 */
class GroupChatMsgRecyclerViewAdapter(
    val context: Context,
    val mList: MutableList<HistoryItem>,
    val activity: ActivityGroupChatPage,
    val listener: IChatFunction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder treats any other value as a
     * sent row.
     */
    private val itemSent = 0
    private val itemReceived = 1

    /**
     * The single MediaPlayer shared by every audio row. stopPlayer releases it and sets it to
     * null. pausePlayer keeps the instance but resets it to idle. The audio helper jobs receive
     * this adapter and can read and replace it.
     */
    var player: MediaPlayer? = null
    /**
     * Adapter position of the row whose audio is playing; -1 means none. isScrollOverPlayingItem
     * checks it against the list size before using it, so a stale value past the end is ignored.
     */
    var mPlayingIndex = -1
    /**
     * Public flag that code holding this adapter, such as the audio helper jobs it is passed to,
     * can use to track playback.
     */
    var mIsPlaying = false
    /**
     * When true, taps on message content toggle selection through setDeleteMsg instead of opening
     * it, and bindData shows the selection checkbox. Change it only through setIsSelectMode, which
     * rebinds every row.
     */
    private var mIsSelectMode = false
    /**
     * Set through setIsShowMemberIcon, which rebinds every row after each change.
     */
    var mIsShowMemberIcon = false

    /**
     * Inflates the layout that matches the view type. The final branch also covers 0 from the base
     * class's default getItemViewType, which equals itemSent anyway. Holders are created without
     * data; bindData fills them later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemSent) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
            ItemSentViewHolder(view)
        } else if (viewType == itemReceived) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_group_msg_received, parent, false)
            ItemReceivedViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_msg_sent, parent, false)
            ItemSentViewHolder(view)
        }
    }

    /**
     * Binds the row, then triggers paging. When the list holds at least 200 items, binding
     * position 50 asks the activity for more history, keyed on the first item's historyId with
     * sortType "0". For example, with 250 items loaded, scrolling so that row 50 binds sends one
     * request per bind of that row. With 199 items or fewer, this method never requests anything.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemSentViewHolder) {
            holder.bindData(mList[position])
        } else {
            // Any holder that is not a sent holder must be a received holder, since
            // onCreateViewHolder creates only these two types.
            holder as ItemReceivedViewHolder
            holder.bindData(mList[position])
        }
        if (mList.size >= 200) {
            if (position == 50) {
                activity.getChatHistoryAPI(
                    historyId = mList[0].historyId,
                    sortType = "0"
                )
            }
        }
    }

    /**
     * The sender id loses every "u" and the profile id loses every ".0" before comparing. For
     * example, fromChatId "u123" becomes "123", and a profile id "123.0" becomes "123", so the row
     * uses the sent layout. Because replace removes every occurrence, not just a prefix or suffix,
     * ids that contain these substrings elsewhere are changed too.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList.isNotEmpty()) {
            if (mList[position].chat.fromChatId.replace(
                    "u",
                    ""
                ) == ProfileMyData.id.replace(".0", "")
            ) {
                itemSent
            } else {
                itemReceived
            }
        } else {
            // Only reached for an empty list, where no row is bound. The base class returns 0.
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Overwrites the stored text of one message and rebinds only that row. bindData passes
     * chat.text through UtilAES.decrypt before showing it, so newText must be in the form that
     * call expects. position must be a valid index into mList.
     */
    fun editMsg(newText: String, position: Int) {
        mList[position].chat.text = newText
        notifyItemChanged(position)
    }

    /**
     * Every row's checkbox and tap routing depend on the mode, so the whole list is rebound
     * instead of single rows.
     */
    fun setIsSelectMode(isSelectMode: Boolean) {
        mIsSelectMode = isSelectMode
        notifyDataSetChanged()
    }

    /**
     * Stores the flag and rebinds every row so the change applies to all visible holders at once.
     */
    fun setIsShowMemberIcon(isHide: Boolean) {
        mIsShowMemberIcon = isHide
        notifyDataSetChanged()
    }

    /**
     * Ends playback and releases the player, whether it is playing or idle. All rows
     * flagged as playing are cleared and refreshed.
     */
    fun stopPlayer() {
        //如果音頻正在播遞
        player?.let { p ->
            if (p.isPlaying) {
                // stop is called only while the player is playing, so it is never issued on a
                // player in a state that would reject it. release follows in every case.
                p.stop()
            }
            // After release the MediaPlayer instance cannot be reused, so the field is cleared
            // below and a new player must be created for the next clip.
            p.release()
        }
        player = null
        // Clears the playing flag on every item that has it and refreshes only those rows, so
        // their play icon and timer rebind as idle. mPlayingIndex is not changed here.
        repeat(mList.size) {
            if (mList[it].isPlayingAudio == true) {
                mList[it].isPlayingAudio = false
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Stops and resets rather than pausing. The MediaPlayer returns to its idle state and keeps
     * its instance for the next clip, but the playback position is lost. The row flags are then
     * cleared the same way as in stopPlayer.
     */
    fun pausePlayer() {
        //如果音頻正在播遞
        player?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset()
            }
        }
        repeat(mList.size) {
            if (mList[it].isPlayingAudio == true) {
                mList[it].isPlayingAudio = false
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Called with the first and last visible adapter positions. If the playing row lies outside
     * that range, its flag is cleared, the row is refreshed and playback stops. For example, with
     * mPlayingIndex 3 and visible rows 10 to 20, 3 < 10, so audio stops. With mPlayingIndex 12,
     * nothing changes. A value of -1, or a value at or past mList.size, is ignored.
     */
    fun isScrollOverPlayingItem(visibleFirstIndex: Int, visibleLastIndex: Int) {
        // A local copy keeps the bounds check and the later refresh on the same index, even if
        // mPlayingIndex is changed while this method runs.
        val playingIndex = mPlayingIndex
        if (playingIndex > -1 && playingIndex < mList.size) {
            if (playingIndex < visibleFirstIndex || playingIndex > visibleLastIndex) {
                if (mList[playingIndex].isPlayingAudio == true) {
                    mList[mPlayingIndex].isPlayingAudio = false
                    // The refresh is launched on Dispatchers.Main, which dispatches it to a later
                    // main-thread turn instead of running it inside the caller's stack. The row
                    // therefore rebinds after the current callback returns.
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        notifyItemChanged(playingIndex)
                    }
                    player?.let {
                        if (it.isPlaying) {
                            it.stop()
                            it.reset()
                            // The playing index is reset only when the player was actually
                            // playing. If the row is flagged but the player is idle, mPlayingIndex
                            // keeps its value.
                            mPlayingIndex = -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the message type to the matching dialog on listener. Types without a branch, such as
     * system notices and invitation links, do nothing here. For files, fileSize is forced
     * non-null, so a null size throws. Every caller in this adapter wraps longClick in a try that
     * swallows the exception. isMsgSender is true from sent rows and false from received rows.
     */
    fun longClick(chat: Chat, position: Int, isMsgSender: Boolean) {
        val chatType = chat.chatType
        if (chatType == EnumChatType.SRV_GROUP_SEND.type) {
            listener.showFunctionDialog(chat, position, isMsgSender)
        } else if (chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
            listener.showPicFunctionDialog(chat, position, isMsgSender)
        } else if (chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
            listener.showAudioFunctionDialog(chat, position, isMsgSender)
        } else if (chatType == EnumChatType.SRV_GROUP_FILE.type) {
            listener.showFileFunctionDialog(chat, position, isMsgSender, chat.fileSize!!)
        } else if (chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
            listener.showVideoFunctionDialog(chat, position, isMsgSender)
        }
    }

    /**
     * Builds the sender label shown in notices and received headers. A normal member in an
     * anonymous group never sees real nicknames. They see the group nickname when nicknames are
     * editable and one is set, otherwise the formatted member number. Without a number, they see
     * the member-left string. Other viewers in an anonymous group see the real nickname combined
     * with that label. In a non-anonymous group, everyone gets the real nickname. For example, a
     * normal member, an anonymous group, editable nicknames, a blank nickname and number 7 give
     * the number format filled with 7.
     */
    fun getName(chat: Chat): String {
        return if (activity.isNormalMember() && activity.isGroupAnonymous()) {
            if (activity.isGroupNicknameEditable()) {
                // When nicknames are editable, a blank or null group nickname falls back to the
                // number format, even if fromChatGroupNumber is null. Only the non-editable branch
                // checks for a missing number.
                val name = if (chat.fromChatGroupNickname.isNullOrBlank()) {
                    String.format(
                        context.getString(R.string.group_anonymous_member_number_format),
                        chat.fromChatGroupNumber
                    )
                } else {
                    chat.fromChatGroupNickname!!
                }
                name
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
        } else {
            // Starts as the member-left string and is replaced only when a group number exists, so
            // a departed member still gets a readable label inside the tile format.
            var number = context.getString(R.string.group_member_left)
            if (activity.isGroupAnonymous()) {
                if (activity.isGroupNicknameEditable()) {
                    val nickname = if (chat.fromChatGroupNickname.isNullOrBlank()) {
                        String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    } else {
                        chat.fromChatGroupNickname!!
                    }
                    // Joins the real nickname and the group-level label into one string through
                    // video_call_group_tile_format, so privileged viewers see both identities.
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        chat.fromChatNickname,
                        nickname
                    )
                } else {
                    if (chat.fromChatGroupNumber != null) {
                        number = String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    }
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        chat.fromChatNickname,
                        number
                    )
                }
            } else {
                chat.fromChatNickname
            }
        }
    }

    /**
     * Applies exactly the rules of getName to the fields of a ReplyChat, so the quoted sender in a
     * reply preview is labelled the same way as the sender of a normal message. Keep the two
     * methods in step when the naming rules change.
     */
    fun getReplyName(chat: ReplyChat): String {
        return if (activity.isNormalMember() && activity.isGroupAnonymous()) {
            if (activity.isGroupNicknameEditable()) {
                val name = if (chat.fromChatGroupNickname.isNullOrBlank()) {
                    String.format(
                        context.getString(R.string.group_anonymous_member_number_format),
                        chat.fromChatGroupNumber
                    )
                } else {
                    chat.fromChatGroupNickname!!
                }
                name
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
        } else {
            var number = context.getString(R.string.group_member_left)
            if (activity.isGroupAnonymous()) {
                if (activity.isGroupNicknameEditable()) {
                    val nickname = if (chat.fromChatGroupNickname.isNullOrBlank()) {
                        String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    } else {
                        chat.fromChatGroupNickname!!
                    }
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        chat.fromChatNickname,
                        nickname
                    )
                } else {
                    if (chat.fromChatGroupNumber != null) {
                        number = String.format(
                            context.getString(R.string.group_anonymous_member_number_format),
                            chat.fromChatGroupNumber
                        )
                    }
                    String.format(
                        context.getString(R.string.video_call_group_tile_format),
                        chat.fromChatNickname,
                        number
                    )
                }
            } else {
                chat.fromChatNickname
            }
        }
    }

    /**
     * Opens the member dialog for a received message's sender. The contact is looked up by
     * fromChatId with every "u" removed. If no contact is found, nothing is shown. The
     * admin/manager flag comes from item.isAdmin and item.isManager, which the received bindData
     * writes from the contact data, so it reflects the last bind of that item.
     */
    fun doTag(item: HistoryItem) {
        val contactData = activity.getContactInfo(item.chat.fromChatId.replace("u", ""))
        contactData?.let {
            activity.showClickDialog(
                item,
                contactData,
                item.isAdmin || item.isManager
            )
        }
    }

    /**
     * 自己發的訊息
     * */
    inner class ItemSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**群組訊息choice box*/
        private val cbIsSelected: SmoothCheckBoxWithBg =
            itemView.findViewById(R.id.cbIsSelected)

        /**系統訊息*/
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)

        /**訊息主體*/
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        /**
         * Bubble container. Its click handles audio playback, and its long press opens the
         * function dialog.
         */
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)//訊息主體

        /**文字訊息*/
        private val tvMsgContent: EmojiTextView =
            itemView.findViewById(R.id.tvMsgContent)

        /**檔案訊息*/
        private val imgFileIcon: ImageView =
            itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout =
            itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView =
            itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView =
            itemView.findViewById(R.id.tvSize)

        /**公用訊息*/
        private val imgSent: ImageView = itemView.findViewById(R.id.imgSent)
        /**
         * Public so the audio helper jobs, which receive this holder, can switch the play icon and
         * drive the timer.
         */
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)

        /** 公共圖片*/
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)//動畫用的

        /**圖片訊息*/
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)

        /**公用訊息*/
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        /**
         * Date header strip, shown only on the first message of a day.
         */
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)//日期主體
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        /**
         * Whole-row area. In select mode, a tap anywhere on it toggles this message's selection.
         */
        private val rlMsgBlock: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)//選取區塊
        /**回覆訊息主Layout*/
        private val llReplyBlock: LinearLayout =
            itemView.findViewById(R.id.llReplyBlock)

        /**回覆訊息頭像*/
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)

        /**回覆訊息名稱*/
        private val tvReplyChatName: TextView =
            itemView.findViewById(R.id.tvReplyChatName)

        /**回覆文字訊息*/
        private val tvReplyMsg: EmojiTextView =
            itemView.findViewById(R.id.tvReplyMsg)

        /**回覆圖片訊息*/
        private val sdvReplyPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyPic)

        /**回覆用的標註*/
        private val imgReplyService: ImageView = itemView.findViewById(R.id.imgReplyService)
        /**
         * Separator drawn together with the reply block. It is shown and hidden with llReplyBlock.
         */
        private val vLine: View = itemView.findViewById(R.id.vLine)

        /**影片訊息*/
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        /**
         * Video thumbnail view and failure label. Both are public so videoControllerListener,
         * which receives this holder, can reach them.
         */
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        /**連結訊息**/
        private val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
        /**
         * Container for the text-initial avatar used in the reply preview when no picture is
         * shown. It is exposed through getCardView together with tvNameFirst.
         */
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        /**
         * Accessors for code holding a sent holder that needs the reply avatar views.
         */
        fun getCardView(): CardView {
            return cardView
        }

        fun getTvNameFirst(): EmojiTextView {
            return tvNameFirst
        }

        /**
         * Listeners are attached once per holder, not per bind. Each one therefore resolves its
         * message through bindingAdapterPosition when the event fires, because a recycled holder
         * shows different items over time. A value of -1 means the holder is not bound to a
         * current position. Most handlers return early in that case.
         */
        init {
            // The checkbox does not handle taps itself. Its checked state is only set in bindData
            // from chat.isSelected, after setDeleteMsg flips that flag and rebinds the row.
            cbIsSelected.isClickable = false
            rlMsgBlock.setOnClickListener {
                if (mIsSelectMode) {
                    setDeleteMsg()
                }
            }
            // Only audio messages react to a tap on the bubble. Outside select mode the tap starts
            // the audio click job; in select mode it toggles selection. Taps on other message
            // types fall to the listeners of their own child views.
            rlContent.setOnClickListener {
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }
                if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    if (!mIsSelectMode) {
                        try {
                            // A new MainScope is created for each tap. The try covers only
                            // starting the coroutine. An exception thrown inside audioClickJob
                            // surfaces in that coroutine, not in this catch.
                            MainScope().launch {
                                audioClickJob(
                                    adapter = this@GroupChatMsgRecyclerViewAdapter,
                                    viewHolderType = this@ItemSentViewHolder
                                )
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        setDeleteMsg()
                    }
                }
            }
            // Returning true consumes the long press, so no click is delivered after it. Outside
            // select mode, and with a valid position, the chat opens its type-specific dialog as
            // sender.
            rlContent.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            // The file icon, reply block, file name, file size, text, image and video views each
            // consume their own long presses. Each one repeats the bubble's routing, so a long
            // press on any visible part of a sent message opens the same dialog.
            imgFileIcon.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            llReplyBlock.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            sdvPic.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            // Outside select mode, the decrypted message text is used as the video address and
            // handed to UtilTools.playRemoteVideo. In select mode the tap toggles selection
            // instead.
            rlVideoMsg.setOnClickListener {
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }
                if (!mIsSelectMode) {
                    UtilTools.playRemoteVideo(
                        context,
                        UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                    )
                } else {
                    setDeleteMsg()
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }

        }

        /**
         * 解訊息
         * */
        fun bindData(item: HistoryItem) {
            // Each branch sets the visibility of the views it depends on, because the holder may
            // last have shown a different message type. A view a branch does not touch keeps its
            // state from the previous bind. The shared tail then handles the reply block, read
            // tick, time, date header and checkbox for every type.
            if (item.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                //播放語音訊息
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE

                llPlayAudio.visibility = View.VISIBLE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                sdvPic.visibility = View.GONE
                gridLayout.visibility = View.GONE
                // Playback start time passed to the bind job, starting at zero for each bind.
                var startTime = 0L
                // The bind job runs on the main dispatcher after bindData returns, so the audio
                // views are finished slightly after the rest of the row. It receives this holder
                // and the adapter so it can read the shared player state.
                MainScope().launch {
                    audioBindJob(
                        item = item,
                        startTime = startTime,
                        viewHolderType = this@ItemSentViewHolder,
                        adapter = this@GroupChatMsgRecyclerViewAdapter
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                //播放圖片
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE

                llPlayAudio.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                // The text view stays hidden, but it holds the resolved image address for this
                // message.
                tvMsgContent.text = UtilTools.replaceHost(
                    url = UtilAES.decrypt(item.chat.text),
                )
                sdvPic.visibility = View.VISIBLE
                // The image is loaded from the decrypted message text, after
                // UtilTools.replaceHost, through a Fresco controller built by UtilTools.
                sdvPic.controller = UtilTools.setFrescoController(
                    url = UtilTools.replaceHost(
                        url = UtilAES.decrypt(item.chat.text),
                    )
                )
                // This listener is set on every bind and captures the current item, so it always
                // opens the message this holder now shows. The list index is read when the tap
                // happens. In select mode the tap toggles selection instead of opening the viewer.
                sdvPic.setOnClickListener {
                    if (!mIsSelectMode) {
                        activity.toShowPicture(
                            groupId = activity.mGroupId,
                            chatHistoryId = item.chat.historyId,
                            transformView = transformationLayout,
                            index = bindingAdapterPosition,
                            title = activity.mGroupName,
                            isGroupChat = true,
                        )
                    } else {
                        setDeleteMsg()
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                //播放影片
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                gridLayout.visibility = View.GONE

                rlVideoMsg.visibility = View.VISIBLE
                tvPreviewFail.visibility = View.GONE
                // The thumbnail comes from chat.firstScreen, which is not decrypted, unlike the
                // image and file branches. It goes through replaceHost and a resize request. The
                // controller listener receives this holder, and tvPreviewFail is hidden first so
                // an earlier failure does not carry over.
                val imageRequest = UtilTools.setImageResize(
                    UtilTools.replaceHost(
                        url = item.chat.firstScreen,
                    )
                )
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        imageRequest
                    )
                    .setAutoPlayAnimations(true) //自動播放gif动画
                    .setControllerListener(videoControllerListener(this))
                    .build()
                sdvVideoLink.controller = controller
                // videoSeconds is formatted as elapsed time. For example, 75 becomes "01:15" and
                // 3725 becomes "1:02:05".
                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
            } else if (item.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                //播放入群訊息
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
                //播放群組刪除訊息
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
                // The pin, manager-added, manager-removed and admin-changed notices follow the
                // same pattern. Each uses its own format string with the name from getName.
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
                //群組多媒體
                rlMsgBlock.visibility = View.VISIBLE
                // File message. The display name is the last path segment of the decrypted,
                // host-replaced address. For example, an address ending in "/files/report.pdf"
                // shows "report.pdf", and an address without a path shows nothing. The size is
                // inserted into format_file_size_msg as stored.
                imgFileIcon.visibility = View.VISIBLE
                llFileInfo.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                gridLayout.visibility = View.GONE
                val fileUrl = UtilTools.replaceHost(
                    url = UtilAES.decrypt(item.chat.text)
                )
                val uri: Uri = Uri.parse(fileUrl)
                tvFileName.text = uri.lastPathSegment
                tvFileSize.text = String.format(
                    context.getString(R.string.format_file_size_msg),
                    item.chat.fileSize
                )
                // Both the file name and the icon open the file through the activity. In select
                // mode they toggle selection instead. The address is captured when the row is
                // bound.
                tvFileName.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(url = fileUrl)
                    }
                }
                imgFileIcon.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(url = fileUrl)
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
                //群組語音訊息
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_voice_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE

                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_video_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
                //群組語音訊息
                rlMsgBlock.visibility = View.GONE
                // Call-end notices show a fixed string with no sender name. These branches do not
                // change imgFileIcon or llFileInfo.
                rlVideoMsg.visibility = View.GONE
                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_voice_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {
                rlMsgBlock.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.setText(R.string.video_call_group_video_call_end)
            } else if (item.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type) {
                //播放群組連結
                rlMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE
                // The grid is emptied first, because a recycled holder would otherwise keep the
                // cards of the message it showed before.
                gridLayout.removeAllViews()
                val type = object : TypeToken<ArrayList<ModelLinkMsgItem?>?>() {}.type
                val list: ArrayList<ModelLinkMsgItem> = Gson().fromJson(
                    UtilAES.decrypt(item.chat.text),
                    type
                )

                repeat(list.size) { idx ->
                    val page =
                        View.inflate(
                            context,
                            R.layout.item_group_link_msg,
                            null
                        )
                    val sdvPic = page.findViewById<SimpleDraweeView>(R.id.sdvPic)
                    val cardView = page.findViewById<CardView>(R.id.cardView)
                    val tvNameFirst = page.findViewById<TextView>(R.id.tvNameFirst)
                    // Without a group icon, the card shows the first code point of the group name
                    // on a color from UtilTools.getNameColor. For example, "Alpha" shows "A".
                    // codePointAt and Character.toChars keep a leading emoji or other surrogate
                    // pair whole. An empty group name has no code point at index 0.
                    if (list[idx].groupIcon.isNullOrBlank()) {
                        cardView.visibility = View.VISIBLE
                        sdvPic.visibility = View.GONE
                        tvNameFirst.text =
                            String(Character.toChars(list[idx].groupName.codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(list[idx].groupName)))
                    } else {
                        cardView.visibility = View.GONE
                        sdvPic.visibility = View.VISIBLE
                        sdvPic.setImageURI(UtilTools.replaceHost(list[idx].groupIcon))
                    }
                    page.findViewById<TextView>(R.id.tvGroupName).text = list[idx].groupName
                    // The tap on a link card toggles selection in select mode. Otherwise it opens
                    // the group join screen for that entry. idx is captured per card, so each card
                    // opens its own group.
                    page.findViewById<LinearLayout>(R.id.llLinkRoot).setOnClickListener {
                        if (mIsSelectMode) {
                            setDeleteMsg()
                        } else {
                            activity.toGroupJoinActivity(list[idx])
                        }
                    }
                    // A long press opens the link dialog as sender for the row's current position.
                    // The try swallows any exception from the dialog call.
                    page.findViewById<LinearLayout>(R.id.llLinkRoot).setOnLongClickListener {
                        if (bindingAdapterPosition != -1) {
                            try {
                                activity.showGroupLinkFunctionDialog(
                                    mList[bindingAdapterPosition].chat,
                                    bindingAdapterPosition,
                                    true
                                )
                            } catch (_: Exception) {
                            }
                        }
                        true
                    }
                    gridLayout.addView(page)
                }


            } else {
                // Plain text is the fallback for every chatType not matched above. The bubble
                // shows the text view, and every other content view is hidden.
                rlMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgContent.visibility = View.VISIBLE
                tvMsgContent.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    }
                }
                // The shown text drops the Unicode direction-control characters U+202C, U+202D and
                // U+202E before display, so the message cannot reorder the surrounding text.
                val spannable: Spannable = SpannableString(
                    UtilAES.decrypt(item.chat.text)
                        .replace("\u202c", "")
                        .replace("\u202d", "")
                        .replace("\u202e", "")
                )
                // Mentions are found in the raw decrypted text. Line separators become spaces, the
                // text is split on single spaces, and each token that starts with "@" keeps only
                // what follows its last "@". For example, "hi @@bob\nok" gives the tokens "hi",
                // "@@bob", "ok" and the mention "@bob". UtilTools.setColorForPath then colors
                // those mentions in the spannable and sets it on tvMsgContent.
                val tokens: List<String> =
                    UtilAES.decrypt(item.chat.text)
                        .replace(System.lineSeparator(), " ").split(" ")
                val mentions = ArrayList<String>()
                for (i in tokens.indices) {
                    if (tokens[i].startsWith("@")) {
                        mentions.add("@${tokens[i].substringAfterLast("@")}")
                    }
                }
                val contactIds = ArrayList<String>()
                for (i in mentions.indices) {
                    contactIds.add(activity.getContactId(mentions[i].replace("@", "")))
                }
                UtilTools.setColorForPath(spannable, mentions, tvMsgContent)
            }

            // The reply preview is shown only when the message quotes another one. vLine follows
            // the block's visibility.
            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                // Outside select mode, a tap searches the loaded list for the quoted historyId and
                // asks the activity to scroll to the first match. If the quoted message is not
                // loaded, nothing happens.
                llReplyBlock.setOnClickListener {
                    if (!mIsSelectMode) {
                        for (i in 0 until mList.size) {
                            if (mList[i].historyId == item.replyChat.historyId) {
                                activity.toReplyMsg(i)
                                break
                            }
                        }
                    } else {
                        setDeleteMsg()
                    }
                }
                // The quoted message was sent by the current user, using the same id normalisation
                // as getItemViewType. The label comes from getReplyName. The avatar depends on
                // checkCanSeeUser: when it returns false, the placeholder image is shown;
                // otherwise the profile picture, or a text initial when the profile icon is blank.
                if (item.replyChat.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                    val contactData =
                        activity.getContactInfo(item.replyChat.fromChatId.replace("u", ""))

                    tvReplyChatName.text = getReplyName(item.replyChat)
                    if (activity.checkCanSeeUser()) {
                        if (ProfileMyData.icon.isBlank()) {
                            cardView.visibility = View.VISIBLE
                            sdvReplyContactPic.visibility = View.GONE
                            // A normal member's initial comes from the contact's displayName,
                            // which is forced non-null, so a missing contact throws here. Other
                            // roles take the initial and color from this message's own
                            // fromChatNickname.
                            if (activity.isNormalMember()) {
                                tvNameFirst.text =
                                    String(Character.toChars(contactData?.displayName?.codePointAt(0)!!))
                                tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(contactData.displayName)))
                            } else {
                                tvNameFirst.text =
                                    String(Character.toChars(item.chat.fromChatNickname.codePointAt(0)))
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
                                    url = ProfileMyData.icon
                                )
                            )
                        }
                    } else {
                        cardView.visibility = View.GONE
                        sdvReplyContactPic.visibility = View.VISIBLE
                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                    }
                    // The customer-service badge on the reply follows the current user's profile
                    // flag.
                    if (ProfileMyData.isCustomerService) {
                        imgReplyService.visibility = View.VISIBLE
                    } else {
                        imgReplyService.visibility = View.GONE
                    }
                } else {
                    // The quoted sender is someone else. A contact record gives the label, avatar
                    // and badge. Without one, the reply shows the member-left string and the
                    // placeholder image.
                    val contactData =
                        activity.getContactInfo(item.replyChat.fromChatId.replace("u", ""))
                    if (contactData != null) {
                        tvReplyChatName.text = getReplyName(item.replyChat)
                        // The picture decision has three cases. A null icon and a blank icon both
                        // lead to the text initial, but only a non-null icon checks for blank. A
                        // non-blank icon is loaded through replaceHost. In every case,
                        // checkCanSeeUser returning false shows the placeholder.
                        if (contactData.icon != null) {
                            if (activity.checkCanSeeUser()) {
                                if (contactData.icon!!.isBlank()) {
                                    cardView.visibility = View.VISIBLE
                                    sdvReplyContactPic.visibility = View.GONE
                                    if (activity.isNormalMember()) {
                                        tvNameFirst.text =
                                            String(Character.toChars(contactData.displayName.codePointAt(0)))
                                        tvNameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    contactData.displayName
                                                )
                                            )
                                        )
                                    } else {
                                        tvNameFirst.text =
                                            String(Character.toChars(item.replyChat.fromChatNickname.codePointAt(0)))
                                        tvNameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    item.replyChat.fromChatNickname
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    cardView.visibility = View.GONE
                                    sdvReplyContactPic.visibility = View.VISIBLE
                                    sdvReplyContactPic.setImageURI(
                                        UtilTools.replaceHost(
                                            url = contactData.icon!!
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
                                if (activity.isNormalMember()) {
                                    tvNameFirst.text =
                                        String(Character.toChars(contactData.displayName.codePointAt(0)))
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                contactData.displayName
                                            )
                                        )
                                    )
                                } else {
                                    tvNameFirst.text =
                                        String(Character.toChars(item.replyChat.fromChatNickname.codePointAt(0)))
                                    tvNameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                item.replyChat.fromChatNickname
                                            )
                                        )
                                    )
                                }
                            } else {
                                cardView.visibility = View.GONE
                                sdvReplyContactPic.visibility = View.VISIBLE
                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }
                        }
                        if (contactData.isCustomerService) {
                            imgReplyService.visibility = View.VISIBLE
                        } else {
                            imgReplyService.visibility = View.GONE
                        }
                    } else {
                        tvReplyChatName.setText(R.string.group_member_left)
                        cardView.visibility = View.GONE
                        sdvReplyContactPic.visibility = View.VISIBLE
                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                        imgReplyService.visibility = View.GONE
                    }
                }
                // The preview content follows the quoted type. Images show the decrypted address.
                // Videos show firstScreen without decrypting. Audio shows a fixed label. Files
                // show the last path segment of the decrypted address. Anything else shows the
                // decrypted text.
                if (item.replyChat.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            url = UtilAES.decrypt(item.replyChat.text)
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            url = item.replyChat.firstScreen
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val fileUrl = UtilTools.replaceHost(
                        url = UtilAES.decrypt(item.replyChat.text)
                    )
                    val uri = Uri.parse(fileUrl)
                    tvReplyMsg.text = uri.lastPathSegment
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat.text)
                }
            }
            // A double check marks a read message and a single check an unread one. It is set on
            // every bind so recycled rows do not keep a stale tick.
            if (item.isRead) {
                imgSent.setImageResource(R.drawable.ic_icon_check_2)
            } else {
                imgSent.setImageResource(R.drawable.ic_icon_check)
            }


            // sendTime is a string converted with toLong, so a non-numeric value throws during the
            // bind. The date header appears only on items flagged as the first of their day, so
            // the flag must be kept current when the list changes.
            tvMsgTime.text = UtilTools.convertLongToHourMin(item.sendTime.toLong())
            if (item.isDateFirstItem) {
                tvMsgDate.text = UtilTools.convertLongToShortDate(item.sendTime.toLong())
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }
            // The checkbox mirrors chat.isSelected of the item at the holder's current position,
            // and it is shown only in select mode.
            if (mIsSelectMode) {
                cbIsSelected.isChecked = mList[bindingAdapterPosition].chat.isSelected
                cbIsSelected.visibility = View.VISIBLE
            } else {
                cbIsSelected.visibility = View.GONE
            }
        }

        /**
         * Toggles this message's selection. mIsAdd is computed from the flag before flipping it,
         * so the first tap adds the message to the activity's deletion set and a second tap
         * removes it. Reversing these two steps would report the opposite action. The row is then
         * rebound so the checkbox shows the new state. Nothing happens when the position is -1.
         */
        private fun setDeleteMsg() {
            if (bindingAdapterPosition != -1) {
                val multiDelListItem = ModeMultiDelList(
                    isSender = true,
                    historyId = mList[bindingAdapterPosition].chat.historyId
                )
                activity.setDeleteMsgId(
                    multiDelItem = multiDelListItem,
                    mIsAdd = !mList[bindingAdapterPosition].chat.isSelected
                )
                mList[bindingAdapterPosition].chat.isSelected =
                    !mList[bindingAdapterPosition].chat.isSelected
                // Logs the position and the new flag through Log.e on each toggle.
                Log.e("adapterPosition", bindingAdapterPosition.toString())
                Log.e(
                    "chat.isSelected",
                    mList[bindingAdapterPosition].chat.isSelected.toString()
                )
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    /**
     * Row for messages from other members. On top of the sent row it shows the sender's name, role
     * icon, service badge and avatar. Tapping the avatar opens the member dialog through doTag.
     * Reply avatars use their own cardViewReply/tvNameFirstReply pair and switch with INVISIBLE
     * instead of GONE, so layout space is kept.
     */
    inner class ItemReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**訊息主體*/
        private val llPlayAudio: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
        private val rlContent: LinearLayout = itemView.findViewById(R.id.rlContent)//訊息主體

        /**文字訊息*/
        private val tvMsgContent: EmojiTextView =
            itemView.findViewById(R.id.tvMsgContent)

        /**檔案訊息*/
        private val imgFileIcon: ImageView =
            itemView.findViewById(R.id.imgFileIcon)
        private val llFileInfo: LinearLayout =
            itemView.findViewById(R.id.llFileInfo)
        private val tvFileName: TextView =
            itemView.findViewById(R.id.tvFileName)
        private val tvFileSize: TextView =
            itemView.findViewById(R.id.tvSize)

        /**公用訊息*/
        val imgPlayAudio: ImageView = itemView.findViewById(R.id.imgPlayAudio)
        val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)

        /** 公共圖片*/
        private val transformationLayout: TransformationLayout =
            itemView.findViewById(R.id.transformationLayout)//動畫用的

        /**圖片訊息*/
        private val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)

        /**公用訊息*/
        private val tvMsgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
        private val rlDate: RelativeLayout = itemView.findViewById(R.id.rlDate)//日期主體
        private val tvMsgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
        private val tvMsgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)

        /**群組聯絡人名稱*/
        private val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        /**
         * Role marker: a crown for the admin, a star for a manager, invisible otherwise.
         */
        private val imgCharacter: ImageView = itemView.findViewById(R.id.imgCharacter)

        /**群組聯絡人頭像*/
        val sdvContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvContactPic)

        /**公用訊息*/
        private val llMsgBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
        private val cbIsSelected: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)

        /**回覆訊息主Layout*/
        private val llReplyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)

        /**回覆訊息頭像*/
        private val sdvReplyContactPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyContactPic)

        private val imgReplyService: ImageView = itemView.findViewById(R.id.imgReplyService)

        /**回覆訊息名稱*/
        private val tvReplyChatName: TextView =
            itemView.findViewById(R.id.tvReplyChatName)

        /**回覆文字訊息*/
        private val tvReplyMsg: EmojiTextView =
            itemView.findViewById(R.id.tvReplyMsg)

        /**回覆圖片訊息*/
        private val sdvReplyPic: SimpleDraweeView =
            itemView.findViewById(R.id.sdvReplyPic)

        /**回覆用的標註*/
        private val vLine: View = itemView.findViewById(R.id.vLine)
        /**
         * Customer-service badge next to the sender name.
         */
        private val imgService: ImageView = itemView.findViewById(R.id.imgService)

        /**影片訊息*/
        private val rlVideoMsg: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
        val sdvVideoLink: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
        private val tvVideoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val tvPreviewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)

        /**連結訊息***/
        private val gridLayout: GridLayout = itemView.findViewById(R.id.gridLayout)
        /**
         * Text-initial avatar for the sender. It takes the same tap as sdvContactPic.
         */
        private val cardView: CardView = itemView.findViewById(R.id.cardView)
        private val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        /**回覆的頭像文字 */
        private val cardViewReply: CardView = itemView.findViewById(R.id.cardViewReply)
        private val tvNameFirstReply: EmojiTextView = itemView.findViewById(R.id.tvNameFirstReply)

        fun getCardView(): CardView {
            return cardView
        }

        fun getTvNameFirst(): EmojiTextView {
            return tvNameFirst
        }

        /**
         * Accessors for code holding a received holder that needs the avatar views.
         */
        fun getCardViewReply(): CardView {
            return cardViewReply
        }

        init {
            // Unlike the sent row, select mode toggles selection on a tap of the bubble for every
            // message type. Outside select mode, only audio reacts, by starting the audio click
            // job.
            rlContent.setOnClickListener {
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }
                if (mIsSelectMode) {
                    setDeleteMsg()
                } else {
                    if (mList[bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            MainScope().launch {
                                audioClickJob(
                                    adapter = this@GroupChatMsgRecyclerViewAdapter,
                                    viewHolderType = this@ItemReceivedViewHolder
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            // Both the text-initial avatar and the picture avatar open the member dialog for the
            // message at the current position.
            cardView.setOnClickListener {
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }
                doTag(mList[bindingAdapterPosition])
            }
            sdvContactPic.setOnClickListener {
                doTag(mList[bindingAdapterPosition])
            }
            cbIsSelected.isClickable = false
            // In select mode, a tap anywhere on the message block toggles selection.
            llMsgBlock.setOnClickListener {
                if (mIsSelectMode) {
                    setDeleteMsg()
                }
            }
            // These long-press listeners match the sent row's, except that they pass isMsgSender
            // false, so the dialogs can offer received-message actions.
            rlContent.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvFileName.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvFileSize.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            tvMsgContent.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            imgFileIcon.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            llReplyBlock.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            sdvPic.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }
            // Outside select mode, the decrypted message text is used as the video address and
            // played. In select mode the tap toggles selection.
            rlVideoMsg.setOnClickListener {
                if (!mIsSelectMode) {
                    UtilTools.playRemoteVideo(
                        context,
                        UtilAES.decrypt(mList[bindingAdapterPosition].chat.text)
                    )
                } else {
                    setDeleteMsg()
                }
            }
            rlVideoMsg.setOnLongClickListener {
                if (!mIsSelectMode) {
                    if (bindingAdapterPosition != -1) {
                        try {
                            longClick(
                                mList[bindingAdapterPosition].chat,
                                bindingAdapterPosition,
                                false
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
                true
            }

        }

        /**
         * 解訊息
         * */
        fun bindData(item: HistoryItem) {
            // Same type branches as the sent row, with llMsgBlock as the bubble container. After
            // the reply block comes the sender header: name, role and badges. Then the name job
            // runs, followed by the time, date and checkbox steps shared with the sent row.
            if (item.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                //播放語音訊息
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.VISIBLE

                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE
                var startTime = 0L
                MainScope().launch {
                    audioBindJob(
                        item = item,
                        startTime = startTime,
                        viewHolderType = this@ItemReceivedViewHolder,
                        adapter = this@GroupChatMsgRecyclerViewAdapter
                    )
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                //播放影片
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                sdvPic.visibility = View.GONE
                gridLayout.visibility = View.GONE

                rlVideoMsg.visibility = View.VISIBLE
                tvPreviewFail.visibility = View.GONE
                val imageRequest = UtilTools.setImageResize(
                    UtilTools.replaceHost(
                        url = item.chat.firstScreen,
                    )
                )
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        imageRequest
                    )
                    .setAutoPlayAnimations(true) //自動播放gif动画
                    .setControllerListener(videoControllerListener(this))
                    .build()
                sdvVideoLink.controller = controller
                tvVideoTime.text = DateUtils.formatElapsedTime(item.chat.videoSeconds)
            } else if (item.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                //播放圖片
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                gridLayout.visibility = View.GONE

                // The text view stays hidden, but it holds the resolved image address for this
                // message.
                tvMsgContent.text = UtilTools.replaceHost(
                    url = UtilAES.decrypt(item.chat.text)
                )
                sdvPic.visibility = View.VISIBLE
                sdvPic.controller = UtilTools.setFrescoController(
                    url = UtilTools.replaceHost(
                        url = UtilAES.decrypt(item.chat.text)
                    ),
                )
                sdvPic.setOnClickListener {
                    if (!mIsSelectMode) {
                        activity.toShowPicture(
                            groupId = activity.mGroupId,
                            chatHistoryId = item.chat.historyId,
                            transformView = transformationLayout,
                            index = bindingAdapterPosition,
                            title = activity.mGroupName,
                            isGroupChat = true,
                        )
                    } else {
                        setDeleteMsg()
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                //播放入群訊息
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
                //播放群組刪除訊息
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
                tvMsgJoin.text = String.format(
                    context.getString(R.string.pin_msg_format),
                    getName(item.chat)
                )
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
                //群組多媒體
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.VISIBLE
                llFileInfo.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE
                val fileUrl = UtilTools.replaceHost(
                    url = UtilAES.decrypt(item.chat.text)
                )
                val uri: Uri = Uri.parse(fileUrl)
                tvFileName.text = uri.lastPathSegment
                tvFileSize.text = String.format(
                    context.getString(R.string.format_file_size_msg),
                    item.chat.fileSize
                )
                // Here the whole file info block and the icon open the file. In select mode they
                // toggle selection instead.
                llFileInfo.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(url = fileUrl)
                    }
                }
                imgFileIcon.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    } else {
                        activity.openMsgFile(url = fileUrl)
                    }
                }
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_voice_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
                llMsgBlock.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                tvMsgJoin.visibility = View.VISIBLE
                tvMsgJoin.text = String.format(
                    context.getString(R.string.video_call_group_video_call_format),
                    getName(item.chat)
                )
            } else if (item.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
                //群組語音訊息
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
                //播放群組連結
                llMsgBlock.visibility = View.VISIBLE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                tvMsgJoin.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                tvMsgContent.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE
                gridLayout.removeAllViews()
                val type = object : TypeToken<ArrayList<ModelLinkMsgItem?>?>() {}.type
                val list: ArrayList<ModelLinkMsgItem> = Gson().fromJson(
                    UtilAES.decrypt(item.chat.text),
                    type
                )
                repeat(list.size) { idx ->
                    val page =
                        View.inflate(
                            context,
                            R.layout.item_group_link_msg,
                            null
                        )
                    val sdvPic = page.findViewById<SimpleDraweeView>(R.id.sdvPic)
                    val cardView = page.findViewById<CardView>(R.id.cardView)
                    val tvNameFirst = page.findViewById<TextView>(R.id.tvNameFirst)
                    if (list[idx].groupIcon.isNullOrBlank()) {
                        cardView.visibility = View.VISIBLE
                        sdvPic.visibility = View.GONE
                        tvNameFirst.text =
                            String(Character.toChars(list[idx].groupName.codePointAt(0)))
                        tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(list[idx].groupName)))
                    } else {
                        cardView.visibility = View.GONE
                        sdvPic.visibility = View.VISIBLE
                        sdvPic.setImageURI(UtilTools.replaceHost(list[idx].groupIcon))
                    }
                    page.findViewById<TextView>(R.id.tvGroupName).text = list[idx].groupName
                    page.findViewById<LinearLayout>(R.id.llLinkRoot).setOnClickListener {
                        if (mIsSelectMode) {
                            setDeleteMsg()
                        } else {
                            activity.toGroupJoinActivity(list[idx])
                        }
                    }
                    // The long press on a link card opens the link dialog with isMsgSender false.
                    // It does nothing in select mode or when the position is -1.
                    page.findViewById<LinearLayout>(R.id.llLinkRoot).setOnLongClickListener {
                        if (!mIsSelectMode) {
                            if (bindingAdapterPosition != -1) {
                                try {
                                    activity.showGroupLinkFunctionDialog(
                                        mList[bindingAdapterPosition].chat,
                                        bindingAdapterPosition,
                                        false
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }
                        true
                    }
                    gridLayout.addView(page)
                }
            } else {
                llMsgBlock.visibility = View.VISIBLE
                tvMsgJoin.visibility = View.GONE
                imgFileIcon.visibility = View.GONE
                llFileInfo.visibility = View.GONE
                llPlayAudio.visibility = View.GONE
                sdvPic.visibility = View.GONE
                rlVideoMsg.visibility = View.GONE
                gridLayout.visibility = View.GONE

                tvMsgContent.visibility = View.VISIBLE
                tvMsgContent.setOnClickListener {
                    if (mIsSelectMode) {
                        setDeleteMsg()
                    }
                }
                // The shown text drops the direction-control characters U+202C, U+202D and U+202E.
                // Mentions come from the raw text, split as in the sent row, and are colored by
                // UtilTools.setColorForPath.
                val spannable: Spannable = SpannableString(
                    UtilAES.decrypt(item.chat.text).replace("\u202c", "")
                        .replace("\u202d", "").replace("\u202e", "")
                )

                val tokens: List<String> =
                    UtilAES.decrypt(item.chat.text)
                        .replace(System.lineSeparator(), " ").split(" ")
                val mentions = ArrayList<String>()
                for (i in tokens.indices) {
                    if (tokens[i].startsWith("@")) {
                        mentions.add("@${tokens[i].substringAfterLast("@")}")
                    }
                }
                val contactIds = ArrayList<String>()
                for (i in mentions.indices) {
                    contactIds.add(activity.getContactId(mentions[i].replace("@", "")))
                }
                UtilTools.setColorForPath(spannable, mentions, tvMsgContent)
            }
            if (item.replyChat == null) {
                llReplyBlock.visibility = View.GONE
                vLine.visibility = View.GONE
            } else {
                llReplyBlock.visibility = View.VISIBLE
                vLine.visibility = View.VISIBLE
                llReplyBlock.setOnClickListener {
                    if (!mIsSelectMode) {
                        for (i in 0 until mList.size) {
                            if (mList[i].historyId == item.replyChat.historyId) {
                                activity.toReplyMsg(i)
                                break
                            }
                        }
                    } else {
                        setDeleteMsg()
                    }
                }
                if (item.replyChat.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                    val contactData =
                        activity.getContactInfo(
                            item.replyChat.fromChatId.replace("u", "")
                        )

                    tvReplyChatName.text = contactData?.displayName

                    tvReplyChatName.text = getReplyName(item.replyChat)
                    // For a reply quoting the current user, the normal-member initial is taken
                    // from the label already written to tvReplyChatName, which is the getReplyName
                    // result. For example, a label "Bob" gives "B" and the color for "Bob". Other
                    // roles use fromChatNickname of the quoted chat.
                    if (activity.checkCanSeeUser()) {
                        if (ProfileMyData.icon.isBlank()) {
                            cardViewReply.visibility = View.VISIBLE
                            sdvReplyContactPic.visibility = View.INVISIBLE
                            if (activity.isNormalMember()) {
                                tvNameFirstReply.text =
                                    String(Character.toChars(tvReplyChatName.text.toString().codePointAt(0)))
                                tvNameFirstReply.setBackgroundColor(
                                    Color.parseColor(
                                        UtilTools.getNameColor(
                                            tvReplyChatName.text.toString()
                                        )
                                    )
                                )
                            } else {
                                tvNameFirstReply.text =
                                    String(Character.toChars(item.replyChat.fromChatNickname.codePointAt(0)))
                                tvNameFirstReply.setBackgroundColor(
                                    Color.parseColor(
                                        UtilTools.getNameColor(
                                            item.replyChat.fromChatNickname
                                        )
                                    )
                                )
                            }
                        } else {
                            cardViewReply.visibility = View.INVISIBLE
                            sdvReplyContactPic.visibility = View.VISIBLE
                            sdvReplyContactPic.setImageURI(
                                UtilTools.replaceHost(
                                    url = ProfileMyData.icon
                                )
                            )
                        }
                    } else {
                        cardViewReply.visibility = View.INVISIBLE
                        sdvReplyContactPic.visibility = View.VISIBLE
                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                    }
                    if (ProfileMyData.isCustomerService) {
                        imgReplyService.visibility = View.VISIBLE
                    } else {
                        imgReplyService.visibility = View.GONE
                    }
                } else {
                    val contactData =
                        activity.getContactInfo(item.replyChat.fromChatId.replace("u", ""))
                    if (contactData != null) {
                        tvReplyChatName.text = getReplyName(item.replyChat)
                        // The service badge is set before the picture branch. Only the null-icon
                        // path sets it again, with the same value.
                        imgReplyService.visibility =
                            if (contactData.isCustomerService) View.VISIBLE else View.GONE
                        // A null icon and a blank icon both show the text initial, and a non-blank
                        // icon is loaded through replaceHost. When checkCanSeeUser returns false,
                        // the placeholder is shown instead, and cardViewReply becomes INVISIBLE so
                        // the block keeps its size.
                        if (contactData.icon != null) {
                            if (activity.checkCanSeeUser()) {
                                if (contactData.icon!!.isBlank()) {
                                    cardViewReply.visibility = View.VISIBLE
                                    sdvReplyContactPic.visibility = View.INVISIBLE
                                    if (activity.isNormalMember()) {
                                        tvNameFirstReply.text =
                                            String(Character.toChars(contactData.displayName.codePointAt(0)))
                                        tvNameFirstReply.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    contactData.displayName
                                                )
                                            )
                                        )
                                    } else {
                                        tvNameFirstReply.text =
                                            String(Character.toChars(item.replyChat.fromChatNickname.codePointAt(0)))
                                        tvNameFirstReply.setBackgroundColor(
                                            Color.parseColor(
                                                UtilTools.getNameColor(
                                                    item.replyChat.fromChatNickname
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    cardViewReply.visibility = View.INVISIBLE
                                    sdvReplyContactPic.visibility = View.VISIBLE
                                    sdvReplyContactPic.setImageURI(
                                        UtilTools.replaceHost(
                                            url = contactData.icon!!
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
                                if (activity.isNormalMember()) {
                                    tvNameFirstReply.text =
                                        String(Character.toChars(contactData.displayName.codePointAt(0)))
                                    tvNameFirstReply.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                contactData.displayName
                                            )
                                        )
                                    )
                                } else {
                                    tvNameFirstReply.text =
                                        String(Character.toChars(item.replyChat.fromChatNickname.codePointAt(0)))
                                    tvNameFirstReply.setBackgroundColor(
                                        Color.parseColor(
                                            UtilTools.getNameColor(
                                                item.replyChat.fromChatNickname
                                            )
                                        )
                                    )
                                }
                            } else {
                                cardViewReply.visibility = View.INVISIBLE
                                sdvReplyContactPic.visibility = View.VISIBLE
                                sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                            }
                            if (contactData.isCustomerService) {
                                imgReplyService.visibility = View.VISIBLE
                            } else {
                                imgReplyService.visibility = View.GONE
                            }
                        }
                    } else {
                        // With no contact record for the quoted sender, the reply shows the
                        // member-left label, the placeholder image and no badge.
                        tvReplyChatName.setText(R.string.group_member_left)
                        cardViewReply.visibility = View.INVISIBLE
                        sdvReplyContactPic.visibility = View.VISIBLE
                        sdvReplyContactPic.setActualImageResource(R.drawable.img_user_photo_hide)
                        imgReplyService.visibility = View.GONE
                    }
                }
                if (item.replyChat.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            url = UtilAES.decrypt(item.replyChat.text)
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                    sdvReplyPic.visibility = View.VISIBLE
                    sdvReplyPic.setImageURI(
                        UtilTools.replaceHost(
                            url = item.replyChat.firstScreen
                        )
                    )
                    tvReplyMsg.visibility = View.GONE
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.setText(R.string.msg_reply_audio)
                } else if (item.replyChat.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    val fileUrl = UtilTools.replaceHost(
                        url = UtilAES.decrypt(item.replyChat.text)
                    )
                    val uri = Uri.parse(fileUrl)
                    tvReplyMsg.text = uri.lastPathSegment
                } else {
                    sdvReplyPic.visibility = View.GONE
                    tvReplyMsg.visibility = View.VISIBLE
                    tvReplyMsg.text = UtilAES.decrypt(item.replyChat.text)
                }
            }

            // Fills the sender header from the contact record and caches the results on the item.
            // sendContactName, isAdmin, isManager and sendContactIcon are written back, and doTag
            // reads isAdmin and isManager later. An icon that is null leaves the cached
            // sendContactIcon unchanged.
            activity.getContactInfo(item.chat.fromChatId.replace("u", ""))?.let { contactInfo ->
                item.sendContactName = getName(chat = item.chat)
                item.isAdmin = contactInfo.isAdmin
                item.isManager = contactInfo.isManager
                contactInfo.icon?.let {
                    item.sendContactIcon = UtilTools.replaceHost(
                        url = it,
                    )
                }
                tvContactName.text = item.sendContactName
                // Admin takes precedence over manager: a contact flagged as both shows the crown.
                // INVISIBLE, not GONE, keeps the name's position fixed across rows.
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
            } ?: run {
                item.sendContactName =
                    this@GroupChatMsgRecyclerViewAdapter.context.getString(R.string.group_member_left)
                imgCharacter.visibility = View.INVISIBLE
                tvContactName.text = item.sendContactName
                imgService.visibility = View.GONE
            }
            // The name job runs on the main dispatcher after this bind returns, using the header
            // values just cached on the item.
            MainScope().launch {
                audioNameJob(
                    item = item,
                    viewHolderType = this@ItemReceivedViewHolder,
                    adapter = this@GroupChatMsgRecyclerViewAdapter
                )
            }
            tvMsgTime.text =
                UtilTools.convertLongToHourMin(item.sendTime.toLong())
            if (item.isDateFirstItem) {
                tvMsgDate.text =
                    UtilTools.convertLongToShortDate(item.sendTime.toLong())
                rlDate.visibility = View.VISIBLE
            } else {
                rlDate.visibility = View.GONE
            }
            if (mIsSelectMode) {
                cbIsSelected.isChecked = mList[bindingAdapterPosition].chat.isSelected
                cbIsSelected.visibility = View.VISIBLE
            } else {
                cbIsSelected.visibility = View.GONE
            }
        }

        /**
         * Same toggle as the sent row's setDeleteMsg, but it reports isSender false. The deletion
         * flow therefore knows the message belongs to someone else. mIsAdd is still read before
         * the flag flips.
         */
        private fun setDeleteMsg() {
            if (bindingAdapterPosition != -1) {
                val multiDelListItem = ModeMultiDelList(
                    isSender = false,
                    historyId = mList[bindingAdapterPosition].chat.historyId
                )
                activity.setDeleteMsgId(
                    multiDelItem = multiDelListItem,
                    mIsAdd = !mList[bindingAdapterPosition].chat.isSelected
                )
                mList[bindingAdapterPosition].chat.isSelected =
                    !mList[bindingAdapterPosition].chat.isSelected
                Log.e("adapterPosition", bindingAdapterPosition.toString())
                Log.e(
                    "chat.isSelected",
                    mList[bindingAdapterPosition].chat.isSelected.toString()
                )
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
