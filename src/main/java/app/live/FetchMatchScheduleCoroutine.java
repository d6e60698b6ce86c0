package app.live;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.functions.Function2;
import app.result.ResultKt;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.util.pair.Unit;
import app.util5.AppGlobals;
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2;
import com.py.hichat.models.SchedulesList;
import app.coroutine.scope.CoroutineScope;

/**
 * Coroutine body that reserves a video for the view's group, using the selected day from the match
 * fragment and the schedule's match id.
 */
public final class FetchMatchScheduleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StreamSettingsView view;
    public final LiveGameListFragment match;
    public final SchedulesList schedules;

    public FetchMatchScheduleCoroutine(StreamSettingsView view, LiveGameListFragment match, SchedulesList schedules, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.match = match;
        this.schedules = schedules;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Builds a fresh instance for each start and copies all three captured references; the
        // value argument is ignored.
        return new FetchMatchScheduleCoroutine(view, match, schedules, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchMatchScheduleCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, rethrow it before the reservation call.
        ResultKt.throwOnFailure(result);
        // The view must be an ActivityGroupStreamSettingV2, or the cast throws ClassCastException.
        return AppGlobals.instance.reserveVideo(((ActivityGroupStreamSettingV2) view).groupId, match.selectedDay, schedules.getMatchId());
    }
}
