/*
 * Keeps a main-looper coroutine dispatcher built on an asynchronous Handler. That handler's
 * messages bypass synchronization barriers.
 */
package app.ui.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreads {
    companion object {

        // Null when the main-looper handler cannot be created
        private val async = runCatching {
            createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        // Handler.createAsync is called reflectively
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // If the method is absent, this throws, and the runCatching above turns the failure
            // into a null dispatcher.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // The receiver is null because createAsync is static.
            val handler = method.invoke(null, looper) as Handler
            return handler
        }
    }
}
