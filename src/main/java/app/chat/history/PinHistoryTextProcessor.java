package app.chat.history;

import com.py.hichat.models.ModelPinHistory;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import util.ChatUtilsHolder;

// Coroutine for processing pin history text
public final class PinHistoryTextProcessor extends Rc.i_2 implements Xc.c_2 {
    
    public final ModelPinHistory history;
    
    public PinHistoryTextProcessor(ModelPinHistory history, Pc.d_2 completion) {
        super(2, completion);
        this.history = history;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // The value argument is ignored; the copy shares the same history reference.
        return new PinHistoryTextProcessor(history, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PinHistoryTextProcessor) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ChatUtils chatUtils = ChatUtilsHolder.instance;
        
        // Order matters: normalizeUrl gets decrypt's output, not the stored text. getChat() must
        // not return null, since its result is dereferenced directly.
        String decrypted = AppUtils.decrypt(history.getChat().getText());
        String normalized = ChatUtils.normalizeUrl(decrypted);
        return ChatUtils.isUrlReachable(normalized);
    }
}
