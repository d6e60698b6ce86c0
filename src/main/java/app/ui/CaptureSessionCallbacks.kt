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
    /**
     * Does nothing once the activity is finishing. Both values pass through toInt, so values above
     * Int.MAX_VALUE wrap. Reaching total posts update 2. Below total, a requested cancel sets the
     * shared flag and posts update 3. Every call also writes the bar's progress.
     */
    override fun onProgress(progress: Long, total: Long) {
        val activity= owner as ActivityChatPage
val isCancel=extra as Ref.BooleanRef
        if(!activity.isFinishing){
            val pageBinding=activity.binding
            val maxBar: ProgressBar? = pageBinding?.progressBar
            maxBar?.max=total.toInt()
            if(progress>=total){
                activity.runOnUiThread(ChatPageUpdater(activity,2))
            }else{
                activity.inProgress=true
                if(activity.cancelRequested){
                    isCancel.element=true
                    activity.inProgress=false
                    activity.runOnUiThread(ChatPageUpdater(activity,3))
                }
            }
            activity.binding?.progressBar?.progress=progress.toInt()
        }
    }

    /**
     * An empty surface list fails with IllegalArgumentException. A null entry fails with
     * ClosedSurfaceException for the first null, whose index must match the same entry in extra.
     * Otherwise the list completes as given.
     */
    override fun apply(input: Any?): ListenableFuture<*> {
        val list = input as List<*>
        val surfaceCallback = owner as CheckFileExistsLambda
        Logger2.debug("SyncCaptureSessionBase", "[" + surfaceCallback + "] getSurface done with results: " + list)
        return if (list.isEmpty()) {
            FutureResult(
                1,
                IllegalArgumentException("Unable to open capture session without surfaces")
            )
        } else if (list.contains(null)) {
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
