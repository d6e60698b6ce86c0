package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class ChatTextShareTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Decrypts and normalizes the chat text as a URL, then returns whether it is reachable.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;
    public ChatTextShareTask(HistoryItem historyItem, Pc.d_2 continuation) {
        super(2, continuation);
        this.item = historyItem;
    }
    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new ChatTextShareTask(this.item, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new task through b with the same item, then runs d on it.
        return ((ChatTextShareTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
