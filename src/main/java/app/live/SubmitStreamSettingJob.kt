/*
 * Starts the live stream for the group on the IO dispatcher. Then, if the fragment is still added,
 * it dismisses the dialog shown by submitStreamSetting and either returns the host to the chat on
 * code 200 or shows the message as a toast.
 */
package app.live

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitStreamSettingJob(private val fragment: LiveGameListFragment, private val listener: StreamSettingsView,
                             private val groupId: String) {

    suspend fun execute() {

        val jsonResponse = withContext(Dispatchers.IO) {
            StartLiveStreamCoroutine(listener, groupId, null).execute()
        }

        // Coroutine may have continued after Fragment has been detached. Check before processing result

        if (fragment.isAdded().not()) return

        fragment.dismissDialog()
        if(jsonResponse.length > 0) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, jsonResponse)
            // Uses fragment.listener, not the constructor's copy, so a listener cleared by
            // onDestroyView skips the return.
            if (responseBean.code == 200) {

                (fragment.listener as ActivityGroupStreamSettingV2?)?.returnToChat()

            } else {
                fragment.showToast(fragment.getString(responseBean.strRes))
            }
        }

    }
}
