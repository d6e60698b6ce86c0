package app.chat.tasks

import a.a_2
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

class GroupHistoryLoader(val page: ActivityGroupChatPage, val position: Int, val item: HistoryItem, val query: String, completion: Pc.d_2?) : Rc.i_2(2, completion), Xc.c_2 {
    var label: Int = 0

    override fun b(completion: Pc.d_2?, value: Any?): Pc.d_2 {  return GroupHistoryLoader(page, position, item, query, completion) }
 override fun invoke(scope: Any?, completion: Any?): Any? {  return (b(completion as Pc.d_2, scope as hd.D_2) as GroupHistoryLoader).d(Lc.o_2.a) }
 override fun d(result: Any?): Any? { val suspended = Qc.a_2.COROUTINE_SUSPENDED; when (label) { 0 -> {
    a_2.A(result)
    val block = SendHistoryItemCoroutine(page, item, query, null)
    // label must be set before the call that may suspend, so a later resume takes branch 1 instead
    // of starting the work again.
    label = 1
    // Runs the history item work on the background dispatcher, then refreshes the row
    if (hd.F_2.A(this, hd.O_2.b, block) == suspended) return suspended }
 1 -> a_2.A(result)
else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") }
// Reached on both paths: straight through when the block finished without suspending, or from
// branch 1 after resumption.
page.mGroupChatMsgRecyclerViewAdapter.notifyItemChanged(position)
return Lc.o_2.a
 }
}
