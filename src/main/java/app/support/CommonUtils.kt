/*
 * Holds helpers used through the companion object: a binary search of a sorted, newline-separated
 * byte table for an entry that equals dot-joined labels, an integer id read from an image
 * request's path, and the echo WebSocket URL built from the saved base API. copyBitmapRef takes
 * ownership of the reference it is given and always closes it, handing back only a clone of a
 * static bitmap's reference. webSocketManager creates one shared WebSocketManager on first access.
 * The class instances themselves carry only a type and return fixed values.
 */
package app.support

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.request.ImageRequest
import app.camera.capture.TextFormatter
import app.util5.WebSocketManager
import com.py.hichat.util.UtilSavedSettings
import com.facebook.imagepipeline.image.CloseableStaticBitmap

import android.app.Activity
import android.os.Looper

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.TreeMap

/**
 * get always returns false.
 */
class CommonUtils {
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
            var lo = 0
            var hi = domainLabels.size
            while (lo < hi) {
                // The midpoint can land anywhere inside an entry, so the next loop walks back to
                // that entry's start.
                var mid = (lo + hi) / 2
                // Back up to the start of the entry that contains mid.
                while (mid > -1 && domainLabels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Steps past the newline found, or from -1 to 0 when the first entry was reached.
                mid++

                // Find the newline that ends the entry.
                var end = 1
                // Each entry, the last one included, must end with a newline, or this runs off the
                // array.
                while (domainLabels[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // This is just end, the entry's length without its newline.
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
                        // Masking reads each byte as unsigned 0..255, so entries are ordered by
                        // unsigned byte values.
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
                        // Stops when the entry's bytes are used up.
                        break
                    }

                    if (rules[rulesIndex].size == labelByteIndex) {
                        if (rulesIndex == rules.size - 1) {
                            // Stops when the last label is used up.
                            break
                        }
                        rulesIndex++
                        expectDot = true
                        // The next pass compares the dot and then increments this to 0, the first
                        // byte of the next label. Example: entry "co.uk" and labels ["co","uk"]
                        // match c, o, '.', u, k, so entryByteIndex reaches 5, sign is 0 and both
                        // remainders are 0, and "co.uk" is returned.
                        labelByteIndex = -1
                    }
                }

                // hi = mid - 1 drops the newline before this entry; lo = mid + end + 1 starts just
                // past its newline.
                if (sign < 0) {
                    // The labels sort before this entry.
                    hi = mid - 1
                } else if (sign > 0) {
                    // The labels sort after this entry.
                    lo = mid + end + 1
                } else {
                    // One starts with the other: compare what is left of each.
                    val domainRemainder = publicSuffixLength - entryByteIndex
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
         * A path of "/42" gives 42. A null path throws IllegalStateException, and a non-numeric
         * rest throws NumberFormatException.
         */
        fun parseIdFromPath(request: ImageRequest): Int {
            val path = request.sourceUri.path
            if (path == null) {
                error("Required value was null.")
            }
            return Integer.parseInt(
                path.substring(1)
            )
        }

        val echoUrl: String
            get() = TextFormatter.resolve(UtilSavedSettings.baseApi, "/ws/im/echo")

        fun copyBitmapRef(ref: CloseableReference<*>?): CloseableReference<*>? {
            try {
                if (!CloseableReference.isValid(ref)) {
                    return null
                }
                if (ref!!.get() !is CloseableStaticBitmap) return null
                val image = ref.get() as CloseableStaticBitmap
                synchronized(
                    image
                ) {
                    // Locking on the image keeps the clone from overlapping other code that locks
                    // the same image.
                    return image.cloneUnderlyingBitmapReference()
                }
            } finally {
                // Runs on every path, so the reference passed in is closed even when null is
                // returned.
                CloseableReference.closeSafely(ref)
            }
        }

        val webSocketManager: WebSocketManager
            get() {
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        // Checking again inside the lock keeps two threads that both saw null from
                        // each creating a manager.
                        if (WebSocketManager.instance == null) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                }
                return WebSocketManager.instance!!
            }

        val isOnMainThread: Boolean
            get() = Looper.myLooper() == Looper.getMainLooper()

        /** Callers ask for the socket manager as getInstance(); it is the webSocketManager above. */
        fun getInstance(): WebSocketManager = webSocketManager

        /**
         * The property getter already compiles to isOnMainThread(), so this function needs a
         * different JVM name to avoid a clash.
         */
        @JvmName("checkOnMainThread")
        fun isOnMainThread(): Boolean = isOnMainThread
    }

    fun onActivity(activity: Activity): Unit {
    }

    fun get(): Any {
        return false
    }

    fun createMap(): Any {
        // With no comparator, the keys must be mutually Comparable.
        return TreeMap<Any, Any>()
    }
}
