package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import util.ApiClient;

/**
 * Marks the page's chat as read with the flag "1" and returns the service result.
 */
public final class ChatPageFlagTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;

    public ChatPageFlagTask(ActivityChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageFlagTask(this.this$0, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The key is "u" followed by chatId, so chatId 42 gives "u42".
        return ApiClient.service.markRead("u" + this.this$0.chatId, "1");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatPageFlagTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
