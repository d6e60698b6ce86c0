package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import app.ui.StringFormat;
import util.ApiClient;

/**
 * Sends the query to pinHistory for the page's current chat and returns the service result
 * unchanged.
 */
public final class ChatPageQueryTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;
    public final String $query;

    public ChatPageQueryTask(ActivityChatPage page, String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
        this.$query = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageQueryTask(this.this$0, this.$query, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // The chat key comes from "u" and chatId through StringFormat.format, and chatId is read
        // when d runs.
        return ApiClient.service.pinHistory(StringFormat.format("u", this.this$0.chatId), this.$query);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatPageQueryTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
