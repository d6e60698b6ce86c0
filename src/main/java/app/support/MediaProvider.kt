package app.support

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import app.util5.AppUtils

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import okio.Path
import okio.Path.Companion.toPath

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * getPlayer keeps one ExoPlayer for the app. The disk-cache methods store nothing and find no
 * file, and createMap gives a new concurrent map.
 */
class MediaProvider {
    @JvmField
    val type: Int

    constructor(type: Int) : super() {
        this.type = type
    }

    companion object {
        @JvmField
        var instance: MediaProvider? = null

        /**
         * preferOkio is passed unchanged to okio's toPath as its normalize flag.
         */
        fun fromString(s: String, preferOkio: Boolean): Path {
            return s.toPath(preferOkio)
        }

        fun fromFile(file: File): Path {
            // Always passes preferOkio as false.
            return fromString(file.toString(), false)
        }
    }

    fun applyState(cacheKey: Key, includedLayouts: DiskCache.Writer): Unit {
    }

    fun getPlayer(context: Context): ExoPlayer {
        val current = AppUtils.primaryPlayer
        // This check runs without the lock; once a player is stored, later calls return it
        // directly.
        if (current != null) {
            return current
        }
        synchronized(MediaProvider::class.java) {
            val stored = AppUtils.primaryPlayer
            if (stored != null) {
                return stored
            }
            val player = ExoPlayer.Builder(context).build()
            AppUtils.primaryPlayer = player
            return player
        }
    }

    fun getCacheFile(cacheKey: Key): File? {
        // There is never a cache file for any key.
        return null
    }

    fun createMap(): Any {
        return ConcurrentHashMap<Any?, Any?>()
    }

}
