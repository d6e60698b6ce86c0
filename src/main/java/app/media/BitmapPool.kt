/*
 * Holds either a size-bucketed bitmap pool or a prefixed id counter, depending on the constructor,
 * and both modes share the same four fields. In pool mode, a() files a released bitmap in a bucket
 * keyed by its size, moves that bucket to the head of a linked recency list and adds the size to
 * totalBytes. get() first evicts through store until totalBytes is at most minSize, then looks up
 * a bitmap for the requested key. In counter mode, totalBytes starts at Int.MIN_VALUE, and
 * checkIdsGenerated() fails until generateNewId() has run.
 */
package app.media

import android.graphics.Bitmap
import android.util.SparseArray
import java.util.HashSet
import java.util.LinkedList

class BitmapPool : y5.e_2 {
    @JvmField
    val store: Any

    @JvmField
    val minSize: Int

    @JvmField
    val maxEntrySize: Int

    @JvmField
    var totalBytes: Int = 0

    @JvmField
    var idValue: Any?

    constructor(maxEntrySize: Int, tracker: y5.s_2?) {
        store = y9.q_2(22)
        minSize = 0
        this.maxEntrySize = maxEntrySize
        idValue = tracker
    }

    constructor(firstId: Int, increment: Int) : this(Int.MIN_VALUE, firstId, increment)

    /**
     * Counter mode turns a prefix of Int.MIN_VALUE into an empty prefix, so ids are bare numbers.
     */
    constructor(prefix: Int, firstId: Int, increment: Int) {
        store = if (prefix != Int.MIN_VALUE) "$prefix/" else ""
        minSize = firstId
        maxEntrySize = increment
        totalBytes = Int.MIN_VALUE
        idValue = ""
    }

    override fun a(`object`: Any?) {
        val bitmap = `object` as Bitmap
        val d: Int = D5.c_2.d(bitmap)
        // A bitmap larger than maxEntrySize is dropped without touching the buckets or the byte
        // count.
        if (d <= maxEntrySize) {
            val strategy = store as y9.q_2
            if (y9.q_2.t(bitmap)) {
                val added = synchronized(strategy) {
                    (strategy.b as HashSet<Bitmap>).add(bitmap)
                }
                if (added) {
                    val buckets = strategy.c as s1.c_2
                    val key = D5.c_2.d(bitmap)
                    synchronized(buckets) {
                        val byKey = buckets.b as SparseArray<y5.g_2>
                        var bucket = byKey.get(key)
                        // The first bitmap with this size key creates an empty bucket that has no
                        // neighbours in the recency list.
                        if (bucket == null) {
                            bucket = y5.g_2()
                            bucket.a = null
                            bucket.b = key
                            bucket.c = LinkedList<Bitmap>()
                            bucket.d = null
                            byKey.put(key, bucket)
                        }
                        bucket.c.addLast(bitmap)
                        // Move the bucket to the head of the recency list
                        if ((buckets.c as y5.g_2?) !== bucket) {
                            buckets.g(bucket)
                            val head = buckets.c as y5.g_2?
                            if (head == null) {
                                buckets.c = bucket
                                buckets.d = bucket
                            } else {
                                bucket.d = head
                                head.a = bucket
                                buckets.c = bucket
                            }
                        }
                    }
                }
            }
            synchronized(this) { totalBytes += d }
        }
    }

    fun generateNewId() {
        val current = totalBytes
        // With firstId 1 and increment 2 the numbers run 1, 3, 5, and a prefix of 5 gives the ids
        // "5/1", then "5/3".
        totalBytes = if (current == Int.MIN_VALUE) minSize else current + maxEntrySize
        this.idValue = (store as String) + totalBytes
    }

    fun checkIdsGenerated() {
        check(totalBytes != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }

    override fun get(i: Int): Any? {
        synchronized(this) {
            val limit = minSize
            if (totalBytes > limit) {
                synchronized(this) {
                    // The loop stops early when store returns null, so totalBytes can stay above
                    // the limit.
                    while (totalBytes > limit) {
                        val removed: Bitmap = (store as y9.q_2).u() as Bitmap? ?: break
                        totalBytes -= D5.c_2.d(removed)
                    }
                }
            }
            var result: Bitmap? = (store as y9.q_2).j(i)
            if (result != null) {
                totalBytes -= D5.c_2.d(result)
            } else {
                result = Bitmap.createBitmap(1, i, Bitmap.Config.ALPHA_8)
            }
            return result
        }
    }
}
