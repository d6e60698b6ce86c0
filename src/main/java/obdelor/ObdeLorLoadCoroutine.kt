/*
 * Runs loadObdeLorItem for a post on the IO dispatcher and suspends the caller until it returns.
 */
package obdelor

import com.py.hichat.models.ModelObdeLor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadObdeLor(post: ModelObdeLor) {
    withContext(Dispatchers.IO) {
        loadObdeLorItem(post)
    }
}
