package app.ui

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.f0_2
import app.callbacks.SurfaceHolder
import app.camera.capture.SimpleMap
import app.chat.ChatListFragment
import app.chat.RecentChatFragment
import app.chat.RecentChatsFragment
import app.checks.Preconditions
import app.media.ControllerHost
import app.media.ReferenceCounter
import app.playback.SurfaceListener
import app.video.SurfaceOutputs
import com.py.hichat.R
import java.util.concurrent.CopyOnWriteArrayList

// Runs one of several small tasks, chosen by taskId, on the given target.
class TaskRunner(val taskId: Int, val target: Any) : Runnable {
    /**
     * The taskId picks both the action and the type target is cast to; a mismatched target throws
     * ClassCastException. Any id outside 0 to 15 treats target as an Activity.
     */
    override fun run() {
        when(taskId){
            0-> {
                val session = target as SupportDatabase
                // Both flags are reset before the state checks, so finishClose or openCamera
                // called below already see no config-and-close in flight.
                session.configAndCloseRunning = false
                session.configAndClosePending = false

                session.debugLog(
                    "OpenCameraConfigAndClose is done, state: " + AudioFileCheckJob.stateName(session.state),
                    null
                )

                when (AudioFileCheckJob.stateOrdinal(session.state)) {
                    1, 4 -> {
                        // Closing may only finish once no requests are pending; checkState throws
                        // otherwise.
                        Preconditions.checkState(null, session.pendingRequests.isEmpty())
                        session.finishClose()
                    }

                    6 -> {
                        val errorCode = session.errorCode
                        // A nonzero error code is reported instead of reopening; only a zero code
                        // reopens the camera.
                        if (errorCode != 0) {
                            session.debugLog(
                                "OpenCameraConfigAndClose in error: " + SupportDatabase.errorName(errorCode),
                                null
                            )
                            session.errorCallback.onError()
                        } else {
                            session.openCamera(false)
                        }
                    }

                    else -> session.debugLog(
                        "OpenCameraConfigAndClose finished while in state: " + AudioFileCheckJob.stateName(session.state),
                        null
                    )
                }
            }
            1-> {
                val cameraDevice = target as CameraDevice
                cameraDevice.close()
            }
            2-> {
                val pending = target as f0_2
                // Acts only while pending.b is false. The owner must be in state 7 or 6, or
                // checkState throws.
                if (!pending.b) {
                    Preconditions.checkState(
                        null,
                        (pending.d as MultiDeleteRequest).owner.state == 7 ||
                            (pending.d as MultiDeleteRequest).owner.state == 6
                    )
                    if ((pending.d as MultiDeleteRequest).isRetryAllowed()) {
                        (pending.d as MultiDeleteRequest).owner.reopen(true)
                    } else {
                        (pending.d as MultiDeleteRequest).owner.openCamera(true)
                    }
                }
            }
            3 -> {
                val holder = target as SessionHolder
                holder.listener.onUpdate()
            }
            4 -> {
                val simpleMap = target as SimpleMap
                simpleMap.clear()
            }
            5 ->{
                val listener = target as GroupInfoFragment
                synchronized(listener.lock) {
                    if (!listener.pending.isEmpty()) {
                        try {
                            // The finally block empties pending even when flush throws, so entries
                            // from a failed flush are dropped, not kept for the next run.
                            listener.flush(listener.pending)
                        } finally {
                            listener.pending.clear()
                        }
                    }
                }
            }
            6->{
               val set = target as LinkedHashSet<CheckFileExistsLambda>
              for (callback in set) {
                  callback.onSessionFinished(callback)
              }
            }
            7-> {
                val callback = target as CheckFileExistsLambda
                callback.onClosed(callback)
            }
            8->{
                val callback = target as ItemLongClickListener
                callback.log("Session call super.close()")


                // Fails here with this message before the session is recorded as closing.
                Preconditions.checkNotNull(
                    callback.sessionCompat,
                    "Need to call openCaptureSession before using this API."
                )
                val stateCallback = callback.registry
                // The callback is registered as closing, under the registry lock, before the
                // capture session is closed.
                synchronized(stateCallback.lock) {
                    @Suppress("UNCHECKED_CAST")
                    (stateCallback.closingSessions as LinkedHashSet<Any?>).add(callback)
                }
                val session = (callback.sessionCompat.impl as SurfaceHolder).captureSession as CameraCaptureSession?
                session!!.close()
                // onClosed runs later as task 7 on the callback's executor, not inline here.
                callback.executor.execute(TaskRunner(7, callback))
            }
            9->{
               val fragment = target as RecentChatFragment
                val message = fragment.getString(R.string.error_unknown)
                fragment.showError(message)
            }
            10->{
                val fragment=target as RecentChatsFragment
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
            11->{
                val fragment=target as ChatListFragment
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }

            12->{
                 val editText=target as View
                val inputMethodManager =
                    editText.context.
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags of 0 request the keyboard with no extra show options.
                inputMethodManager.showSoftInput(editText, 0)

            }
            13->{
                val preview = target as ControllerHost
                preview.controller.refresh()

            }
            14->{
                val session  = target as ReferenceCounter
                session.count--

            }
            15->{
               val outputs = target as SurfaceOutputs
                val surface = outputs.surface
                // Players are detached before the surface is released, so none keeps drawing to a
                // released surface.
                if (surface != null) {
                    val listenerSet: CopyOnWriteArrayList<SurfaceListener> =
                        outputs.listeners
                    for (listener in listenerSet) {
                        listener.player.setSurface(null)
                    }
                }
                val surfaceTexture = outputs.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Nulling both fields makes a second run skip the listener loop and both releases.
                outputs.surfaceTexture = null
                outputs.surface = null

            }
            else -> {
                val activity = target as Activity
                Toast.makeText(activity, R.string.session_expired, Toast.LENGTH_LONG).show()
            }
        }
    }
}
