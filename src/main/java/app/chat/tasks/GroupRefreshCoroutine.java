package app.chat.tasks;

import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Ends the live stream for the page's group, the same call GroupStreamCoroutine makes from the
 * stream activity.
 */
public final class GroupRefreshCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupRefreshCoroutine(ActivityGroupChatPage fragmentGroupChatPage, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = fragmentGroupChatPage;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new GroupRefreshCoroutine(page,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupRefreshCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return AppGlobals.apiService.endLiveStream(page.groupId);
    }
    
}
