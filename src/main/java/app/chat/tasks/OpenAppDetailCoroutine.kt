/*
 * Requests a one-time token on the IO dispatcher. If the fragment is still added, it either
 * launches ActivityAppsDetail with a link that carries the token or shows a non-cancelable error
 * dialog. An empty reply or a detached fragment ends the call with no feedback.
 */
package app.chat.tasks

import com.py.hichat.R
import androidx.core.os.bundleOf
import android.content.Intent
import app.util.pair.ExtraPair
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.google.gson.Gson
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches a one-time token and opens the given link as a mini program;
// shows the server's error in a dialog otherwise.
internal suspend fun GroupHistoryFragment.openAppDetail(
    path: String,
    title: String,
) {
    val response: String = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.getOneTimeToken()
    }
    // The isAdded check matters because requireContext and requireActivity below would throw on a
    // detached fragment.
    if (isAdded) {
        if (response.isNotEmpty()) {
            val json = AppUtils.parseJson(
                com.py.hichat.base.ResponseBean::class.java, response,
            ) as com.py.hichat.base.ResponseBean

            if (json.code == 200) {
                val data =
                    AppUtils.parseJson(
                        DataOneTimeToken::class.java,
                        Gson().toJson(json.data),
                    ) as DataOneTimeToken
                // The token, the saved locale, a fixed source tag and the group id are appended to
                // path as query pairs.
                val pairs: List<Pair<String, String>> =
                    listOf(
                        Pair("accessToken", data!!.token),
                        Pair("lang", UtilSavedSettings.locale2),
                        Pair("hc_source", "gp"),
                        Pair("groupId", groupId),
                    )
                val url = ChatUtils.buildUrlWithQuery(1, path, pairs)
                val intent =
                    android.content.Intent(requireContext(), ActivityAppsDetail::class.java)
                // The link travels as the KEY_LINK extra, with KEY_TITLE taken from the caller and
                // empty id and icon.
                intent.putExtras(
                    bundleOf(
                        Pair("KEY_ID", ""),
                        Pair("KEY_TITLE", title),
                        Pair("KEY_ICON", ""),
                        Pair("KEY_TYPE", 878787),
                        Pair("KEY_IS_MINI_PROGRAM", false),
                        Pair("KEY_LINK", url),
                    ),
                )
                // The activity is started through the fragment's launcher, not startActivity.
                launcher.launch(intent)
            } else {
                val builder: DialogBuilder = DialogBuilder(requireActivity())
                builder.iconType = 1
                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it; the positive button is the only control offered.
                builder.cancelable = false
                builder.setTitle(R.string.cm_lbl_sorry)
                // The message comes from the string resource id that the parsed reply supplies in
                // strRes.
                builder.message = getString(json.strRes)
                builder.setPositiveButton(
                    R.string.cm_lbl_okay,
                    GroupPageClickListener(8),
                )
                builder.show()
            }
        }
    }
}
