package app.chat.tasks;

import com.py.hichat.websocket.response.HistoryItem;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Saves the item with its send time, using 0 when that time is blank.
 */
public final class HistorySendTimeTask extends i_2 implements c_2 {
    public final HistoryItem item;
    public final AssistantChatPage owner;

    public HistorySendTimeTask(AssistantChatPage owner, d_2 continuation, HistoryItem item) {
        super(2, continuation);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new HistorySendTimeTask(owner, continuation, item);
    }

    /**
     * Only blank values get the 0 fallback. A non-blank value that is not a valid long still
     * throws NumberFormatException.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        AssistantChatPage assistantChatPage = owner;
        HistoryItem item2 = item;
        // A blank send time is stored as 0
        long j = fd.r_2.S(item2.getSendTime()) ? 0L : Long.parseLong(item2.getSendTime());
        AssistantChatPage.saveHistoryItem(assistantChatPage, item2, j);
        return o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((HistorySendTimeTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
