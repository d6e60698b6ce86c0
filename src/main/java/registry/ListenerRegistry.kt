package registry

/**
 * The process-wide set of registered result callbacks, in registration order.
 */
class ListenerRegistry private constructor() {
    private val callbacks = LinkedHashSet<ResultCallback>()

    fun register(callback: ResultCallback) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    companion object {
        private val instance = ListenerRegistry()

        @JvmStatic
        fun getInstance(): ListenerRegistry = instance
    }
}
