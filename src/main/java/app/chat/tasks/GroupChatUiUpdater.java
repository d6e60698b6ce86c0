package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Only schedules work on the page's UI thread and returns at once.
 */
public final class GroupChatUiUpdater extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupChatUiUpdater(ActivityGroupChatPage activityGroupChatPage, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object obj) {
        return new GroupChatUiUpdater(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupChatUiUpdater) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ActivityGroupChatPage activityGroupChatPage = this.page;
        // View work must run on the main thread. If this already runs there, runOnUiThread
        // executes the runnable immediately.
        activityGroupChatPage.runOnUiThread(new GroupChatUiRunnable(activityGroupChatPage, 11));
        return Lc.o_2.a;
    }
}
