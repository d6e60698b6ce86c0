package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * d calls updateVideoStatistics for the page's group, discards its result and completes with
 * Lc.o_2.a.
 */
public final class GroupChatSyncCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupChatSyncCoroutine(ActivityGroupChatPage page, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = page;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        // Copies keep the same page, so groupId is read from it when d runs, not when the task is
        // built.
        return new GroupChatSyncCoroutine(page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupChatSyncCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        AppGlobals.apiService.updateVideoStatistics(page.groupId);
        return Lc.o_2.a;
    }
    
}
