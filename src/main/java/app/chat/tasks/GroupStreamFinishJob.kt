/*
 * Runs GroupStreamCoroutine on the IO dispatcher to get a response string. It then hides the
 * loading view and acts on the result, unless the activity is already finishing. Codes 200 and 401
 * both close the activity. Other codes toast the bean's string resource, and an empty response
 * toasts a system error.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityGroupStream.finishGroupStream() {
    val response = withContext(Dispatchers.IO, GroupStreamCoroutine(this@finishGroupStream, null) as suspend CoroutineScope.() -> String)
    if (isFinishing) return
    dismissLoading()
    if (response.isNotEmpty()) {
        val beanData = AppUtils.parseJson(ResponseBean::class.java, response)
        if (beanData.code == 200) {
            finish()
        } else if (beanData.code == 401) {
            finish()
        } else {
            val errorMessage = getString(beanData.strRes)
            showToast(errorMessage)
        }
    } else {
        val errorMessage = getString(R.string.err_system)
        showToast(errorMessage)
    }
}
