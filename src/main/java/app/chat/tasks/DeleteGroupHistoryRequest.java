/*
 * A coroutine body that asks the API service to delete a group's recent chat history and returns
 * whatever that call returns. create copies the page, flag and text into a new instance bound to
 * the given continuation. invoke builds such an instance and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result before it makes the call.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.StringFormat;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;

/**
 * Calls deleteRecentChatHistory for the page's group, forwarding text and flag as given.
 */
public final class DeleteGroupHistoryRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;
    public final boolean flag;
    public final String text;

    public DeleteGroupHistoryRequest(ActivityGroupChatPage activityGroupChatPage, boolean z, String str, Continuation continuation) {
        // The 2 is the lambda's parameter count, which matches the scope and completion that
        // invoke takes.
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.flag = z;
        this.text = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, so only the three fields and the new continuation carry
        // over.
        return new DeleteGroupHistoryRequest(page, flag, text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        // Each run works on a fresh instance from create, not on this one.
        return ((DeleteGroupHistoryRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in result is rethrown here, so no delete request is sent.
        ResultKt.throwOnFailure(result);
        // The call takes text before flag, while the constructor takes flag before text.
        return AppGlobals.apiService.deleteRecentChatHistory(
                StringFormat.format("g", this.page.groupId), 
                this.text, 
                this.flag);
    }
    
}
