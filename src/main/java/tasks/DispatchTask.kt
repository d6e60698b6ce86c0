package tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.util.ArrayMap
import android.view.Surface
import androidx.media3.ui.PlayerView
import audio.AudioEventRunnable
import audio.AudioRenderer
import audio.AudioTrackInfo
import callback.FinishCallback
import app.ui.CameraController
import camera.CameraImpl
import camera.CaptureListener
import camera.CaptureResultDispatcher
import camera.EnumEntries
import camera.ResultCallback
import chatlist.ChatHistoryFragment
import app.chat.RecentChatListFragment
import com.google.android.gms.internal.clearcut.s_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import concurrent.Completer
import consumer.PendingConsumer
import core.CaptureCallback
import core.StateObserver
import core.StateValue
import core.UseCaseState
import dispatch.EventDispatcher
import drm.SessionReference
import executor.ExecutionGuard
import files.FilePreviewActivity
import files.FilePreviewFragment
import font.TypefaceCallback
import format.MediaFormat
import futures.FutureFactory
import futureutil.FutureUtils
import hls.HlsChunk
import hls.HlsLoadCallback
import hls.HlsTracker
import listeners.PlayerListener
import metrics.ProcessState
import metrics.TraceMetric
import metrics.TraceMetricBuilder
import playlist.PlaylistBundle
import resolve.SessionUpdateResolver
import skeleton.SkeletonView
import source.LoadEvent
import source.MediaSourceCallback
import threading.ExecutorProvider
import update.SourceUpdate
import util.UtilErrorCode

