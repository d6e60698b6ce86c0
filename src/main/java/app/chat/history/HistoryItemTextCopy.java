package app.chat.history;

import com.py.hichat.websocket.response.HistoryItem;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import util.ChatUtilsHolder;

// Coroutine for processing HistoryItem text
public final class HistoryItemTextCopy extends Rc.i_2 implements Xc.c_2 {
    
    public final HistoryItem item;
    
    public HistoryItemTextCopy(HistoryItem item, Pc.d_2 completion) {
        super(2, completion);
        this.item = item;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // The value argument is ignored; the copy shares the same item reference.
        return new HistoryItemTextCopy(item, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HistoryItemTextCopy) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ChatUtils chatUtils = ChatUtilsHolder.instance;
        
        // Order matters: normalizeUrl gets decrypt's output, not the stored text. getChat() must
        // not return null, since its result is dereferenced directly.
        String decrypted = AppUtils.decrypt(item.getChat().getText());
        String normalized = ChatUtils.normalizeUrl(decrypted);
        return ChatUtils.isUrlReachable(normalized);
    }
}
