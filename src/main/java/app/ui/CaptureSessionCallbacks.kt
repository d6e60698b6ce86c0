/*
 * Checks the list of surfaces resolved for a capture session before the session is opened. An
 * empty list, or one holding null, becomes a FutureResult that carries an exception; any other
 * list is passed to FutureCombiner.completed. extra must be a list parallel to the input, so a
 * null's position picks its DeferrableSurface.
 */
package app.ui

import android.widget.ProgressBar
import app.chat.ChatPageUpdater
import app.concurrent.ListenableFuture
import app.logging.Logger2
import app.surfaces.ClosedSurfaceException
import app.surfaces.DeferrableSurface
import app.tasks3.FutureCombiner
import app.tasks3.FutureFunction
import app.tasks3.FutureResult
import app.util5.ProgressListener
import app.cancel.CancelCallback
import com.py.hichat.chat.ActivityChatPage
import kotlin.jvm.internal.Ref

class CaptureSessionCallbacks(
    val owner: Any,
    val extra: Any
): FutureFunction,
    ProgressListener,
    CancelCallback{

    override fun apply(input: Any?): ListenableFuture<*> {
        val list = input as List<*>
        val surfaceCallback = owner as CheckFileExistsLambda
        Logger2.debug("SyncCaptureSessionBase", "[" + surfaceCallback + "] getSurface done with results: " + list)
        // Emptiness is tested first because an empty list holds no null and would otherwise reach
        // the completed branch.
        return if (list.isEmpty()) {
            FutureResult(
                1,
                IllegalArgumentException("Unable to open capture session without surfaces")
            )
        } else if (list.contains(null)) {
            // indexOf finds only the first null: for input [s0, null, null], index is 1 and only
            // extra[1] is reported.
            val index = list.indexOf(null)
            FutureResult(
                1,
                ClosedSurfaceException(
                    "Surface closed",
                    (extra as List<*>)[index] as DeferrableSurface
                )
            )
        } else {
            FutureCombiner.completed(list)
        }
    }
}
