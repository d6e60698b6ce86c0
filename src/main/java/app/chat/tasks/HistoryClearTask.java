package app.chat.tasks;

import com.py.hichat.websocket.response.HistoryItem;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Saves the item with time 0L, whatever its send time is. Its body is the same as
 * HistoryItemSyncTask.
 */
public final class HistoryClearTask extends i_2 implements c_2 {
    public final HistoryItem item;
    public final AssistantChatPage owner;

    public HistoryClearTask(AssistantChatPage chatPage, d_2 continuation, HistoryItem item) {
        super(2, continuation);
        this.owner = chatPage;
        this.item = item;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new HistoryClearTask(owner, continuation, item);
    }

    /**
     * The send time is never read or parsed, so this cannot throw NumberFormatException.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        AssistantChatPage chatPage = owner;
        HistoryItem item2 = item;
        AssistantChatPage.saveHistoryItem(chatPage, item2, 0L);
        return o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((HistoryClearTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
