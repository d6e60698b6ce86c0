/*
 * Click handler that takes one of two actions for a LiveStreamProgram, chosen once by the action
 * code passed at construction, using the context of the owning MultiTypeListAdapter.
 */
package app.click

import app.chatmessage.ChatMessageHelper
import feedback.MultiTypeListAdapter
import com.py.hichat.models.LiveStreamProgram
import android.view.View

class ProgramClickListener(val host : MultiTypeListAdapter , val program : LiveStreamProgram,val action : Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Only action code 0 calls launchInBackground with the program's hiChatUid; every
            // other value, negative ones included, falls through to openStreamerHome.
            0 -> {
                ChatMessageHelper.launchInBackground(host.context,program. hiChatUid)
            }
            else -> {
                ChatMessageHelper.openStreamerHome(host.context, program. hiChatUid)
            }
        }
    }
}
