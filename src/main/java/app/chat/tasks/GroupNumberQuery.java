package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppGlobals;
import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Holds the chat page, so each copy made by create looks up the group number of that same page.
 */
public final class GroupNumberQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupNumberQuery(ActivityGroupChatPage page, Continuation continuation) {
        super(2, continuation);
        this.page = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupNumberQuery(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument goes first to b and must be a Continuation, and the first must be an
        // CoroutineScope; swapping them makes the casts fail.
        return ((GroupNumberQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return AppGlobals.apiClient.fetchGroupNumber(StringsKt.replace(this.page.groupNumber, ".0", "", false));
    }
}
