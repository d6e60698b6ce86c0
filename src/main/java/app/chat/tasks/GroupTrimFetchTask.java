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
 * Lists members of the page's group.
 */
public final class GroupTrimFetchTask extends i_2 implements c_2 {
    public final ActivityGroupChatPage chatPage;

    public GroupTrimFetchTask(ActivityGroupChatPage chatPage, d_2 continuation) {
        super(2, continuation);
        this.chatPage = chatPage;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new GroupTrimFetchTask(chatPage, continuation);
    }

    /**
     * groupId passes through fd.r_2.c0 with ".0" and "" here. GroupIdTrimTask passes "g" instead,
     * so the two accept ids of different form.
     */
    @Override
    public final Object d(Object obj) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        return AppGlobals.apiClient.listGroupMembers(fd.r_2.c0(chatPage.groupId, ".0", ""));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D_2 coroutineScope = (D_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((GroupTrimFetchTask) b(continuation, coroutineScope)).d(o_2.a);
    }
}
