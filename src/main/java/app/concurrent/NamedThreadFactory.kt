/*
 * Creates threads that all take the one name and daemon flag given at construction, so every
 * thread from one factory looks the same.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory : ThreadFactory {
    private val name: String
    private val daemon : Boolean

    constructor(name: String, daemon: Boolean) {
        this.name = name
        this.daemon = daemon
    }

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable,name)
        thread.isDaemon = daemon
        return thread
    }
}
