/*
 * Fetches a token response, then opens the app detail screen on a URL built from it. The string is
 * produced on the IO dispatcher by AssetsAppTokenRequest, and the code continues only when that
 * string is non-empty and parses to a ResponseBean with code 200. The nested data is then
 * re-serialized and parsed as DataOneTimeToken. Its url and token, the saved locale, the promote
 * link and an app_id-dependent source form the link passed to ActivityAppsDetail. On any other
 * outcome nothing is shown.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import app.call.BaseActivity
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

suspend fun BaseActivity.launchAssetsApp(assets_link: String, app_id: String) {
    // The request runs off the main thread, and this function suspends until its string result
    // comes back.
    val result = withContext(Dispatchers.IO, AssetsAppTokenRequest(2, null) as suspend CoroutineScope.() -> String)
    if (result.isNotEmpty()) {
        val baseBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, result)
        if (baseBean.code == 200) {
            // data is turned back into JSON and parsed again, because ResponseBean holds it
            // without a concrete DataOneTimeToken type.
            val tokenBean: DataOneTimeToken = AppUtils.parseJson(DataOneTimeToken::class.java, Gson().toJson(baseBean.data))
            val paramList: MutableList<Pair<String, String>> = mutableListOf(
                Pair("action", "assets"),
                Pair("accessToken", tokenBean.token),
                Pair("lang", UtilSavedSettings.locale2),
                Pair("promote", assets_link),
            )

            // An empty app_id adds only hc_source=ua. Otherwise hc_source=gp is added, and groupId
            // carries the id.
            if (app_id.isEmpty()) {
                paramList.add(Pair("hc_source", "ua"))
            } else {
                paramList.add(Pair("hc_source", "gp"))
                paramList.add(Pair("groupId", app_id))
            }

            // The parameters are appended to the token's base url in list order, so action,
            // accessToken, lang and promote always come before hc_source and groupId.
            val url = ChatUtils.buildUrlWithQuery(1, tokenBean.url, paramList)
            // 打开应用详情页
            val extras = bundleOf(
                Pair("KEY_ID", ""),
                Pair("KEY_TITLE", getString(R.string.assets_management)),
                Pair("KEY_ICON", ""),
                Pair("KEY_TYPE", 878787),
                Pair("KEY_IS_MINI_PROGRAM", false),
                Pair("KEY_LINK", url)
            )
            ChatUtils.startActivityWithExtras(this, ActivityAppsDetail::class.java, extras)
        }
    }
}
