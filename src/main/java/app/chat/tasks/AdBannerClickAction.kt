package app.chat.tasks

import app.chat.util.ChatUiUtils
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.FinalList

/**
 * adSlot 0 uses the first ad02 entry and reports slot 2. Any other value uses the first ad03 entry
 * and reports slot 3.
 */
class AdBannerClickAction(val list: FinalList, val page: ActivityGroupChatPage, val source: String, val adSlot: Int) : () -> Unit {
    override fun invoke() { when (adSlot) {
        0 -> {
            val l = list
            val p = page
            val s = source
            // Only the first entry is read, so an empty list throws. A blank url skips the link.
            if (l.ad02List[0].url.length > 0) {
                ChatUiUtils.handleInviteLink(p, l.ad02List[0].url, s, l.ad02List[0].bannerId, l.ad02List[0].id, 2, p.groupId)
            }
        }
        else -> {
            val l = list
            val p = page
            val s = source
            if (l.ad03List[0].url.length > 0) {
                ChatUiUtils.handleInviteLink(p, l.ad03List[0].url, s, l.ad03List[0].bannerId, l.ad03List[0].id, 3, p.groupId)
            }
        }
    }
}
}
