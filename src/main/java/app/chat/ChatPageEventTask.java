package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import util.ApiClient;

/**
 * Adds the page's chatId as a contact and returns the service result. The id is passed without a
 * "u" prefix.
 */
public final class ChatPageEventTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;

    public ChatPageEventTask(ActivityChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageEventTask(this.this$0, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return ApiClient.service.addContact(this.this$0.chatId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatPageEventTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
