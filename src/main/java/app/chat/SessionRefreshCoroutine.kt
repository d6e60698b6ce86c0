package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshSession(dialog: RecommendGroupDialog) {
    withContext(Dispatchers.IO, RecentChatTimeTask(2, null) as suspend CoroutineScope.() -> String)

    val context = dialog.isAdded
    // dismiss runs only if the dialog is still added after the IO work.
    if (!context) return

    dialog.dismiss()
}
