/*
 * Coroutine body that calls AppGlobals.instance.unpinHistory for the chat of an ActivityPinMsg
 * page. It captures the page and one string. create copies both into a new instance bound to the
 * given completion, and invoke runs that instance with Unit. Nothing in invokeSuspend suspends, so
 * the call finishes on the dispatching thread.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityPinMsg;

import app.util5.AppGlobals;

public final class UnpinMsgRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityPinMsg msg;
    public final String text;

    public UnpinMsgRequest(ActivityPinMsg activityPinMsg, String str, Continuation continuation) {
        super(2, continuation);
        this.msg = activityPinMsg;
        this.text = str;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new UnpinMsgRequest(msg, text, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the request.
        ResultKt.throwOnFailure(result);
        // Calls unpinHistory with the page's chatId, read when invokeSuspend runs, and the captured text; the
        // result is returned unchanged.
        return AppGlobals.instance.unpinHistory(msg.getChatId(), text);
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((UnpinMsgRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
