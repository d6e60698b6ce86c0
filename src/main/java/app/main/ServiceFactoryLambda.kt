/*
 * Builds one of three app-wide objects by kind: a Coil memory cache capped at a quarter of the
 * app's memory budget, a Coil disk cache in image_cache capped at 2% of its volume's space, or the
 * WorkManager instance.
 */
package app.main

import androidx.work.WorkManager
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.py.hichat.HiChatApplication

private class ServiceFactoryLambda(
    private val application: HiChatApplication,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MemoryCache.Builder(application)
            .maxSizePercent(0.25)
            .build()

        1 -> DiskCache.Builder()
            .directory(application.cacheDir.resolve("image_cache"))
            .maxSizePercent(0.02)
            .build()

        else -> WorkManager.getInstance(application.applicationContext)
    }
}
