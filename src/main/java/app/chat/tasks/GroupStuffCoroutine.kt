package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun groupStuffCoroutine(groupName: String, groupLink: String) {
    // Runs the banner click report on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        reportBannerClickCoroutine(groupName, groupLink)
    }
}
