/*
 * Handles two clicks on the streamer screen: action 0 shares the host group's link, and any other
 * value passes the streamer's id to ChatMessageHelper.launchInBackground.
 */
package app.chat.task

import android.view.View
import app.chatmessage.ChatMessageHelper
import com.py.hichat.live.StreamerHomeActivity
import com.py.hichat.models.LiveStreamerDetail

class StreamerDetailClickListener(
    private val activity: StreamerHomeActivity,
    private val detail: LiveStreamerDetail,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.shareLink(detail.streamHostGroupVo.groupLink)
            else -> ChatMessageHelper.launchInBackground(activity, detail.id)
        }
    }
}
