/*
 * Reads the recent chat list from the activity's RecentChatDatabase as a coroutine body and
 * returns the DAO result as the coroutine's value. create rebuilds the lambda around the same
 * activity, invoke starts it with Unit, and invokeSuspend makes one DAO call.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import kotlinx.coroutines.CoroutineScope;

public final class CountRecentChatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity this$0;

    public CountRecentChatsCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new CountRecentChatsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountRecentChatsCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception carried by a failed resume result before any
        // database access.
        ResultKt.throwOnFailure(result);
        return ((RecentChatDatabase) this.this$0.recentChatDatabase.getValue()).getRecentChatDao().getRecentChats();
    }
}
