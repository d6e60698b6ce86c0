/*
 * Wraps a full notifyDataSetChanged call on the adapter as a function value; every kind value
 * makes that same call.
 */
package app.chat.history

class NotifyAdapterAction(
    private val adapter: HistoryChatAdapter,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> adapter.notifyDataSetChanged()
            1 -> adapter.notifyDataSetChanged()
            2 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }
}
