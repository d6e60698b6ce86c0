package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

public final class GroupRequestWithFields extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;
    public final String keyName;
    public final String valueText;

    public GroupRequestWithFields(ActivityGroupChatPage activityGroupChatPage, String keyName, String valueText, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.keyName = keyName;
        this.valueText = valueText;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Keeps the page reference rather than a copy of its fields, which is why the values below
        // are read late.
        return new GroupRequestWithFields(page, keyName, valueText, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        ApiService apiService = AppGlobals.instance;
        ActivityGroupChatPage activityGroupChatPage = page;
        // groupId and lastInput are read from the page when d runs, not when the task was built,
        // so edits to lastInput after launch are sent.
        return ApiService.getChatHistory(StringFormat.format("g", activityGroupChatPage.groupId), keyName, valueText, activityGroupChatPage.lastInput);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupRequestWithFields) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
