/*
 * Runs heartAnimation with the given text on the IO dispatcher, suspending until it returns.
 */
package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendTextCoroutine(text: String) {
    withContext(Dispatchers.IO) {
        heartAnimation(
            text,
        )
    }
}
