/*
 * An Executor that posts each runnable to the main looper, so it runs later on the UI thread.
 */
package app.gallery

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
