package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class ChatItemTextTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // The position is read when d runs, not at construction, so the lookup follows the
        // holder's current binding. An unbound holder reports -1, which is not a valid index.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((HistoryItem) this.holder.items.get(this.position.getBindingAdapterPosition())).getChat().getText())));
    }

    public final MessageViewHolder2 position;
    public final HistoryAdapter holder;

    public ChatItemTextTask(HistoryAdapter historyAdapter, MessageViewHolder2 messageViewHolder2, Pc.d_2 continuation) {
        super(2, continuation);
        holder = historyAdapter;
        position = messageViewHolder2;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new ChatItemTextTask(holder, position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatItemTextTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
