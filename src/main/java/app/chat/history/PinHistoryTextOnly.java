package app.chat.history;

import com.py.hichat.models.ModelPinHistory;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import util.ChatUtilsHolder;

// Coroutine for processing pin history text without normalization
public final class PinHistoryTextOnly extends Rc.i_2 implements Xc.c_2 {
    
    public final ModelPinHistory history;
    
    public PinHistoryTextOnly(ModelPinHistory history, Pc.d_2 completion) {
        super(2, completion);
        this.history = history;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // The value argument is ignored; the copy shares the same history reference.
        return new PinHistoryTextOnly(history, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PinHistoryTextOnly) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ChatUtils chatUtils = ChatUtilsHolder.instance;
        
        // getChat() must not return null, since its result is dereferenced directly.
        String decrypted = AppUtils.decrypt(history.getChat().getText());
        // Unlike the sibling processors, normalizeUrl is skipped: isUrlReachable gets decrypt's
        // output as it stands.
        return ChatUtils.isUrlReachable(decrypted);
    }
}
