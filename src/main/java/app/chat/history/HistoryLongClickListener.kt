/*
 * Handles long presses on chat history rows, choosing the behaviour by the actionType given at
 * construction. Type 9 opens the activity's basic menu for the pressed chat. Any other type passes
 * the chat to the adapter's click dispatch, unless the adapter is in select mode. Every path
 * returns true, so the press is always consumed.
 */
package app.chat.history

import android.view.View

class HistoryLongClickListener(
    val adapter: ChatHistoryAdapter,
    val viewHolder: ChatHistoryViewHolder,
    val actionType : Int

) : View.OnLongClickListener {


    override fun onLongClick(v: View?): Boolean {
        when(actionType){

            9 -> {

                val activity = adapter.activity
                val position = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 while the row has no adapter position; the press is
                // still reported as handled.
                if (position == -1) return true
                val item = adapter.items[position].chat
                viewHolder.bindingAdapterPosition
                activity.showBasicMenu(item, false)
                return true

            }
            else ->{

                val findMatchRoomList = adapter.selectMode
                if (!findMatchRoomList) {
                    if (viewHolder.bindingAdapterPosition != -1) {

                        // Exceptions from the item lookup or the dispatch are caught and dropped,
                        // and the press still counts as handled.
                        try {

                            adapter.dispatchChatClick(
                                adapter.items[viewHolder.bindingAdapterPosition].chat,
                                viewHolder.bindingAdapterPosition,
                                false
                            )

                        } catch (ex: Exception) {  }
                    }
                }

                return true
            }

        }
    }
}
