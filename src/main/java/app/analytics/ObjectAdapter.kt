/*
 * Adapts one untyped `target` object to many callback, factory and reader interfaces, with `kind`
 * picking the default target and the loader that `build` returns. Each method casts `target` to
 * the one type it needs, so a method may only be called on an instance whose target holds that
 * type; otherwise it fails with a ClassCastException. The session methods share state through the
 * tracker's prefs: `startSessionIfForeground` and `endSession` may set the pending flag, and
 * `beginSession` clears it after writing the session id and logging the start events. The
 * byte-reading methods all advance the same wrapped ByteBuffer, so calls observe each other's
 * position.
 */
package app.analytics

import app.breadcrumbs.BreadcrumbProvider
import app.camera.capture.CloseableHandle
import app.camera.capture.ValueObserver
import app.common.CompletionListener
import app.component.ComponentBase
import app.config.ConfigBuilder
import app.config.MutableConfig
import app.config.MutableOptions
import app.config.Options
import app.config.SourceConfig
import app.configcopy.OptionCopier
import app.crash.BreadcrumbSink
import app.crash.CrashController
import app.crash.LogTask
import app.engine.EngineTask
import app.engine.JobListener
import app.engine.LoadedResource
import app.engine.ReleaseListener
import app.errors.SharedErrors
import app.events.EventReceiver
import app.executors.TaskExecutor
import app.form.FormView
import app.fragments.FragmentController
import app.fragments.LaunchRecord
import app.functions.ValueConsumer
import app.image.ByteReader
import app.image.EndOfInputException
import app.image.LazyDrawableResource
import app.input.InputAction
import app.jobfactory.JobFactory
import app.listeners.MeasurementEventListener
import app.loader.CachingLoader
import app.loader.DataLoader
import app.loader.FetcherFactory
import app.loader.KeyCache
import app.loader.LoaderConfig
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.UriDataLoader
import app.logging.CameraLog
import app.measurement.Flags
import app.measurement.LevelSwitch
import app.measurement.LogBridge
import app.measurement.LogChannel
import app.measurement.MeasurementHub
import app.measurement.SessionTracker
import app.media.buffer.ByteScanner
import app.media.filter.FramePredicate
import app.media.id3.Id3Reader
import app.media.input.ExtractorStream
import app.media.metadata.MediaMetadata
import app.options.DecodeOptions
import app.pool.PoolFactory
import app.pools.ObjectPool
import app.reflect.InstanceFactory
import app.reflect.UnsafeCreator
import app.result.ActivityOutcome
import app.result.ActivityResultHandler
import app.settable.ResultFuture
import app.settable.SettableResult
import app.settings.SettingsSnapshot
import app.tasks.Task
import app.tasks.TaskContinuation
import app.tasks3.TaskCallable
import app.taskutil.TaskResults
import app.transcode.Transcoder
import app.ui.CancelListener
import app.util.EnumOrdinals
import app.work.SimpleTask

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import com.bumptech.glide.load.data.m_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.internal.measurement.m0_2
import com.luck.lib.camerax.PictureCameraActivity

import java.io.EOFException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose adapter: [kind] selects the role it plays and [target] holds the wrapped object.
 */
