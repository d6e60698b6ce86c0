/*
 * Observes pin-list changes and refreshes the pinned-message screen that type points to. It acts
 * only when the PinListStatus argument reports updated. Type 0 casts to ActivityGroupPinMsg and
 * calls unpinMessage with its chatId. Any other type casts to ActivityPinMsg and reloads pin
 * history when chatId is non-empty.
 */
package app.chat.tasks

import android.util.Log
import app.call.BaseActivity
import app.util5.IndexedObserver
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.util.PinListObserver
import java.util.Observable

class PinListUpdater(val activityBase: BaseActivity, val type: Int) :
    IndexedObserver(1) {
    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                if ((arg as PinListObserver.PinListStatus).updated) {
                    val activity = activityBase as ActivityGroupPinMsg
                    activity.unpinMessage(activity.chatId)
                }
            }

            else -> {
                Log.e("update", "update")
                if ((arg as PinListObserver.PinListStatus).updated) {
                    val activityPinMsg = activityBase as ActivityPinMsg
                    if (activityPinMsg.chatId.isNotEmpty()) {
                        activityPinMsg.loadPinHistory(activityPinMsg.chatId)
                    }
                }
            }
        }
    }
}
