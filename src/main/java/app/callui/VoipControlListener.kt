/*
 * Handles taps on the call screen's controls, with each listener bound at construction to one
 * action code that onClick dispatches on, reading and changing the state, views and Zego engine of
 * the given ActivityZegoPrivate. Most codes only run a fade animation on one icon, while others
 * flip the camera, toggle a bottom menu or switch video on. Codes 2 and 3 end the call: they send
 * a call-off message through the shared WebSocketManager, cancel the activity's chat job, log out
 * of the Zego room and destroy the engine, and close the activity only after that.
 */
package app.callui

import android.view.View
import app.util5.WebSocketManager
import com.py.hichat.chat.voip.ActivityZegoPrivate
import im.zego.zegoexpress.ZegoExpressEngine

internal class VoipControlListener(
    private val activity: ActivityZegoPrivate, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                activity.startFadeAnimation(activity.mBinding.imgSoundVideo) }
            // Flips the stored flag first so the engine receives the new value, and skips the
            // engine call when no engine exists.
            1 -> {
                activity.useFrontCamera = !activity.useFrontCamera
                activity.zegoEngine?.useFrontCamera(activity.useFrontCamera)            }
            2 -> {

                // Nothing is sent when the contact or its id is null; otherwise the peer id is
                // prefixed with "u" after removing ".0", so "12.0" becomes "u12".
                activity.contact?.id?.let {
                    // Creates the shared manager on first use so the call-off can always be sent.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance
                        ?.sendCallOff("u" + it.replace(".0", ""))
                }

                // Without an engine there is nothing to tear down, so the activity closes at once.
                if (activity.zegoEngine == null) {
                    activity.cancelChatJob()
                    activity.finish()
                } else {
                    activity.cancelChatJob()
                    activity.zegoEngine?.logoutRoom()
                    // finish runs in the destroy callback, so the activity stays open until the
                    // engine is gone.
                    ZegoExpressEngine.destroyEngine(
                        { activity.finish() })
                }            }
            // Same teardown as action 2.
            3 -> {

                activity.contact?.id?.let {
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance?.sendCallOff("u" +
                            it.replace(".0", ""))
                }

                if (activity.zegoEngine == null) {
                    activity.cancelChatJob()
                    activity.finish()
                } else {
                    activity.cancelChatJob()
                    activity.zegoEngine?.logoutRoom()
                    ZegoExpressEngine.destroyEngine(
                        { activity.finish() })
                }            }
            4 -> {

                // isControlsVisible chooses which menu toggles: llBottomMenuVideo when true,
                // llBottomMenu otherwise; each tap flips it between VISIBLE and GONE.
                if (activity.isControlsVisible) {
                    if (activity.mBinding.llBottomMenuVideo.visibility == View.VISIBLE) {
                        activity.mBinding.llBottomMenuVideo.visibility = View.GONE
                    } else {
                        activity.mBinding.llBottomMenuVideo.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (activity.mBinding.llBottomMenu.visibility == View.VISIBLE) {
                        activity.mBinding.llBottomMenu.visibility = View.GONE
                    } else {
                        activity.mBinding.llBottomMenu.setVisibility(View.VISIBLE)
                    }
                }            }
            5 -> {

                // The flag is cleared before updateCameraState and the engine call, so both see
                // video as unmuted and the camera stream is published again.
                activity.isVideoMuted = false
                activity.updateCameraState()
                activity.zegoEngine?.mutePublishStreamVideo(activity.isVideoMuted)
                activity.mBinding.cvPreview.visibility = View.VISIBLE
                activity.showVideoCallLayout()
                activity.mBinding.llVideoInfo.visibility = View.VISIBLE            }
            6 -> { activity.startFadeAnimation(activity.mBinding.imgCamera) }
            7 -> { activity.startFadeAnimation(activity.mBinding.imgMic) }
            8 -> { activity.startFadeAnimation(activity.mBinding.imgMicVideo) }
            else -> { activity.startFadeAnimation(activity.mBinding.imgSound) }
        }
    }
}
