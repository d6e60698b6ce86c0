package app.chat.tasks;

import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;

/**
 * Reads all recent chats through the fragment's lazily created database.
 */
public final class RecentChatLoader extends Rc.i_2 implements Xc.c_2 {
    public final AssistantChatFragment2 this$0;

    public RecentChatLoader(AssistantChatFragment2 fragment, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new RecentChatLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentChatLoader) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The lazy value must be a RecentChatDatabase, or the cast throws ClassCastException. The
        // full list is returned as the result.
        return ((RecentChatDatabase) this.this$0.lazyHolder.getValue()).getRecentChatDao().getAll();
    }
}
