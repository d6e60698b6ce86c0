package app.chat.tasks;

import com.py.hichat.websocket.response.HistoryItem;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Saves the item with its parsed send time.
 */
public final class HistoryItemParseTask extends i_2 implements c_2 {
    public final HistoryItem item;
    public final AssistantChatPage owner;

    public HistoryItemParseTask(AssistantChatPage chatPage, d_2 continuation, HistoryItem item) {
        super(2, continuation);
        this.owner = chatPage;
        this.item = item;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new HistoryItemParseTask(owner, continuation, item);
    }

    /**
     * Unlike HistorySendTimeTask, there is no blank check. An empty, null or non-numeric send time
     * throws NumberFormatException from Long.parseLong.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        AssistantChatPage chatPage = owner;
        HistoryItem item2 = item;
        AssistantChatPage.saveHistoryItem(chatPage, item2, Long.parseLong(item2.getSendTime()));
        return o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((HistoryItemParseTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
