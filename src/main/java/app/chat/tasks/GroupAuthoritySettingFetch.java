package app.chat.tasks;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import app.util5.AppGlobals;

public final class GroupAuthoritySettingFetch extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;

    public GroupAuthoritySettingFetch(ActivityGroupChatPage activityGroupChatPage, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        // Rebuilds with the same page; only the completion is replaced.
        return new GroupAuthoritySettingFetch(page, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // groupId is read when d runs, so if the page's group changes after launch, the new group
        // is queried.
        return AppGlobals.instance.getGroupAuthoritySetting(page.groupId);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupAuthoritySettingFetch) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
