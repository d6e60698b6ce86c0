/*
 * Coroutine body that requests the member list of the group chat page's group from apiClient and
 * returns the answer unchanged. invoke casts scope and completion, create copies the page into a
 * new instance with that completion, and invokeSuspend runs with Unit after rethrowing any failed
 * input. The id is normalised first and is read from the page only at run time.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import app.util5.AppGlobals;

/**
 * Lists members of the page's group.
 */
public final class GroupMemberListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage chatPage;

    public GroupMemberListRequest(ActivityGroupChatPage chatPage, Continuation continuation) {
        super(2, continuation);
        this.chatPage = chatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupMemberListRequest(chatPage, continuation);
    }

    /**
     * groupId passes through replace with ".0" and "" here. GroupMembersByIdRequest passes "g" instead,
     * so the two accept ids of different form.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Every occurrence of ".0" is removed, so "17.0" is sent as "17", and an id without it
        // passes through as it is.
        return AppGlobals.apiClient.listGroupMembers(StringsKt.replace(chatPage.groupId, ".0", "", false));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return ((GroupMemberListRequest) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
