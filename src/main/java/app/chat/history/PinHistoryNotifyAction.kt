/*
 * Notification callback for a PinHistoryAdapter that redraws the entire list. Whatever index it
 * was built with, including unlisted values, it ends in the same notifyDataSetChanged call.
 */
package app.chat.history

import kotlin.jvm.internal.Lambda

internal class PinHistoryNotifyAction(private val adapter: PinHistoryAdapter, private val index: Int) : Function0<Unit>, Lambda<Unit>(0) {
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
