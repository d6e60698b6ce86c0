package app.chat.tasks

import app.chat.util.ChatUiUtils
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.StuffList
import com.youth.banner.listener.OnBannerListener

/**
 * Opens the link of the tapped item of the group chat page's top banner (slot 1), as
 * AdBannerClickAction does for slots 2 and 3. An item with a blank url opens nothing.
 */
class GroupBannerClickListener(private val page: ActivityGroupChatPage, private val source: String) :
    OnBannerListener<Any?> {
    override fun OnBannerClick(item: Any?, position: Int) {
        val data = item as StuffList
        if (data.url.isNotEmpty()) {
            ChatUiUtils.handleInviteLink(page, data.url, source, data.bannerId, data.id, 1, page.groupId)
        }
    }
}
