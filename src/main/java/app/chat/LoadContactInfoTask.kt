/*
 * Fetches the contact details for the open chat on the IO dispatcher and copies the returned flags
 * into the chat page, then updates its icons. It then decides whether to reconnect, enable input
 * or request history. Whatever the response, it ends by replacing the page's history job with a
 * new poll loop on the Default dispatcher.
 */
package app.chat

import android.view.View
import app.util2.AppUtils
import app.support.CommonUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ContactItem
import com.py.hichat.models.MemberType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class LoadContactInfoTask(private val chatPage: ActivityChatPage) {

    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, ChatPageLoadTask(chatPage, null) as suspend CoroutineScope.() -> String)
        if (response.isNotEmpty()) {

            // Parse response
            val bean = AppUtils.parseJson(ResponseBean::class.java, response)
            if (bean.code == 200) {
                // bean.data is untyped, so it is serialized back to JSON and parsed again as a
                // ContactItem.
                val item =
                    AppUtils.parseJson(
                        ContactItem::class.java,
                        Gson().toJson(bean.data)
                    )
                if (item != null) {
                    chatPage.isContact = item.isContact
                    chatPage.isBlocked = item.isBlock
                    chatPage.isTwoWayContact = item.isTwoWayContact
                    chatPage.isOfficialAccount = item.isOfficialAccount
                    if (!chatPage.isOfficialAccount) {
                        chatPage.reloadMessages()
                        // Strips ".0" so a type sent as "2.0" becomes "2" and can match the enum
                        // type as a string.
                        chatPage.contactMemberType = item.memberType.replace(".0", "")

                        chatPage.binding?.confirmImage?.let { image ->
                            if (chatPage.contactMemberType == MemberType.Promoter.type.toString()) image.visibility =
                                View.VISIBLE
                            else image.visibility = View.GONE
                        }
                        chatPage.binding?.imageView5?.visibility =
                            if (item.setting.prompt) View.GONE else View.VISIBLE
                        chatPage.binding?.imageView10?.visibility =
                            if (item.isCertified) View.VISIBLE else View.GONE
                        chatPage.updateContactState()
                    }

                    // Check connection state
                    if ((CommonUtils.getInstance()?.state ?: 0) == 0 || (CommonUtils.getInstance()?.state ?: 0) == 3 || (CommonUtils.getInstance()?.state ?: 0) == 4)
                        CommonUtils.getInstance()?.connect()
                    else if (!chatPage.isChatInputEnabled)
                        chatPage.isChatInputEnabled = true
                    else {
                        chatPage.requestHistory("")
                        chatPage.clearForwardSelection()
                    }
                }
            } else if (bean.code == 401) chatPage.finish() else {
                chatPage.showMessageDialog(chatPage.getString(bean.strRes))
            }
        }
        // Cancelling before replacing leaves at most one poll job referenced by the page.
        chatPage.historyJob?.cancel(null)
        chatPage.historyJob = null
        chatPage.historyJob =
            CoroutineScope(Dispatchers.Default).launch { chatPage.runChatPollTask() }
    }
}
