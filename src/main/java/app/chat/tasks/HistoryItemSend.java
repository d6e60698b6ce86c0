package app.chat.tasks;

import com.py.hichat.websocket.response.HistoryItem;

import java.util.ArrayList;

public final class HistoryItemSend extends Rc.i_2 implements Xc.c_2 {
    public final AssistantChatPage client;
    public final int index;

    public HistoryItemSend(AssistantChatPage client, int n, Pc.d_2 continuation) {
        super(2, continuation);
        this.client = client;
        this.index = n;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new HistoryItemSend(client, index, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        AssistantChatPage assistantChatPage = client;
        ArrayList historyItems = assistantChatPage.historyItems;
        // The item at index is fetched twice; an out-of-range index throws
        // IndexOutOfBoundsException, and an empty or non-numeric send time throws
        // NumberFormatException, with no 0 fallback here.
        AssistantChatPage.saveHistoryItem(assistantChatPage, (HistoryItem) historyItems.get(index), Long.parseLong(((HistoryItem) assistantChatPage.historyItems.get(index)).getSendTime()));
        return Lc.o_2.a;
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((HistoryItemSend) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
