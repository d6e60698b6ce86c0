/*
 * Posts an adapter update for the chat page, with the public constructor's argument order choosing
 * the mode. (activity, ref) announces seconds.element items inserted at the top, while (ref,
 * activity) refreshes the item at that index only if it is still within chatItems.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import kotlin.jvm.internal.Ref

class NotifyItemRunnable private constructor(
    private val field: Int,
    private val seconds: Ref.IntRef, private val activity: ActivityChatPage
) : Runnable {
    constructor(activity: ActivityChatPage, seconds: Ref.IntRef) : this(
        0,
        seconds,
        activity
    )

    constructor(seconds: Ref.IntRef, activity: ActivityChatPage) : this(
        1,
        seconds,
        activity
    )

    override fun run() {
        when (this.field) {
            0 -> activity.chatAdapter.notifyItemRangeInserted(
                0, seconds.element
            )
            else -> if (seconds.element >= 0 && seconds.element < activity
                    .chatItems.size
            ) {
                activity.chatAdapter.notifyItemChanged(seconds.element)
            }
        }
    }
}
