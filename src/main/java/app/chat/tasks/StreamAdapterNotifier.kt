/*
 * Tells the group stream message adapter that the row at position data was removed; type 1 first
 * refreshes the following row.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupStream

class StreamAdapterNotifier (private val target: ActivityGroupStream, private val data: Int,val type:Int) : Runnable {
    override fun run() {
        when(type){
            0->{
                target.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemRemoved(data)

            }

            1->{
                // For example, data 4 refreshes row 5, then removes row 4.
                target.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemChanged(data + 1)
                target.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemRemoved(data)
            }

            else->{
                target.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemRemoved(data)

            }
        }
    }
}
