/*
 * Times an outgoing call that waits 50 seconds for an answer. Mode 0 ticks every second but acts
 * only at the end, where it ends the call as unanswered. Mode 1 ticks every 5 seconds and resends
 * the calling signal on each tick.
 */
package app.callui

import android.os.CountDownTimer
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.websocket.enum_.EnumChatType

class CallOutTimer(private val activity: ActivityCallOut,
                   private val mode: Int) : CountDownTimer(50000L, if (mode == 1) 5000L else 1000L)  {
    override fun onTick(millisUntilFinished: Long) {
        // Once the screen is finishing, the timer cancels itself, so no more signals are sent and
        // onFinish does not run.
        if (activity.isFinishing) {
            cancel()
        }
        else {
            when (mode) {
                0 -> {}
                else ->{ webSocketManager()?.sendMessage("", EnumChatType.CLI_MEMBER_CALLING.type, "") }
            }
        }
    }


    override fun onFinish() {
        when (mode) {
            0 -> {
                // Skipped when the screen has closed or the line is busy; otherwise the contact
                // must already be set, because its id is dereferenced with !!.
                if (!activity.isFinishing  && !activity.isBusy) {
                    webSocketManager()?.sendCallOff(activity.callingId)
                    webSocketManager()?.sendChatMessage("u" + activity.contact?.id!!.replace(".0", ""),
                        EnumChatType.CLI_CALL_NO_RESPONSE_HISTORY.type, "")
                    activity.releaseMediaPlayer()
                    DialogBuilder(activity).apply {
                        cancelable = false
                        iconType = 1
                        title = activity.getString(R.string.no_response)
                        // Code 6 falls through to the listener's default branch, so OK clears the
                        // call flag and closes the screen.
                        setPositiveButton(R.string.action_ok, CallOutClickListener(this@CallOutTimer.activity, 6))
                        show()
                    }
                }
            }
            else ->{}
        }
    }

}
