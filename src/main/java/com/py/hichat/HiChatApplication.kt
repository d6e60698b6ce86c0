/*
 * Application that sets up process-wide libraries at startup and offers a rate-limited domain
 * check through WorkManager. onCreate registers the foreground lifecycle observer and stores the
 * static instance that ChatForegroundService reads. It then initialises Kotpref before the
 * UtilSavedSettings reads, followed by Fresco, both emoji libraries and, when enabled, Firebase
 * Crashlytics. It loads the API domains into saved settings and finally cancels all WorkManager
 * work. scheduleDomainCheck enqueues one CheckDomainWorker at most once per 30 seconds, tagged by
 * which failure asked for it.
 */
package com.py.hichat

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.os.StrictMode
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.main.ActivityTrackingCallbacks
import app.BitmapCacheParamsSupplier
import app.main.ChatForegroundLifecycleObserver
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.py.hichat.task.CheckDomainWorker
import com.py.hichat.util.UtilSavedSettings
import com.vanniktech.emoji.EmojiManager
import emoji.google.GoogleEmojiProvider
import com.chibatching.kotpref.Kotpref
import component.ApplicationComponent
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class HiChatApplication : Application(), Configuration.Provider, ApplicationComponent {

    /**
     * WorkManager uses this default Configuration when it initialises on demand through this
     * provider.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Millisecond timestamp of the last enqueued domain check; starting at 0 lets the first call
     * through.
     */
    var lastCheckTime: Long = 0L

    /**
     * Read by ChatForegroundService.onDestroy to decide whether to leave the socket open.
     */
    var isInForeground: Boolean = false

    /**
     * Lazy, so WorkManager is not set up until the first enqueue or cancel needs it.
     */
    private val workManagerLazy: Lazy<WorkManager> = lazy { WorkManager.getInstance(this) }

    fun scheduleDomainCheck(fromSocket: Boolean) {
        // Example: with lastCheckTime at 0 the first call enqueues; a call 10 000 ms later is
        // dropped; one 31 000 ms after the first enqueues again.
        if (System.currentTimeMillis() - lastCheckTime > 30_000) {
            lastCheckTime = System.currentTimeMillis()

            // 構建約束條件
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The tag records whether a socket failure or an API failure triggered the check.
            val tag = if (fromSocket) "UpdateDomainWorkerWhenSocketFail" else "UpdateDomainWorkerWhenApiFail"

            val request = OneTimeWorkRequest.Builder(CheckDomainWorker::class.java).apply {
                setConstraints(constraints)
                addTag(tag)
            }.build()

            // A one-time request that runs once a network connection is available.
            workManagerLazy.value.enqueue(request)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val appLifecycleObserver = ChatForegroundLifecycleObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // lateinit, so reading instance before this assignment throws
        // UninitializedPropertyAccessException.
        instance = this

        // An empty VM policy turns off all VM checks
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // Runs before the UtilSavedSettings reads below.
        Kotpref.init(applicationContext.applicationContext)

        // Images are downsampled automatically and HTTP fetches time out after 60 000 ms.
        val imageConfig = ImagePipelineConfig.newBuilder(this)
            .setDownsampleMode(DownsampleMode.AUTO)
            .setHttpConnectionTimeout(60000)
            .setBitmapMemoryCacheParamsSupplier(BitmapCacheParamsSupplier(0))
            .build()
        Fresco.initialize(this, imageConfig)

        EmojiManager.install(GoogleEmojiProvider())

        // EmojiCompat loads its bundled font on this single background thread.
        val executorService = Executors.newSingleThreadExecutor()
        EmojiCompat.init(BundledEmojiCompatConfig(this, executorService))

        if (UtilSavedSettings.enableCrashReport) {
            FirebaseApp.initializeApp(this)
            // Each supported ABI, in the device's preference order, becomes a key such as
            // Device_ABI[0].
            Build.SUPPORTED_ABIS?.forEachIndexed { i, s ->
                FirebaseCrashlytics.getInstance().setCustomKey("Device_ABI[" + i + "]", s)
            }
        }

        val values = resources.getStringArray(R.array.api_domain)
        // Appends every entry of the api_domain string array to the saved domain list on each
        // process start.
        values.forEach { UtilSavedSettings.apiDomains.add(it) }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val builder = PeriodicWorkRequest.Builder(CheckDomainWorker::class.java, 15, TimeUnit.MINUTES)
        builder.setConstraints(constraints)
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
        builder.setInitialDelay(15, TimeUnit.MINUTES)
        builder.addTag("CheckDomainWorker")
        // The periodic request is built but not enqueued; all existing work is cancelled instead
        val request = builder.build()

        // Clears any periodic or one-time domain checks queued by an earlier run of the process.
        workManagerLazy.value.cancelAllWork()
        registerActivityLifecycleCallbacks(ActivityTrackingCallbacks())
    }

    companion object {
        @JvmField
        var instanceRef: WeakReference<Any?>? = null

        /**
         * Holds the Application object, which lives as long as the process, so this static
         * reference does not outlive a shorter-lived context.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: HiChatApplication
    }
}
