package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import app.util5.AppGlobals;

/**
 * Captures only the page reference.
 */
public final class GroupShortcutFetch extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupShortcutFetch(ActivityGroupChatPage activityGroupChatPage, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupShortcutFetch(page, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // groupId is read when d runs, and the getGroupShortcut result is returned unchanged as
        // the task's result.
        return AppGlobals.instance.getGroupShortcut(page.groupId);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupShortcutFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
