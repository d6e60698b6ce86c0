/*
 * Fetches the user's profile off the main thread and stores it when the response code is 200. It
 * then starts MainActivity whatever the outcome.
 */
package app.register

import com.google.gson.Gson
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelProfileMy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NavigateHome(fragment: LoginFragment) {
    val responseString = withContext(Dispatchers.IO) {
        fragment.ProfileRequest()
    }

    // An empty response or a non-200 code leaves the stored profile unchanged, but navigation
    // still happens.
    if (responseString.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseString) as ResponseBean
        if (responseBean.code == 200) {
            val responseData = Gson().toJson(responseBean.data)
            val modelProfileMy = AppUtils.parseJson(ModelProfileMy::class.java, responseData) as ModelProfileMy
            modelProfileMy.setValues()
        }
    }
    ChatUtils.startActivityWithExtras(fragment.context ?: return, MainActivity::class.java, null)
    // Navigation is skipped when the fragment has no context; the hosting activity is finished after
    // MainActivity is started.
    fragment.mActivity?.finish()
}
