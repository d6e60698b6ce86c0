package app.chat.history

/**
 * Redraws the chat page's message list after the scroll listener changed a row's data (a voice
 * message that stopped playing once it left the screen).
 */
class AdapterRefreshJob(private val adapter: ChatHistoryAdapter) {
    operator fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
