/*
 * Fetches a one-time token on the IO dispatcher, builds a web link from it and opens the link in
 * ActivityAppsDetail for one of two names, "assets" or "recharge". The raw response is parsed into
 * ResponseBean, and its untyped data is serialized again with Gson and parsed into
 * DataOneTimeToken. A code other than 200 shows a dialog that cannot be cancelled. Nothing happens
 * if the response is empty, the page is finishing, searchGroupModel is null or the name is neither
 * of the two.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fameExLaunchCoroutine(page: ActivityGroupChatPage, name: String, extra: String) {
        val response = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.getOneTimeToken()
        }
        // The page may have finished while the token request ran, so no UI work is done then.
        if (!page.isFinishing) {
            if (response.length > 0) {
                val jsonUtils = AppUtils
                val parsedResponse = jsonUtils.parseJson(ResponseBean::class.java, response)
                if (parsedResponse.code == 200) {
                    // The data field is untyped, so converting it back to JSON is how it becomes a
                    // typed DataOneTimeToken.
                    val dataJson = Gson().toJson(parsedResponse.data)
                    val parsedDataOneTimeToken = jsonUtils.parseJson(DataOneTimeToken::class.java, dataJson)
                    val searchModel = page.searchGroupModel
                    if (searchModel != null) {
                        var title = ""
                        var url = ""
                        if (name == "assets") {
                            title = page.getString(R.string.fame_ex)
                            // For "assets" the base address comes from the token itself, and extra
                            // is passed as the cb query value.
                            url = ChatUtils.buildUrlWithQuery(1, parsedDataOneTimeToken.url, listOf(
                                "action" to "assets",
                                "accessToken" to parsedDataOneTimeToken.token,
                                "hc_source" to "gp",
                                "lang" to UtilSavedSettings.language,
                                "groupId" to page.groupId,
                                "cb" to extra))
                        } else if (name == "recharge") {
                            title = page.getString(R.string.famex_top_up)
                            // For "recharge" the base address comes from the group's
                            // searchGroupModel rather than the token, and extra is not used.
                            url = ChatUtils.buildUrlWithQuery(1, searchModel.fameExRechargePath, listOf(
                                "accessToken" to parsedDataOneTimeToken.token,
                                "lang" to UtilSavedSettings.language,
                                "groupId" to page.groupId,
                                "hc_source" to "gp"))
                        }
                        // The url stays empty for any other name, so no activity is started.
                        if (url.length > 0) {
                            ChatUtils.startActivityWithExtras(page, ActivityAppsDetail::class.java, bundleOf(
                                "KEY_ID" to "",
                                "KEY_TITLE" to title,
                                "KEY_ICON" to "",
                                "KEY_TYPE" to 777,
                                "KEY_IS_MINI_PROGRAM" to false,
                                "KEY_LINK" to url))
                        }
                    }
                } else {
                    val dialogBuilder = DialogBuilder(page)
                    dialogBuilder.iconType = 1
                    dialogBuilder.cancelable = false
                    dialogBuilder.setTitle(R.string.Error)
                    // The message text is looked up from the string resource id carried in the
                    // response.
                    dialogBuilder.message = page.getString(parsedResponse.strRes)
                    dialogBuilder.setPositiveButton(R.string.ok, GroupPageClickListener(8))
                    dialogBuilder.show()
                }
            }
        }
    }
