/*
 * Runs one action picked by an integer code, applying viewId to extra, which each branch casts to
 * the type it needs, so a mismatched extra throws ClassCastException. Code 0 hides the view under
 * a TransformationLayout's root, 1 queues a state update for an audio session, 2 and 4 hand viewId
 * to a callback or binder, 3 calls z when p.get() is non-null, and any other code walks a set of
 * AudioDecodeJob.
 */
package transition

import android.os.Looper
import android.view.View
import app.callbacks.ItemCallback
import app.jobs.AudioProgressJob
import app.ui.CaptureSession
import app.media.StateFunction
import app.session.AudioDecodeJob
import app.ui.DeferrableSurface
import app.ui.ItemBinder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.skydoves.transformationlayout.TransformationLayout
import common.Checks
import common.LooperHandler
import tasks.StateTask

class MultiActionRunnable constructor(private val viewId: Int, private val action: Int, private val extra: Any) : java.lang.Runnable {
    override fun run() {
        when(action){
            0->{
                (extra as com.skydoves.transformationlayout.TransformationLayout).rootView.findViewById<View>(viewId).visibility = View.GONE
            }
            1->{
                val stateHolder = ((extra as AudioProgressJob).session as CaptureSession).player.stateHolder
                val update = StateFunction(viewId, 2)
                // Must run on the looper of the foreground handler
                Checks.checkState(Looper.myLooper() == (stateHolder.foregroundHandler as LooperHandler).handler.looper)
                // The pending count is raised before the task is posted, and the foreground state
                // is updated right after, both on the looper checked above.
                stateHolder.pendingOperations++
                stateHolder.postToBackground(StateTask(17, stateHolder, update))
                stateHolder.updateForegroundState(viewId)
            }
            2->{
                (extra as ItemCallback<Any?>).onItemAction(viewId)
            }
            3->{
                (extra as SideSheetBehavior<View>).run {
                    p.get()?.run {
                        z(this, viewId, false)
                    }
                }
            }
            4->{
                (extra as ItemBinder).bind(viewId)
            }
            else->{
                (extra as MutableSet<Any?>).run {
                    forEach {
                        (it as AudioDecodeJob).run {
                            // Only viewId 5 closes anything; other values leave every job
                            // untouched.
                            if(viewId==5){
                                // Holding the job's lock keeps the open check and the closing
                                // together with respect to other code that locks the same object.
                                synchronized(this.lock) {
                                    if (this.isOpen() && this.surfaces != null) {
                                        log("Close DeferrableSurfaces for CameraDevice error.")
                                        (this.surfaces as List<*>).forEach { v -> (v as DeferrableSurface).close() }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
