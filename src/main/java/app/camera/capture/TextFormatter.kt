package app.camera.capture

/**
 * Small text helpers shared by the app's screens.
 */
object TextFormatter {

    /**
     * Appends [path] to [base], e.g. the socket path to the saved API address
     * ("https://host" + "/ws/im/echo"), the same way ApiService appends "/api".
     */
    @JvmStatic
    fun resolve(base: String, path: String): String = base + path

    /** Appends [suffix] to [name], e.g. "_temp" to a compressed video's file name (VideoFileHelper). */
    @JvmStatic
    fun appendSuffix(name: String, suffix: String): String = name + suffix

    /** Joins the parts in order, e.g. two dates around "-" in a wallet record period label. */
    @JvmStatic
    fun join(vararg parts: CharSequence): String = parts.joinToString("")
}
