/*
 * Drives a group chat screen that shows a group's live stream together with its message history,
 * and keeps both in step with server messages arriving over the shared WebSocketManager. Server
 * frames come in through onError and onHistoryLoaded, which both edit historyList and dateHeaders
 * and then post adapter refreshes to the UI thread through small task objects. The member list and
 * the group's rights arrive from background tasks. U0 and T0 turn them into display names and an
 * enabled or disabled input panel, and G0, H0 and P0 answer rights questions for rows and
 * listeners. Paging through the history is gated by the isLoadingHistory, isHistoryLoaded and
 * reloadPending flags in I0. onCreate registers the screen as a socket callback, and onDestroy
 * unregisters it and cancels the jobs.
 */
package com.py.hichat.chat.group

import android.annotation.SuppressLint
import com.google.gson.Gson
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupWords
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.ResponseMsgDelete
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import com.py.hichat.websocket.response.ResponseRead
import core.SharedPlayerHolder
import app.util5.BooleanState
import app.util5.ChatEventBus
import app.util5.ChatEventListener
import app.util5.ChatUtils
import app.util5.WebSocketManager
import app.databinding.ActivityGroupStreamBinding
import com.vanniktech.emoji.EmojiPopup
import app.forward.ClickDispatcher
import app.forward.SearchTextWatcher
import androidx.media3.exoplayer.DefaultRenderersFactory
import kotlinx.coroutines.Job
import app.audio.ChatHelper
import app.chat.history.GroupChatAdapter
import app.chat.tasks.GroupMessageUiTask
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import app.chat.tasks.GroupAuthLoadCoroutine
import app.chat.tasks.GroupStreamClickListener
import app.chat.tasks.GroupStreamScrollListener
import app.chat.tasks.GroupStreamRefreshTask
import app.chat.tasks.LoadGroupHistoryTask
import app.chat.tasks.LoadGroupMembersTask
import app.chat.tasks.LoadGroupStreamTask
import app.chat.tasks.loadGroupWords
import app.chat.tasks.MemberClickListener
import app.chat.tasks.PlayerListener
import app.chat.tasks.StreamAdapterNotifier
import app.util2.AppUtils
import app.tasks2.TaskRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The activity is both the chat event callback and the emoji keyboard close listener, and it is
 * passed as `this` into nearly every task, listener and adapter it creates.
 */
