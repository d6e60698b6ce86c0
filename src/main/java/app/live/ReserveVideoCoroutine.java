/*
 * Reserves a video for a match by passing three values to AppGlobals.instance.reserveVideo: the
 * group id from the settings view, the day currently selected in the game list fragment, and the
 * match id from the schedule entry. All three are read when invokeSuspend runs, so a day selected
 * after launch but before execution is the one sent. invoke clones the captured references through
 * create and runs the body immediately.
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
import com.py.hichat.models.SchedulesList;
import kotlinx.coroutines.CoroutineScope;

public final class ReserveVideoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StreamSettingsView view;
    public final LiveGameListFragment match;
    public final SchedulesList schedules;

    public ReserveVideoCoroutine(StreamSettingsView view, LiveGameListFragment match, SchedulesList schedules, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.match = match;
        this.schedules = schedules;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReserveVideoCoroutine(view, match, schedules, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReserveVideoCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Casting view requires it to be an ActivityGroupStreamSettingV2.
        return AppGlobals.instance.reserveVideo(((ActivityGroupStreamSettingV2) view).groupId, match.selectedDay, schedules.getMatchId());
    }
}
