/*
 * Routes the outgoing-call screen's button clicks to actions picked by an integer code, and
 * provides the lazily created shared WebSocketManager the call screens use to signal the server.
 * Codes 0, 2 and 3 slide a control, 1 flips the camera, 4 and 5 end the call with server
 * signalling, and any other code only clears the static call flag and closes the screen.
 */
package app.callui

import android.view.View
import app.util5.WebSocketManager
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.websocket.enum_.EnumChatType

/**
 * Lazily creates the shared WebSocketManager and returns it.
 */
internal fun webSocketManager(): WebSocketManager? {
    // The instance is created under a lock on the class only while it is null; later calls return
    // the same object.
    if (WebSocketManager.instance == null) {
        synchronized(WebSocketManager::class.java) {
            WebSocketManager.instance = WebSocketManager()
        }
    }
    return WebSocketManager.instance
}

class CallOutClickListener(private val activity: ActivityCallOut, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 ->{activity.slideOutView(activity.mBinding.btnCamera) }
            1 ->{activity.useFrontCamera = !activity.useFrontCamera
                activity.zegoEngine?.useFrontCamera(activity.useFrontCamera) }
            2 -> {activity.slideOutView(activity.mBinding.btnMic) }
            3 -> {activity.slideOutView(activity.mBinding.btnSpeaker) }
            4 -> {
                // Cancelling needs a loaded contact id; with no contact, this click does nothing
                // at all.
                activity.contact?.id?.let { id ->
                    webSocketManager()?.sendCallOff(activity.callingId)
                    // An id such as "12.0" becomes the chat target "u12", and the history type
                    // follows whether this is a voice or video call.
                    webSocketManager()?.sendChatMessage("u" + id.replace(".0", ""),
                        if (activity.isVoiceCall) EnumChatType.CLI_CALL_CANCEL_HISTORY.type
                        else EnumChatType.CLI_VIDEO_CANCEL_HISTORY.type, "")
                    activity.releaseMediaPlayer()
                    ActivityCallOut.callActive = false
                    activity.finish()
                }
            }
            5 -> {
                webSocketManager()?.sendCallOff(activity.callingId)
                // Clears the static call flag before finishing.
                ActivityCallOut.callActive = false
                activity.finish()
            }
            else -> {
                ActivityCallOut.callActive = false
                activity.finish()
            }
        }
    }
}
