package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.websocket.response.HistoryItem;

/**
 * Saves the item to the history database with its parsed send time, or with 0.
 */
public final class HistoryItemSafeTimeTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;
    public final HistoryItem $item;

    public HistoryItemSafeTimeTask(Pc.d_2 continuation, ActivityChatPage activityChatPage, HistoryItem historyItem) {
        super(2, continuation);
        this.this$0 = activityChatPage;
        this.$item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new HistoryItemSafeTimeTask(completion, this.this$0, this.$item);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // When fd.r_2.S returns true for the send time, 0 is stored without parsing. Otherwise
        // non-numeric text such as "12a" still throws NumberFormatException.
        ActivityChatPage.saveHistoryToDb(this.this$0, this.$item, fd.r_2.S(this.$item.getSendTime()) ? 0L : Long.parseLong(this.$item.getSendTime()));
        return Lc.o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryItemSafeTimeTask create = (HistoryItemSafeTimeTask) b((Pc.d_2) obj2, (hd.D_2) obj);
        Lc.o_2 unit = Lc.o_2.a;
        create.d(unit);
        return unit;
    }
}
