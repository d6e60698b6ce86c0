/*
 * Loads the callee's contact and, on success, puts the outgoing-call screen into its ringing
 * state. The fetch lambda runs on the IO dispatcher, and everything after it resumes on the
 * caller's context and touches views, so this must be called from the main thread. A 200 reply
 * fills in the avatar and name, starts a looping ringtone, sends the voice or video call signal
 * and starts both CallOutTimer modes. A 401 reply closes the screen, while other codes and an
 * empty reply release the player and show an error dialog.
 */
package app.callui

import android.media.MediaPlayer
import android.view.View
import app.util2.AppUtils
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.models.ContactItem
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads contact asynchronously for ActivityCallOut; the request itself runs on the IO dispatcher.
 */
suspend fun loadCallOutContact(activity: ActivityCallOut, fetchContact: suspend () -> String) {
    val result = withContext(Dispatchers.IO) { fetchContact() }
    // The screen may have closed during the request, so nothing after this point touches a
    // finished activity.
    if (activity.isFinishing) return
    activity.dismissLoading()
    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
        if (responseBean.code == 200) {
            // The data field is serialised back to JSON and parsed again to get a typed
            // ContactItem; a null result leaves the screen as it is, with loading dismissed.
            val contactItem = AppUtils.parseJson(ContactItem::class.java, Gson().toJson(responseBean.data)) as ContactItem?
            contactItem?.let { item ->
                activity.contact = item
                val iconUrl = item.icon
                if (iconUrl != null) {
                    activity.mBinding.voiceCallLayout.setImageURI(ChatUtils.normalizeUrl(iconUrl))
                    activity.mBinding.imgDefaultFace.visibility = View.GONE
                } else {
                    // With no icon the image is cleared, and the default face is shown only for
                    // voice calls.
                    activity.mBinding.voiceCallLayout.setImageURI("")
                    if (activity.isVoiceCall) {
                        activity.mBinding.imgDefaultFace.visibility = View.VISIBLE
                    }
                }
                activity.mBinding.nameText.text = item.name
                activity.mediaPlayer = MediaPlayer.create(activity, activity.ringtoneUri).apply {
                    isLooping = true
                    start()
                }
                if (activity.isVoiceCall) {
                    webSocketManager()?.sendMessage(activity.callingId, EnumChatType.CLI_VOICE_CALL.type, "")
                } else {
                    webSocketManager()?.sendMessage(activity.callingId, EnumChatType.CLI_VIDEO_CALL.type, "")
                }
                // Mode 0 ends the wait after 50 s with no answer, and mode 1 repeats the calling
                // signal every 5 s.
                CallOutTimer(activity, 0).start()
                CallOutTimer(activity, 1).start()
            }
        } else if (responseBean.code == 401) {
            activity.releaseMediaPlayer()
            ActivityCallOut.callActive = false
            activity.finish()
        } else {
            activity.releaseMediaPlayer()
            // The error text comes from the string resource carried in the response.
            activity.showMessageDialog(activity.getString(responseBean.strRes))
        }
    } else {
        activity.releaseMediaPlayer()
        activity.showMessageDialog(activity.getString(R.string.err_system))
    }
}
