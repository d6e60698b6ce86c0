package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import app.util5.AppGlobals;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import hd.D_2;

public final class ClearChatDataCoroutine extends i_2 implements c_2 {
    public final MainActivity this$0;

    public ClearChatDataCoroutine(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new ClearChatDataCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearChatDataCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    /**
     * Local messages are wiped before logout is requested, so they are gone even if logout fails.
     * The logout call's result is what this returns.
     */
    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        ChatMsgDatabase.Companion.getInstance(this.this$0).getChatMsgDao().deleteAll();
        ((RecentChatDatabase) this.this$0.recentChatDatabase.getValue()).getRecentChatDao().runInTransaction();
        return AppGlobals.apiClient.logout();
    }
}
