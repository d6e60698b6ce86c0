package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Stores one history item on the page. The send time must be a decimal long string.
 */
public final class HistoryItemSender extends Rc.i_2 implements Xc.c_2 {
    public final HistoryItem $cmd;
    public final ActivityGroupChatPage page;

    public HistoryItemSender(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.$cmd = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new HistoryItemSender(continuation, this.page, this.$cmd);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryItemSender) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        HistoryItem historyItem = this.$cmd;
        // A null, empty or non-numeric send time throws NumberFormatException here, so nothing is
        // saved.
        long parseLong = Long.parseLong(historyItem.getSendTime());
        ActivityGroupChatPage.saveHistoryItem(this.page, historyItem, parseLong);
        return Lc.o_2.a;
    }
}
