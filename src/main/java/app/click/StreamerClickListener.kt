/*
 * Handles clicks on a streamer entry in the nested list, using the list adapter's context. Guests
 * always go to login. Otherwise action 0 calls launchInBackground and any other value opens the
 * streamer home.
 */
package app.click

import android.view.View
import app.chatmessage.ChatMessageHelper
import com.py.hichat.models.LiveStreamerDetail
import com.py.hichat.models.LoginInfoData
import feedback.MultiTypeListAdapter

/**
 * Click handler for a streamer entry; [action] selects which screen is opened.
 */
class StreamerClickListener(val adapter: MultiTypeListAdapter, val streamer: LiveStreamerDetail, val action: Int) : View.OnClickListener {
   override fun onClick(v: View?) {
      when (this.action) {
         0 -> {
            if (LoginInfoData.isGuest) {
               ChatMessageHelper.goToLogin(this.adapter.context)
               return
            } else {
               // Entries here are keyed by streamer.id, while LiveStreamItemClickListener uses
               // hiChatUid.
               ChatMessageHelper.launchInBackground(this.adapter.context, this.streamer.id)
               return
            }
         }
         else -> {
            if (LoginInfoData.isGuest) {
               ChatMessageHelper.goToLogin(this.adapter.context)
               return
            } else {
               ChatMessageHelper.openStreamerHome(this.adapter.context, this.streamer.id)
               return
            }
         }
      }
   }
}
