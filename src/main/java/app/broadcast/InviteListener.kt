package app.broadcast

/**
 * Host of GroupInviteFragment; closed once the message has gone out.
 */
interface InviteListener {
    fun finish()
}
