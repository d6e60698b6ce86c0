package model

/**
 * A message handed to ChatHelper.bindAndNotify: the chat it belongs to and its content.
 */
interface Payload {
    val chat: Any?

    fun content(): Any?
}
