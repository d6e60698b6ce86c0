/*
 * Runs one side of a private voice or video call. onCreate reads the call settings from the intent
 * extras and draws the controls from them. It then registers the page with the shared
 * WebSocketManager, creates the engine and logs into the room under the signed-in member's id. The
 * update methods redraw icons only from the state fields, so any change to isCameraOff,
 * isVideoMuted, isMicMuted or isSpeakerOn needs its matching update call. Server call messages
 * reach onHistoryLoaded while the page is open, and the room is left either there, on the peer's
 * ring-off, or in onDestroy.
 */
package com.py.hichat.chat.voip

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil

import app.call.BaseActivity
import app.callui.CallButtonAnimListener
import app.callui.RoomLoginCallback
import app.callui.VoipControlListener
import app.callui.ZegoEventHandler

import com.py.hichat.R
import com.py.hichat.chat.voip.zego.ZegoClass
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.databinding.ActivityZegoPrivateBinding

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.FlipAnimation
import app.util5.WebSocketManager

/**
 * The one-to-one call room, opened by both sides once the callee answers (ActivityCallOut for the
 * caller, CallInClickListener for the callee) with the same room id.
 */
class ActivityZegoPrivate : BaseActivity(), ChatEventListener {
    lateinit var mBinding: ActivityZegoPrivateBinding
    /**
     * Set in onCreate and cleared to null in onDestroy.
     */
    var zegoEngine: ZegoExpressEngine? = null
    var contact: ContactItem? = null
    /**
     * Stays empty when the intent carries no room id.
     */
    var roomId = ""
    var userId = ""
    var isCameraOff = false
    var isMicMuted = false
    var isSpeakerOn = false
    var useFrontCamera = true
    var isVoiceCall = false
    var isCaller = false
    var isVideoMuted = false
    var isControlsVisible = false

    val animation = FlipAnimation()

    /**
     * One FlipAnimation instance serves every call, so its views and listener are replaced each
     * time. The view is passed as both sides of the flip, and the listener built with code 3
     * receives its events.
     */
    fun startFadeAnimation(view: View) {
        animation.setViews(view, view)
        animation.setAnimationListener(CallButtonAnimListener(view, this, 3))
        view.startAnimation(animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zego_private)
        // Set before the extras are read, so it is already true while the page sets itself up.
        isActive = true

        // With no extras every field keeps its default: empty room id, front camera, and a video
        // call as callee.
        intent.extras?.let { extras ->
            contact = extras.getSerializable("KEY_CALL_CONTACT") as ContactItem?
            roomId = extras.getString("KEY_ROOM_ID", "")
            isCameraOff = extras.getBoolean("KEY_IS_CAMERA_OFF", false)
            isMicMuted = extras.getBoolean("KEY_IS_MIC_OFF", false)
            isSpeakerOn = extras.getBoolean("KEY_IS_USE_SPEAKER", false)
            useFrontCamera = extras.getBoolean("KEY_IS_USE_FRONT_CAMERA", true)
            isVoiceCall = extras.getBoolean("KEY_IS_VOICE_CALL", false)
            isCaller = extras.getBoolean("KEY_IS_CALLER", false)
        }
        // A voice call starts with the camera muted; the camera-on button turns the video on.
        isVideoMuted = isVoiceCall
        // The member id may carry a trailing ".0", for example "12345.0" becomes "12345". The
        // contact id gets the same treatment in onHistoryLoaded.
        userId = LoginInfoData.memberId.replace(".0", "")
        mBinding.tvName.text = contact?.name
        mBinding.tvNameTop.text = contact?.name
        contact?.icon?.let { mBinding.sdvPic.setImageURI(it) }

        // Makes the shared manager when none exists yet, so the registration below has a manager
        // to register with.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // Registered under the page's activity key; onDestroy removes it by the same key.
        WebSocketManager.instance?.addCallback(AppUtils.activityKey(this), this)

        // Every control gets the same listener class, told apart only by the number 0 to 9 passed
        // with it, so each view keeps its own number.
        mBinding.imgSoundVideo.setOnClickListener(VoipControlListener(this, 0))
        mBinding.imgCameraFlip.setOnClickListener(VoipControlListener(this, 1))
        mBinding.imgCallOff.setOnClickListener(VoipControlListener(this, 2))
        mBinding.imgCallOffVideo.setOnClickListener(VoipControlListener(this, 3))
        mBinding.rlRoot.setOnClickListener(VoipControlListener(this, 4))
        mBinding.imgCameraOn.setOnClickListener(VoipControlListener(this, 5))
        mBinding.imgCamera.setOnClickListener(VoipControlListener(this, 6))
        mBinding.imgMic.setOnClickListener(VoipControlListener(this, 7))
        mBinding.imgMicVideo.setOnClickListener(VoipControlListener(this, 8))
        mBinding.imgSound.setOnClickListener(VoipControlListener(this, 9))
        // The icons are drawn from the extras before the engine exists.
        updateCameraState()
        updateMicState()
        updateSpeakerState()
        // Voice calls keep the layout as inflated; only video calls switch.
        if (!isVoiceCall) showVideoCallLayout()

        zegoEngine = ZegoClass.createEngine(application)
        // Engine events go to ZegoEventHandler with code 1, and the login result goes to
        // RoomLoginCallback with code 1, not to this page directly.
        zegoEngine?.setEventHandler(ZegoEventHandler(this, 1))
        zegoEngine?.useFrontCamera(useFrontCamera)
        zegoEngine?.loginRoom(roomId, ZegoUser(userId, LoginInfoData.nickname), ZegoRoomConfig(), RoomLoginCallback(this, 1))
    }

