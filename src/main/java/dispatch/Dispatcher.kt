package dispatch

/**
 * Receives content to act on (ChatHelper.bindAndNotify).
 */
fun interface Dispatcher {
    fun dispatch(content: Any?)
}
