/*
 * Coroutine body that returns the contact list from AppGlobals.instance.getContactList without
 * changing it. It captures no state. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit.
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

public final class ContactListFetch extends SuspendLambda implements Function2<Object, Object, Object> {

    public ContactListFetch(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2 here, whatever n the launching code passed to the first constructor.
        return new ContactListFetch(2, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the list is requested.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.getContactList();
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((ContactListFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
