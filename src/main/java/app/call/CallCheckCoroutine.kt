/*
 * Checks off the main thread whether either party is already in a call, then shows a busy or error
 * message or opens the call screen. After the IO request it returns early if the activity is
 * finishing. A free group call may first send a history message over the WebSocket, while a free
 * private call opens the outgoing call screen.
 */
package app.call

import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.models.ModelGetMemberIsCalling
import com.py.hichat.websocket.enum_.EnumChatType
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.WebSocketManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CallCheckCoroutine(
	activity: BaseActivity,
	isGroup: Boolean,
	skipHistory: Boolean,
	isVoiceCall: Boolean,
	chatId: String,
	roomTitle: String,
	displayName: String,
) {
	val respo = withContext(Dispatchers.IO) {
		CallCheckRequest(chatId, isGroup)
	} as String
	if (activity.isFinishing) return

	// An empty response means the request failed, and a generic system error toast is shown.
	if (respo.isNotEmpty()) {
		val responseBean = AppUtils.parseJson(ResponseBean::class.java, respo)
		if (responseBean.code == 200) {
			// data is turned back into JSON and parsed again to get the typed busy model.
			val callingResponse = AppUtils.parseJson(
				ModelGetMemberIsCalling::class.java,
				Gson().toJson(responseBean.data)
			)
			if (callingResponse.other || callingResponse.self) {
				// self is checked first, so when both flags are set only the self-busy message
				// appears.
				if (callingResponse.self) {
					val message = activity.getString(R.string.video_call_self_busy)
					activity.showMessageDialog(message)
				} else if (callingResponse.other) {
					val message = activity.getString(R.string.video_call_busy)
					activity.showMessageDialog(message)
				}
			} else {
				if (isGroup) {
					if (!skipHistory) {
						if (isVoiceCall) {
							// Creates the shared WebSocketManager if there is none, then sends a
							// group voice-call history message; skipHistory leaves out both the
							// voice and video sends.
							if (WebSocketManager.instance == null) {
								synchronized(WebSocketManager::class.java) {
									WebSocketManager.instance = WebSocketManager()
								}
							}
							if (WebSocketManager.instance != null) {
								WebSocketManager.instance!!.sendMessage(
									"g" + chatId,
									EnumChatType.CLI_GROUP_CALL_HISTORY.type, ""
								)
							}
						} else {
							if (WebSocketManager.instance == null) {
								synchronized(WebSocketManager::class.java) {
									WebSocketManager.instance = WebSocketManager()
								}
							}
							if (WebSocketManager.instance != null) {
								WebSocketManager.instance!!.sendMessage(
									"g" + chatId,
									EnumChatType.CLI_GROUP_VIDEO_HISTORY.type, ""
								)
							}
						}
					}
					// The room id drops every "g" from chatId, so chatId "12" gives
					// "group_room_12" while the history target above is "g12".
					ChatUtils.startActivityWithExtras(
						activity, ActivityZegoGroup::class.java, bundleOf(
							Pair("KEY_ROOM_TITLE", roomTitle),
							Pair("KEY_IS_VOICE_CALL", isVoiceCall),
							Pair("KEY_DISPLAY_NAME", displayName),
							Pair("KEY_ROOM_ID", "group_room_" + chatId.replace("g", ""))
						)
					)
				} else {
					// Private calls prefix the id with "u", so chatId "7" becomes "u7".
					ChatUtils.startActivityWithExtras(
						activity, ActivityCallOut::class.java, bundleOf(
							Pair(
								"KEY_CALLING_ID",
								"u" + chatId
							),
							Pair("KEY_IS_VOICE_CALL", isVoiceCall)
						)
					)
				}
			}
		} else {
			// A 401 shows nothing here; any other code shows the message resource carried by the
			// response.
			if (responseBean.code != 401) {
				val message = activity.getString(responseBean.strRes)
				activity.showMessageDialog(message)
			}
		}
	} else {
		val stringFailed = activity.getString(R.string.err_system)
		activity.showToast(stringFailed)
	}
}
