/*
 * Runs a group voice or video call screen: it reads the room, title and call kind from the
 * launching intent, shows participants in a two-column video grid and group members in a
 * searchable list, and routes each button tap to GroupCallClickListener by an index. Call
 * signalling goes through the shared WebSocketManager, which this activity registers with on
 * create and unregisters from on destroy. Incoming history events drive busy replies, member
 * reloads and forced hang-ups. Permission checks combine the signed-in member's role with
 * group-wide ModelGroupAuth flags, and leaving sends a call-off, logs out of the ZEGO room and
 * destroys the engine before finishing.
 */
package com.py.hichat.chat.voip

import app.forward.ClickDispatcher
import app.forward.SearchableListAdapter
import com.py.hichat.chat.voip.adapter.ZEGOGroupVideoAdapter

import androidx.databinding.DataBindingUtil

import com.qy.hailiao.databinding.ActivityZegoGroupBinding

import callui.BackPressCallback
import app.callui.CallButtonAnimListener
import app.callui.GroupAuthLoader
import app.callui.GroupCallClickListener
import app.callui.GroupMemberListChangeObserver
import com.py.hichat.util.GroupMemberListObserver


import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem

import im.zego.zegoexpress.ZegoExpressEngine

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.call.BaseActivity
import app.call.MemberCallingLoop

import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.DialogBuilder
import app.util5.FlipAnimation
import app.util5.WebSocketManager

@SuppressLint("NotifyDataSetChanged")
class ActivityZegoGroup :BaseActivity(),ChatEventListener{
    /**
     * Registered with GroupMemberListObserver at the end of onCreate and removed in onDestroy, so
     * the same instance must be kept for removal to match.
     */
    internal val groupCallObserver = GroupMemberListChangeObserver(this)
    var mTitle = ""
    var mRoomId = ""
    var mDisplayName = ""
    var isCallActive = false

    var mPushStreamId = ""
    /**
     * Participants shown as video tiles; its size is also checked in onDestroy to decide whether a
     * finished-call history entry is sent.
     */
    val mUserList = ArrayList<GroupVideoUser>()
    var zegoEngine: ZegoExpressEngine? = null
    var mIsVoiceCall = false
    var isVoiceCallUi = false
    var currentVideoUser: GroupVideoUser? = null
    var isVideoEnabled = true
    var isMicEnabled = true
    val mMemberList = ArrayList<GroupMemberItem>()
    lateinit var mModelGroupAuth: ModelGroupAuth
    lateinit var mMemberItem: GroupMemberItem
    lateinit var mZEGOGroupVideoAdapter: ZEGOGroupVideoAdapter
    lateinit var mGroupCallMemberListRecyclerViewAdapter: SearchableListAdapter
    lateinit var mBinding: ActivityZegoGroupBinding

    val animation = FlipAnimation()

    /**
     * Admins always may; a manager needs an authority object and then either its own or the
     * group-wide checkUserInfo flag; anyone else depends only on the group-wide flag. Any
     * non-admin path reads mModelGroupAuth, so that field must be set before this is called.
     */
    fun canManageMembers(): Boolean {
        if (!::mMemberItem.isInitialized) return false
        return when {
            mMemberItem.isAdmin -> true
            mMemberItem.isManager -> {
                val authority = mMemberItem.authority ?: return false
                authority.checkUserInfo || mModelGroupAuth.checkUserInfo
            }
            else -> mModelGroupAuth.checkUserInfo
        }
    }

