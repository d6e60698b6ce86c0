package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

/**
 * Only the page is captured, so a rebuilt task sends the page's current group state.
 */
public final class GroupRequestWithVersion extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupRequestWithVersion(ActivityGroupChatPage activityGroupChatPage, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupRequestWithVersion(page, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ApiService apiService = AppGlobals.instance;
        ActivityGroupChatPage activityGroupChatPage = page;
        // Same call shape as GroupRequestWithFields, but with an empty key and a "0" value;
        // lastInput is still read when d runs.
        return ApiService.getChatHistory(StringFormat.format("g", activityGroupChatPage.groupId), "", "0", activityGroupChatPage.lastInput);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupRequestWithVersion) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
