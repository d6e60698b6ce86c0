/*
 * Opens ActivityAppsDetail on a follow-orders link after fetching a one-time token on the IO
 * dispatcher. On a 200 code, the url and token from the response build a query-string link. That
 * link and the title are launched through the fragment's tradeLauncher. Any other code shows a
 * non-cancelable error dialog, and an empty response does nothing.
 */
package app.chat.tasks

import android.content.Intent
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

suspend fun launchOrderApps(fragment: TradeTabsFragment, title: String) {
    val response = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.getOneTimeToken()
    }

    // This check runs after the IO call returns. When fragment.isAdded is false, the fetched response
    // is discarded.
    if (!fragment.isAdded) return

    if (response.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, response)
        if (bean.code == 200) {
            // bean.data comes back as a generic parsed object, so it is turned into JSON again and
            // reparsed to get typed url and token fields.
            val tokenResponse = AppUtils.parseJson(
                DataOneTimeToken::class.java,
                Gson().toJson(bean.data)
            )
            // The query carries action=myFollowOrders, the one-time token, the fragment's hcSource
            // and the saved locale.
            val finalUrl = ChatUtils.buildUrlWithQuery(
                1,
                tokenResponse.url,
                listOf(
                    Pair(
                        "action",
                        "myFollowOrders"
                    ),
                    Pair("accessToken", tokenResponse.token),
                    Pair("hc_source", fragment.hcSource),
                    Pair("lang", UtilSavedSettings.locale2)
                )
            )
            val intent =
                Intent(
                    fragment.requireContext(),
                    ActivityAppsDetail::class.java
                )
            intent.putExtras(
                bundleOf(
                    Pair("KEY_ID", ""),
                    Pair("KEY_TITLE", title),
                    Pair("KEY_ICON", ""),
                    Pair(
                        "KEY_TYPE",
                        878787
                    ),
                    Pair(
                        "KEY_IS_MINI_PROGRAM",
                        false
                    ), Pair(
                        "KEY_LINK",
                        finalUrl
                    )
                )
            )
            fragment.tradeLauncher.launch(intent)
        } else {
            // The message comes from the response's strRes resource, and with cancelable false the
            // dialog closes only through its OK button.
            val dialogBuilder =
                DialogBuilder(fragment.requireActivity())
            dialogBuilder.iconType = 1
            dialogBuilder.cancelable = false
            dialogBuilder.setTitle(R.string.error)
            dialogBuilder.message = fragment.getString(bean.strRes)
            dialogBuilder.setPositiveButton(
                R.string.ok,
                GroupPageClickListener(8)
            )
            dialogBuilder.show()
        }
    }
}
