package app.chat.tasks;

import com.py.hichat.websocket.response.ResponseRecentChatList;

/**
 * Hands the captured response list to the fragment's saveRecentList.
 */
public final class RecentChatListUpdater extends Rc.i_2 implements Xc.c_2 {
    public final AssistantChatFragment2 this$0;
    public final ResponseRecentChatList $this_saveRecentList;

    public RecentChatListUpdater(AssistantChatFragment2 fragment, ResponseRecentChatList responseRecentChatList, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$this_saveRecentList = responseRecentChatList;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        // Copies keep the same fragment and response, so a rerun saves that same list again.
        return new RecentChatListUpdater(this.this$0, this.$this_saveRecentList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentChatListUpdater) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        this.this$0.saveRecentList(this.$this_saveRecentList);
        return Lc.o_2.a;
    }
}
