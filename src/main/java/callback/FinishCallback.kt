package callback

/**
 * Told where a saved file ended up: its path, or its content uri as a string. MediaScanCallback
 * calls it the same way, as a plain Kotlin function of one argument.
 */
typealias FinishCallback = (String) -> Any?
