package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class ChatTextSearchTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // The chat text is decrypted before normalization. The value returned is exactly what
        // isUrlReachable produced.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.item.getChat().getText())));
    }
    public final HistoryItem item;

    public ChatTextSearchTask(HistoryItem historyItem, Pc.d_2 continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new ChatTextSearchTask(this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs d on a fresh copy built by b with the same item.
        return ((ChatTextSearchTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
