package app.chat.tasks;

import com.py.hichat.websocket.response.HistoryItem;

import java.util.ArrayList;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Saves the history item at a stored index again, using the item's own send time.
 */
public final class ResendHistoryTask extends i_2 implements c_2 {
    public final int index;
    public final AssistantChatPage owner;

    public ResendHistoryTask(AssistantChatPage chatPage, int index, d_2 continuation) {
        super(2, continuation);
        this.owner = chatPage;
        this.index = index;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new ResendHistoryTask(owner, index, continuation);
    }

    /**
     * index must be valid for historyItems when d runs, or get throws. A null or non-numeric send
     * time makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        AssistantChatPage chatPage = owner;
        ArrayList historyItems = chatPage.historyItems;
        int index = this.index;
        AssistantChatPage.saveHistoryItem(chatPage, (HistoryItem) historyItems.get(index), Long.parseLong(((HistoryItem) chatPage.historyItems.get(index)).getSendTime()));
        return o_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((ResendHistoryTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
