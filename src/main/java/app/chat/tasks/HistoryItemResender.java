package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Same steps as HistoryItemSender: parse the send time, then save the item on the page.
 */
public final class HistoryItemResender extends Rc.i_2 implements Xc.c_2 {
    public final HistoryItem $cmd;
    public final ActivityGroupChatPage page;

    public HistoryItemResender(Pc.d_2 continuation, ActivityGroupChatPage activityGroupChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.$cmd = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new HistoryItemResender(continuation, this.page, this.$cmd);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryItemResender) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        HistoryItem historyItem = this.$cmd;
        // A send time outside the long range or with non-digits throws NumberFormatException
        // before the save.
        long parseLong = Long.parseLong(historyItem.getSendTime());
        ActivityGroupChatPage.saveHistoryItem(this.page, historyItem, parseLong);
        return Lc.o_2.a;
    }
}
