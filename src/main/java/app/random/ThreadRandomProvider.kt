/*
 * RandomProvider whose Random comes from a per-thread store rather than one shared instance.
 */
package app.random

import app.concurrent.ThreadLocalStore
import java.util.Random

class ThreadRandomProvider : RandomProvider() {

    // One Random instance per thread
    private val threadRandom = ThreadLocalStore<Random>(9)

    /**
     * The getter reads threadRandom on every access and caches nothing in this class.
     */
    override val _rand: Random
        get() = threadRandom.get()
}
