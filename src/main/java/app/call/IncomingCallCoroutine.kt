/*
 * Fetches the current caller off the main thread and starts the incoming call screen when a call
 * is ringing and no call screen is open. A finishing activity or an empty response ends the
 * function silently. Code 401 shows a frozen-user toast, and other non-200 codes do nothing.
 */
package app.call

import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.models.ModelGetMemberWhoCall
import android.content.Intent
import androidx.core.os.bundleOf
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IncomingCallCoroutine(activity: BaseActivity) {
	val response = withContext(Dispatchers.IO) {
		IncomingCallRequest(2)
	} as String
	if (activity.isFinishing || response.isEmpty()) return

	val callResponse = AppUtils.parseJson(ResponseBean::class.java, response)
	if (callResponse.code == 200) {
		val incomingCall = AppUtils.parseJson(
			ModelGetMemberWhoCall::class.java, Gson().toJson(callResponse.data)
		)
		// Only show the incoming call screen when no other call screen is open
		if (incomingCall.isRinging && !ActivityZegoPrivate.isActive && !ActivityZegoGroup.isVisible && !ActivityCallIn.isCallActive && !ActivityCallOut.callActive) {
			val intent = Intent()
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// Voice is true only when callType equals "VOICE". memberId has every ".0" removed, so
			// "15.0" becomes "u15".
			intent.putExtras(
				bundleOf(
					Pair(
						"KEY_IS_VOICE_CALL", "VOICE" == incomingCall.callType
					),
					Pair("KEY_INCOMING_CALL_ID", "u" + incomingCall.memberId.replace(".0", ""))
				)
			)
			intent.setClass(activity, ActivityCallIn::class.java)
			activity.startActivity(intent)
		}
		return
	}

	if (callResponse.code == 401) {
		val message = activity.getString(R.string.error_message_user_frozen)
		activity.showToast(message)
	}
}
