package app.support

import listeners.BroadcastListener
import blocks.BlockRunner
import blocks.CollectBlock
import clicks.ClearClickListener
import diskcache.DigestHolder
import colors.ArgbColor
import references.ResultHolder
import contacts.ContactHolder
import errors.Preconditions
import requests.PathRequest
import app.camera.capture.TextFormatter
import app.db.query.AudioViewHolder2
import app.util5.WebSocketManager
import com.py.hichat.util.UtilSavedSettings
import settings.SettingSource
import images.BitmapImage
import images.CloseableStaticBitmap
import animation.ColorMath
import animation.PlayerFactory

import android.app.Activity
import android.os.Looper

import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.z3_2

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.TreeMap

/**
 * get always returns false, while readValue branches on type.
 */
class CommonUtils : BroadcastListener, ClearClickListener, SettingSource, AudioViewHolder2, ContactHolder, PlayerFactory {
    @JvmField
    val type: Int

    constructor(type: Int) : super() {
        this.type = type
    }

    companion object {
        @JvmField
        var instance: CommonUtils? = null

        /**
         * Binary-searches the sorted, newline-separated entries of [domainLabels] for the one that
         * equals the labels of [rules] from [labelsOffset] on, joined by dots; null if there is none.
         */
        fun lookupSuffix(domainLabels: ByteArray, rules: Array<ByteArray>, labelsOffset: Int): String? {
            // Every entry in domainLabels must end with '\n', including the last, because the end
            // scan reads until a newline. labelsOffset must be a valid index into rules, and every
            // label must be non-empty.
            var lo = 0
            var hi = domainLabels.size
            while (lo < hi) {
                // mid is a byte offset, not an entry number, so it can land inside an entry.
                var mid = (lo + hi) / 2
                // Back up to the start of the entry that contains mid.
                while (mid > -1 && domainLabels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Steps past the newline, or from -1 to 0 when the entry is the first one.
                mid++

                // Find the newline that ends the entry.
                var end = 1
                while (domainLabels[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // Equals end and excludes the newline, e.g. "com\n" gives 3.
                val publicSuffixLength = mid + end - mid

                // Compare the entry byte by byte with the labels, reading a '.' between two labels.
                var rulesIndex = labelsOffset
                var labelByteIndex = 0
                var entryByteIndex = 0
                var expectDot = false
                var sign = -1
                while (true) {
                    val ruleByte: Int
                    if (expectDot) {
                        ruleByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are masked to 0..255 so they compare as unsigned, matching the
                        // byte order the entries are sorted in.
                        ruleByte = 0xFF and rules[rulesIndex][labelByteIndex].toInt()
                    }
                    val domainByte = 0xFF and domainLabels[mid + entryByteIndex].toInt()

                    sign = ruleByte - domainByte
                    if (sign != 0) {
                        break
                    }

                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == publicSuffixLength) {
                        // The entry is used up; the remainder check below decides the order.
                        break
                    }

                    if (rules[rulesIndex].size == labelByteIndex) {
                        if (rulesIndex == rules.size - 1) {
                            // The last label is used up.
                            break
                        }
                        rulesIndex++
                        expectDot = true
                        // -1 makes the increment after the dot bring it to 0, the first byte of
                        // the next label.
                        labelByteIndex = -1
                    }
                }

                if (sign < 0) {
                    // The labels sort before this entry.
                    hi = mid - 1
                } else if (sign > 0) {
                    // The labels sort after this entry.
                    lo = mid + end + 1
                } else {
                    // One starts with the other: compare what is left of each.
                    val domainRemainder = publicSuffixLength - entryByteIndex
                    // For rules ["foo","com"] against the entry "foo", the domain remainder is 0
                    // and the rule remainder is 3, so the search moves to later entries.
                    var ruleRemainder = rules[rulesIndex].size - labelByteIndex
                    for (i in rulesIndex + 1 until rules.size) {
                        ruleRemainder += rules[i].size
                    }

                    if (ruleRemainder < domainRemainder) {
                        hi = mid - 1
                    } else if (ruleRemainder > domainRemainder) {
                        lo = mid + end + 1
                    } else {
                        // The entry equals the labels.
                        return String(domainLabels, mid, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }

            return null
        }

        /**
         * For a path such as "/42" this returns 42. It throws IllegalStateException when there is
         * no path and NumberFormatException when the rest is not an integer.
         */
        fun parseIdFromPath(request: PathRequest): Int {
            val path = request.uri.path
            if (path == null) {
                error("Required value was null.")
            }
            return Integer.parseInt(
                path.substring(1)
            )
        }

        /**
         * Resolved on every access, so changes to baseApi are picked up.
         */
        val echoUrl: String
            get() = TextFormatter.resolve(UtilSavedSettings.baseApi, "/ws/im/echo")

        suspend fun invokeAllSafely(tasks: List<suspend () -> Any?>, runner: BlockRunner) {
            val exec = ArrayList<suspend () -> Any>()
            runner.runBlock(CollectBlock(tasks, exec, null))
            var collected: Throwable? = null
            // Every function runs even if earlier ones throw. The first throwable is rethrown,
            // with later ones added to it as suppressed.
            for (fn in exec) {
                try {
                    fn()
                } catch (e: Throwable) {
                    val prev = collected
                    if (prev == null) {
                        collected = e
                    } else {
                        Preconditions.addSuppressed(prev, e)
                    }
                }
            }
            // Nothing is thrown when every function completes.
            collected?.let { throw it }
        }

        fun copyBitmapRef(ref: ResultHolder<*>?): ResultHolder<*>? {
            try {
                if (!ResultHolder.isValid(ref)) {
                    return null
                }
                // Any result other than a CloseableStaticBitmap gives null.
                if (ref!!.get() !is CloseableStaticBitmap) return null
                val image = ref.get() as CloseableStaticBitmap as BitmapImage
                // The bitmap is read under the image's lock.
                synchronized(
                    image
                ) {
                    return ResultHolder.of(
                        image.underlyingBitmap
                    )
                }
            } finally {
                // ref is closed on every path, including success, so the caller keeps only the
                // returned holder.
                ResultHolder.close(ref)
            }
        }

        fun getInstance(): WebSocketManager {
                // Created on first access and kept in WebSocketManager.instance.
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) { WebSocketManager.instance = WebSocketManager() }
                }
                return WebSocketManager.instance!!
            }

        fun isOnMainThread(): Boolean
            = Looper.myLooper() == Looper.getMainLooper()
    }

    override fun onActivity(activity: Activity): Unit {
    }

    /** Reads the measurement setting selected by [type]. */
    override fun readValue(): Any? {
        // Each branch calls get() on its holder before reading. Type 8 narrows to Int, and
        // unmatched types read r4_2.c.
        return when (this.type) {
            5 -> {
                o4_2.b.get()
                q4_2.a.a() as Boolean
            }
            6 -> {
                K3_2.b.get()
                M3_2.a.a() as Boolean
            }
            7 -> {
                b3_2.b.get()
                d3_2.N.a() as Long
            }
            8 -> {
                b3_2.b.get()
                (d3_2.a0.a() as Long).toInt()
            }
            9 -> {
                c4_2.b.get()
                e4_2.c.a() as Double
            }
            10 -> {
                b3_2.b.get()
                d3_2.i.a() as Long
            }
            11 -> {
                z3_2.b.get()
                B3_2.a.a() as Boolean
            }
            else -> {
                p4_2.b.get()
                r4_2.c.a() as Boolean
            }
        }
    }

    override fun interpolateColor(fraction: Float, startFraction: Float, endFraction: Float): ArgbColor {
        // The first component runs from 255 to 0 while the second stays 255.
        return ArgbColor(ColorMath.interpolate(255, 0, startFraction, endFraction, fraction), 255, false)
    }

    override fun createHolder(): Any {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // SHA-256 is required on every Java platform, so the checked exception is only
            // rethrown unchecked.
            throw RuntimeException(e)
        }
    }

    override fun get(): Any {
        return false
    }

    override fun createMap(): Any {
        // Keys must be mutually comparable; a null key throws.
        return TreeMap<Any, Any>()
    }
}
