/*
 * Fetches a one-time token on the IO dispatcher and loads the app link with an assets query in the
 * WebView. A non-200 code shows a non-cancelable error dialog instead, whose OK button uses
 * DetailClickListener type 3 and so finishes the activity.
 */
package app.miniapp

import com.google.gson.Gson
import app.R
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.DialogBuilder
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivityAppsDetail.loadAppUrl()
{
    val jsonString = withContext(Dispatchers.IO) { AppGlobals.apiClient.getOneTimeToken() }
    // Returns before dismissing the loading indicator when the activity is already finishing.
    if(isFinishing) return
    dismissLoading()

    if(jsonString.isNotEmpty())
    {
        AppUtils.parse<ResponseBean>(jsonString).also {
            if(it.code == 200)
            {
                // data is re-serialized with Gson so it can be parsed into DataOneTimeToken.
                AppUtils.parse<DataOneTimeToken>(Gson().toJson(it.data)).also { ob ->
                    val token = ob.token
                    val action = "?action=assets"
                    val accessToken = "&accessToken=$token"
                    val lang = "&lang=${UtilSavedSettings.locale2}"
                    val source = "&hc_source=mp"
                    // With token abc and locale2 en, this appends
                    // ?action=assets&accessToken=abc&lang=en&hc_source=mp to appLink.
                    val uriString = action + accessToken + lang + source
                    val url = appLink + uriString
                    binding.webView.loadUrl(url)
                }
            }
            else
            {
                val builder = DialogBuilder(this)
                builder.iconType = 1
                builder.cancelable = false
                builder.setTitle(R.string.error)
                builder.message = getString(it.strRes)
                builder.setPositiveButton(R.string.ok, DetailClickListener(this, 3))
                builder.show()
            }// end if-else
        }// end also
    }// end if
}// end loadAppUrl
