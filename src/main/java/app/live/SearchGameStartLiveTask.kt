/*
 * Starts a live stream for a group, with the request running on the IO dispatcher. If the search
 * fragment is still attached, its bottom sheet closes. Success then sets the shared isOpen flag
 * and dismisses the dialog, and failure shows the server's message.
 */
package app.live

import android.widget.Toast
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchGameStartLiveTask(
    private val fragment: SearchGameDialogFragment,
    private val groupId: String,
    ) {

    suspend fun run() {

        val result = withContext(Dispatchers.IO) {
            SearchGameStartLiveCoroutine(fragment, groupId, null).invokeSuspend(Unit) as String
        }

        if (!fragment.isAdded) {
            return
        }

        try {
            fragment.bottomSheet?.dismiss()
        } catch (e: Exception) { e.printStackTrace() }

        if (result.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

            if (responseBean.code == 200) {
                // GroupStreamDismissListener reads this flag to decide whether to return to chat.
                ActivityGroupStreamSettingV2.isOpen = true

                fragment.dialog?.dismiss()
            }
            else {
                Toast.makeText(fragment.requireContext(), responseBean.strRes,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
