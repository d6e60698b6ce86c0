/*
 * Sends a new nickname on IO, hides the loading indicator, then handles the reply. On 200 it
 * starts a profile refresh and shows a non-cancelable dialog titled with the server's message. On
 * 401 it closes the activity. Other codes show the server's message, and an empty reply shows a
 * generic system error.
 */
package app.profile

import app.util5.AppGlobals
import app.util5.DialogBuilder
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.info.ActivityEditInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SubmitInfoCoroutine {
    suspend fun submitInfo(activity: ActivityEditInfo, `val`: String) {
        val changeName: String = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.updateNickname(`val`)
        }
        activity.dismissLoading()
        if (changeName.isNotEmpty()) {
            val responseBean: ResponseBean = Gson().fromJson(changeName, ResponseBean::class.java)
            if (responseBean.code == 200) {
                // The refresh runs in its own coroutine, so the dialog appears without waiting for
                // it.
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileFetchCoroutine.fetchProfile()
                }
                val dialog: DialogBuilder = DialogBuilder(activity)
                dialog.cancelable = false
                dialog.iconType = 2
                dialog.setTitle(responseBean.strRes)
                // Code 5 makes EditInfoClickListener go back, so pressing OK leaves the screen.
                dialog.setPositiveButton(R.string.ok, EditInfoClickListener(activity, 5))
                dialog.show()
            } else if (responseBean.code == 401) {
                activity.finish()
            } else {
                activity.showMessageDialog(activity.getString(responseBean.strRes))
            }
            return
        }
        activity.showMessageDialog(activity.getString(R.string.err_system))
    }
}
