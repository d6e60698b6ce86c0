package app.chat.tasks;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupStream;

/**
 * Carries two group ids: the groupId field and stream.groupId, which need not match.
 */
public final class GroupStreamQueryCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final String groupId;
    public final String groupName;
    public final ActivityGroupStream stream;

    /**
     * str becomes groupId and str2 becomes groupName; swapping them at call sites changes the
     * request.
     */
    public GroupStreamQueryCoroutine(ActivityGroupStream activityGroupStream, String str, String str2, Pc.d_2 continuation) {
        super(2, continuation);
        this.stream = activityGroupStream;
        this.groupId = str;
        this.groupName = str2;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object suspended) {
        return new GroupStreamQueryCoroutine(this.stream, this.groupId, this.groupName, continuation);
    }

    @Override
    public final Object invoke(Object coroutineFlow, Object completion) {
        return ((GroupStreamQueryCoroutine) b((Pc.d_2) completion, (hd.D_2) coroutineFlow)).d(Lc.o_2.a);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        ApiService apiService = AppGlobals.apiService;
        // stream.groupId goes out formatted with "g", while the groupId field is passed as given.
        return ApiService.getChatHistory(StringFormat.format("g", this.stream.groupId), this.groupId, this.groupName, this.stream.groupLink);
    }


}
