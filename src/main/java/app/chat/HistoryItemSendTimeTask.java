package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Saves the item to the page's history database, using the item's send time parsed as a long.
 */
public final class HistoryItemSendTimeTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemSendTimeTask(Pc.d_2 continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new HistoryItemSendTimeTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // Long.parseLong throws NumberFormatException when the send time is null or not a decimal
        // number, such as "12a".
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, Long.parseLong(this.$item.getSendTime()));
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of d is dropped; invoke always returns the unit value.
        HistoryItemSendTimeTask create = (HistoryItemSendTimeTask) b((Pc.d_2) obj2, (hd.D_2) obj);
        Lc.o_2 unit = Lc.o_2.a;
        create.d(unit);
        return unit;
    }
}
