package app.support

import listeners.BroadcastListener
import keys.CacheKey
import chat.ChatItemHolder
import clicks.ClearClickListener
import suppliers.ProviderSupplier
import diskcache.StateApplier
import colors.ArgbColor
import app.misc.IncludedLayouts
import app.db.query.AudioViewHolder2
import app.util5.AppUtils
import settings.SettingSource
import values.EmptyValue
import markup.Element
import animation.ColorMath
import animation.PlayerFactory

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import okio.Path
import okio.Path.Companion.toPath

import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Each overridden method fills one role. get and readValue branch on type, so instances with
 * different types answer differently.
 */
class MediaProvider : BroadcastListener, SettingSource, ClearClickListener, StateApplier, AudioViewHolder2, ProviderSupplier, PlayerFactory {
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

        /**
         * Text that stands in for a tag without text content: a line break, an image's alt text
         * (or the object replacement character) or a non-breaking space.
         */
        fun tagPlaceholder(element: Element): String? {
            val tagName = element.tagName
            // Tag names are compared exactly, so "BR" or "Img" fall through to null.
            return if ("br" == tagName) {
                "\n"
            } else if ("img" == tagName) {
                val alt = element.attributes()["alt"]
                (if (alt == null || alt.isEmpty()) "\uFFFC" else alt)
            } else if ("iframe" == tagName) {
                "\u00A0"
            } else null
        }
    }

    override fun applyState(cacheKey: CacheKey, includedLayouts: IncludedLayouts): Unit {
    }

    override fun get(): Any? {
        // Type 1 yields true; every other type yields EmptyValue.NONE, never null.
        return when (this.type) {
            1 -> true
            else -> EmptyValue.NONE
        }
    }

    override fun createHolder(): Any {
        return ChatItemHolder()
    }

    fun getPlayer(context: Context): ExoPlayer {
        val current = AppUtils.primaryPlayer
        // This check runs without the lock; once a player is stored, later calls return it
        // directly.
        if (current != null) {
            return current
        }
        synchronized(this) {
            val player = ExoPlayer.Builder(context).build()
            AppUtils.primaryPlayer = player
            return player
        }
    }

    override fun getCacheFile(cacheKey: CacheKey): File? {
        // There is never a cache file for any key.
        return null
    }

    override fun createMap(): Any {
        return ConcurrentHashMap<Any?, Any?>()
    }

    /** Reads the measurement setting selected by [type]. */
    override fun readValue(): Any? {
        // Each branch calls get() on its holder before reading the value. Types below 5 or above
        // 11 fall to the else branch.
        return when (this.type) {
            5 -> {
                m3_2.b.get()
                o3_2.c.a() as Boolean
            }
            6 -> {
                a3_2.b.get()
                c3_2.a.a() as Boolean
            }
            7 -> {
                b3_2.b.get()
                d3_2.d0.a() as Long
            }
            8 -> {
                b3_2.b.get()
                d3_2.y.a() as Long
            }
            9 -> {
                b3_2.b.get()
                (d3_2.q.a() as Long).toInt()
            }
            10 -> {
                b3_2.b.get()
                d3_2.A.a() as String?
            }
            11 -> {
                i4_2.b.get()
                k4_2.b.a() as Boolean
            }
            else -> {
                b3_2.b.get()
                d3_2.E.a() as String?
            }
        }
    }

    override fun interpolateColor(fraction: Float, startFraction: Float, endFraction: Float): ArgbColor {
        // The first component stays 255, and the second is interpolated from 0 to 255 between
        // startFraction and endFraction.
        return ArgbColor(255, ColorMath.interpolate(0, 255, startFraction, endFraction, fraction), true)
    }

}
