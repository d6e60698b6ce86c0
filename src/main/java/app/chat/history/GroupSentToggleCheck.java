/*
 * Coroutine body that tells whether the URL held in a history row's message can be reached.
 * invokeSuspend looks up the row's current item in the adapter's history items, decrypts its chat
 * text, normalizes it and returns isUrlReachable as a Boolean. create and invoke build a fresh
 * copy that shares the same adapter and holder, then run invokeSuspend on it.
 */
package app.chat.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.AppUtils;
import app.util5.ChatUtils;

public final class GroupSentToggleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The index comes from the holder's binding position at run time, not from construction.
        // An unbound holder gives -1, which is not a usable index into historyItems.
        int bindingPosition = this.position.getBindingAdapterPosition();
        if (bindingPosition < 0) {
            return Boolean.FALSE;
        }
        // normalizeUrl gets decrypt's output, not the stored text, and getChat() is dereferenced
        // without a null check.
        return ChatUtils.INSTANCE.isUrlReachable(ChatUtils.INSTANCE.normalizeUrl(AppUtils.INSTANCE.decrypt(this.owner.getHistoryItems().get(bindingPosition).getChat().getText())));
    }
    public final MessageViewHolder position;
    public final HistoryChatAdapter owner;

    public GroupSentToggleCheck(HistoryChatAdapter historyChatAdapter, MessageViewHolder messageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = historyChatAdapter;
        this.position = messageViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The value argument is ignored.
        return new GroupSentToggleCheck(this.owner, this.position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope throws ClassCastException here.
        return ((GroupSentToggleCheck) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
