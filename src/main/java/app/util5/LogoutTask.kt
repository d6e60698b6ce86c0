package app.util5

import android.app.Activity
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutTask(private val activityRef: Activity) {
    suspend fun execute() {
        // Chat data is cleared on IO before the in-memory login and profile are cleared. Then the
        // login screen replaces this activity.
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (ClearChatDataTask(activityRef, null) as suspend CoroutineScope.() -> String)(this)
        }
        LoginInfoData.clearValues()
        ProfileMyData.clearValues()
        MediaHelperHolder.helper.startActivityWithExtras(activityRef, ActivityLogin::class.java, null)
        activityRef.finish()
    }
}