/**
 * Runs one of several fixed actions chosen by kind; target and payload are cast to the types that
 * kind expects, and a mismatch throws ClassCastException when run.
 */
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as MetricsReporter).playbackSession.reportPlaybackMetrics(payload as PlaybackMetrics)
            1 -> (target as MetricsReporter).playbackSession.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            2 -> {
                val command = payload as Runnable
                val guard = target as ExecutionGuard
                // The guard is released even if the command throws; kind 10 does the same with
                // target and payload swapped.
                try {
                    command.run()
                } finally {
                    guard.release()
                }
            }
            3 -> {
                val dispatcher = target as EventDispatcher
                val collector = (dispatcher.listener as PlayerListener).player.analyticsCollector
                val eventTime = collector.readingEventTime()
                // Event 1012 carries the string payload to the listeners
                collector.sendEvent(eventTime, 1012, EventCall(eventTime, payload as String, 17))
            }
            4 -> {
                val dispatcher = ((target as s_2).a as AudioRenderer).eventDispatcher
                // Without a handler the audio event is dropped silently.
                val handler = dispatcher.handler as Handler?
                handler?.post(AudioEventRunnable(dispatcher, payload as AudioTrackInfo, 1))
            }
            5 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            6 -> {
                val reference = target as SessionReference
                val manager = reference.manager
                // A session is acquired only while the manager is prepared and the reference is
                // not released; otherwise nothing happens, and a null playback looper while
                // prepared throws.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, payload as MediaFormat, false)
                    manager.references.add(reference)
                }
            }
            7 -> {
                // A playlist URL absent from bundles makes the cast to PlaylistBundle throw.
                val wrapper = (target as HlsLoadCallback).wrapper
                val url = (payload as HlsChunk).playlistUrl
                ((wrapper.a as HlsTracker).playlistTracker.bundles.get(url) as PlaylistBundle).refresh(true)
            }
            8 -> {
                val bundle = target as PlaylistBundle
                // The pending flag is cleared before loading starts, so loadPlaylist runs with it
                // already false.
                bundle.loadPending = false
                bundle.loadPlaylist(payload as Uri)
            }
            9 -> (target as TypefaceCallback).deliver(payload as Typeface)
            10 -> {
                val command = target as Runnable
                val guard = payload as ExecutionGuard
                try {
                    command.run()
                } finally {
                    guard.release()
                }
            }
            11 -> {
                val runnable = payload as Runnable
                // Lower the thread priority; failures are ignored
                try {
                    // This changes the priority of the current thread, so it stays lowered after
                    // the runnable returns.
                    Process.setThreadPriority(10)
                } catch (t: Throwable) {
                }
                runnable.run()
            }
            12 -> (target as PendingConsumer).accept(payload as LoadEvent)
            13 -> (target as MediaSourceCallback).handleUpdate(payload as SourceUpdate)
            14 -> {
                // The callback is removed from both the set and the executor map, so neither keeps
                // a reference to it.
                val registry = (target as CameraController).callbackRegistry
                val callbacks = registry.callbacks as HashSet<Any?>
                val callback = payload as CaptureCallback
                callbacks.remove(callback)
                (registry.executors as ArrayMap<Any?, Any?>).remove(callback)
            }
            15 -> {
                val controller = target as CameraController
                val updateId = controller.nextUpdateId()
                val future = FutureFactory.create(SessionUpdateResolver(controller, updateId))
                // With a direct executor, the completer is set on whichever thread completes the
                // future.
                val executor = ExecutorProvider.direct()
                FutureUtils.propagate(true, future, payload as Completer, executor)
            }
            16 -> {
                val dispatcher = target as CaptureResultDispatcher
                val finished = HashSet<ResultCallback>()
                val listeners = dispatcher.listeners as HashSet<ResultCallback>
                // Callbacks returning true are done and get removed
                for (callback in listeners) {
                    if (callback.onCaptureResult(payload as TotalCaptureResult)) {
                        finished.add(callback)
                    }
                }
                // Finished callbacks are removed after the loop, because removing from a HashSet
                // while iterating it throws ConcurrentModificationException.
                if (!finished.isEmpty()) {
                    listeners.removeAll(finished)
                }
            }
            17 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }
            18 -> {
                val camera = target as CameraImpl
                val repeating = camera.repeatingUseCase
                val completer = payload as Completer
                // No repeating use case counts as not attached.
                if (repeating == null) {
                    completer.set(false)
                } else {
                    val useCaseId = CameraImpl.useCaseId(repeating)
                    completer.set(camera.useCaseTracker.isAttached(useCaseId))
                }
            }
            19 -> {
                val camera = target as CameraImpl
                val useCaseId = payload as String
                camera.debugLog("Use case $useCaseId INACTIVE", null)
                val states = camera.useCaseTracker.states as LinkedHashMap<Any?, Any?>
                if (states.containsKey(useCaseId)) {
                    val state = states[useCaseId] as UseCaseState
                    state.active = false
                    // The state is dropped only once it is neither active nor attached; the
                    // session is updated even when the id is unknown.
                    if (!state.attached) {
                        states.remove(useCaseId)
                    }
                }
                camera.updateSession()
            }
            20 -> (target as StateObserver).update(payload as StateValue)
            21 -> ((target as CameraController).captureResultDispatcher.listeners as HashSet<Any?>).remove(payload as CaptureListener)
            22 -> (target as FinishCallback).invoke(payload as String)
            23 -> {
                val preferences = target as PerfPreferences
                val context = payload as Context?
                if (preferences.sharedPreferences == null && context != null) {
                    preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            24 -> {
                val activity = target as FilePreviewActivity
                activity.hideLoading()
                // R.string.open_file_error_msg
                activity.showToast(activity.getString(2131952516))
            }
            25 -> {
                val fragment = target as FilePreviewFragment
                fragment.hideProgress()
                // R.string.open_file_error_msg
                fragment.showMessage(fragment.getString(2131952516))
            }
            26 -> {
                val trace = target as AppStartTrace
                val metric = (payload as TraceMetricBuilder).build() as TraceMetric
                trace.b.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            27 -> {
                val page = payload as ActivityChatPage
                val targetArray = (target as ResponseMsgMultiDelete).targetArray
                // A null array removes nothing and skips the refresh; otherwise the page refreshes
                // once after all removals.
                if (targetArray != null) {
                    for (i in 0 until targetArray.size) {
                        page.removeMessage(targetArray[i])
                    }
                    page.refreshMessages()
                }
            }
            28 -> {
                val fragment = target as RecentChatListFragment
                val skeleton = payload as SkeletonView
                fragment.mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                skeleton.showContent()
            }
            else -> {
                // Every kind not listed above, including out-of-range values, lands here.
                val fragment = target as ChatHistoryFragment
                // Text that is not an integer throws NumberFormatException.
                val code = (payload as ResponseHistory).text.toInt()
                // Find the message for the error code, with a fallback string
                val entries = EnumEntries.values(88)
                // Kept when no entry matches; the first matching entry wins.
                var messageRes = 2131951972
                for (entry in entries) {
                    if (UtilErrorCode.codeOf(entry) == code) {
                        messageRes = UtilErrorCode.messageResOf(entry)
                        break
                    }
                }
                fragment.showError(fragment.getString(messageRes))
            }
        }
    }
}
