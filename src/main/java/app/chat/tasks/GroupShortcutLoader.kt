/*
 * Requests the group's shortcut on an IO thread and, if the page is still alive, makes the
 * shortcut view and the start margin of the functions row match the reply. A 200 reply shows the
 * view and stores its data on the page after turning it back into JSON. Any other code hides the
 * view, and an empty reply changes nothing.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadShortcut(page: ActivityGroupChatPage) {
    val result = withContext(Dispatchers.IO, GroupShortcutFetch(page, null) as suspend CoroutineScope.() -> String)
    if (page.isFinishing) return
    if (result.length > 0) {
        val logMsg = "request = getGroupShortCut, result = $result"
        val responseBean = Gson().fromJson(result, ResponseBean::class.java)
        if (responseBean.code == 200) {
            val dataJson = Gson().toJson(responseBean.data)
            page.lastRequestId = dataJson
            page.binding.shortcutView.visibility = View.VISIBLE
            val spTextLink = page.binding.llFunctions
            // The margin is changed on the existing params, which are then assigned back so the
            // layout updates. The two branches read different dimension values.
            spTextLink.layoutParams = (spTextLink.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = page.resources.getDimensionPixelSize(2131165434)
            }
        } else {
            page.binding.shortcutView.visibility = View.GONE
            val spTextLink = page.binding.llFunctions
            spTextLink.layoutParams = (spTextLink.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = page.resources.getDimensionPixelSize(2131165369)
            }
        }
    }
}
