package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class ChatTextCopyTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // Returns the reachability of the decrypted, normalized chat text. The item is fixed at
        // construction and reused by b.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.item.getChat().getText())));
    }

    public final HistoryItem item;
    public ChatTextCopyTask(HistoryItem historyItem, Pc.d_2 continuation) {
        super(2, continuation);
        this.item = historyItem;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new ChatTextCopyTask(this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new task is created per call, so the captured item is never shared mutable state.
        return ((ChatTextCopyTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
