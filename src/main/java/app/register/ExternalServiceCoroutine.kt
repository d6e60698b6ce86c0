/*
 * Requests the external-service setting on the IO dispatcher and, on a parsed code of 200, copies
 * data.enabled into BaseActivity.isResumed. It then shows LoginFragment, whatever the response
 * was, unless the activity is already finishing.
 */
package app.register

import app.call.BaseActivity
import app.util2.AppUtils
import com.py.hichat.login.ActivityLogin
import com.py.hichat.R
import com.py.hichat.models.ModelExternalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun externalServiceCoroutine(activity: ActivityLogin) {
    @Suppress("UNCHECKED_CAST")
    val response = withContext(Dispatchers.IO, ExternalServiceVersionRequest(2, null) as suspend CoroutineScope.() -> String)
    if (activity.isFinishing) return
    if (response.isNotEmpty()) {
        val result = AppUtils.parseJson(
            ModelExternalService::class.java,
            response
        ) as ModelExternalService
        if (result.code == 200) {
            BaseActivity.isResumed = result.data.enabled
        }
    }
    activity.supportFragmentManager.beginTransaction().apply {
        replace(R.id.frame_container, LoginFragment())
        // commitAllowingStateLoss lets the replace go through even if the activity's state was
        // saved while the request ran.
        commitAllowingStateLoss()
    }
}
