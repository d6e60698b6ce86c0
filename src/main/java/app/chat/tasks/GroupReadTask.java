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
 * Marks the group chat read by sending "g" + groupId with "1".
 */
public final class GroupReadTask extends i_2 implements c_2 {
    public final ActivityGroupChatPage chatPage;

    public GroupReadTask(ActivityGroupChatPage chatPage, d_2 continuation) {
        super(2, continuation);
        this.chatPage = chatPage;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupReadTask(chatPage, continuation);
    }

    /**
     * Example: groupId "42" sends the chat id "g42". The apiClient result is returned unchanged.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.markRead("g" + chatPage.groupId, "1");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupReadTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
