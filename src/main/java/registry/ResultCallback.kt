package registry

/**
 * A callback kept in ListenerRegistry (AppUtils.register).
 */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
