/*
 * One class stands in for many single-method listeners and factories. Methods that serve several
 * roles (permission results, picker results, success callbacks and loader creation) branch on
 * kind. Most other methods cast target to the one type they expect and pass the call on, so a kind
 * and target that don't match fail with a cast error at call time. The cache helpers work as a
 * group: writeCacheFile stores under a temporary name, findCachedFile looks only for final names,
 * and both build paths from getNetworkCacheDir and cacheFileName.
 */
package app.callbacks

import app.chat.tasks.AssistantMediaResultListener
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.ObjectAdapter
import app.camera.CameraUseCase
import app.camera.StringParts
import app.camera.actions.CancelHandler
import app.camera.capture.CameraCallbackHolder
import app.camera.config.MutableOptions
import app.camera.config.ReadableOptions
import app.camera.futures.CombinedFuture
import app.camera.futures.FutureListener
import app.camera.listener.CaptureEventListener
import app.camera.target.TargetOptions
import app.chat.tasks.AssistantChatFragment
import app.checks.Checks
import app.concurrent.FutureCompleter
import app.concurrent.FutureResolver
import app.crash.ContinuationAdapter
import app.crash.CrashController
import app.crash.CrashHandlingCall
import app.crash.TaskWaiter
import app.fragments.PageManager
import app.fragments.PendingLaunch
import app.input.TextSubmitListener
import app.jobs.WrappedTarget
import app.json.TypeAdapterException
import app.json.construct.ObjectFactory
import app.launcher.ResultCallback
import app.loader.AdapterLoader
import app.media.CameraPage
import app.media.PickerFragment
import app.media.viewer.MediaViewer
import app.misc.CacheContext
import com.luck.picture.lib.entity.LocalMedia
import app.misc.SdkChecks
import app.permission.PermissionRequester
import app.picker.GrantResultListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.picker.ReleaseHandler
import app.picker.base.PickerBase
import app.session.SessionSource
import app.session.config.SessionConfig
import app.session.model.SessionInfo
import app.session.store.SessionStore
import app.settings.SettingsProvider
import app.sheet.EdgeToEdgeCallback
import app.sheet.InsetSheetDialog
import app.supply.ValueSupplier
import app.tasks.TaskCancelListener
import app.tasks.TaskFailureListener
import app.tasks.TaskSuccessListener
import app.text.TextOps
import app.ui.InputPanel
import app.util.StateChecks
import app.view.InsetsListener
import app.view.WindowInsetsState
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j
import com.luck.lib.camerax.widget.CaptureLayout
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.chat.group.ActivityGroupChatPage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock

