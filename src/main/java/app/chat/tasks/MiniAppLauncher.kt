package app.chat.tasks

import android.content.Intent
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityTraderLobby
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the trader lobby's copy-trading page (ActionLambda 0) as a mini program: a one-time token
 * is fetched first and goes on the link with the locale, the source and the lobby's group; a
 * refusal shows the server's message. The same steps as GroupHistoryFragment.openAppDetail.
 */
class MiniAppLauncher(private val activity: ActivityTraderLobby, private val path: String, private val title: String) {
    suspend fun invoke() {
        val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.getOneTimeToken() }
        if (activity.isFinishing || response.isEmpty()) return
        val json = AppUtils.parseJson(ResponseBean::class.java, response)
        if (json.code == 200) {
            val data = AppUtils.parseJson(DataOneTimeToken::class.java, Gson().toJson(json.data))
            val pairs = listOf(
                Pair("accessToken", data.token),
                Pair("lang", UtilSavedSettings.locale2),
                Pair("hc_source", "gp"),
                Pair("groupId", activity.groupId),
            )
            val intent = Intent(activity, ActivityAppsDetail::class.java)
            intent.putExtras(bundleOf(
                Pair("KEY_ID", ""),
                Pair("KEY_TITLE", title),
                Pair("KEY_ICON", ""),
                Pair("KEY_TYPE", 878787),
                Pair("KEY_IS_MINI_PROGRAM", false),
                Pair("KEY_LINK", ChatUtils.buildUrlWithQuery(1, path, pairs)),
            ))
            activity.activityResultLauncher.launch(intent)
        } else {
            val builder = DialogBuilder(activity)
            builder.iconType = 1
            builder.cancelable = false
            builder.setTitle(R.string.cm_lbl_sorry)
            builder.message = activity.getString(json.strRes)
            // Okay only closes the dialog.
            builder.setPositiveButton(R.string.cm_lbl_okay, null)
            builder.show()
        }
    }
}