    /**
     * Same rule as checkCanEndMemberCall, but it opens the confirmation dialog instead of
     * returning a result; plain members get nothing. mMemberItem must already be set, as this does
     * not check it.
     */
    fun endMemberCallIfAllowed(user: GroupVideoUser) {
        when {
            mMemberItem.isAdmin -> showEndMemberCallDialog(user)
            mMemberItem.isManager -> {
                val authority = mMemberItem.authority ?: return
                if (authority.startGroupCall || mModelGroupAuth.startGroupCall) {
                    showEndMemberCallDialog(user)
                }
            }
        }
    }
    /** Whether this user may end another member's call: the admin, or a manager allowed to start group calls. */
    fun checkCanEndMemberCall(): Boolean {
        if (!::mMemberItem.isInitialized) return false
        if (mMemberItem.isAdmin) return true
        if (!mMemberItem.isManager) return false
        return mMemberItem.authority?.startGroupCall == true || mModelGroupAuth.startGroupCall
    }
    /**
     * The same view is passed as both sides of the flip, and the listener is created with the code
     * 2 for that view.
     */
    fun animateView(view: View) {
        animation.setViews(view, view)
        animation.setAnimationListener(CallButtonAnimListener(view, this, 2))
        view.startAnimation(animation)
    }
    /**
     * The loader is built inside a coroutine on the main dispatcher and not awaited; it is called
     * at startup and again whenever a member joins or is removed.
     */
    fun loadGroupMembers() {
        CoroutineScope(Dispatchers.Main).launch { GroupAuthLoader() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zego_group)


        // Stays true until the end of onDestroy, so other code can tell whether this screen is
        // open.
        isVisible = true

        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 2))

        // Socket manager is created lazily on first use
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // The key from AppUtils.activityKey is the one removeCallback uses in onDestroy, so both
        // calls must derive it the same way.
        WebSocketManager.instance?.addCallback(AppUtils.activityKey(this), this)

        cancelChatJob()
        // MemberCallingLoop runs on a background dispatcher and is held in chatJob, which
        // leaveRoom and onDestroy pass through cancelChatJob.
        chatJob = CoroutineScope(Dispatchers.Default).launch { MemberCallingLoop() }

        val gridLayoutManager = GridLayoutManager(this,2)
        mBinding.rvList.layoutManager = gridLayoutManager
        mZEGOGroupVideoAdapter = ZEGOGroupVideoAdapter(this, mUserList)
        mBinding.rvList.adapter = mZEGOGroupVideoAdapter

        mBinding.rvMemberList.layoutManager = LinearLayoutManager(this)
        mGroupCallMemberListRecyclerViewAdapter = SearchableListAdapter(this, mMemberList, this)
        mBinding.rvMemberList.adapter = mGroupCallMemberListRecyclerViewAdapter


        // With no extras at all, the room fields stay empty and no member load is started. Missing
        // keys fall back to empty strings or false.
        intent.extras?.let { extras ->
            mTitle = extras.getString("KEY_ROOM_TITLE", "")
            mRoomId = extras.getString("KEY_ROOM_ID", "")
            mDisplayName = extras.getString("KEY_DISPLAY_NAME", "")
            // Both the room prefix and ".0" in the member id are removed, so room "group_room_42"
            // and member "7.0" give "group_42_7".
            mPushStreamId = "group_" + mRoomId.replace("group_room_", "") + "_" + LoginInfoData.memberId.replace(".0", "")
            loadGroupMembers()
            mIsVoiceCall = extras.getBoolean("KEY_IS_VOICE_CALL", false)
            // In a voice call the camera button becomes an end-call button, and the flip button is
            // hidden and disabled because there is no camera stream.
            if (mIsVoiceCall) {
                isVoiceCallUi = true
                mBinding.imgCamera.setImageResource(R.drawable.ic_call_end_small)
                mBinding.imgCameraFlip.visibility = View.INVISIBLE
                mBinding.imgCameraFlip.isEnabled = false
            }
        }




        // The number tells GroupCallClickListener which button was tapped: 0 hang up, 1 mic, 2
        // camera, 3 speaker, 4 camera flip, 5 member list.
        mBinding.imgCallOff.setOnClickListener(GroupCallClickListener(this,0))
        mBinding.imgMic.setOnClickListener(GroupCallClickListener(this,1))
        mBinding.imgCamera.setOnClickListener(GroupCallClickListener(this,2))
        mBinding.imgSound.setOnClickListener(GroupCallClickListener(this,3))
        mBinding.imgCameraFlip.setOnClickListener(GroupCallClickListener(this,4))
        mBinding.llShowList.setOnClickListener(GroupCallClickListener(this,5))

        GroupMemberListObserver.instance.addObserver(groupCallObserver)
    }
    fun leaveRoom() {
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // The call-off target is "g" plus the room number, for example "g42" for "group_room_42".
        WebSocketManager.instance
            ?.sendCallOff("g" + mRoomId.replace("group_room_", ""))
        // Without an engine the screen closes at once; otherwise finish runs only in the
        // destroyEngine callback, after the room has been left.
        if (zegoEngine == null) {
            cancelChatJob()
            finish()
        } else {
            cancelChatJob()
            zegoEngine?.logoutRoom()
            ZegoExpressEngine.destroyEngine { finish() }
        }
    }
    fun showEndMemberCallDialog(user: GroupVideoUser) {
        val id =user.id
        // No dialog for the signed-in user's own entry
        if (LoginInfoData.memberId.replace(".0", "") == id) {
            return
        }
        val dialog = DialogBuilder(this)
        dialog.iconType = 1
        dialog.title = getString(R.string.end_member_call_format).format(
            user.name
        )
        dialog.setNegativeButton(R.string.no, null)
        // Tapping yes hands the user to ClickDispatcher with action code 10; tapping no only
        // closes the dialog.
        dialog.setPositiveButton(R.string.yes, ClickDispatcher(10, this, user))
        dialog.show()
    }
    override fun onDestroy() {
        super.onDestroy()
        cancelChatJob()
        zegoEngine?.logoutRoom()
        ZegoExpressEngine.destroyEngine { finish() }
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.removeCallback(AppUtils.activityKey(this))
        GroupMemberListObserver.instance.deleteObserver(groupCallObserver)

        // Last participant leaving records the finished call in the history
        if (mUserList.size <= 1) {
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            val ti =mRoomId.replace("group_room_", "g")

            WebSocketManager.instance?.sendMessage(
                ti,
                when (mIsVoiceCall) {
                    true -> EnumChatType.CLI_GROUP_CALL_FINISH_HISTORY.getType()
                    else -> EnumChatType.CLI_GROUP_VIDEO_FINISH_HISTORY.getType()
                }
                , ""
            )
        }
        isVisible = false
    }
    companion object {
        /**
         * Exposed as a plain static field so that Java callers can read it without the companion
         * accessor.
         */
        @JvmField
        var isVisible = false

    }
    /**
     * Socket errors, plain messages and refreshes are ignored here; call signalling arrives
     * through onHistoryLoaded.
     */
    override fun onError(message: String) {

    }
    override fun onMessageReceived(message: ModelMessage) {

    }
    override fun onRefresh() {

    }

    override fun onHistoryLoaded(message: HistoryItem) {
        run {
            when (message.chatType) {
                // A one-to-one voice or video call arriving during this group call gets a busy
                // reply to its sender, unless the screen is already closing.
                EnumChatType.SRV_VIDEO_CALL.getType(), EnumChatType.SRV_VOICE_CALL.getType() -> {
                    if (!isFinishing) {
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        val from_chat_id = message.fromChatId
                        WebSocketManager.instance?.sendCallBusy(from_chat_id)
                    }
                }

                EnumChatType.SRV_GROUP_JOIN.getType(), EnumChatType.SRV_GROUP_DEL.getType() -> {
                    loadGroupMembers()
                }
                EnumChatType.SRV_GROUP_HANG_UP.getType() -> {
                    // Leave when this room's hang-up targets the signed-in user
                    val this_id =mRoomId.replace("group_room_", "g")
                    // Example: room "group_room_42" matches toChatId "g42", and targetId "u7"
                    // becomes "7", which equals member id "7.0" with ".0" removed, so this user
                    // leaves the call.
                    if (message.toChatId == this_id) {
                        val tag_id =message.targetId;
                        if( tag_id != null ){
                            var other_id =tag_id.replace("u", "");
                            if (LoginInfoData.memberId.replace(".0", "") == other_id) {
                                // Set before leaving so the group chat page knows to show its
                                // dialog when it next starts.
                                ActivityGroupChatPage.pendingStartupDialog = true
                                leaveRoom()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Invites a group member (id without the ".0") into this call: a voice or video invite sent as
     * "u<id>" for the group "g<room>" over the chat socket.
     */
    fun inviteMember(memberId: String) {
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) { WebSocketManager.instance = WebSocketManager() }
        }
        val manager = WebSocketManager.instance ?: return
        manager.ensureConnected()
        val request = com.py.hichat.websocket.request.RequestUseSend()
        // The invite kind follows how this screen was opened, not the current camera state.
        request.chatType = (if (mIsVoiceCall) EnumChatType.CLI_VOICE_INVITE else EnumChatType.CLI_VIDEO_INVITE).type
        // Each request gets a fresh random UUID as its id.
        request.id = java.util.UUID.randomUUID().toString()
        request.toChatId = "u$memberId"
        request.forChatId = mRoomId.replace("group_room_", "g")
        // The JSON goes straight onto the socket; if ensureConnected left no webSocket, the safe
        // call sends nothing.
        manager.webSocket?.send(com.google.gson.Gson().toJson(request))
    }
}
