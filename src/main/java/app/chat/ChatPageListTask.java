/*
 * Removes a block for the page's chat: the current chatId is put into a one-element list and
 * passed to deleteBlocks, whose result becomes the coroutine's result. invoke makes a new instance
 * through create and runs the body once.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import app.util5.AppGlobals;

import java.util.ArrayList;

public final class ChatPageListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;

    public ChatPageListTask(ActivityChatPage page, Continuation continuation) {
        super(2, continuation);
        this.this$0 = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChatPageListTask(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // deleteBlocks takes a list, so the single id is wrapped; a new list is built on every
        // run, so no list is shared between runs.
        ArrayList arrayList = new ArrayList<>();
        // For chatId 42 the list sent is [42]; duplicates cannot arise because exactly one element
        // is added.
        arrayList.add(this.this$0.chatId);
        return AppGlobals.apiClient.deleteBlocks(arrayList);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatPageListTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
