/*
 * Fetches a one-time token off the main thread and uses it to open a follow-traders page in
 * ActivityAppsDetail. After the request returns, it does nothing unless the fragment is still
 * added and the response is non-empty. A 200 response becomes a URL that carries the token, the
 * source and the language as query parameters, and it is launched through the fragment's
 * filterLauncher so the result comes back to the fragment. Any other code shows a non-cancelable
 * error dialog.
 */
package app.chat.tasks

import android.content.Intent
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowTradersLauncher(
    @JvmField val fragment: ListFilterFragment,
    @JvmField val title: String,
) {

    suspend operator fun invoke() {
        // The request block runs on Dispatchers.IO and yields the raw response text.
        val result = withContext(Dispatchers.IO, OneTimeTokenRequest(2, null) as suspend CoroutineScope.() -> String)
        val response = result as String
        // The fragment may have been detached during the suspension, and requireContext or
        // requireActivity would then throw, so nothing runs unless it is still added.
        val wokeFlag = this.fragment.isAdded

        if (wokeFlag) {
            if ((response.length > 0)) {
                val responseBean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
                if (responseBean.code == 200) {
                    // data is held as a generic object, so it is serialized back to JSON and
                    // parsed again as DataOneTimeToken.
                    val oneTimeToken = AppUtils.parseJson(
                        DataOneTimeToken::class.java,
                        Gson().toJson(responseBean.data)
                    ) as DataOneTimeToken
                    val url = ChatUtils.buildUrlWithQuery(
                        1,
                        oneTimeToken.url,
                        listOf(
                            Pair("action", "myFollowTraders"),
                            Pair("accessToken", oneTimeToken.token),
                            Pair("hc_source", fragment.source),
                            Pair("lang", UtilSavedSettings.locale2)
                        )
                    )
                    // The Intent extras give ActivityAppsDetail a title and the built link, with
                    // the ID and icon left empty.
                    fragment.filterLauncher.launch(
                        Intent(fragment.requireContext(), ActivityAppsDetail::class.java).putExtras(
                            bundleOf(
                                "KEY_ID" to "",
                                "KEY_TITLE" to title,
                                "KEY_ICON" to "",
                                "KEY_TYPE" to 878787,
                                "KEY_IS_MINI_PROGRAM" to false,
                                "KEY_LINK" to url)
                        )
                    )

                } else {
                    val dialogBuilder = DialogBuilder(fragment.requireActivity())
                    dialogBuilder.iconType = 1
                    // Because the dialog is non-cancelable, only the close button can dismiss it.
                    dialogBuilder.cancelable = false
                    dialogBuilder.setTitle(R.string.text_error)
                    // The message comes from the string resource id that the response carries in
                    // strRes.
                    dialogBuilder.message = fragment.getString(responseBean.strRes)
                    dialogBuilder.setPositiveButton(
                        R.string.close,
                        GroupPageClickListener(8)
                    )
                    dialogBuilder.show()
                }
            }
        }
    }
}
