/*
 * Notification callback for a HistoryAdapter that refreshes the whole list. Every index, including
 * unknown ones, leads to the same notifyDataSetChanged call, so the index has no effect on the
 * result.
 */
package app.chat.history

import kotlin.jvm.internal.Lambda

internal class HistoryAdapterNotifyAction(private val adapter: HistoryAdapter, private val index: Int) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        when (index) {
            0 -> {
                adapter.notifyDataSetChanged()
            }
            1 -> {
                adapter.notifyDataSetChanged()
            }
            2 -> {
                adapter.notifyDataSetChanged()
            }

            else -> {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
