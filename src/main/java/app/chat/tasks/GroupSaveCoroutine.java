package app.chat.tasks;

import app.ui.StringFormat;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Calls deleteRecentChatHistory for the page's group, forwarding text and flag as given.
 */
public final class GroupSaveCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;
    public final boolean flag;
    public final String text;

    public GroupSaveCoroutine(ActivityGroupChatPage activityGroupChatPage, boolean z, String str, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.flag = z;
        this.text = str;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new GroupSaveCoroutine(page, flag, text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupSaveCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        // The call takes text before flag, while the constructor takes flag before text.
        return AppGlobals.apiService.deleteRecentChatHistory(
                StringFormat.format("g", this.page.groupId), 
                this.text, 
                this.flag);
    }
    
}
