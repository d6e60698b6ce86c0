/*
 * Handles the result of joining a Zego room for either the group or the one-to-one call screen,
 * chosen by mode. The host is cast to the matching activity type, so mode 0 must be paired with
 * ActivityZegoGroup and any other mode with ActivityZegoPrivate. On error code 0, the local user
 * starts publishing, the screen's mute and camera settings are applied, and the call timers start
 * from zero. Any other code is shown as a toast containing just the number.
 */
package app.callui

import android.os.SystemClock
import android.view.View
import android.widget.Toast
import app.call.BaseActivity
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import org.json.JSONObject

class RoomLoginCallback(private val host: BaseActivity, private val mode: Int) : IZegoRoomLoginCallback {

    override fun onRoomLoginResult(errorCode: Int, extendedData: JSONObject?) {
        when (mode) {
            0 -> {
                val azg = host as ActivityZegoGroup
                val errMsg = errorCode.toString()
                if (errorCode == 0) {
                    // The local user is added to the list first, so the count label and the item
                    // inserted at size - 1 reflect the new entry; currentVideoUser must be set
                    // before login.
                    azg.mUserList.add(azg.currentVideoUser!!)
                    azg.mGroupCallMemberListRecyclerViewAdapter.setUserList(azg.mUserList)
                    azg.mZEGOGroupVideoAdapter.notifyItemInserted(azg.mUserList.size - 1)
                    azg.mBinding.tvChatCount.text = azg.mUserList.size.toString()
                    azg.zegoEngine?.startPublishingStream(azg.mPushStreamId)
                    if (azg.mIsVoiceCall) {
                        // Voice-only group calls publish audio but mute video and mark the local
                        // user's camera as muted, then refresh item 0 of the video grid.
                        azg.zegoEngine?.mutePublishStreamVideo(true)
                        azg.currentVideoUser?.mIsCameraMute = true
                        azg.mZEGOGroupVideoAdapter.notifyItemChanged(0)
                    }
                    // Setting the base to now makes the chronometer read 00:00 when the call
                    // starts.
                    azg.mBinding.meterTime.base = SystemClock.elapsedRealtime()
                    azg.mBinding.meterTime.start()
                } else {
                    Toast.makeText(azg, errMsg, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val azp = host as ActivityZegoPrivate
                val errMsg = errorCode.toString()
                if (errorCode == 0) {
                    val previewCanvas = ZegoCanvas(azp.mBinding.preview)
                    previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
                    azp.zegoEngine?.startPreview(previewCanvas)
                    // The stream is published under the user's id.
                    azp.zegoEngine?.startPublishingStream(azp.userId)
                    if (azp.isCameraOff) {
                        azp.mBinding.cvPreview.visibility = View.GONE
                        // isCameraOff is true here, so video publishing is muted and the preview
                        // card is hidden.
                        azp.zegoEngine?.mutePublishStreamVideo(azp.isCameraOff)
                    } else {
                        azp.mBinding.cvPreview.visibility = View.VISIBLE
                    }
                    // The microphone and speaker follow flags the screen already holds.
                    azp.zegoEngine?.muteMicrophone(azp.isMicMuted)
                    azp.zegoEngine?.setAudioRouteToSpeaker(azp.isSpeakerOn)

                    azp.mBinding.meterTime.base = SystemClock.elapsedRealtime()
                    azp.mBinding.meterTimeTop.base = SystemClock.elapsedRealtime()
                    azp.mBinding.meterTime.start()
                    azp.mBinding.meterTimeTop.start()
                } else {
                    Toast.makeText(azp, errMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
