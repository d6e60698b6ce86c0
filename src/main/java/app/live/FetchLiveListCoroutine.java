/*
 * Loads the live list for a group through AppGlobals.instance inside a Kotlin coroutine. The group
 * id is read from the view when the body runs, not when the coroutine is built, and invoke creates
 * a fresh instance through create before calling invokeSuspend directly.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util5.AppGlobals;
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchLiveListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StreamSettingsView view;

    public FetchLiveListCoroutine(StreamSettingsView view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchLiveListCoroutine(view, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchLiveListCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The view must be an ActivityGroupStreamSettingV2, since only that class supplies
        // groupId; any other implementation throws ClassCastException here.
        return AppGlobals.instance.getLiveList(((ActivityGroupStreamSettingV2) view).groupId);
    }
}
