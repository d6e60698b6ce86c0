/*
 * Carries one of many deferred actions in a single Runnable: the kind fixed at construction picks
 * one branch of run(), and the untyped operands first and second hold that branch's inputs, which
 * the branch casts to the types it needs. Callers must pair each kind with operands of matching
 * types, or run() fails with a cast error. Several branches finish asynchronous work by forwarding
 * a future's outcome to a continuation, settling a task source or calling a listener under its
 * holder's monitor. Others update measurement state, service connections, views or camera
 * parameters. Branch 24 reassigns first while it loops.
 */
package app.tasks3

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Messenger
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import android.view.ViewTreeObserver
import androidx.media.MediaBrowserServiceCompat
import api.ConnectionManager
import apimanager.ApiClient
import apimanager.ApiKey
import apimanager.ApiManager
import app.camera.capture.AuthResult
import camera.CameraFragment
import app.util.ratio.CameraController
import clients.ClientCallbacks
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import app.probe.AccountAccessor
import app.probe.ConnectionUtils
import completion.CacheEntry
import connection.ConnectionResult
import constraints.ConstraintListeners
import coroutines.EmptyContext
import datasource.AbstractDataSource
import datasource.DataSubscriber
import drawing.DrawListenerHolder
import executor.WorkerThreadConfig
import failure.FailureHandler
import app.fingerprint.ConnectionHost
import app.fingerprint.RequestBatch
import fonts.TypefaceHolder
import foreground.ConstraintDispatcher
import fragments.FragmentCallback
import fragments.FragmentHelper
import futures.ListenableFuture
import app.dispatch.TaggedDispatcher
import imageloading.ImageLoader
import jobs.CoroutineUtils
import jobs.TaskCompletion
import jobs.TaskContinuation
import jobs.TaskResult
import listeners.DispatchException
import listeners.ListenerHolder
import listeners.ListenerKey
import measurement.AppMeasurementManager
import measurement.ConditionalProperty
import measurement.ConsentType
import measurement.EventCount
import measurement.EventRecord
import measurement.EventResult
import measurement.EventUploadTask
import measurement.ExperimentsController
import measurement.MeasurementApp
import measurement.ServiceConnection
import measurement.ServiceInfo
import measurement.ServiceTaskQueue
import measurement.SessionState
import app.misc.EventInterceptor
import app.misc.MultiHolder
import app.support.CommonUtils
import promise.TaskCompleter
import results.ResultFactory
import scheduling.LoopTask
import settings.CameraSettings
import targets.ListenerTarget
import targets.TargetWrapper
import tasks.CompletionListener
import tasks.SuccessListener
import tasks.TaskException
import tasks.TaskHolder
import tasks.TaskRunner
import tasks.TaskSource
import utils.MainExecutor
import utils.ThreadChecks
import work.TaskResults
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class TaskRunnable : Runnable {
    // selects the branch of run() this instance executes
    val kind: Int

    // operands of the selected branch; their types depend on kind
    var first: Any? = null
    var second: Any? = null

    /**
     * Sets kind 5 and leaves both operands null, so first and second must be assigned before
     * run(), because branch 5 casts them to non-null types.
     */
    constructor() {
        this.kind = 5
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The argument order is reversed: the first argument is stored in second and the second in
     * first, and opt becomes kind.
     */
    constructor(first: Any?, second: Any?, opt: Int, opt2: Boolean) {
        this.kind = opt
        this.first = second
        this.second = first
    }

    /**
     * Matches branch 1, which reads first as the future to observe and second as the continuation
     * to resume.
     */
    constructor(futureToObserve: ListenableFuture<*>, continuation: TaskContinuation<*>) {
        this.kind = 1
        this.first = futureToObserve
        this.second = continuation
    }

    /**
     * Stores the text in first and the host in second, matching what branch 27 casts them to.
     */
    constructor(tab: ConnectionHost?, opt: Int, seq: CharSequence?) {
        this.kind = 27
        this.first = seq
        this.second = tab
    }

    /**
     * Used by kind 15. The listener is read and called while holding the holder's monitor, so both
     * happen as one step for any code that locks the same monitor. A null listener means nothing
     * is delivered, and getResult() is not called.
     */
    private fun deliverResult() {
        synchronized((second as TaskHolder).monitor) {
            val listener = (second as TaskHolder).listener as SuccessListener<Any?>?
            listener?.onSuccess((first as TaskSource<Any?>).getResult())
        }
    }

    /**
     * Used by kind 17. The worker is looked up by id under the processor's lock, and only its
     * workSpec escapes that lock. If there is no worker or the spec has no constraints, nothing is
     * tracked. Otherwise the spec and its constraint-listening job are stored under the
     * dispatcher's lock with the same derived key, so the two maps stay in step.
     */
    private fun refreshCache() {
        val processor = (second as ConstraintDispatcher).workManager.processor
        val workSpecId = first as String
        val workSpec = synchronized(processor.lock) {
            val handle = processor.getWorker(workSpecId)
            handle?.workSpec
        }
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized((second as ConstraintDispatcher).lock) {
                (second as ConstraintDispatcher).trackedSpecs.put(android.support.v4.media.b_2.h(workSpec), workSpec)
                val dispatcher = second as ConstraintDispatcher
                val job = ConstraintListeners.listen(
                    dispatcher.constraintsTracker,
                    workSpec,
                    dispatcher.taskExecutor.dispatcher,
                    dispatcher
                )
                (second as ConstraintDispatcher).trackingJobs.put(android.support.v4.media.b_2.h(workSpec), job)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 28, including negative values, falls through to the else branch
        // that applies camera settings.
        when (kind) {
            0 -> {
                val tr = second as TaskCallable<Any?>
                // Waits for the future without being interrupted. An ExecutionException is
                // unwrapped to its cause when there is one. Each failure path returns, so
                // onSuccess is never called after fail.
                val value = try {
                    Uninterruptibles.getUninterruptibly(first as Future<*>)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    if (cause != null) tr.fail(cause) else tr.fail(e)
                    return
                } catch (t: RuntimeException) {
                    tr.fail(t)
                    return
                } catch (t: Error) {
                    tr.fail(t)
                    return
                }
                tr.onSuccess(value)
            }
            1 -> {
                val f = first as ListenableFuture<Any?>
                val c = second as TaskCompletion<Any?>
                // Cancellation is checked first, so a cancelled future cancels the continuation
                // instead of resuming it with an exception.
                if (f.isCancelled) {
                    (c as TaskContinuation<Any?>).cancel(null)
                } else {
                    try {
                        c.resumeWith(TaskResults.resultOf(f))
                    } catch (e: ExecutionException) {
                        // The ExecutionException raised while reading the result is unwrapped, and
                        // its cause is required to be non-null by the !! operator.
                        c.resumeWith(ResultFactory.createFailure(e.cause!!))
                    }
                }
            }
            2 -> {
                // Verification runs before any lock is taken. The locks are then taken in the
                // order target stateLock, then holder; other code taking both should use the same
                // order.
                val tw = first as ListenerTarget as TargetWrapper
                tw.verifier.verify()
                synchronized(tw.stateLock) {
                    synchronized(second as ListenerHolder) {
                        val holder = second as ListenerHolder
                        val st = holder.publishingState
                        // Dispatch happens only if a key made from this target and the main
                        // executor instance is found in the published listener list.
                        val key = ListenerKey(first as ListenerTarget, MainExecutor.instance)
                        if ((st.listeners as List<*>).contains(key)) {
                            val wr = first as TargetWrapper
                            try {
                                // 5 is the level passed along with the failure
                                wr.dispatch(holder.screenContext, 5)
                            } catch (e: Throwable) {
                                throw DispatchException(e)
                            }
                        }
                        // prune() runs whether or not the target was dispatched.
                        holder.prune()
                    }
                }
            }
            3 -> {
                (first as MeasurementApp).checkReady()
                // On the main thread the task reposts itself to the measurement scheduler, so the
                // session work below only runs off the main thread.
                if (CommonUtils.isOnMainThread()) {
                    (first as MeasurementApp).scheduler().post(this)
                } else {
                    val st = second as SessionState
                    // Clearing scheduledAt before running means one schedule triggers
                    // runScheduled() once. For example, scheduledAt 1500 is reset to 0 and run; a
                    // second run then sees 0 and skips.
                    val was = st.scheduledAt != 0L
                    st.scheduledAt = 0L
                    if (was) st.runScheduled()
                }
            }
            4 -> {
                val svc = second as AppMeasurementDynamiteService
                val mgr = svc.a
                val experiments = mgr.serviceDispatcher()
                experiments.checkOnWorkerThread()
                experiments.checkInitialized()
                // The app info is built with false, and the upload task receives the callback from
                // first.
                val si = experiments.createAppInfo(false)
                experiments.post(EventUploadTask(experiments, si, (first as Z_2), 6))
            }
            5 -> {
                val experiments = first as ExperimentsController
                experiments.checkOnWorkerThread()
                // Nothing happens below SDK 30. On 30 and above, flushEventCounts() runs even when
                // no count was added.
                if (Build.VERSION.SDK_INT >= 30) {
                    val batching = experiments.prefs().getEventTimestamps()
                    for (ec in second as List<EventCount>) {
                        // A count is queued when its source has no stored timestamp, or when the
                        // stored one is strictly older. Stored 100 with count 120 is queued;
                        // stored 100 with count 100 is not.
                        if (!batching.contains(ec.source) || (batching.get(ec.source) as Long) < ec.timestamp) {
                            experiments.pendingEventCounts().add(ec)
                        }
                    }
                    experiments.flushEventCounts()
                }
            }
            6 -> {
                val experiments = second as ExperimentsController
                experiments.checkOnWorkerThread()
                experiments.checkInitialized()
                val bundle = first as Bundle
                // The bundle must be non-null and its name non-empty before anything else is read.
                ConnectionUtils.checkNotNull(bundle)
                val name = bundle.getString("name")
                ConnectionUtils.checkNotEmpty(name)
                val mgr = experiments.app as AppMeasurementManager
                if (!mgr.isEnabled()) {
                    experiments.log().info.log("Conditional property not cleared since app measurement is disabled")
                } else {
                    val prop = EventRecord(0L, null, name, "")
                    var currentEvent: EventResult? = null
                    // If building the expired event throws IllegalArgumentException, the whole
                    // clear is abandoned with no property sent.
                    try {
                        val existing = experiments.eventManager()
                        bundle.getString("app_id")
                        currentEvent = existing.createEvent(
                            bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"),
                            "",
                            bundle.getLong("creation_timestamp"),
                            true
                        )
                    } catch (e: IllegalArgumentException) {
                        return
                    }
                    // The property is rebuilt from the bundle with the expired event as its last
                    // argument, then handed to the service dispatcher.
                    val cp = ConditionalProperty(
                        bundle.getString("app_id"),
                        "",
                        prop,
                        bundle.getLong("creation_timestamp"),
                        bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"),
                        null,
                        bundle.getLong("trigger_timeout"),
                        null,
                        bundle.getLong("time_to_live"),
                        currentEvent
                    )
                    mgr.serviceDispatcher().setConditionalProperty(cp)
                }
            }
            7 -> {
                val experiments = second as ExperimentsController
                val sc = experiments.sessionController()
                // id stays null when analytics storage consent is denied, the session has expired,
                // or the stored id is 0.
                var id: Long? = null
                if (!sc.prefs().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sc.log().debug.log("Analytics storage consent denied; will not get session id")
                } else {
                    val state = sc.prefs()
                    if (!state.isSessionExpired(System.currentTimeMillis()) && sc.prefs().sessionId.get() != 0L) {
                        id = sc.prefs().sessionId.get()
                    }
                }
                val mgr = experiments.app as AppMeasurementManager
                val cb = first as Z_2
                // A found id is returned through the event manager. Otherwise the callback gets
                // null, and a RemoteException from it is logged instead of rethrown.
                if (id != null) {
                    val dynamite = mgr.eventManager
                    AppMeasurementManager.checkEventManager(dynamite)
                    dynamite.returnLong(cb, id)
                } else {
                    try {
                        cb.h(null)
                    } catch (e: RemoteException) {
                        val log = mgr.logger
                        AppMeasurementManager.checkLogger(log)
                        log.error.logWithCause(e, "getSessionId failed with exception")
                    }
                }
            }
            8 -> {
                val app = (second as AppMeasurementDynamiteService).a
                val jiao = app.controller
                AppMeasurementManager.checkController(jiao)
                jiao.checkOnWorkerThread()
                jiao.checkInitialized()
                val prev = jiao.eventInterceptor
                // The interceptor can be set only once. Passing the same instance again is
                // accepted, but once one is set, any different value, including null, fails
                // checkState.
                val ei = first as EventInterceptor?
                if (ei !== prev) {
                    ConnectionUtils.checkState("EventInterceptor already set.", prev == null)
                }
                jiao.eventInterceptor = ei
            }
            9 -> {
                val conn = second as ServiceConnection
                // Work runs under the connection's lock. The connecting flag is cleared even when
                // the dispatcher is already connected.
                synchronized(conn) {
                    (second as ServiceConnection).connecting = false
                    if (!(second as ServiceConnection).dispatcher.isConnected()) {
                        (second as ServiceConnection).dispatcher.log().verbose.log("Connected to remote service")
                        val mgr = (second as ServiceConnection).dispatcher
                        val binder = first as ServiceInfo
                        mgr.checkOnWorkerThread()
                        // The service is assigned before onServiceConnected() and
                        // runPendingTasks(), so queued tasks run with the binder in place.
                        mgr.service = binder
                        mgr.onServiceConnected()
                        mgr.runPendingTasks()
                    }
                }
            }
            10 -> {
                val sq = first as ServiceTaskQueue
                sq.checkStarted()
                sq.scheduler().checkOnWorkerThread()
                // The pending list is created lazily; second is appended and the queue is drained
                // right away. This requires a started queue and the worker thread.
                if (sq.pendingTasks == null) sq.pendingTasks = ArrayList()
                sq.pendingTasks.add(second as Runnable)
                sq.drainQueue()
            }
            11 -> {
                (first as AbstractDataSource).notifySubscriber(second as DataSubscriber)
            }
            12 -> {
                val ds = second as WorkerThreadConfig
                // The StrictMode policy is set on the current thread before the wrapped runnable
                // runs, so network access inside it kills the process. The policy remains on the
                // thread afterwards.
                if (ds.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                try {
                    (first as Runnable).run()
                } catch (t: Throwable) {
                    // Any Throwable from the wrapped runnable goes to the configured handler
                    // instead of propagating out of run().
                    ds.throwableHandler.handle(t)
                }
            }
            13 -> {
                // A canceled source cancels the result without calling the continuation.
                if ((first as TaskSource<Any?>).canceled) {
                    (second as TaskRunner).resultSource.setCanceled()
                } else {
                    val result = try {
                        (second as TaskRunner).continuation.then(first as TaskSource<Any?>)
                    } catch (e: TaskException) {
                        // A TaskException is unwrapped only when its cause is an Exception;
                        // otherwise the TaskException itself is stored. Each failure path returns,
                        // so setResult is skipped.
                        if (e.cause is Exception) {
                            (second as TaskRunner).resultSource.setException(e.cause as Exception)
                        } else {
                            (second as TaskRunner).resultSource.setException(e)
                        }
                        return
                    } catch (e: Exception) {
                        (second as TaskRunner).resultSource.setException(e)
                        return
                    }
                    (second as TaskRunner).resultSource.setResult(result)
                }
            }
            // Like kind 15, but the completion listener receives the source itself, so it is
            // called whether the task succeeded or failed.
            14 -> synchronized((second as TaskHolder).monitor) {
                val listener = (second as TaskHolder).listener as CompletionListener<Any?>?
                listener?.onComplete(first as TaskSource<Any?>)
            }
            15 -> deliverResult()
            16 -> {
                val ts = first as TaskSource<Any?>
                try {
                    ts.setResult((second as Callable<Any?>).call())
                } catch (e: Exception) {
                    ts.setException(e)
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are wrapped in RuntimeException, so
                    // setException always receives an Exception.
                    ts.setException(RuntimeException(e))
                }
            }
            17 -> refreshCache()
            18 -> {
                val ei = second as MultiHolder
                try {
                    // get() blocks until the auth result is ready. Any exception is swallowed and
                    // leaves the focus indicator untouched.
                    val settings = (first as ListenableFuture<AuthResult>).get()
                    (ei.owner as CameraFragment).focusIndicator.setDisappear(true)
                    if (settings.success) {
                        (ei.owner as CameraFragment).focusIndicator.showSuccess()
                    } else {
                        (ei.owner as CameraFragment).focusIndicator.showFailure()
                    }
                } catch (e: Exception) {
                }
            }
            19 -> {
                val entry = first as CacheEntry<Any?>
                try {
                    val result = (second as Callable<Any?>).call()
                    if (!(entry.completer as TaskCompleter).set(result)) {
                        // This exception is thrown inside the try, so the general catch below
                        // passes it to entry.setException(). The one from a failed cancel is
                        // thrown from a catch block and leaves run().
                        throw IllegalStateException("Cannot set the result of a completed task.")
                    }
                } catch (e: CancellationException) {
                    if (!(entry.completer as TaskCompleter).cancel()) {
                        throw IllegalStateException("Cannot cancel a completed task.")
                    }
                } catch (e: Exception) {
                    entry.setException(e)
                }
            }
            20 -> (second as FragmentCallback).onItemsLoaded(first as ArrayList<*>)
            21 -> {
                val loader = ImageLoader.instance()
                // Must run on the main thread. It marks the first frame drawn, detaches the draw
                // listener in first and clears the remaining listeners.
                ThreadChecks.assertMainThread()
                loader.firstFrameDrawn.set(true)
                (second as DrawListenerHolder).holder.done = true
                (second as DrawListenerHolder).view.getViewTreeObserver()
                    .removeOnDrawListener(first as ViewTreeObserver.OnDrawListener)
                (second as DrawListenerHolder).holder.listeners.clear()
            }
            22 -> {
                val callback = (first as FragmentHelper).messenger as Messenger
                val d = callback.getBinder()
                val tracker = (second as TaggedDispatcher).target
                // The connection record is removed by the messenger's binder. If one existed, its
                // death recipient is unlinked from the record's own messenger binder with flags 0.
                val ci = (tracker as MediaBrowserServiceCompat).b.remove(d) as androidx.media.a_2?
                if (ci != null) {
                    val ci2 = ci.b.a as Messenger
                    ci2.getBinder().unlinkToDeath(ci, 0)
                }
            }
            23 -> (second as TaskCompletion<Any?>).resumeOn(first as TaskResult<out Any?>)
            24 -> {
                // runs queued tasks in place; after 16 of them the rest goes back to the queue
                val lt = second as LoopTask
                // Counts tasks fetched after the first. After 16 runs the 17th task is in first,
                // inlined reaches 16, and the check below can hand the loop back.
                var inlined = 0
                while (true) {
                    try {
                        (first as Runnable).run()
                    } catch (t: Throwable) {
                        // A failing task is logged and the loop continues with the next one.
                        CoroutineUtils.logFailure(EmptyContext.INSTANCE, t)
                    }
                    // first is replaced by the next queued task, and the loop ends when the queue
                    // has none.
                    first = lt.nextTask() ?: break
                    // Both conditions must hold: once tryRunInline(lt) returns true, this
                    // runnable, now holding the next task, is rescheduled, and the loop stops.
                    if (++inlined >= 16 && lt.queue.tryRunInline(lt)) {
                        lt.queue.reschedule(lt, this)
                        break
                    }
                }
            }
            25 -> {
                val handler = second as FailureHandler
                Log.e("ThreadUtils", "onFail: ", first as Throwable)
                // The failure is logged before finish() is called, so logging does not depend on
                // the handler's state.
                handler.finish()
            }
            26 -> {
                val cm = second as ConnectionManager
                val d = (cm.apiManager as ApiManager).clients.get(cm.apiKey as ApiKey) as ApiClient?
                if (d != null) {
                    val result = first as ConnectionResult
                    // Only status code 0 counts as success. Any other result is passed unchanged
                    // to onConnectionFailed.
                    val success = result.statusCode == 0
                    if (success) {
                        cm.connected = true
                        val base = cm.client as ClientCallbacks
                        // Clients that require sign-in get the stored account and scopes, and
                        // nothing is requested when there is no account. Other clients are asked
                        // with no account and their own scopes.
                        if (base.requiresSignIn()) {
                            if (cm.connected) {
                                val account = cm.account as AccountAccessor?
                                if (account != null) base.getRemoteService(account, cm.scopes as Set<*>)
                            }
                        } else {
                            try {
                                base.getRemoteService(null, base.getScopes())
                            } catch (e: SecurityException) {
                                // When the broker refuses with a SecurityException, the client is
                                // disconnected and a new ConnectionResult(10) is reported as the
                                // failure.
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                base.disconnect("Failed to get service from broker.")
                                d.onConnectionFailed(ConnectionResult(10), null)
                            }
                        }
                    } else {
                        d.onConnectionFailed(result, null)
                    }
                }
            }
            27 -> {
                val tab = (second as ConnectionHost).viewModel
                // The batch is created lazily, and the text, which may be null, replaces its
                // content.
                if (tab.messageHolder == null) tab.messageHolder = RequestBatch()
                tab.messageHolder.set(first as CharSequence?)
            }
            28 -> {
                // A null holder target means the typeface is not applied.
                val holder = (first as TaggedDispatcher).target as TypefaceHolder?
                holder?.apply(second as Typeface)
            }
            else -> {
                val controller = second as CameraController
                // The controller edits the current parameters in place, and they are written back
                // to the camera only when applyParameters returns true.
                val params = controller.camera.getParameters()
                if (controller.applyParameters(params, first as CameraSettings)) {
                    controller.camera.setParameters(params)
                }
            }
        }
    }

    /**
     * Only kind 0 adds detail, the callable's string after the class name; every other kind uses
     * the default representation.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> TaskRunnable::class.java.getSimpleName() + "," + (second as TaskCallable<*>)
            else -> super.toString()
        }
    }
}
