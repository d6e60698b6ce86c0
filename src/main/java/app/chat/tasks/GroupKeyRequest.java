/*
 * Coroutine body that sends one request through the shared API client and returns whatever that
 * call returns as the coroutine's result. The first argument is the page's group number with "g"
 * in front, and the second is the phone string. The body has no suspension point, so the call runs
 * to completion on whichever thread invokes the coroutine.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;
import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Takes the page and the phone string, so every copy made by create sends the same group and phone
 * pair.
 */
public final class GroupKeyRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $phone;
    public final ActivityGroupChatPage page;

    public GroupKeyRequest(Continuation continuation, ActivityGroupChatPage activityGroupChatPage, String str) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.$phone = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupKeyRequest(continuation, this.page, this.$phone);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupKeyRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The prefix is joined with no separator, so a group number of "42" sends "g42", and a
        // null group number would send "gnull".
        return AppGlobals.apiClient.request("g" + this.page.groupNumber, this.$phone);
    }
}
