/*
 * Creates threads in one of two modes fixed by the constructor: a prefix mode that names threads
 * prefix-1, prefix-2 and so on, and a mode that appends a caller-supplied long counter directly to
 * a fixed executor name.
 */
package app.util

import analytics.TaskRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class NamedThreadFactory : ThreadFactory {
    /**
     * Type 0 pairs with an AtomicLong counter and type 1 with an AtomicInteger; newThread casts
     * the counter on this basis, so the pairing must hold.
     */
    val type: Int
    val prefix: String
    val counter: Number

    constructor(prefix: String) {
        type = 1
        this.prefix = prefix
        counter = AtomicInteger(1)
    }

    constructor(counter: AtomicLong) {
        type = 0
        prefix = "awaitEvenIfOnMainThread task continuation executor"
        this.counter = counter
    }

    override fun newThread(runnable: Runnable): Thread {
        return when (type) {
            0 -> {
                val thread = Executors.defaultThreadFactory().newThread(WrappedRunnable(runnable))
                thread.name = prefix + (counter as AtomicLong).getAndIncrement()
                thread
            }

            else -> {
                val body = TaskRunnable(11, this, runnable)
                val number = (counter as AtomicInteger).getAndIncrement()
                Thread(body, "$prefix-$number")
            }
        }
    }
}
