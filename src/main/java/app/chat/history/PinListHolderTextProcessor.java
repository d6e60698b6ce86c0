package app.chat.history;

import com.py.hichat.models.ModelPinHistory;
import app.util5.AppUtils;
import app.util5.ChatUtils;
import util.ChatUtilsHolder;

// Coroutine for processing pin list holder text in PinHistoryAdapter
public final class PinListHolderTextProcessor extends Rc.i_2 implements Xc.c_2 {
    
    public final PinHistoryAdapter adapter;
    public final ChatMessageViewHolder2 holder;
    
    public PinListHolderTextProcessor(PinHistoryAdapter adapter, ChatMessageViewHolder2 holder, Pc.d_2 completion) {
        super(2, completion);
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object value) {
        // The value argument is ignored; the copy shares the same adapter and holder references.
        return new PinListHolderTextProcessor(adapter, holder, completion);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PinListHolderTextProcessor) b((Pc.d_2) continuation, (hd.D_2) coroutineScope)).d(Lc.o_2.a);
    }
    
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ChatUtils chatUtils = ChatUtilsHolder.instance;
        
        // The position is read when d runs, not at launch, so the item is whatever sits there now.
        // An unbound holder yields NO_POSITION (-1).
        ModelPinHistory item = (ModelPinHistory) adapter.items.get(holder.getBindingAdapterPosition());
        // normalizeUrl gets decrypt's output, not the stored text.
        String decrypted = AppUtils.decrypt(item.getChat().getText());
        String normalized = ChatUtils.normalizeUrl(decrypted);
        return ChatUtils.isUrlReachable(normalized);
    }
}
