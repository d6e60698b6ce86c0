package app.chat

import app.util5.ApiService
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem

/**
 * The IO bodies that the chat page's coroutines run under the names they call them by.
 */

/** The newest page of this chat's history, as ChatHistoryCacheTask keeps it ("" when the request fails). */
internal fun ChatHistoryRequest(page: ActivityChatPage): String =
    ApiService.getChatHistory("u" + page.chatId, "", "0", "")

/** Takes the item's stored rows out of the local chat store (RemoteDeleteHistoryLambda's body). */
internal suspend fun DeleteHistoryRequest(page: ActivityChatPage, historyItem: HistoryItem) =
    page.DeleteHistoryItemLambda(historyItem)

/** Asks the server for a service rating of the member (SubmitSurveyLambda's body); "" when the request fails. */
internal suspend fun AudioDurationLoader(memberId: String): String = createRating(memberId)