class ObjectAdapter(
    val kind: Int,
    var target: Any?,
) : ValueObserver,
    ResultCallback,
    ConfigBuilder,
    CancelListener,
    PoolFactory,
    TaskCallable,
    LoaderFactory,
    FetcherFactory,
    ByteReader,
    BreadcrumbProvider,
    EventReceiver,
    InputAction,
    InstanceFactory,
    ActivityResultHandler,
    TaskContinuation,
    Transcoder,
    CompletionListener
{
    companion object {
        @Volatile
        @JvmStatic
        var instance: ObjectAdapter? = null

        /**
         * Builds a JSON object with keys "name" and "parameters", the second holding every bundle
         * entry. For example, event "x" with bundle {a=1} gives {"name":"x","parameters":{"a":1}}.
         * JSONObject.put throws JSONException for a non-finite number, and that exception reaches
         * the caller.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun bundleToJson(
            bundle: Bundle,
            event: String,
        ): String {
            val json = JSONObject()
            val j2 = JSONObject()
            for (key in bundle.keySet()) j2.put(key, bundle[key])
            json.put("name", event)
            json.put("parameters", j2)
            return json.toString()
        }

        /**
         * The adapter starts with a fresh MutableOptions target (kind 1), and the copier receives
         * both the adapter and the config. Whatever the copier writes through the adapter is what
         * `buildConfig` later snapshots.
         */
        @JvmStatic
        fun newWithCallback(config: SourceConfig): ObjectAdapter {
            val v = ObjectAdapter(1)
            config.visit(OptionCopier(0, v, config))
            return v
        }
    }

    // Gives each kind a fresh default target. For example, 16 gets LoaderConfig(7), which `build`
    // wraps in a CachingLoader. Kind 21 leaves target null, and any unlisted kind, such as 0, gets
    // an empty HashSet.
    constructor(i1: Int) : this(i1, null) {
        when (i1) {
            1 -> target = MutableOptions.create()
            2 -> target = ByteScanner(10)
            8 -> target = LinkedHashMap<String, Any?>()
            15 -> target = SharedErrors.missingValue
            16 -> target = LoaderConfig(7)
            17 -> target = KeyCache(500L)
            19 -> target = Task()
            21 -> {}
            26 -> target = SimpleTask()
            else -> target = HashSet<Any?>()
        }
    }

    // Fixes the kind at 20. Setting the order mutates the caller's buffer itself, so the order
    // also changes for any other code holding the same buffer.
    constructor(byteBuffer: ByteBuffer) : this(20, byteBuffer) {
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    // Must run on the tracker's worker thread. The pending flag is set before the foreground
    // check, so when the app is in the background the flag stays true and a later `endSession`
    // starts the session.
    fun startSessionIfForeground() {
        val b1 = target as SessionTracker
        b1.checkOnWorker()
        val prefs = b1.prefs()
        if (prefs.shouldStartSession(System.currentTimeMillis())) {
            b1.prefs().sessionPending.set(true)
            // getMyMemoryState fills `info` for this process, and only IMPORTANCE_FOREGROUND
            // counts.
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                b1.logger().info.log("Detected application was in foreground")
                beginSession(System.currentTimeMillis())
            }
        }
    }

    fun logAtLevel(
        level: Int,
        message: String,
        args: List<*>,
        fromService: Boolean,
        fromClient: Boolean,
    ) {
        // The level is turned into an ordinal and then into a switch case. Cases 2 and 3 pick an
        // error or warning channel by origin, and `fromService` wins over `fromClient`.
        val i2 = LevelSwitch.map[EnumOrdinals.ordinal(level)]
        val b1: ComponentBase = target as LogBridge
        val n: LogChannel =
            when (i2) {
                1 -> b1.logger().debug
                2 ->
                    if (fromService) {
                        b1.logger().serviceError
                    } else if (!fromClient) {
                        b1.logger().internalError
                    } else {
                        b1.logger().error
                    }
                3 ->
                    if (fromService) {
                        b1.logger().serviceWarning
                    } else if (!fromClient) {
                        b1.logger().internalWarning
                    } else {
                        b1.logger().warning
                    }
                4 -> b1.logger().info
                else -> b1.logger().verbose
            }
        // Up to three arguments are forwarded. With none, or with more than three, only the
        // message is logged and the arguments are dropped.
        when (args.size) {
            1 -> n.logWithArg(args[0], message)
            2 -> n.logWithTwoArgs(args[0], message, args[1])
            3 -> n.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> n.log(message)
        }
    }

    // The session service state is reset only when `shouldStartSession` accepts the timestamp. The
    // last active time is recorded in every case, and then a session begins if the flag is
    // pending, whether it was set here or earlier by `startSessionIfForeground`.
    fun endSession(
        timestamp: Long,
        flag: Boolean,
    ) {
        val b1 = target as SessionTracker
        b1.checkOnWorker()
        b1.checkInitialized()
        if (b1.prefs().shouldStartSession(timestamp)) {
            b1.prefs().sessionPending.set(true)
            (b1.hub as MeasurementHub).sessionService().resetState()
        }
        b1.prefs().lastActiveTime.set(timestamp)
        if (b1.prefs().sessionPending.get()) {
            beginSession(timestamp)
        }
    }

    // Runs on the hub's worker, and the URI and its time are stored only while `isEnabled()` is
    // false. An empty bundle yields null, so nothing is stored.
    fun recordDeepLink(
        bundle: Bundle,
        source: String,
    ) {
        val b1 = target as MeasurementHub
        val j1 = b1.worker
        MeasurementHub.ensureRunning(j1)
        j1.assertCurrentThread()
        if (!b1.isEnabled()) {
            val s1: String? =
                if (bundle.isEmpty) {
                    null
                } else {
                    // An empty source falls back to the path "auto". For example, source "" with
                    // bundle {k="v"} builds "auto?k=v". `getString` is used, so each value is read
                    // as a String.
                    val path = if (source.isEmpty()) "auto" else source
                    val builder = Uri.Builder()
                    builder.path(path)
                    for (key in bundle.keySet()) {
                        builder.appendQueryParameter(key, bundle.getString(key))
                    }
                    builder.build().toString()
                }
            if (!TextUtils.isEmpty(s1)) {
                // The stored time is what `hasStoredSessionTime` and `isSessionExpired` later
                // read.
                val h1 = b1.prefs
                MeasurementHub.ensureInitialized(h1)
                h1.storedUri.set(s1)
                MeasurementHub.ensureInitialized(h1)
                val currentTimeMillis = System.currentTimeMillis()
                h1.storedTime.set(currentTimeMillis)
            }
        }
    }

    // Does nothing while the hub is disabled, so the pending flag and session id stay unchanged.
    fun beginSession(stamp: Long) {
        val b1 = target as SessionTracker
        b1.checkOnWorker()
        val b2 = b1.hub as MeasurementHub
        if (!b2.isEnabled()) {
            return
        }
        b1.prefs().lastActiveTime.set(stamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = b1.logger()
        logger.info.logWithArg(elapsedRealtime, "Session started, time")
        // The session id is the start stamp in whole seconds. For example, stamp 5123 ms gives id
        // 5.
        val sessionId = stamp / 1000L
        b1.eventLogger().setUserProperty(stamp, sessionId, "auto", "_sid")
        b1.prefs().sessionId.set(sessionId)
        // Clearing the pending flag here stops `endSession` from starting another session until
        // `shouldStartSession` or `startSessionIfForeground` sets the flag again.
        b1.prefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        b1.eventLogger().logEvent(stamp, bundle, "auto", "_s")
        // A second "_ssr" event carries the stored first-open referrer, but only when that
        // referrer is non-empty.
        val referrer = b1.prefs().firstOpenReferrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val bundle1 = Bundle()
            bundle1.putString("_ffr", referrer)
            b1.eventLogger().logEvent(stamp, bundle1, "auto", "_ssr")
        }
    }

    fun hasStoredSessionTime(): Boolean {
        val h1 = (target as MeasurementHub).prefs
        MeasurementHub.ensureInitialized(h1)
        // An unset or zero stored time counts as absent.
        return h1.storedTime.get() > 0L
    }

    // Expired means strictly more time has passed than the configured limit. For example, stored
    // 1000, now 5000 and limit 3000 give 4000 > 3000, so the result is true. With no stored time
    // the result is always false.
    fun isSessionExpired(): Boolean {
        if (!hasStoredSessionTime()) {
            return false
        }
        val b1 = target as MeasurementHub
        val currentTimeMillis = System.currentTimeMillis()
        val h1 = b1.prefs
        MeasurementHub.ensureInitialized(h1)
        val l = currentTimeMillis - h1.storedTime.get()
        val flag = Flags.storedTimeLimit
        return l > b1.config.getLong(null, flag)
    }

    // Replaces the target with the sink that `onEvent` writes to. Passing null turns `onEvent`
    // into a no-op.
    override fun registerHandler(handler: BreadcrumbSink?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    // Clamps the skip to the bytes remaining. For example, with 10 remaining, skip(25) moves 10
    // and returns 10. The cast to Buffer makes the call bind to Buffer.position(int).
    override fun skip(l: Long): Long {
        val b1 = target as ByteBuffer
        val count = minOf(b1.remaining().toLong(), l).toInt()
        (b1 as Buffer).position(b1.position() + count)
        return count.toLong()
    }

    // Masks the signed byte into the range 0..255; for example, byte -1 reads as 255. The method
    // throws EndOfInputException instead of letting get() underflow.
    @Throws(EndOfInputException::class)
    override fun readUInt8(): Short {
        val b1 = target as ByteBuffer
        if (b1.remaining() < 1) throw EndOfInputException()
        return (b1.get().toInt() and 0xFF).toShort()
    }

    // Serializes the event as "$A$:" followed by the JSON and stamps it with milliseconds since
    // the core's start time. The breadcrumb is then queued on the disk worker. If serialization
    // fails, the event is only logged and dropped, and a null sink skips everything.
    override fun onEvent(
        bundle: Bundle,
        event: String,
    ) {
        val b1 = target as BreadcrumbSink?
        if (b1 != null) {
            try {
                val json = "\$A\$:" + bundleToJson(bundle, event)
                val core = b1.core
                val l = System.currentTimeMillis() - core.startTime
                core.workers.diskWorker.submit(LogTask(core, l, json, 0))
            } catch (e1: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    // Result code 0 equals Activity.RESULT_CANCELED, and it is set before the back press so that
    // it is the result the activity finishes with.
    override fun onCancel() {
        val b1 = target as PictureCameraActivity
        b1.setResult(0)
        b1.onBackPressed()
    }

    @Throws(EndOfInputException::class)
    override fun readUInt16(): Int {
        // Reads big-endian, because Kotlin evaluates the left operand first. For example, bytes
        // 0x12 and 0x34 give 0x1234 (4660). With one byte left, that byte is consumed before the
        // second read throws.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    // Every field of the factory must already hold the cast type. Note that the executors are
    // passed in the order disk, source, unlimited, animation, which differs from the order they
    // are read.
    override fun create(): Any {
        val b1 = target as JobFactory
        val diskExecutor = b1.diskExecutor as TaskExecutor
        val jobListener = b1.jobListener as JobListener
        val releaseListener = b1.releaseListener as ReleaseListener
        val sourceExecutor = b1.sourceExecutor as TaskExecutor
        val unlimitedExecutor = b1.unlimitedExecutor as TaskExecutor
        val animationExecutor = b1.animationExecutor as TaskExecutor
        val pool = b1.pool as ObjectPool
        return EngineTask(
            diskExecutor,
            sourceExecutor,
            unlimitedExecutor,
            animationExecutor,
            jobListener,
            releaseListener,
            pool,
        )
    }

    // The returned future is already finished with the target throwable as its error and a null
    // value.
    override fun get(): Any {
        val future: ResultFuture = SettableResult()
        val error = target as Throwable
        future.finish(error, null)
        return future
    }

    // Copies up to `length` bytes into the start of `bytes`, and `length` must not exceed
    // `bytes.size`. The method returns -1 when the buffer is exhausted and also when `length` is
    // 0.
    override fun read(
        length: Int,
        bytes: ByteArray,
    ): Int {
        val buffer: ByteBuffer = target as ByteBuffer
        val min: Int = length.coerceAtMost(buffer.remaining())
        if (min == 0) return -1
        buffer.get(bytes, 0, min)
        return min
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 = m_2(1, uri, target as ContentResolver)

    override fun onValue(value: Any?) {
        (target as ValueConsumer).accept(value)
    }

    // A null resource passes through unchanged; any other resource is wrapped together with the
    // target Resources.
    override fun transcode(
        resource: LoadedResource?,
        options: DecodeOptions?,
    ): LoadedResource? = if (resource == null) null else LazyDrawableResource(target as Resources, resource)

    // Results are matched to the most recently started launch, because pollLast takes the newest
    // record first. With no pending launch, or when the recorded `who` no longer maps to a
    // fragment, the result is only logged.
    override fun onResult(value: Any?) {
        val outcome = value as ActivityOutcome
        val b1 = target as FragmentController
        val record = b1.pendingLaunches.pollLast() as LaunchRecord?
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this)
        } else {
            val store = b1.fragmentStore
            val who: String = record.who
            val fragment = store.findByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                fragment.deliverResult(record.requestCode, outcome.resultCode, outcome.data)
            }
        }
    }

    fun buildConfig(): app.usecase.UseCaseSettings {
        // Snapshots the options at the time of the call; this requires a kind 1 target.
        return app.usecase.UseCaseSettings(1, Options.from(target as MutableOptions))
    }

    override fun mutableConfig(): MutableConfig {
        throw NullPointerException()
    }

    override fun readInput() {
        (target as FormView).inputField.text.toString()
    }

    override fun onError(e: Throwable) {
        CameraLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    override fun onSuccess(value: Any?) {
        value as Void?
    }

    // A null settings snapshot skips sending and returns a task already completed with null.
    // Otherwise reports are prepared, sent on the background executor and `reportsSignal` is
    // completed, and the same null-completed task is returned.
    override fun then(value: Any?): Task {
        val result: Task
        if ((value as SettingsSnapshot?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null,
            )
            result = TaskResults.forValue(null)
        } else {
            val b1 = target as O1_2
            CrashController.prepareReports(b1.c as CrashController)
            val controller = b1.c as CrashController
            controller.reportSender.send(null, controller.executors.background)
            controller.reportsSignal.complete(null)
            result = TaskResults.forValue(null)
        }
        return result
    }

    // Any failure closes the wrapped handle.
    override fun onFailure(e: Throwable) {
        (target as CloseableHandle).close()
    }

    // Kind 16 wraps the LoaderConfig created by the constructor in a CachingLoader. Every other
    // kind passes this adapter to a UriDataLoader.
    override fun build(registry: LoaderRegistry): DataLoader =
        when (kind) {
            16 -> CachingLoader(
                1,
                target as LoaderConfig,
            )

            else -> UriDataLoader(this)
        }

    // Scans consecutive tags at the stream's peek position and decodes only the first one; later
    // tags are skipped. The loop stops at end of input or when a 10-byte header lacks the marker.
    // For example, tags with bodies 100 and 20 give a total of 110 + 30 = 140 bytes.
    fun readId3Metadata(
        input: ExtractorStream,
        predicate: FramePredicate?,
    ): MediaMetadata? {
        val b1 = target as ByteScanner
        var metadata: MediaMetadata? = null
        var number = 0
        while (true) {
            try {
                input.peekBytes(b1.data, 0, 10, false)
            } catch (endOfStream: EOFException) {
                break
            }
            // Rewinds the scanner so each header is parsed from byte 0 of the freshly peeked data.
            b1.setPosition(0)
            // 4801587 is the "ID3" tag marker.
            if (b1.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the three header bytes between the marker and the size.
            b1.skipBytes(3)
            val y = b1.readSynchsafeInt()
            // The total tag length is the body plus the 10-byte header that has already been
            // peeked.
            val i2 = y + 10
            if (metadata == null) {
                // The header bytes are copied in first, so the decoder receives the whole tag from
                // offset 0.
                val bytes = ByteArray(i2)
                System.arraycopy(b1.data, 0, bytes, 0, 10)
                input.peekBytes(bytes, 10, y, false)
                metadata = Id3Reader(predicate).decode(i2, bytes)
            } else {
                input.advancePeek(y, false)
            }
            number += i2
        }
        // Resetting the peek and then advancing by the total leaves the peek position just after
        // the last tag.
        input.peekOffset = 0
        input.advancePeek(number, false)
        return metadata
    }

    // Null values are stored as they are. Boxed scalars and typed arrays of the listed kinds are
    // stored unchanged. Primitive arrays are boxed; for example, IntArray [1,2] becomes
    // Array<Int>.
    fun putAll(values: Map<String, Any?>) {
        for ((key, value) in values) {
            val b1 = target as LinkedHashMap<String, Any?>
            if (value == null) {
                b1[key] = value
                continue
            }
            val kind = value::class
            // Supported scalars and typed arrays are stored as is; primitive arrays are boxed.
            if (kind == Boolean::class ||
                kind == Byte::class ||
                kind == Int::class ||
                kind == Long::class ||
                kind == Float::class ||
                kind == Double::class ||
                kind == String::class ||
                kind == Array<Boolean>::class ||
                kind == Array<Byte>::class ||
                kind == Array<Int>::class ||
                kind == Array<Long>::class ||
                kind == Array<Float>::class ||
                kind == Array<Double>::class ||
                kind == Array<String>::class
            ) {
                b1[key] = value
                continue
            }
            b1[key] =
                if (kind == BooleanArray::class) {
                    (value as BooleanArray).toTypedArray()
                } else if (kind == ByteArray::class) {
                    (value as ByteArray).toTypedArray()
                } else if (kind == IntArray::class) {
                    (value as IntArray).toTypedArray()
                } else if (kind == LongArray::class) {
                    (value as LongArray).toTypedArray()
                } else if (kind == FloatArray::class) {
                    (value as FloatArray).toTypedArray()
                } else if (kind == DoubleArray::class) {
                    (value as DoubleArray).toTypedArray()
                } else {
                    // Any other type, such as a Short or a List, throws. Entries put before the
                    // failing key remain in the map.
                    throw IllegalArgumentException("Key $key has invalid type $kind")
                }
        }
    }

    // The duplicate check and the insertion share one lock on `b1.e`, so the same listener is
    // stored at most once; a repeat call only logs and returns. The registration call runs after
    // the lock is released.
    fun registerEventListener(listener: MeasurementEventListener) {
        val b1 = target as l0_2
        val wrapper =
            synchronized(b1.e) {
                for (i in b1.e.indices) {
                    if (listener == (b1.e[i] as Pair<*, *>).first) {
                        Log.w(b1.a, "OnEventListener already registered.")
                        return
                    }
                }
                val created = j0_2(listener)
                b1.e.add(Pair(listener, created))
                created
            }
        // When `b1.h` is non-null, a direct registration that succeeds returns at once. Each
        // listed exception is logged and falls through to the `b1.e(m0_2(...))` call, which is
        // also the only path when `b1.h` is null.
        if (b1.h != null) {
            try {
                b1.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e2: RemoteException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: BadParcelableException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: IllegalArgumentException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: IllegalStateException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: NetworkOnMainThreadException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: NullPointerException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: SecurityException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            } catch (e2: UnsupportedOperationException) {
                Log.w(
                    b1.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                )
            }
        }
        b1.e(
            m0_2(
                b1,
                wrapper,
                2,
            ),
        )
    }

    // Only the first completion wins: it records the error, wakes threads waiting on the lock and
    // notifies listeners, all while holding the lock. Any later call throws IllegalStateException.
    fun failWith(e1: Exception) {
        val task = target as SimpleTask
        synchronized(task.lock) {
            if (!task.isComplete) {
                task.isComplete = true
                task.error = e1
                (task.lock as Object).notifyAll()
                task.notifyListeners()
                return
            }
        }
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    // The target must be a Class. Any exception from the creator is rethrown as a RuntimeException
    // that names the type.
    override fun construct(): Any {
        val type = target as Class<*>
        try {
            return UnsafeCreator.DEFAULT.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }
}
