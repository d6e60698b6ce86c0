/*
 * Routes a click on a live stream card to login or a stream screen, choosing by action and the
 * item's liveListType. Every branch first sends guests to login and returns, so no stream screen
 * opens for them. Video opening runs in a coroutine on a new MainScope, while the other branches
 * call ChatMessageHelper directly.
 */
package app.click

import android.view.View
import app.chat.task.StreamVideoOpener
import app.chatmessage.ChatMessageHelper
import com.py.hichat.models.LiveStreamItem
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Click handler for a live stream card; [action] 0 is the card, 1 the avatar, 2 the avatar of a recorded stream.
 */
class LiveStreamItemClickListener(val adapter: LiveStreamAdapter, val item: LiveStreamItem, val action: Int) : View.OnClickListener {
   override fun onClick(v: View?) {
      when (this.action) {
         0 -> {
            if (LoginInfoData.isGuest) {
               ChatMessageHelper.goToLogin(this.adapter.context)
               return
            } else if (this.item.liveListType == 2) {
               MainScope().launch { StreamVideoOpener(adapter.context, item.uid).open() }
               return
            } else {
               ChatMessageHelper.launchInBackground(this.adapter.context, this.item.hiChatUid)
               return
            }
         }
         1 -> {
            if (LoginInfoData.isGuest) {
               ChatMessageHelper.goToLogin(this.adapter.context)
               return
            } else {
               ChatMessageHelper.openStreamerHome(this.adapter.context, this.item.hiChatUid)
               return
            }
         }
         else -> {
            if (LoginInfoData.isGuest) {
               ChatMessageHelper.goToLogin(this.adapter.context)
               return
            } else {
               MainScope().launch { StreamVideoOpener(adapter.context, item.uid).open() }
               return
            }
         }
      }
   }
}
