/*
 * Routes a click on the group chat page by mode: mode 0 opens the searched group's mini program in
 * ActivityAppsDetail, and any other mode records a TRADE_CLICK stats event and opens
 * ActivityTraderLobby for the current group.
 */
package app.chat.tasks

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityTraderLobby
import com.py.hichat.models.ModelSearchGroup
import com.py.hichat.models.ModelStatsEvent
import kotlinx.coroutines.launch

class GroupActionClickListener(
    val page: ActivityGroupChatPage,
    val group: ModelSearchGroup,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Throws NullPointerException when the group has no miniProgram, so mode 0 needs
                // one to be set.
                val mini = group.miniProgram!!
                val extras = bundleOf(
                    "KEY_ID" to mini.id,
                    "KEY_TITLE" to mini.name,
                    "KEY_ICON" to mini.icon,
                    "KEY_TYPE" to mini.type,
                    "KEY_IS_MINI_PROGRAM" to false,
                    "KEY_LINK" to ChatUtils.buildUrlWithQuery(mini.type, mini.resourcePath, emptyList())
                )
                ChatUtils.startActivityWithExtras(page, ActivityAppsDetail::class.java, extras)
            }
            else -> {
                val json = Gson().toJson(ModelStatsEvent("TRADE_CLICK", page.groupId))
                // The stats send runs in the activity's lifecycleScope and is not awaited, so the
                // lobby opens at once and the send is cancelled if the page is destroyed first.
                page.lifecycleScope.launch(block = StatsEventSender(page, json))
                ChatUtils.startActivityWithExtras(
                    page,
                    ActivityTraderLobby::class.java,
                    bundleOf(
                        "groupId" to page.groupId,
                        "arg_recharge_link" to group.fameExRechargePath
                    )
                )
            }
        }
    }
}
