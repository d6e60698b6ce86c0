/*
 * Coroutine body that posts a GroupChatUiRunnable, built from the held page and the value 11, onto
 * that page's UI thread. Whatever dispatcher launched the coroutine, the runnable's work therefore
 * happens on the main thread. create copies the page into a fresh instance for each continuation,
 * and invoke runs that copy at once. The body has no suspension point, so it returns Unit right
 * after posting and does not wait for the runnable.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.group.ActivityGroupChatPage;

public final class GroupChatUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;

    public GroupChatUiUpdater(ActivityGroupChatPage activityGroupChatPage, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupChatUiUpdater(this.page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GroupChatUiUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is posted in that case.
        ResultKt.throwOnFailure(result);
        ActivityGroupChatPage activityGroupChatPage = this.page;
        activityGroupChatPage.runOnUiThread(new GroupChatUiRunnable(activityGroupChatPage, 11));
        return Unit.INSTANCE;
    }
}
