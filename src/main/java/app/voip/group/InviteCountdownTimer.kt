/*
 * Runs a 30-second countdown with one-second ticks on an invite row: each tick disables the invite
 * view and shows the seconds left, and the finish re-enables it with reinvite text.
 */
package app.voip.group

import android.os.CountDownTimer
import app.forward.SearchableListAdapter
import com.py.hichat.R
import com.py.hichat.chat.voip.ActivityZegoGroup

class InviteCountdownTimer(private val adapter: SearchableListAdapter, private val holder: InviteViewHolder)
    :CountDownTimer(30 * 1000, 1000) {
    override fun onFinish() {
        val activity = adapter.owner as ActivityZegoGroup
        if (!activity.isFinishing) {
            holder.inviteView.apply {
                setText(R.string.chat_reinvite)
                isEnabled = true
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, e.g. 12400 ms gives 12; within 30 s the modulo never changes the
        // value.
        val sec = (millisUntilFinished / 1000 % 60)
        val activity = adapter.owner as ActivityZegoGroup
        if (!activity.isFinishing) {
            holder.inviteView.run {
                isEnabled = false
                text = activity.getString(R.string.invite_countdown_format).format(sec)
            }
        } else {
            cancel()
        }
    }

}
