package app.tasks2

import adapter.EmojiSearchAdapter
import analytics.EventTask
import analytics.PlaybackAnalytics
import analytics.SurfaceHelper
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.E_2
import androidx.lifecycle.H_2
import androidx.work.impl.WorkDatabase
import async.Completer
import app.call.BaseActivity
import cachekey.ImageKey
import callback.FinishCallback
import callbacks.SimpleTask
import camera2.CameraSession
import camera2.ScreenFlashTask
import camerastate.SessionCallback
import camerastate.StateObserver
import checks.StateChecks
import collect.ItemCollection
import collect.ItemListBase
import com.google.android.gms.internal.measurement.O1_2
import com.google.firebase.perf.session.SessionManager
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.websocket.response.ResponseHistory
import comparing.Comparators
import completion.FrameListener
import config.ConfigContainer
import crash.CrashReporter
import database.SqlQuery
import emoji.EmojiRepository
import emoji.ResultSelector
import emojidata.EmojiItem
import emojifont.FontLoadCallback
import emojifont.FontLoadTask
import emojifont.FontLoader
import emojisearch.SearchMatch
import emojiview.EmojiSearchView
import eventlog.EventLogger
import eventlog.EventLoggerImpl
import events.ErrorListener
import events.EventTarget
import executors.AppExecutors
import executors.CallbackTask
import flash.FlashListener
import futures.ResultFuture
import gate.GateState
import helpers.Helpers
import image.EncodedImageData
import imagecache.DiskCacheWriter
import inject.LazyProvider
import kotlin.jvm.internal.Ref
import listutil.CollectionHelper
import listutil.EmptyLists
import listutil.IterableHelper
import loading.LoadCallback
import media.SurfaceSyncState
import media.TimelinePeriod
import media.TrackFormat
import metrics.GaugeData
import metrics.MetricRecord
import metrics.NetworkRequestData
import metrics.ProcessState
import metrics.TraceData
import observable.LiveDataHolder
import personalization.PersonalizationTracker
import player.DecoderResult
import player.ListenerWrapper
import player.PlayerHolder
import player.PlayerImpl
import player.QueueListener
import posting.PostedTask
import preview.SurfaceViewPreview
import scan.ScanListener
import source.PeriodId
import streams.StreamCopier
import support.CameraSurfaceRequest
import support.FontConfigs
import surface.Transactions
import sync.SyncGroups
import text.StringHelper
import tracking.PeriodQueueTracker
import transition.EffectController
import transition.EffectOperation
import transport.MetricTransport
import trigger.StateListener
import trigger.SwitchState
import work.DebugLog
import work.ExecutionListener
import work.StartToken
import work.WorkController
import work.WorkProcessor
import work.WorkerRunner
import worklog.WorkExtras
import worklog.WorkLogger
import workmodel.EntryNotifier
import workmodel.ValueHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URLConnection
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * One Runnable that dispatches on Event_Type. The expected types of first, second and third depend
 * on the branch, and a mismatch surfaces only as a ClassCastException inside run(). Types 0 to 28
 * have their own branches; any other value, including the 29 set by the bitmap constructor, falls
 * through to the save-to-album branch.
 */
class TaskRunnable : Runnable {
    @JvmField
    val Event_Type: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    // Saves the bitmap to the system album and reports back through the callback.
    constructor(context: Context, bitmap: Bitmap, onFinish: FinishCallback) {
        Event_Type = 29
        second = context
        first = bitmap
        third = onFinish
    }

