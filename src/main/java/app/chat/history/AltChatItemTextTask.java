package app.chat.history;

import app.util5.AppUtils;
import app.util5.ChatUtils;
import com.py.hichat.websocket.response.HistoryItem;

public final class AltChatItemTextTask extends Rc.i_2 implements Xc.c_2 {
    @Override
    public final Object d(Object obj) {
        a.a_2.A(obj);
        // The binding position is read at run time, so the lookup uses historyItems as bound at
        // that moment. A detached holder yields -1, which is outside the list, so it must be
        // bound.
        return ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((HistoryItem) this.holder.historyItems.get(this.position.getBindingAdapterPosition())).getChat().getText())));
    }
    public final CompactMessageViewHolder position;
    public final GroupChatAdapter holder;
    public AltChatItemTextTask(GroupChatAdapter groupChatAdapter, CompactMessageViewHolder compactMessageViewHolder, Pc.d_2 continuation) {
        super(2, continuation);
        this.holder = groupChatAdapter;
        this.position = compactMessageViewHolder;
    }
    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new AltChatItemTextTask(holder, position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AltChatItemTextTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
