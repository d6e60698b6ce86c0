package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import util.ApiClient;

import java.util.ArrayList;

/**
 * Removes the page's chat from the block list and returns the service result.
 */
public final class ChatPageListTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;

    public ChatPageListTask(ActivityChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ChatPageListTask(this.this$0, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        // deleteBlocks takes a list, so each run wraps the single chatId in a new one-element
        // list.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(this.this$0.chatId);
        return ApiClient.service.deleteBlocks(arrayList);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatPageListTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
