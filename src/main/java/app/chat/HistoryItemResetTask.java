package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Saves the item with time 0 and never reads its send time, so an unparsable send time cannot
 * throw here.
 */
public final class HistoryItemResetTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemResetTask(Pc.d_2 continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new HistoryItemResetTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, 0L);
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryItemResetTask create = (HistoryItemResetTask) b((Pc.d_2) obj2, (hd.D_2) obj);
        Lc.o_2 unit = Lc.o_2.a;
        // The result of d is dropped; invoke always returns the unit value.
        create.d(unit);
        return unit;
    }
}
