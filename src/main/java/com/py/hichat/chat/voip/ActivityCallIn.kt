/*
 * Incoming-call screen. onCreate reads the caller id and the voice flag from the intent extras,
 * starts fetching the caller's details, and starts a local camera preview on a Zego engine. It
 * also registers for chat events, reconnects when the connection state is 0, 3 or 4, and wires the
 * five call buttons. While the screen is shown, a new call offer from anyone gets a busy reply. An
 * end-of-call event from this caller, or LoginInfoData.isCallOff being set when the screen
 * resumes, stops the ringtone and closes the screen. The companion flag isCallActive is true from
 * onCreate until the screen closes.
 */
package com.py.hichat.chat.voip

import app.call.BaseActivity
import app.callui.CallButtonAnimListener
import app.callui.CallInClickListener
import app.callui.fetchContactInfo
import app.util5.AppGlobals
import callui.BackPressCallback
import com.qy.hailiao.databinding.ActivityCallInBinding
import com.py.hichat.getui.HichatGetuiIntentService
import app.support.CommonUtils
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.FlipAnimation
import app.util5.MediaHelperHolder
import app.util5.WebSocketManager
import android.app.NotificationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.voip.zego.ZegoClass
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityCallIn : BaseActivity(), ChatEventListener {
    //是否视频通话
    var isVideoCall = true
    /**
     * One animation instance is shared by every shakeView call. Its views and listener are
     * replaced on each call.
     */
    private val flipAnimation = FlipAnimation()

    //通话类型为true时为语音通话，反之为视频通话
    var isVoiceCall = false
    private var engine: ZegoExpressEngine? = null
    private lateinit var binding: ActivityCallInBinding
    /**
     * binding is lateinit, so reading this before onCreate sets it throws.
     */
    val mBinding: ActivityCallInBinding get() = binding

    var contactItem: ContactItem? = null
    var isMuted = false
    /**
     * Activity already has setVisible(boolean). Renaming the Java setter keeps the generated
     * setter from clashing with it.
     */
    @set:JvmName("setIsVisible")
    var isVisible = true
    /**
     * This is compared with fromChatId in onHistoryLoaded, so it decides which end-of-call events
     * belong to this screen.
     */
    var incomingCallId = ""
    fun shakeView(view: View) {
        // The same view is passed as both sides of the flip.
        flipAnimation.setViews(view, view)
        flipAnimation.setAnimationListener(CallButtonAnimListener(view, this, 0))
        view.startAnimation(flipAnimation)
    }

    /** The caller's profile, looked up by the incoming call id without its "u". */
    fun requestContactInfo(): String = AppGlobals.apiClient.searchMemberById(incomingCallId.replace("u", ""))

    fun updateCallTypeIcon() {
        when (isVideoCall) {
            true -> binding.imgSound.setImageResource(R.drawable.ic_video_blue)
            false -> binding.imgSound.setImageResource(R.drawable.ic_call_blue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_in)
        // This is cleared again in onDestroy, in onResume when the call is already off, and when
        // this caller's end-of-call event arrives.
        isCallActive = true
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 0))

        val extras = intent.extras
        // Without extras, the loading indicator and the contact fetch are skipped, the id stays
        // empty, and the screen is treated as a video call.
        if (extras != null) {
            incomingCallId = extras.getString("KEY_INCOMING_CALL_ID", "")
            Log.e("mIncomingCallId", incomingCallId)
            showLoading()
            // fetchContactInfo runs as a coroutine on the main dispatcher after the loading
            // indicator is shown.
            CoroutineScope(Dispatchers.Main).launch {
                fetchContactInfo(this@ActivityCallIn)
            }
            isVoiceCall = extras.getBoolean("KEY_IS_VOICE_CALL", false)
            Log.e("mIsVoiceCall", isVoiceCall.toString())
            isVideoCall = !isVoiceCall
            updateCallTypeIcon()
        }
        // 创建引擎
        engine = ZegoClass.createEngine(application)

        //预览
        val campus = ZegoCanvas(binding.preview)
        campus.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.startPreview(campus)
        //通信服务
        CommonUtils.getInstance()?.addCallback(AppUtils.activityKey(this), this)
        // A missing connection counts as state 0 and is reconnected as well
        if ((CommonUtils.getInstance()?.state ?: 0) == 0
            || (CommonUtils.getInstance()?.state ?: 0) == 3
            || (CommonUtils.getInstance()?.state ?: 0) == 4
        ) {
            CommonUtils.getInstance()?.connect()
        }

        // All five buttons share CallInClickListener and are told apart only by the index 0 to 4.
        binding.aniViewAnswer.setOnClickListener(CallInClickListener(this, 0))
        binding.imgCallOff.setOnClickListener(CallInClickListener(this, 1))
        binding.imgCamera.setOnClickListener(CallInClickListener(this, 2))
        binding.imgMic.setOnClickListener(CallInClickListener(this, 3))
        binding.imgSound.setOnClickListener(CallInClickListener(this, 4))


    }

    override fun onDestroy() {
        super.onDestroy()
        HichatGetuiIntentService.stopRingtone()
        // An answered call's room (same engine) has started its own preview by now.
        if (!ActivityZegoPrivate.isActive) engine?.stopPreview()
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.removeCallback(AppUtils.activityKey(this))
        // Both flags are reset, so the next incoming call starts with isCallOff false.
        isCallActive = false
        LoginInfoData.isCallOff = false
    }

    override fun onResume() {
        super.onResume()
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only the call
        // notification.
        mNotificationManager.cancelAll()

        // If the call ended while this screen was not in front, the screen closes as soon as it
        // resumes.
        when (LoginInfoData.isCallOff) {
            true -> {
                HichatGetuiIntentService.stopRingtone()
                isCallActive = false
                finish()
            }

            false -> {
                //空实现
            }
        }

    }

    override fun onMessageReceived(message: ModelMessage) {

    }

    override fun onHistoryLoaded(message: HistoryItem) {
        // Events that arrive after finish has been called are ignored, so the screen does not
        // close twice or send a busy reply.
        if (isFinishing) {
            return
        }
        when (message.chatType) {
            // A new call offer from any sender is answered with a busy reply to that sender. This
            // screen stays open.
            EnumChatType.SRV_VIDEO_CALL.type, EnumChatType.SRV_VOICE_CALL.type -> {
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                WebSocketManager.instance?.sendCallBusy(message.fromChatId)
            }

            EnumChatType.SRV_RINGS_OFF.type, EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type, EnumChatType.SRV_MEMBER_REJECT.type, EnumChatType.SRV_MEMBER_CALLING.type -> {
                // End-of-call events from anyone other than the current caller are ignored.
                if (message.fromChatId != incomingCallId) {
                    return
                }
                if (!MainActivity.isAlive) {
                    // MainActivity is started before finishing when it is not alive, so closing
                    // this screen still leaves one open.
                    MediaHelperHolder.helper.startActivityWithExtras(
                        this@ActivityCallIn,
                        MainActivity::class.java,
                        null
                    )
                }
                HichatGetuiIntentService.stopRingtone()
                isCallActive = false
                finish()
            }
        }
    }

    override fun onError(msg: String) {
    }

    override fun onRefresh() {
    }


    companion object {
        /**
         * Shared across instances, so any code can read whether an incoming-call screen is open.
         */
        var isCallActive: Boolean = false
    }


}
