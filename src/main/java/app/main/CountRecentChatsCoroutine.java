package app.main;

import Lc.o_2;
import Pc.d_2;
import Rc.i_2;
import Xc.c_2;
import a.a_2;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import hd.D_2;

public final class CountRecentChatsCoroutine extends i_2 implements c_2 {
    public final MainActivity this$0;

    public CountRecentChatsCoroutine(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        return new CountRecentChatsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CountRecentChatsCoroutine) b((d_2) continuation, (D_2) obj)).d(o_2.a);
    }

    /**
     * Despite the name, this returns whatever getRecentChats gives. No count is computed here.
     */
    @Override
    public final Object d(Object obj) {
        a_2.A(obj);
        return ((RecentChatDatabase) this.this$0.recentChatDatabase.getValue()).getRecentChatDao().getRecentChats();
    }
}
