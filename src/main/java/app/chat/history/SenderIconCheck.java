/*
 * Coroutine body that reports whether the owning chat adapter's activity shows sender icons.
 * invoke makes a copy through create and runs invokeSuspend on it with Unit. The value is whatever
 * showsSenderIcons returns, boxed as an Object.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SenderIconCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the activity is read.
        ResultKt.throwOnFailure(result);
        // Returns the result of the owning adapter's activity showsSenderIcons. The owner is copied into
        // every instance made by create.
        return this.owner.getActivity().showsSenderIcons();
    }
    public final HistoryChatAdapter owner;
    public SenderIconCheck(HistoryChatAdapter historyChatAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = historyChatAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only owner and the new continuation go into the copy.
        return new SenderIconCheck(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SenderIconCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
