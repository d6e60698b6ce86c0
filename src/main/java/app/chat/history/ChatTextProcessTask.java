package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class ChatTextProcessTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Decrypts the stored chat text, normalizes it as a URL and returns the reachability
        // result unchanged as this task's value.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;

    public ChatTextProcessTask(HistoryItem historyItem, Pc.d_2 continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new ChatTextProcessTask(this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always runs on a fresh instance made by b, carrying the same item.
        return ((ChatTextProcessTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
