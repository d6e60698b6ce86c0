/*
 * Runs the outgoing side of a voice or video call. It reads the callee id and call type from the
 * launch intent, shows the matching layout, creates a Zego engine with beauty effects and a camera
 * preview, and registers with the shared WebSocketManager for call signalling. Button taps go
 * through CallOutClickListener, which gets this activity and a per-button index. Answer, busy and
 * ring-off messages arrive in onHistoryLoaded. On an answer, the current media choices are handed
 * to ActivityZegoPrivate and this screen closes. The companion flag callActive is set in onCreate
 * and cleared on answer, on ring-off and in onDestroy.
 */
package com.py.hichat.chat.voip

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import app.call.BaseActivity
import app.callui.CallButtonAnimListener
import app.callui.CallOutClickListener
import app.callui.loadCallOutContact
import callui.BackPressCallback
import app.databinding.ActivityCallOutBinding
import app.util5.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.DialogBuilder
import app.util5.FlipAnimation
import app.util5.MediaHelperHolder
import app.util5.WebSocketManager

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam
import im.zego.zegoexpress.entity.ZegoEngineProfile

class ActivityCallOut : BaseActivity(), ChatEventListener {

    companion object {
        /**
         * Shared across instances, so other code can read it without holding this activity.
         */
        var callActive: Boolean = false
    }

    lateinit var mBinding: ActivityCallOutBinding

    @JvmField
    var isVoiceCall: Boolean = false

    @JvmField
    var contact: ContactItem? = null

    var zegoEngine: ZegoExpressEngine? = null

    /**
     * Media state is set per call type in onCreate and passed unchanged to the room on answer. A
     * voice call starts with the camera off and the speaker off; a video call starts with both on.
     */
    var isCameraOff: Boolean = false
    var useFrontCamera: Boolean = true
    var isMicOff: Boolean = false
    var isSpeakerOn: Boolean = true

    @JvmField
    var isBusy: Boolean = false

