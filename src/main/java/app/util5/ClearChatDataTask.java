/*
 * Coroutine body that clears local chat storage and then logs out. It calls deleteAll on the
 * recent-chat DAO and then on the chat-message DAO, both taken from their databases' getInstance
 * with the captured Context. It then returns whatever AppGlobals.apiClient.logout() returns.
 */
package app.util5;

import android.content.Context;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearChatDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context account;

    public ClearChatDataTask(Context account, Continuation continuation) {
        super(2, continuation);
        this.account = account;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearChatDataTask(this.account, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context account = this.account;
        // Both tables are cleared before logout is called, so an exception from either delete
        // stops the task before logout runs.
        RecentChatDatabase.getInstance(account).getRecentChatDao().deleteAll();
        ChatMsgDatabase.getInstance(account).getChatMsgDao().deleteAll();
        // Logout runs only after both deletes have finished.
        return AppGlobals.apiClient.logout();
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast to CoroutineScope, so passing any other type makes invoke
        // throw ClassCastException.
        return ((ClearChatDataTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
