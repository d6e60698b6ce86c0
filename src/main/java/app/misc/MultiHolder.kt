/*
 * Holds two untyped slots, first and second, whose meaning is set by kind, and answers many
 * callback interfaces by casting those slots to whatever each method expects. A call therefore
 * only works on an instance built by the matching constructor; any other layout fails with a
 * ClassCastException or NullPointerException at the cast. Besides the constructors, only equals,
 * hashCode, toString, r and onSuccess branch on kind themselves. The cross-process lock is the one
 * layout with a required call order: acquireCrossProcessLock builds a kind 18 holder, which is
 * later passed to releaseCrossProcessLock.
 */
package app.misc

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.Surface
import app.call.BaseActivity
import app.util5.AppUtils
import attributes.AttributeSet2
import callbacks.TaskListener
import com.example.miaow.picture.editor.PictureEditorView
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.V2_2
import listeners.AttributeListener
import permissions.Requester
import tasks.DispatchTask
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap

class MultiHolder : I2.l_2, N6.g_2,
    TaskListener, AttributeListener, G.c_2, F4.c_2, sd.f_2 {

    // Selects which of the merged roles this instance plays.
    val kind: Int
    /**
     * Both slots stay mutable after construction, because unmodifiableMap fills second lazily.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * The argument order puts secondValue before firstValue, and flag is not stored.
     */
    constructor(secondValue: Any?, firstValue: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * Kind 15 gets one empty HashMap in first, the layout getRequestManager expects. Every other
     * kind gets two empty TreeMaps, which evaluateRules walks in ascending key order.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                first = HashMap<Any, Any>()
            }
            else -> {
                first = TreeMap<Any, Any?>()
                second = TreeMap<Any, Any?>()
            }
        }
    }

    /**
     * Both slots are left null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 11 holds a fresh HashMap in first and the factory in second.
     */
    constructor(requestFactory: y5.s_2) : this(11, HashMap<Any, Any>(), requestFactory)

    /**
     * Kind 16 keeps the context as given, and kind 17 keeps its application context, which is null
     * when context is null. Any other kind stores the context together with a fixed disk-cache
     * name in second.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                first = context
            }
            17 -> {
                first = context?.applicationContext
            }
            else -> {
                first = context
                second = "image_manager_disk_cache"
            }
        }
    }

    /**
     * Kind 0 holds the database in first and the value of Q2.b_2(database, 6) in second;
     * getTagsByWorkSpecId and insertWorkSpecTags read these two slots.
     */
    constructor(database: r2.v_2) : this(0, database, Q2.b_2(database, 6)) {
        Ia.b_2(database, 24)
    }

    constructor(delegate: A1.l_2) : this(4, delegate, Any())

    /**
     * In kind 3, onSuccess maps the result through second and completes first, while r fails
     * first.
     */
    constructor(completer: Z.i_2) : this(3, completer, G.m_2.a)

    constructor(source: z7.d0_2, offsets: IntArray) : this(
        14,
        z7.J_2.u(source),
        offsets
    )

    /**
     * Only kind 23 compares by value, against an x0.b_2 through its a and b fields; every other
     * kind falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            23 -> {
                if (other is x0.b_2) {
                    val pair = other

                    pair.a == first &&

                            pair.b == second
                } else {
                    false
                }
            }
            else -> super.equals(other)
        }
    }

    /**
     * Forwards to first while holding second's monitor, so e, b, f and remove on the same instance
     * never overlap. If second is null, the !! throws before anything is forwarded.
     */
    override fun e(id: Q2.j): I2.k? {
        return synchronized(second!!) {
            (first as I2.l_2).e(id)
        }
    }

    /**
     * Caches one request manager per lifecycle in the HashMap in first. On a miss, it builds a
     * manager over a W3.h_2 of the lifecycle, stores it, and registers W3.j(this, lifecycle) on
     * that wrapper. A repeat call with the same lifecycle returns the cached manager and ignores
     * isParentVisible.
     */
    fun getRequestManager(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: androidx.lifecycle.p_2,
        host: S0.X_2,
        isParentVisible: Boolean
    ): com.bumptech.glide.l_2 {
        d4.m_2.a()
        d4.m_2.a()

        val managers = first as HashMap<Any?, Any?>
        var requestManager = managers[lifecycle] as com.bumptech.glide.l_2?

        if (requestManager == null) {
            val glideLifecycle = W3.h_2(lifecycle)
            val treeNode = y4.a_2(this, host)
            requestManager = com.bumptech.glide.l_2(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = requestManager
            glideLifecycle.i(W3.j(this, lifecycle))

            // k() runs only on a manager created by this call, and only when the parent is
            // visible.
            if (isParentVisible) {
                requestManager.k()
            }
        }
        return requestManager
    }

    /**
     * Kind 23 mirrors equals by XOR-ing both slot hashes, with null counted as 0. For example,
     * hashes 5 and 3 give 6.
     */
    override fun hashCode(): Int {
        return when (kind) {
            23 -> {
                val firstHash = first?.hashCode() ?: 0
                firstHash xor (second?.hashCode() ?: 0)
            }
            else -> super.hashCode()
        }
    }

    /**
     * Under the instance lock, this copies the map in first once into an unmodifiable HashMap
     * cached in second. Later changes to first are not reflected, because a non-null second is
     * never rebuilt. If a constructor already set second, that value is returned unchanged.
     */
    @get:Synchronized
    val unmodifiableMap: Map<*, *>
        get() {
            if (second == null) {
                second =
                    Collections.unmodifiableMap(HashMap<Any, Any>(first as Map<Any, Any>))
            }
            return second as Map<*, *>
        }

    /**
     * Removes the editor's selected item from its stack and clears the selection (-1 means none)
     * before forwarding. A null second forwards nothing, but the removal still happens.
     */
    override fun applyAttributes(attrs: AttributeSet2) {
        val editorView = first as PictureEditorView
        if (editorView.selectedIndex != -1) {
            editorView.itemStack.remove(editorView.itemStack[editorView.selectedIndex])
            editorView.selectedIndex = -1
        }
        (second as AttributeListener?)?.applyAttributes(attrs)
    }

    override fun b(id: Q2.j): Boolean {
        return synchronized(second!!) {
            (first as I2.l_2).b(id)
        }
    }

    override fun f(id: Q2.j): I2.k? {
        return synchronized(second!!) {
            (first as I2.l_2).f(id)
        }
    }

    override fun remove(workSpecId: String): List<*> {
        return synchronized(second!!) {
            (first as I2.l_2).remove(workSpecId)
        }
    }

    /**
     * first must hold the permission names as an Array<String>.
     */
    override fun requestPermissions() {
        (second as Requester).requestPermissions(first as Array<String>)
    }

    override fun finish() {
        (second as Requester).finish()
    }

    private fun discardError(e: Throwable?) {

    }

    /**
     * Drops one use of the entry. The nested synchronized blocks re-enter the same monitor on
     * cache. When the entry is not flagged d and its count reaches 0, it is stored in cache.b
     * under entry.a. The result of cache.g is handed to F4.b_2.f after the lock is released.
     * entry.e is notified with the key and true only for an entry released here.
     */
    override fun a(o: Any?) {
        val cache = second as p5.h_2
        val entry = first as p5.c_2
        var released = false
        val reference = synchronized(cache) {
            synchronized(cache) {
                // The count must be positive before the decrement, and B4.i_2.e receives that
                // check.
                B4.i_2.e(entry.c > 0)
                entry.c--
            }
            synchronized(cache) {
                // An entry that is no longer used by any client moves to the exclusive set.
                if (!entry.d && entry.c == 0) {
                    cache.b.w(entry.a, entry)
                    released = true
                }
            }
            cache.g(entry)
        }
        F4.b_2.f(reference)
        val releasedEntry = if (released) entry else null
        if (releasedEntry != null) {
            releasedEntry.e?.n(releasedEntry.a, true)
        }
        // cache.e and cache.c run after every call, whether or not the entry was released.
        cache.e()
        cache.c()
    }

    /**
     * Binds workSpecId to the first placeholder (1-based) and collects column 0 of each row.
     * DISTINCT drops duplicate tags, and no match gives an empty list. The finally block closes
     * the cursor and calls the statement's f even when reading throws.
     */
    fun getTagsByWorkSpecId(workSpecId: String): ArrayList<String> {
        val statement = r2.x_2.e(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        statement.z(1, workSpecId)
        val database = first as r2.v_2
        database.b()
        val cursor = O9.a_2.t(database, statement)
        try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            return result
        } finally {
            cursor.close()
            statement.f()
        }
    }

    /**
     * Each tag gets its own c/j bracket on the database, and p runs only if second's f accepts the
     * Q2.r_2 built from (tag, id). If f throws, j still runs, but the exception ends the loop, so
     * earlier tags stay processed. An empty set does nothing.
     */
    fun insertWorkSpecTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            val workTag = Q2.r_2(tag, id)
            val database = first as r2.v_2
            database.b()
            database.c()
            try {
                (second as Q2.b_2).f(workTag)
                database.p()
            } finally {
                database.j()
            }
        }
    }

    /**
     * The verbose line is written only when level 2 is loggable for the tag. Messages without a
     * name are ignored, and missing params become an empty Bundle. Params whose "_o" equals "clx"
     * go to first and all others to second; a null receiver drops the message.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver = if ("clx" == params.getString("_o")) {
                first as Q7.b_2?
            } else {
                second as Q7.b_2?
            }
            receiver?.d(params, name)
        }
    }

    /**
     * For non-null settings, returns F.g_2.C over two values: S7.n_2.a(source.f) and the sender's
     * y result. y receives the string in first only when source.e is true, and null otherwise.
     */
    override fun q(o: Any?): N6.n_2 {
        val settings = o as a8.a_2?
        return if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            F.g_2.p(null)
        } else {
            val source = second as S7.l_2
            val pending = S7.n_2.a(source.f)
            val owner = source.f
            val sender = owner.m
            val dataCollection = owner.e.a
            F.g_2.C(
                Arrays.asList(
                    pending,
                    sender.y(
                        if (source.e) {
                            first as String?
                        } else {
                            null
                        }, dataCollection
                    )
                )
            )
        }

    }

    /**
     * Kind 1 hands first a B.j with code 1 and the surface, where onSuccess uses code 0. Kind 3
     * fails the completer, and kind 5 classifies a trigger registration error. Other kinds ignore
     * the failure.
     */
    override fun r(e: Throwable?) {
        when (kind) {
            1 -> {
                Ud.h_2.g(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + e,
                    e is B.r0_2
                )
                (first as x0.a_2).accept(
                    B.j(
                        1,
                        second as Surface?
                    )
                )
            }
            3 -> {
                (first as Z.i_2).d(e)
            }
            // frontend.j is cleared first. With the M0 flag off, the error is only logged after
            // g0, without any classification or retry.
            5 -> {
                val frontend = second as J6.C0_2
                frontend.G()
                frontend.j = false
                val service = frontend.b as J6.g0_2
                var failureLevel: Int
                if (!service.g.R(null, J6.x_2.M0)) {
                    frontend.g0()
                    frontend.i().g.b(
                        e,
                        "registerTriggerAsync failed with throwable"
                    )
                } else {
                    // With K0 on, the error is classified as follows. A null message gives 2. An
                    // IllegalStateException, a "garbage collected" message or a
                    // ServiceUnavailableException gives 1, and "Background" in the message also
                    // sets n. A SecurityException whose message does not end in READ_DEVICE_CONFIG
                    // gives 3, and anything else gives 2. With K0 off, the level is 2; in every
                    // case e must be non-null, or e!! throws.
                    if (service.g.R(null, J6.x_2.K0)) {
                        val message = e!!.message
                        frontend.n = false
                        if (message == null) {
                            failureLevel = 2
                        } else if (e is IllegalStateException || message.contains("garbage collected") ||
                            e.javaClass.simpleName == "ServiceUnavailableException"
                        ) {
                            failureLevel = 1
                            if (message.contains("Background")) {
                                frontend.n = true
                            }
                        } else {
                            failureLevel = if (e is SecurityException &&
                                !message.endsWith("READ_DEVICE_CONFIG")
                            ) {
                                3
                            } else {
                                2
                            }
                        }
                    } else {
                        failureLevel = 2
                    }
                    val trigger = first as J6.r1_2?
                    // 1: retriable, 2: retry with backoff, 3: drop the trigger
                    when (failureLevel - 1) {
                        0 -> {
                            val log = frontend.i()
                            val appId = J6.L_2.K(service.m().N())
                            val error = J6.L_2.K(e.toString())
                            log.j.c(
                                appId,
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                                error
                            )
                            // A retriable error resets k to 1 and queues the trigger without
                            // scheduling anything here.
                            frontend.k = 1
                            frontend.b0().add(trigger)
                        }
                        1 -> {
                            frontend.b0().add(trigger)
                            // k starts at 1 and doubles after each scheduled retry, giving 1, 2, 4
                            // up to 32. With k at 32, 32 is scheduled and k becomes 64; the next
                            // failure then resets k to 1 and only logs, leaving the trigger
                            // queued.
                            if (frontend.k > 32) {
                                frontend.k = 1
                                val log = frontend.i()
                                val appId = J6.L_2.K(service.m().N())
                                val error = J6.L_2.K(e.toString())
                                log.j.c(
                                    appId,
                                    "registerTriggerAsync failed. May try later. App ID, throwable",
                                    error
                                )
                            } else {
                                val log = frontend.i()
                                val appId = J6.L_2.K(service.m().N())
                                val delay = J6.L_2.K(frontend.k.toString())
                                val error = J6.L_2.K(e.toString())
                                log.j.e(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    appId,
                                    delay,
                                    error
                                )
                                val retryCount = frontend.k

                                // The scheduler is created lazily on the first backoff and reused
                                // afterwards.
                                if (frontend.l == null) {
                                    frontend.l = J6.I0(
                                        frontend,
                                        service,
                                        0
                                    )
                                }

                                // The log calls k a delay in seconds, and b receives k times 1000,
                                // so k=4 passes 4000.
                                frontend.l.b(retryCount * 1000)
                                frontend.k = frontend.k shl 1
                            }
                        }
                        2 -> {
                            val log = frontend.i()
                            val appId = J6.L_2.K(service.m().N())
                            log.g.c(
                                appId,
                                "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                                e
                            )
                            // Dropping records trigger.b under trigger.c in the array from E().Q()
                            // and writes it back with K. It then resets k and calls g0. trigger
                            // must be non-null here.
                            val array = frontend.E().Q()
                            array.put(trigger!!.c, trigger.b)
                            frontend.E().K(array)
                            frontend.k = 1
                            frontend.g0()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 3 completes with second's apply_2 of the result, and a throwing mapping fails the
     * completer instead. Other kinds, apart from 1, remove first from camera.m and may close the
     * camera.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> {
                (first as x0.a_2).accept(
                    B.j(
                        0,
                        second as Surface?
                    )
                )
            }
            3 -> {
                val completer = first as Z.i_2
                try {
                    completer.b((second as q.a_2).apply_2(o))
                } catch (e: Throwable) {
                    completer.d(e)
                }
            }
            else -> {
                val camera = second as u.v_2
                camera.m.remove(first as app.ui.Z_2)
                // States 1 and 4 go straight to the close check. State 5, or state 6 with k
                // nonzero, first logs the reopen check. Every other state returns without closing.
                val state = u.t_2.n(camera.H)
                if (state != 1 && state != 4) {
                    if (state != 5 && (state != 6 || camera.k == 0)) {
                        return
                    }
                    camera.t("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                // The camera in j is closed and cleared only once m has no entries left.
                if (camera.m.isEmpty()) {
                    if (camera.j != null) {
                        camera.t("closing camera", null)
                        camera.j.close()
                        camera.j = null
                    }
                }
            }
        }
    }

    /**
     * The lock is released before its channel is closed. An IOException from either step is logged
     * and swallowed, and an exception from release skips the close.
     */
    fun releaseCrossProcessLock() {
        try {
            (second as FileLock).release()
            (this.first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    // The download callback of BaseActivity.openLink (first: the activity, second: the file name)
    // stands in app.misc.FileOpenCallback, which these hand the call to.
    override fun p(call: sd.e_2, e: IOException) =
        FileOpenCallback(first as BaseActivity, second as String?).onFailure(call as okhttp3.Call, e)

    /**
     * Each call builds a new FileOpenCallback from the two slots, so nothing is kept between
     * onFailure and onResponse.
     */
    override fun o(call: sd.e_2, response: sd.E_2) =
        FileOpenCallback(first as BaseActivity, second as String?).onResponse(call as okhttp3.Call, response as okhttp3.Response)

    /**
     * Kind 12 prints h[0] to h[8] of the object in first between brackets, followed by the object
     * itself; a null first gives "[ ] null". Kind 23 prints both slots as Pair{first second}.
     */
    override fun toString(): String {
        when (kind) {
            12 -> {
                var result = "[ "
                if (first as a0.f_2? != null) {
                    for (i in 0 until 9) {
                        result = result + (first as a0.f_2).h[i] + " "
                    }
                }
                return result + "] " + (first as a0.f_2?)
            }
            23 -> {
                return "Pair{" + first + " " + second + "}"
            }
            else -> return super.toString()
        }
    }

    /**
     * Runs every rule in first in ascending key order, each with a one-element list holding the
     * same V2_2 wrapper, then every follow-up in second the same way. Before each rule, the
     * evaluation's b is cloned. The clone replaces b when the result is not an h_2 (-1) or its
     * status is 2. Follow-ups never restore b.
     */
    fun evaluateRules(
        runtime: r9.q_2, evaluation: com.google.android.gms.internal.measurement.c_2
    ) {
        val wrapper = V2_2(evaluation)
        val rules = first as TreeMap<Int, Any?>

        for (key in rules.keys) {
            val snapshot = evaluation.b.clone() as com.google.android.gms.internal.measurement.d_2
            val result = (rules[key] as com.google.android.gms.internal.measurement.p_2).a(
                runtime,
                Collections.singletonList(wrapper)
            )
            val status: Int = if (result is com.google.android.gms.internal.measurement.h_2) {
                P1_2.k(result.a)
            } else {
                -1
            }
            // Any outcome other than 2 or -1 keeps the changes made by the rule.
            if (status == 2 || status == -1) {
                evaluation.b = snapshot
            }
        }
        val followUps = second as TreeMap<Int, Any?>
        for (key in followUps.keys) {
            val result = (followUps[key] as com.google.android.gms.internal.measurement.p_2).a(
                runtime,
                Collections.singletonList(wrapper)
            )
            if (result is com.google.android.gms.internal.measurement.h_2) {
                P1_2.k(result.a)
            }
        }
    }

    companion object {
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): MultiHolder? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null

            try {
                fileChannel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                fileLock = fileChannel!!.lock()
                return MultiHolder(
                    18,
                    fileChannel,
                    fileLock
                )
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
                if (fileLock != null) {
                    try {
                        fileLock.release()
                    } catch (releaseError: IOException) {

                    }
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (closeError: IOException) {

                    }
                }
                return null
            }
        }
    }
}
