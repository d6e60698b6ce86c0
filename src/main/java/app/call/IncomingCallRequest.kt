package app.call

import app.util5.AppGlobals

/**
 * The request step of IncomingCallCoroutine (kind 2, the only one the program uses): asks the
 * server which call is ringing for this user.
 */
fun IncomingCallRequest(kind: Int): String = AppGlobals.apiClient.getMemberWhoCall()
