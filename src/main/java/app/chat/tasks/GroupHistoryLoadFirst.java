package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Holds the page and item as given; the item is not copied before saving.
 */
public final class GroupHistoryLoadFirst extends Rc.i_2 implements Xc.c_2 {
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public GroupHistoryLoadFirst(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupHistoryLoadFirst(completion, page, item);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // Saves with time 0 regardless of the item's send time, exactly as GroupHistoryLoadZero
        // does.
        ActivityGroupChatPage.saveHistoryItem(page, item, 0L);
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupHistoryLoadFirst) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