    var ringtoneUri: Uri? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * Callee chat id from the intent, empty by default. Ring-off messages are matched against it,
     * and it is part of the room id.
     */
    var callingId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_out)
        callActive = true
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 1))

        // Points at the bundled outgoing-call sound through the app's package name.
        ringtoneUri = Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.call_outgoing)

        val extras = getIntent().getExtras()
        if (extras != null) {
            callingId = extras.getString("KEY_CALLING_ID", "")
            Log.e("mCallingId", callingId)
            // Only ids starting with "u" trigger a contact lookup. The lookup drops every "u", so
            // "u34" searches for member "34".
            if (callingId.startsWith("u", false)) {
                showLoading()
                CoroutineScope(Dispatchers.Main).launch {
                    loadCallOutContact(this@ActivityCallOut) { AppGlobals.apiClient.searchMemberById(callingId.replace("u", "")) } }
            }
            isVoiceCall = extras.getBoolean("KEY_IS_VOICE_CALL", false)
            Log.e("mIsVoiceCall", isVoiceCall.toString())

            if (isVoiceCall) {
                isCameraOff = true
                isSpeakerOn = false

                mBinding.voiceCallLayout.setVisibility(View.VISIBLE)
                mBinding.previewView.setVisibility(View.GONE)
            } else {
                isCameraOff = false
                isSpeakerOn = true

                mBinding.voiceCallLayout.setVisibility(View.GONE)
                mBinding.previewView.setVisibility(View.VISIBLE)
            }

            // Buttons are refreshed only when extras exist. Without extras, the flags and layout
            // keep their defaults.
            updateCameraButton()
            updateSpeakerButton()
        }

        // Zego console credentials
        val profile = ZegoEngineProfile()
        profile.appID = 0L
        profile.appSign = "YOUR_ZEGO_APP_SIGN"
        profile.scenario = ZegoScenario.DEFAULT
        profile.application = getApplication()

        // The engine is created here, and the effects calls below reach the same engine through
        // the static getEngine().
        zegoEngine = ZegoExpressEngine.createEngine(profile, null)

        ZegoExpressEngine.getEngine().startEffectsEnv()
        ZegoExpressEngine.getEngine().enableEffectsBeauty(true)
        val beautyParam = ZegoEffectsBeautyParam()
        beautyParam.whitenIntensity = 50
        beautyParam.rosyIntensity = 50
        beautyParam.smoothIntensity = 50
        beautyParam.sharpenIntensity = 50
        ZegoExpressEngine.getEngine().setEffectsBeautyParam(beautyParam)

        val previewCanvas = ZegoCanvas(mBinding.previewView)
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL

        // The preview starts for voice calls too; there it renders into the hidden previewView.
        if (zegoEngine != null) {
            zegoEngine!!.startPreview(previewCanvas)
        }

        // The instance is created on demand so registration always has a target. The key from
        // AppUtils.activityKey is the one onDestroy removes.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        if (WebSocketManager.instance != null) {
            WebSocketManager.instance!!.addCallback(AppUtils.activityKey(this), this)
        }

        // Each button shares one listener class; the index tells the listener which button was
        // tapped.
        mBinding.btnCamera.setOnClickListener(CallOutClickListener(this, 0))

        if (zegoEngine != null) {
            zegoEngine!!.useFrontCamera(useFrontCamera)
        }

        mBinding.btnSwitchCamera.setOnClickListener(CallOutClickListener(this, 1))

        mBinding.btnMic.setOnClickListener(CallOutClickListener(this, 2))

        mBinding.btnSpeaker.setOnClickListener(CallOutClickListener(this, 3))

        mBinding.btnHangUp.setOnClickListener(CallOutClickListener(this, 4))
    }

    /**
     * Unregisters under the same key used in onCreate, stops the preview and drops the engine
     * reference so no later call reaches it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        if (WebSocketManager.instance != null) {
            WebSocketManager.instance!!.removeCallback(AppUtils.activityKey(this))
        }

        if (zegoEngine != null) {
            zegoEngine!!.stopPreview()
        }
        zegoEngine = null

        callActive = false
    }

    var flipAnimation: FlipAnimation = FlipAnimation()

    /**
     * The same view is both faces of the flip. CallButtonAnimListener, with index 1, handles the
     * animation events.
     */
    fun slideOutView(view: View) {
        flipAnimation.setViews(view, view)
        flipAnimation.setAnimationListener(CallButtonAnimListener(view, this, 1))
        view!!.startAnimation(flipAnimation)
    }

    /**
     * The icon shown is the one named for the opposite state, so a camera that is off shows
     * btn_camera_on. The switch-camera button is hidden and disabled while the camera is off.
     */
    fun updateCameraButton() {
        if (isCameraOff) {
            mBinding.btnCamera.setImageResource(R.drawable.btn_camera_on)
            mBinding.btnSwitchCamera.setVisibility(View.INVISIBLE)
            mBinding.btnSwitchCamera.setEnabled(false)
        } else {
            mBinding.btnCamera.setImageResource(R.drawable.btn_camera_off)
            mBinding.btnSwitchCamera.setVisibility(View.VISIBLE)
            mBinding.btnSwitchCamera.setEnabled(true)
        }
    }

    fun updateSpeakerButton() {
        if (isSpeakerOn) {
            mBinding.btnSpeaker.setImageResource(R.drawable.call_out_btn_speaker_on)
        } else {
            mBinding.btnSpeaker.setImageResource(R.drawable.call_out_btn_speaker_off)
        }
    }

    /**
     * Stops the player only if it is playing, then resets and releases it. Any exception along the
     * way is swallowed.
     */
    fun releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Dispatches on the message's chatType. Messages are ignored once the screen is finishing.
     */
    override fun onHistoryLoaded(message: HistoryItem) {
        if (isFinishing) return

        Log.e("onMessage video Call", message.chatType)

        val chatType: String? = message.chatType

        if (chatType == EnumChatType.SRV_RINGS_ANSWER.type) {
            // Built from both member ids with ".0" and the prefixes removed. For example, memberId
            // "12.0" and callingId "u34" give "private_room_12_34".
            val roomId = "private_room_" +
                    LoginInfoData.memberId.replace(".0", "") + "_" +
                    callingId.replace("u", "").replace("g", "")

            // contact may still be null if its load has not finished when the answer arrives. The
            // current camera, mic, speaker and call-type choices are carried over so the room
            // starts in the same state.
            MediaHelperHolder.helper.startActivityWithExtras(this, ActivityZegoPrivate::class.java,
                    bundleOf(
                            Pair("KEY_CALL_CONTACT", contact),
                            Pair("KEY_ROOM_ID", roomId),
                            Pair("KEY_IS_CAMERA_OFF", isCameraOff),
                            Pair("KEY_IS_MIC_OFF", isMicOff),
                            Pair("KEY_IS_USE_SPEAKER", isSpeakerOn),
                            Pair("KEY_IS_USE_FRONT_CAMERA", useFrontCamera),
                            Pair("KEY_IS_VOICE_CALL", isVoiceCall),
                            Pair("KEY_IS_CALLER", true)
                    ))

            releaseMediaPlayer()

            callActive = false
            finish()
        } else if (chatType == EnumChatType.SRV_VIDEO_CALL.type || chatType == EnumChatType.SRV_VOICE_CALL.type) {
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            if (WebSocketManager.instance != null) {
                WebSocketManager.instance!!.sendCallBusy(message.fromChatId)
            }
        } else if (chatType == EnumChatType.SRV_RINGS_OFF.type) {
            // Ring-off messages from any sender other than the callee are ignored.
            if (message.fromChatId == callingId) {
                releaseMediaPlayer()

                callActive = false
                finish()
            }
        } else if (chatType == EnumChatType.SRV_RINGS_BUSY.type) {
            // Marks the call busy, records a no-response history entry for the contact, stops the
            // ringtone and shows a dialog that cannot be dismissed by cancelling.
            isBusy = true

            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            if (WebSocketManager.instance != null && contact != null) {
                // Sent only once contact has loaded; the id is prefixed with "u" and
                // loses ".0", e.g. "34.0" becomes "u34".
                WebSocketManager.instance!!.sendChatMessage(
                    "u" + contact?.id!!.replace(".0", ""),
                    EnumChatType.CLI_CALL_NO_RESPONSE_HISTORY.type, ""
                )
            }

            releaseMediaPlayer()

            val dialog = DialogBuilder(this)
            dialog.cancelable = false
            dialog.iconType = 1
            dialog.title = getString(R.string.friend_is_busy)
            // The only way out of the dialog is its OK button, handled by the listener with index
            // 5.
            dialog.setPositiveButton(R.string.ok, CallOutClickListener(this, 5))
            dialog.show()
        }
    }

    override fun onError(errorMsg: String) {

    }

    override fun onMessageReceived(message: ModelMessage) {

    }

    override fun onRefresh() {

    }
}
