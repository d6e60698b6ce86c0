package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;

public final class BoundChatTextTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // The index comes from the holder's binding position at run time, not from construction.
        // An unbound holder gives -1, which is not a usable index into historyItems.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(this.owner.historyItems.get(this.position.getBindingAdapterPosition()).getChat().getText())));
    }
    public final MessageViewHolder position;
    public final HistoryChatAdapter owner;

    public BoundChatTextTask(HistoryChatAdapter historyChatAdapter, MessageViewHolder messageViewHolder, Pc.d_2 continuation) {
        super(2, continuation);
        this.owner = historyChatAdapter;
        this.position = messageViewHolder;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new BoundChatTextTask(this.owner, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BoundChatTextTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
