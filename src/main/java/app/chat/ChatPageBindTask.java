package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import util.ApiClient;

/**
 * Adds the page's chatId to the block list and returns the service result. The id is read each
 * time d runs.
 */
public final class ChatPageBindTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;

    public ChatPageBindTask(ActivityChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageBindTask(this.this$0, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return ApiClient.service.addBlock(this.this$0.chatId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatPageBindTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
