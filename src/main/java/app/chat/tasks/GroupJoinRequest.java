/*
 * Coroutine body that calls AppGlobals.instance.joinGroup with one captured string and returns
 * that call's result. create copies the string into a fresh instance bound to the given
 * completion, and invoke runs it at once with Unit.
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

public final class GroupJoinRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public GroupJoinRequest(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupJoinRequest(text, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The string is passed as given; null or empty values are not filtered here.
        return AppGlobals.instance.joinGroup(text);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupJoinRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
