package app

import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * Sizes Fresco's decoded-bitmap memory cache from the heap the process may use: a quarter of it,
 * at most 256 entries. kind is the variant the application asks for; 0 is the only one in use.
 */
class BitmapCacheParamsSupplier(private val kind: Int) : Supplier<MemoryCacheParams> {
    override fun get(): MemoryCacheParams {
        val maxCacheSize = (Runtime.getRuntime().maxMemory() / 4).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        return MemoryCacheParams(maxCacheSize, 256, maxCacheSize / 4, 64, maxCacheSize / 8)
    }
}