    /** Switches from the voice layout to the video layout with its own controls. */
    fun showVideoCallLayout() {
        isControlsVisible = true
        mBinding.rlVoiceCallInfo.visibility = View.GONE
        mBinding.llBottomMenu.visibility = View.GONE
        mBinding.llVideoInfo.visibility = View.VISIBLE
        mBinding.llBottomMenuVideo.visibility = View.VISIBLE
        mBinding.remoteUserView.visibility = View.VISIBLE
    }

    fun updateCameraState() {
        // The camera counts as off when either flag is set. For example, a voice call with
        // isCameraOff false still shows the open-camera icon and hides and disables the flip
        // button.
        val off = isCameraOff || isVideoMuted
        mBinding.imgCamera.setImageResource(if (off) R.drawable.vi_open_camera else R.drawable.vi_close_camera)
        mBinding.imgCameraFlip.visibility = if (off) View.INVISIBLE else View.VISIBLE
        mBinding.imgCameraFlip.isEnabled = !off
    }

    fun updateMicState() {
        // Both the voice-bar and video-bar mic buttons get the same icon, so they stay in step.
        val icon = if (isMicMuted) R.drawable.vi_call_off else R.drawable.vi_call
        mBinding.imgMic.setImageResource(icon)
        mBinding.imgMicVideo.setImageResource(icon)
    }

    fun updateSpeakerState() {
        val icon = if (isSpeakerOn) R.drawable.vi_speaker else R.drawable.vi_speaker_off
        mBinding.imgSound.setImageResource(icon)
        mBinding.imgSoundVideo.setImageResource(icon)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelChatJob()
        // Leaves the room, destroys the engine without waiting for a callback, drops the
        // reference, unregisters from the socket and then clears isActive.
        zegoEngine?.logoutRoom()
        ZegoExpressEngine.destroyEngine(null)
        zegoEngine = null
        WebSocketManager.instance?.removeCallback(AppUtils.activityKey(this))
        isActive = false
    }

    override fun onHistoryLoaded(message: HistoryItem) {
        // Messages that arrive once the page is finishing are ignored.
        if (isFinishing) return
        when (message.chatType) {
            // While in this call, other incoming calls get a busy reply.
            EnumChatType.SRV_VIDEO_CALL.type, EnumChatType.SRV_VOICE_CALL.type ->
                WebSocketManager.instance?.sendCallBusy(message.fromChatId)
            // The other side hung up: leave the room as the hang-up button does.
            EnumChatType.SRV_RINGS_OFF.type -> {
                // A ring-off counts only when it comes from this contact. For example, contact id
                // "42.0" matches a fromChatId of "u42"; ring-offs from anyone else are ignored.
                if (message.fromChatId == "u" + contact?.id?.replace(".0", "")) {
                    cancelChatJob()
                    zegoEngine?.logoutRoom()
                    // finish runs only after the engine reports it is destroyed.
                    ZegoExpressEngine.destroyEngine { finish() }
                }
            }
        }
    }

    override fun onError(errorMsg: String) {
    }

    override fun onMessageReceived(message: ModelMessage) {
    }

    override fun onRefresh() {
    }

    companion object {
        /** True from creation until onDestroy; pushes and incoming calls are held back meanwhile. */
        @JvmField
        var isActive = false
    }
}