    /**
     * Callers must pass the payload in the exact order the chosen branch casts it. Nothing is
     * checked until run() executes.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        Event_Type = type
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (Event_Type) {
            0 -> {
                SessionManager.b(first as SessionManager, second as Context, third as AppSession)
            }
            1 -> {
                val transport = first as MetricTransport
                val builder = MetricRecord.newBuilder()
                // copyOnWrite must come before writing into builder.instance, so that no message
                // already built from this builder is changed.
                builder.copyOnWrite()
                MetricRecord.setTrace(builder.instance as MetricRecord, second as TraceData)
                transport.log(builder, third as ProcessState)
            }
            2 -> {
                val transport = first as MetricTransport
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setNetworkRequest(builder.instance as MetricRecord, second as NetworkRequestData)
                transport.log(builder, third as ProcessState)
            }
            3 -> {
                val transport = first as MetricTransport
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setGauge(builder.instance as MetricRecord, second as GaugeData)
                transport.log(builder, third as ProcessState)
            }
            4 -> {
                val groupLiveChat: BaseActivity = second as ActivityGroupChatPage
                val msg = third as String
                // parseInt throws NumberFormatException if the response text is not numeric.
                if (Integer.parseInt((first as ResponseHistory).text) != 50002) {
                    groupLiveChat.showMessage(msg)
                }
            }
            5 -> {
                // A blank first value means nothing new arrived, so no insert is announced.
                if (!StringHelper.isBlank(first as String)) {
                    (second as ActivityGroupChatPage).mGroupChatMsgRecyclerViewAdapter
                        .notifyItemRangeInserted(0, (third as Ref.IntRef).element)
                }
            }
            6 -> {
                val groupLiveStream: BaseActivity = second as ActivityGroupStream
                val msg = third as String
                // parseInt throws NumberFormatException if the response text is not numeric.
                if (Integer.parseInt((first as ResponseHistory).text) != 50002) {
                    groupLiveStream.showMessage(msg)
                }
            }
            7 -> {
                val length = (first as String).length
                val groupLiveStream = second as ActivityGroupStream
                // An empty first value triggers a full refresh; otherwise the new items are
                // announced as inserted at position 0.
                if (length == 0) {
                    groupLiveStream.mGroupStreamChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                    val list = groupLiveStream.messageList
                    if (list.size > 0) {
                        if (groupLiveStream.scrollToBottom) {
                            groupLiveStream.mBinding.loadingView.visibility = View.GONE
                            groupLiveStream.mBinding.recyclerView.scrollToPosition(list.size - 1)
                        }
                        // Cleared after the first non-empty list even when no scroll happened, so
                        // later refreshes never jump to the bottom.
                        groupLiveStream.scrollToBottom = false
                    }
                } else {
                    groupLiveStream.mGroupStreamChatMsgRecyclerViewAdapter
                        .notifyItemRangeInserted(0, (third as Ref.IntRef).element)
                }
            }
            8 -> {
                val liveData: E_2<*> = (first as LiveDataHolder).liveData as H_2<*>
                val previousObserver = second as StateObserver?
                if (previousObserver != null) {
                    liveData.i(previousObserver)
                }
                liveData.f(third as StateObserver?)
            }
            9 -> {
                val tracker = first as PersonalizationTracker
                val key = second as String
                val container = third as ConfigContainer
                val state = tracker.state
                val logger = (state.second as LazyProvider<*>).get() as EventLogger?
                if (logger != null) {
                    val metadata = container.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val configs = container.configs
                        if (configs.length() >= 1) {
                            val assignment = metadata.optJSONObject(key)
                            if (assignment != null) {
                                val choiceId = assignment.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    // Log each choice only once per key.
                                    val loggedChoices = state.third as MutableMap<String, String>
                                    // The check and the put share one lock, so two concurrent runs
                                    // for the same key log a given choiceId once. A different
                                    // choiceId for that key replaces the entry and is logged
                                    // again.
                                    synchronized(loggedChoices) {
                                        if (choiceId == loggedChoices[key]) {
                                            // This return leaves run() entirely; nothing is logged
                                            // for a repeated choice.
                                            return
                                        }
                                        loggedChoices[key] = choiceId
                                    }
                                    // Events are built only after the choice is recorded, so a
                                    // failure while logging still leaves it marked as logged.
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", assignment.optString("personalizationId"))
                                    // A missing armIndex is sent as -1.
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1))
                                    bundle.putString("group", assignment.optString("group"))
                                    val loggerImpl = logger as EventLoggerImpl
                                    loggerImpl.logEvent("fp", "personalization_assignment", bundle)
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    loggerImpl.logEvent("fp", "_fpc", choiceBundle)
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val processor = first as WorkProcessor
                val future: Future<*> = second as ResultFuture<*>
                val runner = third as WorkerRunner
                // Stays true if the future is interrupted or fails, so listeners are then told to
                // reschedule.
                var reschedule = true
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default
                } catch (e: ExecutionException) {
                    // keep the default
                }
                synchronized(processor.lock) {
                    val workKey = android.support.v4.media.b_2.h(runner.workSpec)
                    val workSpecId = workKey.workSpecId
                    // Removes the entry only if it still maps to this runner, so a newer runner
                    // registered under the same id is left in place.
                    if (processor.findWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Listeners are notified while processor.lock is still held.
                    for (listener in processor.executionListeners as ArrayList<*>) {
                        (listener as ExecutionListener).onExecuted(workKey, reschedule)
                    }
                }
            }
            11 -> {
                ((first as O1_2).b as WorkProcessor).startWork(second as StartToken, third as WorkExtras)
            }
            12 -> {
                if ((first as SwitchState).enabled) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            13 -> {
                (first as EntryNotifier).notifyEntry(second as StateListener, third as Map.Entry<*, *>)
            }
            14 -> {
                if ((first as GateState).open) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            15 -> {
                val searchView = first as EmojiSearchView
                val query = second as String
                val searchAdapter = third as EmojiSearchAdapter
                val emojiSource = searchView.emojiSource
                val emptyResults = EmptyLists.EMPTY
                val results: List<*>?
                if (emojiSource != null) {
                    EmojiRepository.load()
                    val categories = EmojiRepository.categories!!
                    // An empty or one-character query yields an empty list without scanning any
                    // categories.
                    if (query.length > 1) {
                        val allEmojis = ArrayList<Any?>()
                        for (category in categories) {
                            CollectionHelper.addAll(IterableHelper.toList(category.emojiList()), allEmojis)
                        }
                        val matches = ArrayList<SearchMatch>()
                        for (item in allEmojis) {
                            val emoji = item as EmojiItem
                            // First shortcode that contains the query, ignoring case.
                            var match: SearchMatch? = null
                            for (code in emoji.shortcodes as Iterable<*>) {
                                val shortcode = code as String
                                val index = StringHelper.indexOf(shortcode, query, 0, true, 2)
                                if (index >= 0) {
                                    // For example, the query "face" found at index 9 of
                                    // "grinning_face" gives range(9, 13).
                                    match = SearchMatch(emoji, shortcode, Helpers.range(index, query.length + index))
                                    break
                                }
                            }
                            if (match != null) {
                                matches.add(match)
                            }
                        }
                        results = IterableHelper.sortedWith(
                            matches,
                            Comparators.compareBy(ResultSelector(2), ResultSelector(3))
                        )
                    } else {
                        results = emptyResults
                    }
                } else {
                    // A null source also ends up as the empty list, via the fallback below.
                    results = null
                }
                val shownResults = results ?: emptyResults
                // Results are handed to the view's handler, so the adapter is updated on that
                // handler's thread, not on this one.
                searchView.handler.post(PostedTask(1, searchAdapter, shownResults))
            }
            16 -> {
                val loadTask = first as FontLoadTask
                val loadCallback = second as LoadCallback
                val executor = third as ThreadPoolExecutor
                try {
                    val fontConfig = FontConfigs.create(loadTask.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontConfig.loader as FontLoader
                    // The executor is set under the loader's lock before load() starts, so the
                    // load sees it.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    fontConfig.loader.load(FontLoadCallback(loadCallback, executor))
                } catch (e: Throwable) {
                    loadCallback.onFailed(e)
                    executor.shutdown()
                }
            }
            17 -> {
                val surfaceCallback = (first as SurfaceViewPreview).surfaceCallback
                surfaceCallback.clearRequest()
                val pendingClose = surfaceCallback.pendingClose
                val surfaceRequest = second as CameraSurfaceRequest
                // A close was requested before this request arrived. The request is cancelled and
                // its completer resolved with null, so nothing waits on it.
                if (pendingClose) {
                    surfaceCallback.pendingClose = false
                    surfaceRequest.cancel()
                    surfaceRequest.completer.set(null)
                } else {
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.frameListener = third as FrameListener?
                    val size = surfaceRequest.resolution
                    surfaceCallback.targetSize = size
                    // Reset so that tryToComplete only succeeds against a surface that matches the
                    // new request.
                    surfaceCallback.surfaceAttached = false
                    if (!surfaceCallback.tryToComplete()) {
                        DebugLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // Asks the holder for a surface at the requested resolution. Completion
                        // then waits until that surface is created.
                        surfaceCallback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            18 -> {
                val workSpecQueries = (first as WorkDatabase).w()
                val query = SqlQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                query.bindString(1, second as String)
                val database = workSpecQueries.database
                // Throws if called on the main thread, so this branch must run on a background
                // thread.
                database.checkNotMainThread()
                val cursor = Helpers.query(database, query)
                // The ids are read in full and the cursor is closed before any id is acted on. The
                // cursor and the query are released even if reading fails.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    com.bumptech.glide.d_2.b(third as WorkController, id)
                }
            }
            19 -> {
                val container = first as ViewGroup
                val operation = third as EffectOperation
                container.endViewTransition(second as View?)
                (operation.info.controller as EffectController).complete(operation)
            }
            20 -> {
                val key = second as String?
                val value = third as String?
                val metadata = (first as CrashReporter).metadata
                try {
                    (metadata.customKeys.store as KeyValueStore).put(key, value)
                } catch (e: IllegalArgumentException) {
                    val context = metadata.context
                    // Debuggable builds rethrow.
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            21 -> {
                val queueListener = first as QueueListener
                val periods = (second as ItemCollection<*>).asList()
                val analytics = queueListener.analytics
                val player = analytics.player
                val tracker = analytics.queueTracker
                // The queue always becomes a copy of the new list. With an empty list, the
                // previous playing and reading periods are kept.
                tracker.queue = ItemListBase.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as PeriodId
                    tracker.readingPeriod = third as PeriodId
                }
                // The current period is resolved only when none is set, so an existing one
                // survives queue updates.
                if (tracker.currentPeriod as PeriodId? == null) {
                    tracker.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(
                        player,
                        tracker.queue as ItemListBase<*>,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod
                    )
                }
                tracker.updateTimeline((player as PlayerImpl).currentTimeline())
            }
            22 -> {
                val analytics = (first as ListenerWrapper).owner.analytics as PlaybackAnalytics
                val pair = second as Pair<*, *>
                analytics.onError(pair.first as Int, pair.second as PeriodId?, third as Exception?)
            }
            23 -> {
                val holder = first as ValueHolder
                val player = (holder.third as PlayerHolder).player
                val analytics = player.analytics
                val eventTime = analytics.currentEventTime()
                analytics.sendEvent(
                    eventTime,
                    1009,
                    EventTask(eventTime, second as TrackFormat, third as DecoderResult, 9)
                )
            }
            24 -> {
                val syncState = first as SurfaceSyncState
                val rootSurfaceControl = (second as SurfaceView).rootSurfaceControl
                if (rootSurfaceControl != null) {
                    // The group is stored on the sync state before the runnable runs. checkState
                    // throws if the root surface control cannot be added.
                    val group = SyncGroups.create()
                    syncState.syncGroup = group
                    StateChecks.checkState(group.add(rootSurfaceControl, SimpleTask(3)))
                    (third as Runnable).run()
                    // The transaction is applied after the runnable runs, so its changes join this
                    // sync.
                    SurfaceHelper.applyOnDraw(rootSurfaceControl, Transactions.create())
                }
            }
            25 -> {
                val target = first as EventTarget
                val windowIndex = target.windowIndex
                val periodId = target.periodId
                (second as ErrorListener).onError(windowIndex, periodId, third as Exception?)
            }
            26 -> {
                val image = third as EncodedImageData?
                val writer = first as DiskCacheWriter
                val key = second as ImageKey
                // Whether or not the write succeeds, the entry leaves the staging area and the
                // image is closed.
                try {
                    writer.writeToDisk(key, image)
                } finally {
                    writer.stagingArea.remove(key, image!!)
                    EncodedImageData.closeSafely(image)
                }
            }
            27 -> {
                val registry = (first as CameraSession).callbackRegistry
                val callbacks = registry.callbacks as HashSet<SessionCallback>
                val callback = third as SessionCallback
                // Both collections are keyed by the callback, so adding the same callback again
                // keeps one entry and replaces its executor.
                callbacks.add(callback)
                (registry.executors as ArrayMap<SessionCallback, Executor>).put(callback, second as Executor)
            }
            28 -> {
                val flashTask = first as ScreenFlashTask
                DebugLog.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // For example, now = 1,000,000 ms gives an expiry of 1,003,000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                val flashListener = (second as AtomicReference<*>).get() as FlashListener?
                flashTask.screenFlash.apply(expirationTimeMillis, flashListener)
                (third as Completer<Any?>).set(null)
            }
            else -> {
                val context = second as Context
                val bitmap = first as Bitmap
                val mListener = third as FinishCallback
                // When storage is not mounted nothing is written and the callback is never
                // invoked.
                if (Environment.getExternalStorageState() == "mounted") {
                    val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // The file name is the current time in milliseconds, e.g. 1700000000000.png.
                    // Two saves in the same millisecond share one path.
                    val sdPath = picturesDir?.absolutePath.toString() + File.separator +
                        System.currentTimeMillis() + ".png"

                    var fos: FileOutputStream? = null
                    try {
                        val file = File(sdPath)
                        fos = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()

                        // The MIME type is looked up from the file name's .png extension.
                        val contentType = URLConnection.getFileNameMap().getContentTypeFor(file.name)
                        // From Android Q on, the image is inserted through MediaStore under
                        // Pictures; older versions hand the file to the media scanner.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val contentValues = ContentValues()
                            contentValues.put(
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                file.name
                            )
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES
                            )
                            val uri = context.contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                            // If the insert returns no uri, no callback is made on this path.
                            if (uri != null) {
                                var ios: FileInputStream? = null
                                var os: OutputStream? = null
                                try {
                                    os = context.contentResolver.openOutputStream(uri)
                                    ios = FileInputStream(file)
                                    if (os != null) {
                                        StreamCopier.copy(ios, os)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    ios?.close()
                                    os?.close()
                                }
                                // The callback runs on the shared executor, not on this thread.
                                AppExecutors.executor.execute(CallbackTask(mListener, context, uri, 0))
                            }
                        } else {
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(file.absolutePath),
                                arrayOf(contentType),
                                ScanListener(mListener, 1)
                            )
                        }
                        // The temporary copy is no longer needed once it is in the album.
                        file.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        fos?.close()
                    }
                }
            }
        }
    }
}