@SuppressLint("NotifyDataSetChanged")
class ActivityGroupStream : BaseActivity(), ChatEventListener,
    OnSoftKeyboardCloseListener {
    /**
     * It is built in onCreate over historyList itself, so any add, remove or flag change on
     * historyList shows only after a notify is posted to this adapter.
     */
    lateinit var mGroupStreamChatMsgRecyclerViewAdapter: GroupChatAdapter
    lateinit var mMemberItem: GroupMemberItem

    lateinit var mBinding: ActivityGroupStreamBinding

    // Pagination
    var isLoadingHistory = false
    /**
     * Once this is true, I0 requests no more pages until a caller sets it back to false, as the
     * send receipt and pending-reload paths do.
     */
    var isHistoryLoaded = false

    lateinit var receiveSoundPlayer: MediaPlayer
    lateinit var sendSoundPlayer: MediaPlayer
    lateinit var mExoPlayer: ExoPlayer
    var defaultIndex = 0

    /**
     * It is cancelled and cleared in onDestroy, and nothing in this class assigns it.
     */
    var historyJob: Job? = null

    /**
     * This is the bare group id, with ".0" stripped in onCreate. Incoming chat ids carry a "g"
     * prefix, which each comparison removes before matching against it.
     */
    @JvmField var groupId = ""
    var groupName = ""
    @JvmField var groupLink = ""

    val mPendingMessages = ArrayList<Any>()

    val memberList = ArrayList<GroupMemberItem>()
    /**
     * These are starting values only. The rights checks G0, H0 and U0 read sendMessage,
     * checkUserInfo, showGroupNumber and editGroupNickname from whatever object is stored here.
     */
    var groupAuth = ModelGroupAuth(false, false, false, false, true)

    /**
     * Each short date that already has a first message in historyList. A message whose date is
     * missing here becomes the first of its date and shows the date header.
     */
    val dateHeaders = ArrayList<String>()
    /**
     * This is the adapter's backing list. After the history handler has run, it goes from the item
     * at index 0 to the newest at the end, and getFromEnd(1, …) is used as the newest message.
     */
    val historyList = ArrayList<HistoryItem>()
    /**
     * It is set to true before the newest page is reloaded.
     */
    var isAutoScroll = true

    val playerListener = PlayerListener(this, 1)

    /**
     * When true, incoming unread messages from other members are acknowledged to the server at
     * once. The isAtBottom property exposes this same flag to scroll handling.
     */
    var isReadReceiptEnabled = true

    /**
     * The order of setup here matters. Views and players must exist before the socket callback is
     * registered, because server frames can arrive as soon as addCallback returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_stream)

        // Both sound players are released in onDestroy, and the mPlayerSent and mPlayerReceive
        // getters hand them out.
        receiveSoundPlayer = MediaPlayer.create(this, R.raw.receive)
        sendSoundPlayer = MediaPlayer.create(this, R.raw.send)

        // Shared ExoPlayer instance, built on first use
        mExoPlayer = SharedPlayerHolder.exoPlayer ?: synchronized(SharedPlayerHolder.playerLock) {
            // The player is built only when the holder is empty, and it is then stored there for
            // other screens to reuse. Decoder fallback lets ExoPlayer try another decoder when the
            // first one fails to initialise.
            val created = ExoPlayer.Builder(this)
                .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
                .build()
            SharedPlayerHolder.exoPlayer = created
            created
        }

        // onDestroy detaches the shared player from the view again, but does not release it.
        mBinding.playerView.player = mExoPlayer

        val bundle = intent.extras
        // For example, an extra of "42.0" becomes "42". A missing bundle or key fails here with a
        // null-pointer exception, because of the `!!`.
        groupId = bundle?.getString("KEY_GROUP", "")!!.replace(".0", "")
        groupName = bundle!!.getString("KEY_GROUP_NAME", "")
        mBinding.contentText.text = groupName
        val groupIcon = bundle.getString("KEY_GROUP_ICON", "")!!
        groupLink = bundle.getString("KEY_GROUP_LINK", "")

        // The popup is handed to the send button's dispatcher. onKeyboardClose on this activity
        // resets the send icon when the soft keyboard goes away.
        val subscriptionHandle = EmojiPopup(
            mBinding.root,
            mBinding.etChatMsg, onSoftKeyboardCloseListener = this,
        )
        mBinding.sendImage.setOnClickListener(ClickDispatcher(4, subscriptionHandle, this))

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The list is stacked from the end, so short histories sit at the bottom and new rows
        // appear next to the input.
        linearLayoutManager.stackFromEnd = true
        mBinding.messageList.layoutManager = linearLayoutManager
        mGroupStreamChatMsgRecyclerViewAdapter = GroupChatAdapter(
            this,
            historyList,
            this,
        )
        mBinding.messageList.adapter = mGroupStreamChatMsgRecyclerViewAdapter
        // Two scroll listeners are attached, mode 0 and mode 1, and both receive every scroll
        // event.
        mBinding.messageList.addOnScrollListener(GroupStreamScrollListener(this, 0))

        mBinding.messageList.addOnScrollListener(
            GroupStreamScrollListener(
                this, 1
            ),
        )

        mBinding.attachImage.setOnClickListener(GroupStreamClickListener(this, 0))

        // This lazy creation of the shared socket manager is repeated before every use in this
        // class, so the manager exists before any call on it.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // The activity key registered here is the one that onDestroy removes, so the two keys must
        // stay the same.
        WebSocketManager.instance?.addCallback(
            app.util5.AppUtils.activityKey(this),
            this
        )

        // Members are requested first, then the banned words, then the live stream state. Each
        // runs in its own coroutine, so they can finish in any order.
        O0()

        MainScope().launch { loadGroupWords(this@ActivityGroupStream) }

        mBinding.cameraImage.setOnClickListener(GroupStreamClickListener(this, 2))
        mBinding.etChatMsg.addTextChangedListener(
            SearchTextWatcher(
                2, this
            ),
        )
        mBinding.micImage.setOnClickListener(GroupStreamClickListener(this, 3))
        mBinding.emojiImage.setOnClickListener(GroupStreamClickListener(this, 4))

        M0()
    }

    /**
     * Jobs are cancelled first, so no member or history result arrives after the players and the
     * binding have been torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        historyJob?.cancel()
        historyJob = null
        memberJob?.cancel()
        memberJob = null

        receiveSoundPlayer.release()
        sendSoundPlayer.release()

        // The shared ExoPlayer is stopped only if it is playing, and it stays in
        // SharedPlayerHolder for later screens.
        if (mExoPlayer.isPlaying) {
            mExoPlayer.stop()
        }
        // The view and the listener are detached, so the shared player no longer holds references
        // to this destroyed activity.
        mBinding.playerView.player = null
        mExoPlayer.removeListener(playerListener)

        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.removeCallback(
            app.util5.AppUtils.activityKey(this),
        )
    }

    /**
     * Loads the group's permissions (SRV_GROUP_AUTHORITY). loadMore is passed straight to the task, which then reloads the history.
     */
    fun L0(
        loadMore: Boolean,
    ) {
        // Both dispatcher arguments are Main, so the authority coroutine starts on and returns to
        // the UI thread.
        val mainDispatcher = Dispatchers.Main
        AppUtils.createScope(mainDispatcher, mainDispatcher).launch(block = GroupAuthLoadCoroutine(this, loadMore))
    }

    /**
     * This starts the live stream loading task on a new MainScope. That scope is not tied to the
     * lifecycle, so onDestroy does not cancel the task.
     */
    fun M0() {
        MainScope().launch { LoadGroupStreamTask(this@ActivityGroupStream).run() }
    }

    /**
     * This starts the member loading task. It is called again whenever the server signals a change
     * to members, roles, calls or authorisation.
     */
    fun O0() {
        MainScope().launch { LoadGroupMembersTask(this@ActivityGroupStream).run() }
    }

    /**
     * Every incoming server frame is routed here. Each type check is a separate substring test
     * with no else, so a frame containing several type strings runs each matching branch in turn.
     */
    override fun onError(message: String) {
        if (isFinishing()) {
            return
        }
        // This is a full history page. It replaces the whole list, and the date headers are
        // rebuilt from scratch.
        if ((message.contains(EnumChatType.SRV_GROUP_HISTORY_RSP.type))) {
            val responseHistory: ResponseHistory = AppUtils.parseJson(
                ResponseHistory::class.java,
                message
            )
            Log.e("ResponseHistory list", responseHistory.historyMessage.list.size.toString())

            // Both lists are cleared together, so no date header survives from the previous page.
            historyList.clear()
            dateHeaders.clear()
            historyList.addAll(responseHistory.historyMessage.list)

            // The order the server sent is reversed before the headers are computed, so the header
            // flag falls on the first message of each date in display order.
            historyList.reverse()
            // For example, three messages dated A followed by two dated B give isDateFirstItem
            // true at indexes 0 and 3, and false at the others.
            for (i in historyList.indices) {
                val date: String = ChatUtils.formatShortDate(
                    historyList[i].chat.sendTime.toLong()
                )

                if (!dateHeaders.contains(date)) {
                    dateHeaders.add(date)
                    historyList[i].isDateFirstItem = true
                } else {
                    historyList[i].isDateFirstItem = false
                }
                Log.e("i", i.toString())
                Log.e("mList[i].isRead", historyList[i].isRead.toString())
                // The newest item is checked on every pass. Once a receipt has been sent it is
                // marked read, so each page triggers at most one receipt, and only for a message
                // the logged-in member did not send.
                if (!AppUtils.getFromEnd(1, historyList).isRead) {
                    if (ChatHelper.formatSenderName(
                            AppUtils.getFromEnd(1, historyList),
                            "u",
                            ""
                        ) != LoginInfoData.memberId
                    ) {
                        if (!AppUtils.getFromEnd(1, historyList).isRead) {
                            if (isReadReceiptEnabled) {
                                if (WebSocketManager.instance == null) {
                                    synchronized(WebSocketManager::class.java) {
                                        WebSocketManager.instance = WebSocketManager()
                                    }
                                }
                                WebSocketManager.instance?.sendMessageRead(
                                    AppUtils.getFromEnd(1, historyList)
                                        .chat.historyId, "g" + groupId,
                                )
                                AppUtils.getFromEnd(1, historyList).isRead =
                                    true
                            }
                        }
                    }
                }
            }
            // After a clear and an empty page, dateHeaders is already empty, so this line only
            // restates that invariant.
            if (historyList.isEmpty()) {
                dateHeaders.clear()
            }
            // Mode 1 of the refresh task redraws after a full page replacement.
            runOnUiThread(GroupStreamRefreshTask(this, 1))
        }
        // A read notice matters only when its target, with "g" removed, is this group, and then it
        // triggers a mode 0 redraw.
        if ((message.contains(EnumChatType.SRV_MSG_READ.type))) {
            val responseRead: ResponseRead = AppUtils.parseJson(
                ResponseRead::class.java,
                message
            )
            if (responseRead.toChatId.replace("g", "") == groupId) {
                runOnUiThread(GroupStreamRefreshTask(this, 0))
            }
        }
        // A multi-delete is applied only when the logged-in member deleted in this group. The
        // response goes to message UI task 14.
        if ((message.contains(EnumChatType.SRV_CHAT_MUL_DEL.type))) {
            val responseMsgMultiDelete: ResponseMsgMultiDelete = AppUtils.parseJson(
                ResponseMsgMultiDelete::class.java,
                message
            )
            // The "u" prefix is removed from the sender id before it is compared with the bare
            // member id.
            if (responseMsgMultiDelete.fromChatId.replace("u", "") == LoginInfoData.memberId) {
                if (responseMsgMultiDelete.toChatId.replace("g", "") == groupId) {
                    runOnUiThread(
                        GroupMessageUiTask(
                            14, responseMsgMultiDelete, this
                        )
                    )
                }
            }
        }
        // A single delete first raises the shared BooleanState event. The row is removed only if
        // the logged-in member deleted it in this group.
        if ((message.contains(EnumChatType.SRV_CHAT_DEL.type))) {
            S0()
            val responseMsgDelete: ResponseMsgDelete = Gson().fromJson(
                message,
                ResponseMsgDelete::class.java,
            )
            if (responseMsgDelete.fromChatId.replace("u", "") == LoginInfoData.memberId) {
                if (responseMsgDelete.toChatId.replace("g", "") == groupId) {
                    Q0(
                        responseMsgDelete.targetId
                    )
                }
            }
        }
        // The error frame is parsed with the history model, and only its text field is used as a
        // code.
        if ((message.contains(EnumChatType.SRV_ERROR_MSG.type))) {
            val responseHistory: ResponseHistory = AppUtils.parseJson(
                ResponseHistory::class.java,
                message
            )
            var resId = R.string.error_unknown_error
            val res_msg: String
            // Text that is not numeric, for example "abc", goes straight to error_unknown_error. A
            // numeric code with no match among the candidates also keeps that message.
            if (responseHistory.text.toIntOrNull() != null) {
                val errCode = responseHistory.text.toInt()
                // Candidates 1 to 88 are tried in order. The first i whose ChatHelper error code
                // equals the received code picks that i's string resource.
                for (i in IntArray(88) { it + 1 }) {
                    if (ChatHelper.toErrorCode(i) == errCode) {
                        resId = ChatHelper.toStringResId(i)
                        break
                    }
                }
                res_msg = getString(resId)
            } else {
                res_msg = getString(R.string.error_unknown_error)
            }

            // Mode 6 of the task receives the response and the resolved message, and runs on the
            // UI thread.
            runOnUiThread(
                TaskRunnable(
                    responseHistory,
                    this, res_msg, 6
                )
            )
        }
        // A group delete frame reloads the rights only when it targets this group and was sent by
        // the logged-in member. This coroutine is tied to lifecycleScope, unlike the one in L0.
        if ((message.contains(EnumChatType.SRV_GROUP_DEL.type))) {
            val responseRead: ResponseRead = AppUtils.parseJson(
                ResponseRead::class.java,
                message
            )
            if (responseRead.toChatId.replace("g", "") == groupId) {
                val chat = responseRead.chat
                if (chat != null) {
                    if (chat.fromChatId.replace("u", "") == LoginInfoData.memberId) {
                        lifecycleScope.launch(block = GroupAuthLoadCoroutine(this, false))
                    }
                }
            }
        }
        // An auth frame causes only a member reload. The rights are applied again once the members
        // arrive, through setMembersLoaded and U0.
        if ((message.contains(EnumChatType.SRV_AUTH.type))) {
            O0()
        }
    }

    override fun onRefresh() {
    }

    /**
     * Returns true when the member entry is not loaded yet, or when it is neither admin nor
     * manager.
     */
    fun P0(): Boolean {
        if (::mMemberItem.isInitialized) {
            return !(mMemberItem.isAdmin || mMemberItem.isManager)
        }
        return true
    }

    /**
     * Removes the first item whose historyId equals the given id, after posting the matching
     * notify mode. If nothing matches, nothing changes.
     */
    fun Q0(deleteChatId: String?) {
        var indexDel = 0
        for (i in historyList.indices) {
            if ((deleteChatId == historyList[i].historyId)) {
                indexDel = i
                Log.e("indexDel", indexDel.toString())
                // Mode 0 handles the last row. Mode 1 handles a row that carried its date's
                // header, which is first passed on to the next item. Mode 2 handles any other row.
                if (indexDel == historyList.size - 1) {
                    runOnUiThread(
                        StreamAdapterNotifier(
                            this, indexDel, 0
                        )
                    )
                } else if ((indexDel < historyList.size + 1) && historyList[indexDel].isDateFirstItem) {
                    // The next row inherits the header flag, so the date header stays shown after
                    // the row that carried it is removed.
                    historyList[indexDel + 1].isDateFirstItem =
                        historyList[indexDel].isDateFirstItem
                    runOnUiThread(
                        StreamAdapterNotifier(
                            this,
                            indexDel,
                            1
                        )
                    )
                } else {
                    runOnUiThread(
                        StreamAdapterNotifier(
                            this, indexDel, 2
                        )
                    )
                }
                // The removal happens right after the notifier is posted, on the calling thread.
                // The break stops the loop before the changed indexes are read again.
                historyList.removeAt(indexDel)
                break
            }
        }
        // With no messages left, the remembered dates are dropped, so the next message shows its
        // header again.
        if (historyList.isEmpty()) {
            dateHeaders.clear()
        }
    }

    /**
     * Sends at most one read receipt, for the newest message, and only when another member sent it
     * and it is unread. It then marks every loaded message read locally.
     */
    fun R0() {
        if (historyList.isEmpty()) return
        // The "u" prefix is removed from the sender id of the newest item before it is compared
        // with the logged-in member id.
        if (ChatHelper.formatSenderName(
                AppUtils.getFromEnd(1, historyList),
                "u",
                ""
            ) != LoginInfoData.memberId
        ) {
            if (!historyList.isEmpty()) {
                if (!AppUtils.getFromEnd(1, historyList).isRead) {
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    // Unlike the handlers in onError, this call uses the item's own historyId and
                    // toChatId rather than chat.historyId and "g" + groupId.
                    WebSocketManager.instance?.sendMessageRead(
                        AppUtils.getFromEnd(1, historyList)
                            .historyId,
                        AppUtils.getFromEnd(1, historyList).toChatId
                    )

                    // All earlier items are marked read too, because one receipt for the newest
                    // message covers them.
                    for (i in historyList.indices) {
                        if (!historyList[i].isRead) {
                            historyList[i].isRead = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the member's role to the input area. It does nothing until the member entry is
     * loaded, because mMemberItem is lateinit.
     */
    fun T0() {
        if (!::mMemberItem.isInitialized) {
            return
        }

        val inputEdit = mBinding.etChatMsg

        val sendImage = mBinding.sendImage
        val sendMic = mBinding.micImage

        mBinding.moreButton.setOnClickListener(GroupStreamClickListener(this, 5))

        // Admins always get the reply panel and the mode 6 hint action, and the group's send
        // setting is never checked for them.
        if (mMemberItem.isAdmin) {
            Log.e("isAdmin", "isAdmin")
            mBinding.headerLayout.visibility = View.GONE

            mBinding.panelLayout.visibility = View.VISIBLE

            mBinding.hintText.setOnClickListener(GroupStreamClickListener(this, 6))

            mBinding.replyLayout.visibility = View.VISIBLE
        } else if (mMemberItem.isManager) {
            Log.e("isManager", "isManager")
            // A manager with no authority object only gets the header hidden and the panel shown.
            // The input's enabled state stays as it was.
            val authority = mMemberItem.authority
            if (authority != null) {
                Log.e("authority sendMessage", authority.sendMessage.toString())
                Log.e("GroupAuth sendMessage", groupAuth.sendMessage.toString())
                // A manager may send if either its own authority or the group-wide setting allows
                // it.
                if (authority.sendMessage || groupAuth.sendMessage) {
                    inputEdit.isEnabled = true
                    sendMic.isEnabled = true
                    inputEdit.setHint(R.string.prompt_enter_message)
                    sendImage.isEnabled = true
                } else {
                    // Text is cleared and the ban hint set only when the field was still enabled,
                    // so repeated calls leave a field that is already disabled untouched.
                    if (inputEdit.isEnabled) {
                        val text = inputEdit.text.toString()
                        if (!text.isBlank()) {
                            inputEdit.setText("")
                        }
                        inputEdit.setHint(R.string.text_ban_all_chat)
                    }
                    inputEdit.isEnabled = false
                    sendMic.isEnabled = false
                    sendImage.isEnabled = false
                }
                mBinding.hintText.setOnClickListener(GroupStreamClickListener(this, 7))
                mBinding.replyLayout.visibility = View.VISIBLE
            }
            mBinding.headerLayout.visibility = View.GONE
            mBinding.panelLayout.visibility = View.VISIBLE
        } else {
            Log.e("else", "else")
            // Ordinary members never see the reply layout.
            mBinding.replyLayout.visibility = View.GONE
            Log.e("isBanPost", mMemberItem.isBanPost.toString())
            // A member who is banned from posting sees the banned header in place of the whole
            // input panel, whatever the group setting says.
            if (mMemberItem.isBanPost) {
                (mBinding.headerLayout.getChildAt(0) as? TextView)?.setText(R.string.text_banned_to_talk)
                mBinding.headerLayout.visibility = View.VISIBLE
                mBinding.panelLayout.visibility = View.GONE
            } else {
                Log.e("sendMessage", groupAuth.sendMessage.toString())
                // An ordinary member who is not banned follows only the group-wide sendMessage
                // setting.
                if (groupAuth.sendMessage) {
                    inputEdit.isEnabled = true
                    sendMic.isEnabled = true
                    inputEdit.setHint(R.string.prompt_enter_message)
                    sendImage.isEnabled = true
                } else {
                    if (inputEdit.isEnabled) {
                        val text = inputEdit.text.toString()
                        if (!text.isBlank()) {
                            inputEdit.setText("")
                        }
                        inputEdit.setHint(R.string.text_ban_all_chat)
                    }
                    inputEdit.isEnabled = false
                    sendMic.isEnabled = false
                    sendImage.isEnabled = false
                }
                mBinding.headerLayout.visibility = View.GONE
                mBinding.panelLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns whether member details, such as real icons, may be shown. An admin gets true, and a
     * manager gets its authority or the group setting.
     */
    fun G0(): Boolean {
        if (::mMemberItem.isInitialized) {
            if (mMemberItem.isAdmin) {
                return true
            }
            // A manager whose authority object is null falls through to false. An ordinary member
            // follows groupAuth.checkUserInfo.
            if (mMemberItem.isManager) {
                val authority = mMemberItem.authority
                if (authority != null) {
                    return (authority.checkUserInfo || groupAuth.checkUserInfo)
                }
            } else {
                return groupAuth.checkUserInfo
            }
        }
        return false
    }

    /**
     * Returns whether the member may send. An admin gets true, a manager with authority gets its
     * authority or the group setting, and an ordinary member needs the group setting and no
     * posting ban.
     */
    fun H0(): Boolean {
        if (::mMemberItem.isInitialized) {
            if (mMemberItem.isAdmin) {
                return true
            }
            if (mMemberItem.isManager) {
                val authority = mMemberItem.authority
                if (authority != null) {
                    return authority.sendMessage || groupAuth.sendMessage
                }
            } else {
                // A missing member entry, or a manager with null authority, ends at false.
                if (groupAuth.sendMessage) {
                    if (!mMemberItem.isBanPost) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Sets every member's displayName from the group settings, copies the logged-in member's name
     * onto mMemberItem, and then applies the rights through T0.
     */
    fun U0() {
        for (i in memberList.indices) {
            // When the group number is shown, it is formatted into the invite title string unless
            // editing of nicknames is on and a nickname exists. Otherwise the member's plain name
            // is used.
            if (groupAuth.showGroupNumber) {
                if (groupAuth.editGroupNickname) {
                    if ((memberList[i].groupNickname == null)) {
                        memberList[i].displayName =
                            getString(R.string.group_call_invite_title)
                                .format(
                                    memberList[i].groupNumber.replace(
                                        ".0",
                                        ""
                                    )
                                )
                    } else {
                        memberList[i].displayName = memberList[i].groupNickname!!
                    }
                } else {
                    memberList[i].displayName =
                        getString(R.string.group_call_invite_title).format(
                            memberList[i].groupNumber.replace(
                                ".0",
                                ""
                            )
                        )
                }
            } else {
                memberList[i].displayName = memberList[i].name
            }
            // When a member matches the logged-in id, mMemberItem must already be set, because
            // writing to an unset lateinit field throws.
            if (AppUtils.isSameMemberId(
                    LoginInfoData,
                    ".0",
                    "",
                    memberList[i].memberId.replace(
                        ".0",
                        ""
                    )
                )
            ) {
                // Only the display name is copied, so the rest of mMemberItem stays as it was
                // loaded.
                mMemberItem.displayName = memberList[i].displayName
            }
        }
        // The rights are applied again after every rename pass, so a change in the group settings
        // reaches the input panel too.
        T0()
    }


    /**
     * Requests a history page, where an empty historyId means the newest page. Calls are dropped
     * while a load runs or after the history has been fully loaded.
     */
    fun I0(historyId: String) {
        // The newest page asked for while a load runs (another message confirmed meanwhile) is loaded after it.
        if (isLoadingHistory) reloadPending = reloadPending || historyId.isEmpty()
        if (isLoadingHistory || isHistoryLoaded) return

        // The flag is raised before the launch, so a second call made before the coroutine starts
        // is already blocked.
        isLoadingHistory = true
        val mainDispatcher = Dispatchers.Main
        // The scope runs on Main. Both the history task and the pending check therefore happen on
        // the UI thread, in the same order as the calls.
        AppUtils.createScope(mainDispatcher, mainDispatcher).launch {
            LoadGroupHistoryTask(this@ActivityGroupStream, historyId, "0")
            // The flags are reset before I0("") is called again. That call gets past the guard
            // only once isLoadingHistory has been cleared again.
            if (reloadPending) { reloadPending = false; isHistoryLoaded = false; isAutoScroll = true; I0("") }
        }
    }

    /**
     * This is true when a request for the newest page arrived while another load was running.
     */
    private var reloadPending = false

    override fun onKeyboardClose() {
        mBinding.sendImage.setImageResource(R.drawable.ic_send)
    }

    /**
     * Returns the member id, without ".0", of the first member whose username matches exactly, or
     * an empty string if none does.
     */
    fun J0(userName: String): String {
        var userNumber = ""
        for (i in memberList.indices) {
            if ((memberList[i].username == userName)) {
                userNumber = memberList[i].memberId.replace(
                    ".0",
                    ""
                )
                break
            }
        }
        return userNumber
    }

    /**
     * The ids on both sides are compared after removing ".0", so "42.0" and "42" find the same
     * member.
     */
    fun K0(id: String): GroupMemberItem? {
        for (i in memberList.indices) {
            if ((memberList[i].memberId.replace(".0", "") == id.replace(".0", ""))) {
                return memberList[i]
            }
        }
        return null
    }

    fun insertMention(tagName: String) {
        val text = mBinding.etChatMsg.text
        if (text != null) {
            val start = mBinding.etChatMsg.selectionStart
            val mention = " @$tagName "
            text.insert(start, mention)
        }
    }

    /**
     * Replaces the partial mention that runs from the last "@" before the cursor up to the cursor.
     * If no "@" exists, the mention is inserted at the cursor.
     */
    fun completeMention(toChatId: String?) {
        val text = mBinding.etChatMsg.text
        if (text != null) {
            val oldString = text.toString()
            val str = oldString.substring(0, mBinding.etChatMsg.selectionStart)
            // Only the text before the cursor is searched, so an "@" after the cursor is ignored.
            var lastIndexOfOld = str.lastIndexOf("@")
            val newString = " @$toChatId "
            val newMessage: String
            // For example, with "hi @al" and the cursor at 6, "@" is found at 3. Replacing 3 to 6
            // with " @42 " gives "hi  @42 ".
            if (lastIndexOfOld > -1) {
                val replaceStart = str.lastIndexOf("@")
                val stringBuilder = text.replaceRange(
                    replaceStart,
                    mBinding.etChatMsg.selectionStart, newString
                )
                newMessage = stringBuilder.toString()
            } else {
                // Without an "@", the cursor position serves as the start, so the cursor below
                // still lands after the inserted mention.
                lastIndexOfOld = mBinding.etChatMsg.selectionStart
                newMessage =
                    text.insert(mBinding.etChatMsg.selectionStart, newString)
                        .toString()
            }
            mBinding.etChatMsg.setText(newMessage)
            // The cursor is placed after the new mention. In the example that is 3 + 5 = 8, the
            // end of "hi  @42 ".
            mBinding.etChatMsg.setSelection(newString.length + lastIndexOfOld)
            mBinding.scrollView.visibility = View.GONE
        }
    }

    /**
     * Counts loaded messages that are unread and were not sent by the logged-in member, and stops
     * at 99.
     */
    fun N0(): Int {
        var unreadCount = 0
        for (item: HistoryItem in historyList) {
            // Skip read messages and the user's own messages
            if (item.isRead ||
                (ChatHelper.formatSenderName(item, "u", "") ==
                        LoginInfoData.memberId)
            ) {
                continue
            }
            // For example, 150 qualifying messages give 99, and the loop stops as soon as the
            // count reaches it.
            unreadCount++
            if (unreadCount == 99) {
                break
            }
        }
        return unreadCount
    }

    /**
     * Handles a single live message frame. Frames for another group and multi-delete frames are
     * ignored, and control frames return early. Every other type falls through to the append at
     * the end.
     */
    override fun onHistoryLoaded(message: HistoryItem) {
        if (isFinishing()) {
            return
        }
        // Uses the outer toChatId, while the read check further down compares
        // message.chat.toChatId.
        if ((message.toChatId.replace("g", "") != groupId)) {
            return
        }
        if (message.chatType == EnumChatType.SRV_CHAT_MUL_DEL.type) {
            return
        }
        // The server's receipt of the member's own message (no chat body): the newest page shows
        // it, whether or not the older pages have run out, scrolled to its end.
        if (message.chatType == EnumChatType.SRV_MESSAGE_SEND_SUCCESS.type) {
            // isHistoryLoaded is cleared, so I0 is not blocked by an exhausted history.
            // Auto-scroll makes the reloaded newest page end on the sent message.
            isHistoryLoaded = false
            isAutoScroll = true
            I0("")
            return
        }
        // The stream turning on reloads the stream state, and the stream turning off closes this
        // screen.
        if (message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type) {
            M0()
            return
        }
        if (message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type) {
            finish()
            return
        }
        // Only the rights are reloaded, through the coroutine with loadMore set to false.
        if (message.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type) {
            L0(false)
            return
        }
        if (message.chatType == EnumChatType.SRV_GROUP_DISABLE_WORD.type) {
            MainScope().launch { loadGroupWords(this@ActivityGroupStream) }
            return
        }
        // The video and call history types reload the members and then carry on, so they are also
        // appended as rows.
        if (message.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
            O0()
        }
        if (message.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
            O0()
        }
        // A finished call or video history is acknowledged when unread and the receipt flag is on.
        // The members are reloaded and the row is still appended.
        if ((message.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) ||
            (message.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type)
        ) {
            if (!message.isRead) {
                if (isReadReceiptEnabled) {
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance?.sendMessageRead(
                        message
                            .chat.historyId, ("g") + groupId,
                    )
                }
            }
            O0()
        }
        // Changes to roles, bans and admins only reload the members, and they return before being
        // added to the list.
        if (((message.chatType == EnumChatType.SRV_GROUP_BAN_POST.type) ||
                    (message.chatType ==
                            EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type) ||
                    (message.chatType == EnumChatType.SRV_GROUP_ADMIN_CHANGE.type) ||
                    message.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) ||
            (message.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) ||
            (message.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type)
        ) {
            O0()
            return
        }
        // Join and delete frames reload the members and are still appended as rows.
        if ((message.chatType == EnumChatType.SRV_GROUP_JOIN.type) ||
            (message.chatType == EnumChatType.SRV_GROUP_DEL.type)
        ) {
            O0()
        }
        // Pin and unpin frames raise the shared BooleanState event. Unpin then ends here, because
        // the block below skips it.
        if ((message.chatType == EnumChatType.SRV_CHAT_PIN.type) ||
            (message.chatType == EnumChatType.SRV_CHAT_UNPIN.type)
        ) {
            S0()
        }
        // Video call frames are never appended either. An edit only raises the event and returns.
        if ((message.chatType != EnumChatType.SRV_CHAT_UNPIN.type) &&
            (message.chatType != EnumChatType.SRV_VIDEO_CALL.type)
        ) {
            if (message.chatType == EnumChatType.SRV_CHAT_EDIT.type) {
                S0()
                return
            }
            // A receipt is sent at once for another member's unread message when the receipt flag
            // is on, which the isAtBottom alias controls.
            if (message.chat.toChatId.replace("g", "") == groupId) {
                if (ChatHelper.formatSenderName(message, "u", "") !=
                    LoginInfoData.memberId
                ) {
                    if (!message.isRead) {
                        if (isReadReceiptEnabled) {
                            if (WebSocketManager.instance == null) {
                                synchronized(WebSocketManager::class.java) {
                                    WebSocketManager.instance = WebSocketManager()
                                }
                            }
                            WebSocketManager.instance?.sendMessageRead(
                                message
                                    .chat.historyId, ("g") + groupId,
                            )
                        }
                    }
                }
            }
            // The message goes to the end of the list, which matches the newest-last order the
            // history handler sets up.
            if ((message.toChatId.replace("g", "") == groupId)) {
                Log.v("before add", historyList.size.toString())
                historyList.add(message)
                Log.v("after add", historyList.size.toString())


                val date: String = ChatUtils.formatShortDate(
                    message.chat
                        .sendTime.toLong()
                )
                // It gets the date header only if no earlier loaded message has the same short
                // date.
                if (!dateHeaders.contains(date)) {
                    dateHeaders.add(date)
                    message.isDateFirstItem = true
                } else {
                    message.isDateFirstItem = false
                }
                // Message UI task 15 runs on the UI thread with the appended message, after the
                // list has already been changed here.
                runOnUiThread(
                    GroupMessageUiTask(15, this, message)
                )
            }
        }
    }

    override fun onMessageReceived(message: ModelMessage) {
    }

    // The message rows and tasks call the member and rights checks above by these names.
    fun findMemberById(id: String) = K0(id)
    fun canViewUserInfo() = G0()
    fun canSendMessage() = H0()
    fun isOrdinaryMember() = P0()
    fun getMemberIdByUsername(userName: String) = J0(userName)
    fun loadHistory(historyId: String) = I0(historyId)
    fun loadOlderHistory(historyId: String) = I0(historyId)
    fun markMessagesRead() = R0()
    fun refreshMemberList() = U0()
    fun refreshLiveStatus() = M0()
    fun removeHistoryItem(historyId: String?) = Q0(historyId)
    fun countUnreadMessages() = N0()
    /**
     * These expose the two sound players built in onCreate, which are released in onDestroy.
     */
    val mPlayerSent get() = sendSoundPlayer
    val mPlayerReceive get() = receiveSoundPlayer

    /** At the bottom of the list the newest messages are seen: they are marked read. */
    fun handleReachedBottom() = R0()

    // The list is at its bottom edge: messages that arrive then are acknowledged as read at once.
    var isAtBottom
        get() = isReadReceiptEnabled
        set(value) { isReadReceiptEnabled = value }

    // The member load (LoadGroupMembersTask) fills these: the members, the logged-in member's entry
    // and the job that follows that member's status.
    val mMemberList get() = memberList
    /**
     * Reading gives null until a member entry is set. Writing null is ignored, so once set the
     * entry can only be replaced.
     */
    var myMember: GroupMemberItem?
        get() = if (::mMemberItem.isInitialized) mMemberItem else null
        set(value) { if (value != null) mMemberItem = value }
    /**
     * This holds the member job described in the comment above, and onDestroy cancels it.
     */
    var memberJob: Job? = null

    /** Once the members are in, their display names and the member's rights are applied. */
    fun setMembersLoaded(loaded: Boolean) {
        // Passing false does nothing, so names and rights stay as they were until a later
        // successful load.
        if (loaded) U0()
    }

    // The group's banned words (loadGroupWords); a text containing one is not sent.
    val groupWords = ArrayList<ModelGroupWords>()

    /**
     * DEFAULT_INDEX is 0, the same value defaultIndex starts with.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        // Fills the mention list with member rows. A blank filter lists every member. Otherwise a
        // member is listed when its lowercased display name contains the filter, so the filter
        // must already be lowercase.
        fun filterMemberListView(
            activityGroupStream: ActivityGroupStream,
            filter: String,
        ) {
            Log.e("filterMemberListView", filter)
            // Early return if activity is finishing
            if (activityGroupStream.isFinishing()) {
                return
            }
            // The old rows are removed and the display names rebuilt before any row is read, so
            // every row shows the current displayName.
            activityGroupStream.mBinding.bottomLayout.removeAllViews()
            activityGroupStream.U0()

            for (memberIndex in activityGroupStream.memberList.indices) {
                // A blank filter is handled on the first pass. It builds every member row and
                // returns, so the outer loop never reaches a second member. An empty member list
                // leaves the layout empty.
                if (filter.isBlank()) {

                    // Early return if activity is finishing
                    if (activityGroupStream.isFinishing()) {
                        return
                    }
                    activityGroupStream.mBinding.bottomLayout.removeAllViews()
                    activityGroupStream.U0()
                    // Each full-list row gets click mode 0 with its index into memberList. The
                    // filtered rows below use mode 1, also with memberList indexes.
                    for (i in activityGroupStream.memberList.indices) {
                        val view = View.inflate(
                            activityGroupStream,
                            R.layout.list_item_chat_member, null
                        )

                        // Set member icon
                        val iconDraweeView =
                            view.findViewById<SimpleDraweeView>(R.id.icon)
                        // Real icons show only when G0 allows member details. A null icon leaves
                        // the view's default image, and otherwise the default user icon is set.
                        if (activityGroupStream.G0()) {
                            val icon = activityGroupStream.memberList[i].icon
                            if (icon != null) {
                                iconDraweeView.setImageURI(
                                    ChatUtils.normalizeUrl(icon)
                                )
                            }
                        } else {

                            iconDraweeView
                                .setActualImageResource(R.drawable.default_user_icon)
                        }

                        // Set display name
                        view.findViewById<TextView>(R.id.name).text =
                            activityGroupStream.memberList[i].displayName

                        view
                            .findViewById<TextView>(R.id.number)
                            .text =
                            activityGroupStream.getString(R.string.format_member_id).format(
                                activityGroupStream.memberList[i].username
                            )

                        val iconCustomer =
                            view.findViewById<ImageView>(R.id.icon_customer)
                        if (activityGroupStream.memberList[i].isCustomerService) {
                            iconCustomer.visibility = View.VISIBLE
                        } else {
                            iconCustomer.visibility = View.GONE
                        }

                        // Set item click listener
                        view.findViewById<LinearLayout>(R.id.layout_member)
                            .setOnClickListener(
                                MemberClickListener(activityGroupStream, i, 0)
                            )

                        // Add view
                        activityGroupStream.mBinding.bottomLayout.addView(view)
                    }
                    return
                }

                // Only the display name is lowercased here, and the filter is used as given.
                val memberName = activityGroupStream.memberList[memberIndex].displayName
                    .lowercase()

                // Add matches
                if (memberName.contains(filter)) {
                    // Inflate default view
                    val view: View = View.inflate(
                        activityGroupStream,
                        R.layout.list_item_chat_member, null
                    )

                    // Set member icon
                    val iconDraweeView =
                        view.findViewById<SimpleDraweeView>(R.id.icon)
                    // This applies the same G0 icon rule as the full list, so filtered and
                    // unfiltered rows look alike.
                    if (activityGroupStream.G0()) {
                        val icon = activityGroupStream.memberList[memberIndex].icon
                        if (icon != null) {
                            iconDraweeView
                                .setImageURI(
                                    ChatUtils.normalizeUrl(
                                        icon
                                    ),
                                )
                        }
                    } else {
                        iconDraweeView
                            .setActualImageResource(R.drawable.default_user_icon)
                    }

                    // Set display name
                    val nameText = view.findViewById<TextView>(R.id.name)
                    Log.e(
                        "mMemberList[i].displayName", activityGroupStream
                            .memberList[memberIndex].displayName,
                    )
                    nameText.text = activityGroupStream.memberList[memberIndex].displayName
                    view.findViewById<TextView>(R.id.number).text =
                        activityGroupStream.getString(R.string.format_member_id).format(
                            activityGroupStream.memberList[memberIndex].username
                        )

                    val iconCustomer = view
                        .findViewById<ImageView>(R.id.icon_customer)
                    if (activityGroupStream.memberList[memberIndex].isCustomerService) {
                        iconCustomer.visibility = View.VISIBLE
                    } else {
                        iconCustomer.visibility = View.GONE
                    }

                    // Set item click listener
                    view.findViewById<LinearLayout>(R.id.layout_member)
                        .setOnClickListener(MemberClickListener(activityGroupStream, memberIndex, 1))

                    // Add view
                    activityGroupStream.mBinding.bottomLayout.addView(view)
                }
            }
        }

        // Publishes a BooleanState with value true on the shared chat event bus. Any listener on
        // that bus sees it, and this is used after pin, unpin, edit and delete frames.
        fun S0() {
            ChatEventBus.getSingleton().publish(BooleanState().apply { value = true })
        }
    }
}
