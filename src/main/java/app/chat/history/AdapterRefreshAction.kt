/*
 * Wraps a RecyclerView adapter as a no-argument function that asks the adapter to rebind all of
 * its rows when invoked.
 */
package app.chat.history

class AdapterRefreshAction(
    private val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        // Every actionType value, including values outside 0 to 4, ends in the same full
        // notifyDataSetChanged refresh.
        when (actionType) {
            0 -> adapter.notifyDataSetChanged()
            1 -> adapter.notifyDataSetChanged()
            2 -> adapter.notifyDataSetChanged()
            3 -> adapter.notifyDataSetChanged()
            4 -> adapter.notifyDataSetChanged()
            else -> adapter.notifyDataSetChanged()
        }
    }
}
