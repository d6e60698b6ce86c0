/*
 * Handles clicks on the incoming-call screen, with the behaviour picked by the action code fixed
 * at construction. Accept sends an answer message through the shared WebSocket manager, builds a
 * private room id and opens the private call screen with call settings read from the activity.
 * Reject sends a deny message, first opening the main activity if it is not alive. Both paths then
 * stop the ringtone, clear the static call-active flag and finish the activity. Any other code
 * shakes one of three icons on the activity's binding.
 */
package app.callui

import android.view.View
import app.util.pair.ExtraPair
import app.util5.ChatUtils
import app.util5.WebSocketManager
import bundle.BundleUtils
import com.py.hichat.MainActivity
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.getui.HichatGetuiIntentService

class CallInClickListener(private val activity: ActivityCallIn, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            ACTION_ACCEPT -> {
                val contact = activity.contactItem
                // With no contact item, accept does nothing: no message is sent, the ringtone
                // keeps playing and the screen stays open.
                if (contact != null) {
                    // Creates the shared manager when none exists yet, so the answer message below
                    // has an instance to go through.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                   val wsInstance = WebSocketManager.instance
                    wsInstance?.sendMessage(
                        activity.incomingCallId,
                        EnumChatType.CLI_RINGS_ANSWER.type,
                        ""
                    )

                    // Every "u" and "g" is removed from the call id, and ".0" from the member id;
                    // for example, "u123" and "45.0" give "private_room_123_45".
                    val roomId = "private_room_" +
                        activity.incomingCallId.replace("u", "").replace("g", "") +
                        "_" +
                        LoginInfoData.memberId.replace(".0", "")
                    // Each flag is read from the activity's state at the moment of the click and
                    // passed under the key shown beside it.
                    ChatUtils.startActivityWithExtras(
                        activity,
                        ActivityZegoPrivate::class.java,
                        BundleUtils.bundleOf(
                            ExtraPair("KEY_CALL_CONTACT", contact),
                            ExtraPair("KEY_ROOM_ID", roomId),
                            ExtraPair("KEY_IS_CAMERA_OFF", activity.isVisible),
                            ExtraPair("KEY_IS_MIC_OFF", activity.isMuted),
                            ExtraPair("KEY_IS_USE_SPEAKER", activity.isVideoCall),
                            ExtraPair("KEY_IS_VOICE_CALL", activity.isVoiceCall),
                            ExtraPair("KEY_IS_CALLER", false)
                        )
                    )
                    HichatGetuiIntentService.stopRingtone()
                    // The flag is cleared before finishing, so the static state no longer reports
                    // a ringing call.
                    ActivityCallIn.isCallActive = false
                    activity.finish()

                }
            }
            ACTION_REJECT -> {
                // Runs only when the main screen is not running, and passes no extras.
                if (!MainActivity.isAlive) {
                    // Intent for launching MainActivity
                    ChatUtils.startActivityWithExtras(
                        activity,
                        MainActivity::class.java,
                        null
                    )
                }
                // Reject also creates the shared manager lazily if needed, so the deny message can
                // be sent.
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                val wsInstance = WebSocketManager.instance
                wsInstance?.sendMessage(
                    activity.incomingCallId,
                    EnumChatType.CLI_MEMBER_DENY.type,
                    ""
                )
                HichatGetuiIntentService.stopRingtone()
                ActivityCallIn.isCallActive = false
                activity.finish()
            }
            ACTION_SHAKE_BUTTON -> {
                val binding = activity.mBinding
                activity.shakeView(binding.imgCamera)
            }
            ACTION_SHAKE_INFO -> {
                val binding = activity.mBinding
                activity.shakeView(binding.imgMic)
            }
            else -> {
                val binding = activity.mBinding
                activity.shakeView(binding.imgSound)
            }
        }
    }

    /**
     * Codes 2 and 3 shake the camera and mic images, and unlisted codes fall to the sound image.
     */
    private companion object {
        const val ACTION_ACCEPT = 0
        const val ACTION_REJECT = 1
        const val ACTION_SHAKE_BUTTON = 2
        const val ACTION_SHAKE_INFO = 3
    }
}
