/*
 * Holds a session's id as an immutable value.
 */
package session

data class SessionDetails(
    val sessionId: String
)
