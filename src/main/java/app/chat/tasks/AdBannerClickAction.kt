/*
 * Handles a tap on one of two ad banners in the group chat by passing the first entry of the
 * chosen ad list, the link source and the page's groupId to ChatUiUtils.handleInviteLink; an entry
 * with an empty url does nothing.
 */
package app.chat.tasks

import app.chat.util.ChatUiUtils
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.FinalList

class AdBannerClickAction(val list: FinalList, val page: ActivityGroupChatPage, val source: String, val adSlot: Int) : () -> Unit {
    /**
     * adSlot 0 reads ad02List and passes 2; every other value reads ad03List and passes 3.
     */
    override fun invoke() { when (adSlot) {
        0 -> {
            val ads = list
            val chatPage = page
            val linkSource = source
            // Only index 0 is read, so the chosen list must hold at least one entry.
            if (ads.ad02List[0].url.length > 0) {
                ChatUiUtils.handleInviteLink(chatPage, ads.ad02List[0].url, linkSource, ads.ad02List[0].bannerId, ads.ad02List[0].id, 2, chatPage.groupId)
            }
        }
        else -> {
            val ads = list
            val chatPage = page
            val linkSource = source
            if (ads.ad03List[0].url.length > 0) {
                ChatUiUtils.handleInviteLink(chatPage, ads.ad03List[0].url, linkSource, ads.ad03List[0].bannerId, ads.ad03List[0].id, 3, chatPage.groupId)
            }
        }
    }
}
}
