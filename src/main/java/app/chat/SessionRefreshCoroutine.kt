package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshSession(dialog: RecommendGroupDialog) {
    withContext(Dispatchers.IO, ChatDataLoadCoroutine(2, null))

    val context = dialog.y()
    // k0 runs only if y() returns true after the IO work.
    if (!context) return

    dialog.k0()
}
