package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import app.util5.AppGlobals;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import hd.D_2;

/**
 * Calls pinHistory with the stored key and a chat id built from "g" and the page's groupId.
 */
public final class GroupKeyTask extends i_2 implements c_2 {
    public final ActivityGroupChatPage chatPage;
    public final String key;

    public GroupKeyTask(d_2 continuation, ActivityGroupChatPage chatPage, String key) {
        super(2, continuation);
        this.chatPage = chatPage;
        this.key = key;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupKeyTask(continuation, chatPage, key);
    }

    /**
     * The key is passed as given, and the apiClient result is returned unchanged.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.pinHistory(u.t_2.d("g", chatPage.groupId), key);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupKeyTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