// One callback type for many roles: kind selects the behaviour, target holds the object it acts on.
class MultiTypeCallback(val kind: Int, var target: Any?) : FutureListener<Any?>, OnResultCallbackListener<LocalMedia?>, ValueSupplier,
    FutureResolver<Any?>, PermissionRequester, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, TaskSuccessListener<Any?>,
    TaskFailureListener, TaskCancelListener, CancelHandler, ObjectFactory, ResultCallback<Any?>, CaptureEventListener,
    GrantResultListener<Any?>, ReleaseHandler, InsetsListener, TextSubmitListener {

    /**
     * Checks.notNull runs only after the primary constructor has already stored target with kind
     * 9.
     */
    constructor(target: WrappedTarget) : this(9, target) {
        Checks.notNull(target)
    }

    /**
     * Only kinds 2, 10, 16 and 17 build their own target here; for any other kind target stays
     * null, so the caller must assign it before a method casts it.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            2 -> {
                // Registers the use case class and a unique default name in a fresh options bundle.
                val options: ReadableOptions = MutableOptions.create()
                target = options
                var existingClass: Any? = null
                var existingName: Any? = null
                try {
                    // An IllegalArgumentException from retrieve is treated as the option being
                    // absent, and existingClass stays null.
                    existingClass = options.retrieve(TargetOptions.TARGET_CLASS)
                } catch (ignored: IllegalArgumentException) {
                }
                val targetClass = existingClass as Class<*>?
                if (targetClass != null && targetClass != CameraUseCase::class.java) {
                    // A missing class or CameraUseCase itself passes the check; any other class
                    // already stored is rejected before anything is written.
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val mutableOptions = target as MutableOptions
                mutableOptions.insert(TargetOptions.TARGET_CLASS, CameraUseCase::class.java)
                try {
                    existingName = mutableOptions.retrieve(TargetOptions.TARGET_NAME)
                } catch (ignored: IllegalArgumentException) {
                }
                if (existingName == null) {
                    // A name already stored is kept; otherwise the name becomes the canonical
                    // class name, a dash and a random UUID, so two bundles never share a default
                    // name.
                    val name = CameraUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
                    mutableOptions.insert(TargetOptions.TARGET_NAME, name)
                }
            }
            10 -> target = ReentrantLock()
            // With a count of one, the first of onSuccess (any kind but 3), onDone or onError
            // releases every waiter; further countDown calls leave it at zero.
            16 -> target = CountDownLatch(1)
            17 -> target = ObjectAdapter(17)
        }
    }

    /**
     * The latch is counted down on error as well as on success, so a waiter is released either way
     * and must check the outcome itself.
     */
    override fun onError(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onRecordProgress(recordedTime: Long) {
        val layout = target as CaptureLayout
        // Each capture event is forwarded only when the layout's a is non-null; otherwise it is
        // dropped.
        layout.a?.onRecordProgress(recordedTime)
    }

    override fun onRecordEnd(time: Long) {
        val layout = target as CaptureLayout
        layout.a?.onRecordEnd(time)
        // c() runs even when a is null, so the layout reacts to the end of recording without a
        // listener.
        layout.c()
    }

    override fun onCancel() {
        (target as CameraCallbackHolder).handleCancel()
    }

    override fun requestCameraPermission() {
        RequestBodyFactory.requestPermissions((target as CameraCallbackHolder).host, 1102)
    }

    override fun buildSessionInfo(): Any {
        val fetchContext = target as SessionSource
        // Both the config and the store must have the concrete session types; otherwise the cast
        // throws before SessionInfo is built.
        return SessionInfo(fetchContext.config as SessionConfig, fetchContext.store as SessionStore)
    }

    override fun openUriData(
        uri: Uri,
    ): e_2<*> {
        val contentResolver = target
        return a_2(contentResolver as ContentResolver, uri, 1)
    }

    override fun onRecordCancel() {
        val layout = target as CaptureLayout
        layout.a?.onRecordCancel()
        // Unlike onRecordEnd, a cancel hides l instead of calling c().
        layout.l.visibility = View.INVISIBLE
    }

    override fun openAssetData(
        assets: AssetManager,
        asset: String
    ): e_2<*> {
        // This factory doesn't read target, so it works whatever target holds.
        return j(assets, asset, 1)
    }

    override fun disposeImage() {
        (target as MediaViewer).releaseListener?.onRelease()
    }

    override fun onZoom(zoom: Float) {
        val layout = target as CaptureLayout
        layout.a?.onZoom(zoom)
    }

    override fun onRecordTick(timeMillis: Long) {
        val layout = target as CaptureLayout
        layout.a?.onRecordTick(timeMillis)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPermissionsResult(
        result: Any?
    ) {
        // Kind 21 routes a permission map to a fragment through the page manager; every other kind
        // treats the result as a picked Uri for a PickerFragment.
        when (kind) {
          21 -> {
              val resultMap = result as Map<String, Boolean>
              val permissions = resultMap.keys.toTypedArray()
              // Keys and values come from the same map, so index i of permissions lines up with
              // index i of grantResults.
              val values = ArrayList(resultMap.values)
              // 0 for a granted permission, -1 for a denied one
              val grantResults = IntArray(values.size)
              for (index in 0 until values.size) {
                  // For example, a map {a=true, b=false} gives permissions [a, b] and grantResults
                  // [0, -1].
                  grantResults[index] = if (values[index]) 0 else -1
              }
              val fragmentManager = target as PageManager
              // pollFirst takes the oldest pending launch, so results are matched to requests in
              // the order they were made; an empty queue yields null and the result is only
              // logged.
              val requestedState = fragmentManager.pendingLaunches.pollFirst() as PendingLaunch?
              if (requestedState == null) {
                  Log.w("FragmentManager", "No permissions were requested for $this")
              } else {
                  val who: String? = requestedState.who
                  // The fragment is found again by its who string; if it has left the store, the
                  // result is logged and dropped.
                  val targetInfo = fragmentManager.pageStore.findByWho(who)
                  if (targetInfo == null) {
                      Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
                  } else {
                      targetInfo.deliverPermissionResult(requestedState.requestCode, permissions, grantResults)
                  }
              }
          }
          else -> {
              val uri = result as Uri?
              val view: PickerBase = target as PickerFragment
              if (uri != null) {
                  val mediaItem = view.createMedia(uri.toString())
                  // Under scoped storage the media keeps its path; otherwise path is replaced by
                  // realPath.
                  mediaItem.path = if (SdkChecks.isScopedStorage()) mediaItem.path else mediaItem.realPath
                  // Selection is confirmed only when addMedia returns 0; any other return, or a
                  // null Uri, cancels it.
                  if (view.addMedia(mediaItem, false) == 0) {
                      view.confirmSelection()
                  } else {
                      view.cancelSelection()
                  }
              } else {
                  view.cancelSelection()
              }
          }
        }
    }

    override fun onStopRecording() {
        val layout = target as CaptureLayout
        layout.a?.onStopRecording()
        layout.l.visibility = View.INVISIBLE
    }

    override fun onTextSubmit() {
        val binding = target as InputPanel
        val query = binding.input.text
        query.toString()
    }

    override fun onResult(mediaItems: ArrayList<LocalMedia?>) {
        when (kind) {
            4 -> {
                val count = mediaItems.size.toString()
                val urls = ArrayList<String?>()
                for (index in 0 until mediaItems.size) {
                    val item = mediaItems[index]
                    if (item != null) {
                        val fileName: String = item.fileName
                        val path: String = item.path
                        val realPath: String = item.realPath
                        val availablePath: String = item.getAvailablePath()
                        // Only realPath is collected, and null items are skipped, so urls can be
                        // shorter than mediaItems.
                        urls.add(item.realPath)
                    }
                }
                val previewIntent = Intent()
                val bundle = Bundle()
                // The paths travel to the preview screen as a string list under KEY_URL_IMAGE.
                bundle.putStringArrayList("KEY_URL_IMAGE", urls)
                previewIntent.putExtras(bundle)
                val activity = target as ActivityGroupChatPage
                previewIntent.setClass(activity, ActivityPreviewImage::class.java)
                activity.previewLauncher.launch(previewIntent)
            }
            // The assistant chat's picker result moved to app.chat.tasks.AssistantMediaResultListener.
            else -> AssistantMediaResultListener(target as AssistantChatFragment).onResult(mediaItems as ArrayList<LocalMedia>)
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        val host = target as InsetSheetDialog
        val callback = host.edgeCallback
        // The previous callback is removed before a new one is built from the latest insets, so
        // each inset change leaves a single callback for this dialog in W.
        if (callback != null) {
            val dispatcher = host.behavior
            dispatcher.W.remove(callback)
        }
        val newCallback = EdgeToEdgeCallback(host.sheetView, insets)
        host.edgeCallback = newCallback
        newCallback.applyTo(host.window)
        val callbackDispatcher = host.behavior
        val callbackToAdd = host.edgeCallback
        val callbacks = callbackDispatcher.W
        // The contains check keeps the callback from being added twice.
        if (!callbacks.contains(callbackToAdd)) {
            callbacks.add(callbackToAdd)
        }
        // The insets are returned unchanged, so they aren't consumed and pass on as they came.
        return insets
    }

    override fun onSuccess(item: Any?) {
        when (kind) {
            // Kind 3 runs target as a Runnable; every other kind treats target as a latch and
            // releases it.
            3 -> (target as Runnable).run()
            else -> (target as CountDownLatch).countDown()
        }
    }

    override fun onFailureIgnored(e: Throwable) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun setFutureResult(
        setFuture: FutureCompleter<Any?>
    ): Any {
        val self = target as CombinedFuture<Any?>
        // A second call fails the state check, so a CombinedFuture accepts one completer only.
        StateChecks.ensure("The result can only set once!", self.completer == null)
        self.completer = setFuture
        // The returned label includes this callback's toString.
        return "ListFuture[$this]"
    }

    override fun onDone() {
        (target as CountDownLatch).countDown()
    }

    override fun createLoader(
        descriptor: SetGroupMuteAction
    ): DataLoader {
        // Kinds 13, 14 and 15 pick an asset, resource or content-Uri loader; any other kind wraps
        // the ObjectAdapter in target, such as the one kind 17 creates in its constructor.
        return when (kind) {
            13 -> {
                val assets = target as AssetManager
                // This callback is handed to the loader as well as the AssetManager; it is also an
                // AssetFetcherFactory.
                LocalResourceLoader(0, assets, this)
            }
            14 -> {
                val binary = ResourceUriFactory.DEFAULT
                val resources = target as Resources
                LocalResourceLoader(resources, binary)
            }
            // ContentUriLoader gets this callback, which also implements UriFetcherFactory.
            15 -> ContentUriLoader(this)
            else -> {
                val encoder = target as ObjectAdapter
                AdapterLoader(encoder)
            }
        }
    }

    override fun onIntArrayResult(
        result: Any?
    ) {
        val intResults = result as IntArray
        // The raw int grant results go unchanged to the static handler of the CameraPage held in
        // target.
        CameraPage.handleGrantResults(target as CameraPage, intResults)
    }

    /**
     * Candidates are tried as JSON, then ZIP, then GZIP, and the first that exists wins. Only
     * final names are built (isTemp false), so a temporary file being written is never returned;
     * null means none exists.
     */
    fun findCachedFile(
        url: String
    ): File? {
        var file = File(getNetworkCacheDir(), cacheFileName(url, ItemClickListener.JSON, false))
        if (file.exists()) {
            return file
        }
        file =
            File(getNetworkCacheDir(), cacheFileName(url, ItemClickListener.ZIP, false))
        if (file.exists()) {
            return file
        }
        file =
            File(getNetworkCacheDir(), cacheFileName(url, ItemClickListener.GZIP, false))
        return if (file.exists()) {
            file
        } else null
    }

    fun handleUncaughtException(
        settings: SettingsProvider,
        thread: Thread,
        ex: Throwable
    ) {
        val handler = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions get handled one after
        // another.
        synchronized(handler) {
            val errorLog = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", errorLog, null)
            }
            val timestamp = System.currentTimeMillis()
            val dataProvider = handler.workers.common
            val crashlyticsCall = CrashHandlingCall(handler, timestamp, ex, thread, settings)
            // Under the provider's lock, the crash call is chained after the current tail and
            // becomes the new tail, so it runs after work already queued on that chain.
            val crashlyticsFuture = synchronized(dataProvider.lock) {
                val next = dataProvider.tail.chain(dataProvider.executor, ContinuationAdapter(2, crashlyticsCall))
                dataProvider.tail = next
                next
            }
            try {
                // The crashing thread blocks until the chained call finishes; a timeout and any
                // other exception are logged and not rethrown.
                TaskWaiter.await(crashlyticsFuture)
            } catch (te: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Error handling uncaught exception",
                    e
                )
            }
        }
    }

    fun getNetworkCacheDir(): File {
        val compositionTarget = target as CacheContext
        // The directory is resolved again on every call, so it is recreated if it was removed.
        val cacheDir = File(compositionTarget.context.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted so that mkdirs can create the
        // directory in its place.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    @Throws(IOException::class)
    fun writeCacheFile(
        url: String,
        stream: InputStream,
        extension: ItemClickListener
    ): File {
        // The file gets the temporary name (isTemp true), so findCachedFile never returns it.
        val file = File(getNetworkCacheDir(), cacheFileName(url, extension, true))
        // The nested use blocks close the output and the caller's input stream, even when a read
        // or write throws.
        stream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Data is copied in chunks of up to 1024 bytes until read returns -1 at end of
                // stream.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return file
    }

    @Suppress("UNCHECKED_CAST")
    override fun createEnumMap(): Any {
        val holder = target as Type
        // A raw EnumMap type carries no type arguments, so it is rejected.
        if (holder !is ParameterizedType) {
            throw TypeAdapterException(8, "Invalid EnumMap type: ${holder.toString()}", false)
        }
        // The first type argument of EnumMap<K, V> is the enum key type; it must be a concrete
        // Class, not a type variable or wildcard.
        val valueType = holder.actualTypeArguments[0]
        if (valueType !is Class<*>) {
            throw TypeAdapterException(8, "Invalid EnumMap type: ${holder.toString()}", false)
        }
        // The key type is erased at runtime, so any enum type serves for the cast.
        return EnumMap<TimeUnit, Any?>(valueType as Class<TimeUnit>)
    }

    companion object {
        @JvmStatic
        fun cacheFileName(url: String, extension: ItemClickListener, isTemp: Boolean): String {
            var suffix = extension.suffix
            if (isTemp) {
                // Temporary names combine .temp with the suffix, so they never equal a final name
                // for the same url.
                suffix = TextOps.concat(".temp", suffix)
            }
            // \W+ removes every run of characters other than letters, digits and underscore; for
            // example, a/b-c.json becomes abcjson.
            var filename = url.replace("\\W+".toRegex(), "")
            // 13 is the length of the lottie_cache_ prefix added below, and 255 is the name limit.
            // For example, a 5-character suffix leaves 237 characters, or 232 when .temp adds 5
            // more.
            val maxFileNameLength = 255 - 13 - suffix.length
            if (filename.length > maxFileNameLength) {
                // Names that are too long are replaced by their MD5 hex digest.
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val hashApplied = messageDigest.digest(filename.toByteArray())
                    val builder = StringBuilder()
                    for (b in hashApplied) {
                        // Each of the 16 digest bytes becomes two hex digits, giving a
                        // 32-character name.
                        builder.append(String.format("%02x", b))
                    }
                    filename = builder.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // Without MD5 the name is cut to the allowed length, so two long urls can
                    // share a prefix and collide.
                    filename = filename.substring(0, maxFileNameLength)
                }
            }
            return StringParts.join("lottie_cache_", filename, suffix)
        }
    }
}
