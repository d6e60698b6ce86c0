/*
 * Wipes local chat storage and then logs out on the server, as a coroutine body tied to a
 * MainActivity. create copies the captured activity into a fresh instance, invoke runs it with
 * Unit as input, and invokeSuspend returns whatever apiClient.logout() returns.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.util5.AppGlobals;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import kotlinx.coroutines.CoroutineScope;

public final class ClearChatDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity this$0;

    public ClearChatDataCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ClearChatDataCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearChatDataCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Local data is cleared before logout is called; if either clear throws, logout is never
        // reached and the exception propagates out of the coroutine.
        ChatMsgDatabase.getInstance(this.this$0).clearAllTables();
        ((RecentChatDatabase) this.this$0.recentChatDatabase.getValue()).getRecentChatDao().deleteAll();
        return AppGlobals.apiClient.logout();
    }
}
