package app.chat.task

import app.util5.AppGlobals

/**
 * The request ContactChatOpener makes before it opens a chat: the member's contact list again, so
 * that the contact just added is in it. Gives the server's answer, "" when the request fails.
 */
class ContactRequest {
    fun invoke(): String = AppGlobals.apiClient.getContactList()
}
