/*
 * Reserves a video for a match chosen in the search dialog, through
 * AppGlobals.instance.reserveVideo. Unlike the settings-screen path, the group id comes from the
 * dialog and the second argument is the schedule entry's live type rather than a selected day.
 * invoke uses create to copy the dialog and schedule references into a fresh instance and runs
 * invokeSuspend straight away.
 */
package app.live;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util5.AppGlobals;
import com.py.hichat.models.SchedulesList;
import kotlinx.coroutines.CoroutineScope;

public final class SearchGameReserveVideoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchGameDialogFragment dialog;
    public final SchedulesList schedules;

    public SearchGameReserveVideoCoroutine(SearchGameDialogFragment dialog, SchedulesList schedules, Continuation completion) {
        super(2, completion);
        this.dialog = dialog;
        this.schedules = schedules;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchGameReserveVideoCoroutine(dialog, schedules, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SearchGameReserveVideoCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any reservation is attempted.
        ResultKt.throwOnFailure(result);
        return AppGlobals.instance.reserveVideo(dialog.groupId, schedules.getLiveType(), schedules.getMatchId());
    }
}
