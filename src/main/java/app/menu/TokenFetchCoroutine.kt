/*
 * Fetches a one-time token for SettingsFragment and turns it into a link to the assets page, as a
 * suspend extension that must run inside a coroutine. The network call runs on Dispatchers.IO, and
 * the rest resumes in the caller's context. The reply is parsed into ResponseBean through
 * AppUtils.parseJson. A non-200 code shows a modal dialog whose confirm button reuses
 * MenuClickListener to trigger logout.
 */
package app.menu

import com.google.gson.Gson
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.DialogBuilder
import androidx.core.os.bundleOf
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import app.util5.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a one-time token and opens the assets page with it; shows the server's message on failure
suspend fun SettingsFragment.fetchToken() {

    // Asks for a one-time token on Dispatchers.IO.
    val JsonResponse = withContext(Dispatchers.IO) { AppGlobals.apiClient.getOneTimeToken() }

    // This check comes after the suspension, so nothing below runs once the fragment is detached.
    if (!isAdded) {
        // Returning here skips both the page and the dialog, which need requireContext and
        // requireActivity.
        return
    }

    // An empty response ends the call silently, with no dialog.
    if (JsonResponse.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(
            ResponseBean::class.java,
            JsonResponse
        ) as ResponseBean

        if (responseBean.code == 200) {
            // The data is loosely typed in ResponseBean, so it is written back to JSON and read
            // again as DataOneTimeToken.
            val dataJson = Gson().toJson(
                responseBean.data
            )
            val bean = AppUtils.parseJson(
                    DataOneTimeToken::class.java,
                dataJson
            ) as DataOneTimeToken

            // The token, the saved app language and a fixed hc_source go into the query of
            // ProfileMyData.fameExAssetsPath.
            val link = ChatUtils.buildUrlWithQuery(
                1,
                ProfileMyData.fameExAssetsPath,
                listOf(
                    "accessToken" to bean.token,
                    "lang" to UtilSavedSettings.appLang,
                    "hc_source" to "1p"
                )
            )
            // The finished link goes under KEY_LINK, with empty id and icon and the assets
            // entrance string as title.
            ChatUtils.startActivityWithExtras(
                    requireContext(),
                    ActivityAppsDetail::class.java,
                    bundleOf(
                    "KEY_ID" to "",
                        "KEY_TITLE" to getString(R.string.txt_assets_entrance),
                        "KEY_ICON" to "",
                        "KEY_TYPE" to 878787,
                        "KEY_IS_MINI_PROGRAM" to false,
                        "KEY_LINK" to link
                    )
                )
            }
            else{
                val dialog = DialogBuilder(requireActivity())
                dialog.iconType = 1
                // With cancelable false, back and outside taps do nothing, so the confirm button
                // is the only way to close the dialog.
                dialog.cancelable = false
                dialog.setTitle(R.string.txt_hint)
                // strRes is a string resource id carried in the response, resolved here against
                // the fragment's resources.
                dialog.message = getString(responseBean.strRes)
                // Index 20 matches none of MenuClickListener's branches, so confirming falls into
                // its else branch and posts logoutEvent true.
                dialog.setPositiveButton(R.string.txt_confirm,
                    MenuClickListener(
                        this,
                        20
                    )
                )
                dialog.show()
            }
        }
    }
