package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Same behaviour as GroupHistoryLoadFirst; the constructor takes the completion first, then page
 * and item.
 */
public final class GroupHistoryLoadZero extends Rc.i_2 implements Xc.c_2 {
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public GroupHistoryLoadZero(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupHistoryLoadZero(completion, page, item);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // Always saves with time 0, ignoring the item's own send time; HistoryItemSendTimed parses
        // it instead.
        ActivityGroupChatPage.saveHistoryItem(page, item, 0L);
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupHistoryLoadZero) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
