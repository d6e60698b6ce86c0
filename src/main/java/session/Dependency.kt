package session

import app.util.Subscriber
import kotlinx.coroutines.sync.Mutex

/**
 * Holds a Mutex together with a Subscriber that can be set later; null by default.
 */
data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
