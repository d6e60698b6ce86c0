/*
 * A zero-argument function whose result depends on mode. Mode 0 builds a GroupHistoryFragment for
 * the lobby's group. Every other mode starts a top-up flow and returns Unit at once. The top-up
 * flow fetches a one-time token on the IO dispatcher inside the lobby's lifecycle scope. It then
 * opens the recharge page in ActivityAppsDetail through the lobby's result launcher, or shows a
 * blocking dialog when the token request is refused.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import android.os.Bundle
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityTraderLobby
import app.util2.AppUtils
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class LobbyActionProvider(
    private val lobby: ActivityTraderLobby,
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val chatGroupId = lobby.groupId
                // Only the lobby's group id goes into the fragment's arguments, under the key
                // group_id.
                return GroupHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putString("group_id", chatGroupId)
                    }
                }
            }

            else -> {
                // An empty recharge link skips the flow entirely, and Unit is still returned.
                if (lobby.rechargeLink.isNotEmpty()) {
                    // The link and title are read before launching, so the coroutine uses the
                    // values present at the moment of the click.
                    val rechargeLink = lobby.rechargeLink
                    val title = lobby.getString(R.string.famex_top_up)
                    lobby.lifecycleScope.launch {
                        val response = withContext(Dispatchers.IO) {
                            // The request body is invoked directly and its result cast to String,
                            // so a non-string result throws here.
                            OneTimeTokenRequest(2, null).invokeSuspend(Unit) as String
                        }
                        // A finishing lobby abandons the result, so no activity or dialog is
                        // started on it.
                        if (lobby.isFinishing) {
                            return@launch
                        }
                        if (response.isNotEmpty()) {
                            val parsedResponse = AppUtils.parseJson(ResponseBean::class.java,response)
                            if (parsedResponse.code == 200) {
                                // The untyped data field is re-serialized with Gson and then
                                // parsed into DataOneTimeToken to reach the token.
                                val parsedData = AppUtils.parseJson(
                                    DataOneTimeToken::class.java,
                                    Gson().toJson(parsedResponse.data)
                                )
                                // The token, the source tag, the saved locale and the group id are
                                // added as query parameters onto the recharge link.
                                val uri = MediaHelperHolder.helper
                                    .buildUrlWithQuery(1, rechargeLink, listOf("accessToken" to parsedData.token, "hc_source" to "gp", "lang" to UtilSavedSettings.locale2, "groupId" to lobby.groupId))
                                val appDetailIntent = Intent(lobby, ActivityAppsDetail::class.java)
                                appDetailIntent.putExtras(bundleOf(
                                    "KEY_ID" to "",
                                    "KEY_TITLE" to title,
                                    "KEY_ICON" to "",
                                    "KEY_TYPE" to 878787,
                                    "KEY_IS_MINI_PROGRAM" to false,
                                    "KEY_LINK" to uri
                                ))
                                lobby.activityResultLauncher.launch(appDetailIntent)
                            } else {
                                // The dialog is not cancelable, so it can only be closed through
                                // the confirm button and its listener.
                                val dialogBuilder = DialogBuilder(lobby)
                                dialogBuilder.iconType = 1
                                dialogBuilder.cancelable = false
                                dialogBuilder.setTitle(R.string.tips)
                                dialogBuilder.message = lobby.getString(parsedResponse.strRes)
                                dialogBuilder.setPositiveButton(R.string.confirm, GroupPageClickListener(8))
                                dialogBuilder.show()
                            }
                        }
                    }
                }
                // This return happens immediately, before the coroutine above has finished.
                return Unit
            }
        }
    }
}
