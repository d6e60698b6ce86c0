/*
 * Coroutine body that asks apiClient.getPinList for the pin list of a chat given as text and
 * returns that call's result. invoke casts its scope and completion, create copies the text into a
 * new instance bound to that completion, and invokeSuspend runs with Unit after throwOnFailure
 * rethrows a failed input. GroupChatPinListRequest makes the same call with "1" where this one
 * passes "0".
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

/**
 * The text is fixed at construction; every run sends it together with the constant "0".
 */
public final class GroupPinListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public GroupPinListRequest(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupPinListRequest(this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupPinListRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return AppGlobals.apiClient.getPinList(this.text, "0");
    }
}
