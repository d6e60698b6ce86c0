/*
 * When run, posts one notice to the fragment's message adapter, chosen by kind: 0 redraws the row
 * at position, 2 redraws the next row and then removes this one, and any other value removes the
 * row.
 */
package app.chat.tasks

class AdapterNotifyRunnable(val owner: AssistantChatFragment, val position: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.assistantChatMsgRecyclerViewAdapter.notifyItemChanged(position)
            1 -> owner.assistantChatMsgRecyclerViewAdapter.notifyItemRemoved(position)
            2 -> {
                owner.assistantChatMsgRecyclerViewAdapter.notifyItemChanged(position + 1)
                owner.assistantChatMsgRecyclerViewAdapter.notifyItemRemoved(position)
            }
            else -> owner.assistantChatMsgRecyclerViewAdapter.notifyItemRemoved(position)
        }
    }
}
