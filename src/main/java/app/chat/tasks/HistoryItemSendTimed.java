package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

public final class HistoryItemSendTimed extends Rc.i_2 implements Xc.c_2 {
    public final HistoryItem item;
    public final ActivityGroupChatPage page;

    public HistoryItemSendTimed(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.item = historyItem;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Argument order is completion, page, item, matching the constructor rather than the field
        // order.
        return new HistoryItemSendTimed(completion, page, item);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        HistoryItem historyItem = item;
        ActivityGroupChatPage activityGroupChatPage = page;
        // When fd.r_2.S is true for the send time, 0 is stored and parsing is skipped; otherwise
        // Long.parseLong throws NumberFormatException on a non-numeric value.
        long j = fd.r_2.S(historyItem.getSendTime()) ? 0L : Long.parseLong(historyItem.getSendTime());
        ActivityGroupChatPage.saveHistoryItem(activityGroupChatPage, historyItem, j);
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((HistoryItemSendTimed) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
