package app.settings.pwd

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.settings.pwd.ActivityPwdManagement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Signs the user out locally. It waits for the database clearing on IO, then resets the in-memory
 * login and profile data, wipes the activity's MMKV store and finishes the activity, in that
 * order.
 */
suspend fun clearLoginData(activity: ActivityPwdManagement) {
    withContext(Dispatchers.IO) {
        clearDatabases(activity)
    }

    LoginInfoData.clearValues()
    ProfileMyData.clearValues()

    activity.mMMKV.clearAll()

    activity.finish()
}
