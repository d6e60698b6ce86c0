package app.util5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import android.content.Context;

/**
 * Clears an account's local chat data, then logs out through the shared client.
 */
public final class ClearChatDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context account;

    public ClearChatDataTask(Context account, Continuation continuation) {
        super(2, continuation);
        this.account = account;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new ClearChatDataTask(this.account, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context account = this.account;
        // Both local clears run before logout. An exception in either clear means logout is never
        // called.
        RecentChatDatabase.getInstance(account).getRecentChatDao().deleteAll();
        ChatMsgDatabase.getInstance(account).clearAllTables();
        // The logout result becomes the task result.
        return AppGlobals.apiClient.logout();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearChatDataTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
