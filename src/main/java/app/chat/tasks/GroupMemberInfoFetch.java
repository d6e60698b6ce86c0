/*
 * Coroutine body that calls AppGlobals.instance.getGroupMemberInfo with a captured string and a
 * fixed second argument, and returns that call's result unchanged. create copies the string to a
 * fresh instance, and invoke runs it with Unit.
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

public final class GroupMemberInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public GroupMemberInfoFetch(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupMemberInfoFetch(text, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The second argument is always the literal "0"; only the first varies between launches.
        return AppGlobals.instance.getGroupMemberInfo(text, "0");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupMemberInfoFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
