/*
 * For users flagged by isChinaUser, hides the like view at once. For everyone else, suspends while
 * collecting StateFlowHolder.events through a type-0 ChatFlowCollector bound to this page.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.isChinaUser
import app.util5.StateFlowHolder

suspend fun ActivityGroupChatPage.likeViewVisibility() {
    if (isChinaUser) {
        binding.likeView.visibility = View.GONE
    } else {
        StateFlowHolder.events.collect(
            ChatFlowCollector(0, this@likeViewVisibility)
        )
    }
}
