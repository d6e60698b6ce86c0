/*
 * Adapts ChatHistoryAdapter.notifyDataSetChanged to a no-argument function. The clickType codes
 * name the callers' situations, but every branch, including unknown codes, does the same full
 * refresh.
 */
package app.chat.history

class NotifyDataSetChangedLambda(private val adapter: ChatHistoryAdapter, private val clickType: Int) :
    Function0<Unit> {

    override fun invoke() {
        when (clickType) {
            ADD_ACTIONS -> adapter.notifyDataSetChanged()
            AFTER_RECORD -> adapter.notifyDataSetChanged()
            OLD_HISTORY_ITEMS -> adapter.notifyDataSetChanged()
            GROUP_SERVICE -> adapter.notifyDataSetChanged()
            NEW_HISTORY_ITEMS -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val ADD_ACTIONS = 0
        const val AFTER_RECORD = 1
        const val OLD_HISTORY_ITEMS = 2
        const val GROUP_SERVICE = 3
        const val NEW_HISTORY_ITEMS = 4
    }
}
