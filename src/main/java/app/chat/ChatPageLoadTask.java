package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import util.ApiClient;

/**
 * Looks up the member whose id is the page's chatId. The id is passed without the "u" prefix that
 * the flag and delete calls add.
 */
public final class ChatPageLoadTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;

    public ChatPageLoadTask(ActivityChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageLoadTask(this.this$0, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return ApiClient.service.searchMemberById(this.this$0.chatId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // b builds a fresh instance on every call.
        return ((ChatPageLoadTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
