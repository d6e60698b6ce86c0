package app.util5;

import a.a_2;
import app.db.ChatDatabaseHelper;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import i.i_2;

/**
 * Clears an account's local chat data, then logs out through the shared client.
 */
public final class ClearChatDataTask extends Rc.i_2 implements Xc.c_2 {
    public final i_2 account;

    public ClearChatDataTask(i_2 account, Pc.d_2 continuation) {
        super(2, continuation);
        this.account = account;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new ClearChatDataTask(this.account, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        a_2.A(obj);
        ChatDatabaseHelper workerPool = RecentChatDatabase.workerPool;
        i_2 account = this.account;
        // Both local clears run before logout. An exception in either clear means logout is never
        // called.
        workerPool.getRecentChatDatabase(account).getRecentChatDao().clear();
        ChatMsgDatabase.workerPool.getChatMsgDatabase(account).getChatMsgDao().clear();
        // The logout result becomes the task result.
        return AppGlobals.apiClient.logout();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearChatDataTask) b((Pc.d_2) obj2, obj)).d(Lc.o_2.a);
    }
}
