package tracking

import dispatch.Dispatcher

/**
 * Keeps the dispatchers that were notified, newest last.
 */
object Tracker {
    private val notified = ArrayList<Dispatcher>()

    @JvmStatic
    fun track(dispatcher: Dispatcher) {
        synchronized(notified) { notified.add(dispatcher) }
    }
}
