package app.chat.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.py.hichat.chat.group.ActivityGroupChatPage

class ResumedPageTask(private val page: ActivityGroupChatPage) {
    suspend fun run() {
        // The updater restarts on each resume and is cancelled whenever the page leaves RESUMED.
        page.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            GroupChatUiUpdater(page).invoke()
        }
    }
}
