package app.chat.tasks;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.models.ModeMultiDelList;

import java.util.ArrayList;

public final class GroupDeleteCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;
    public final ArrayList list;
    public final boolean isChecked;

    public GroupDeleteCoroutine(boolean isChecked, ActivityGroupChatPage activityGroupChatPage, ArrayList list, Pc.d_2 continuation) {
        super(2, continuation);
        this.isChecked = isChecked;
        this.page = activityGroupChatPage;
        this.list = list;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        return new GroupDeleteCoroutine(isChecked ,page, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupDeleteCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        ApiService apiService = AppGlobals.apiService;
        String currentChatId = ActivityGroupChatPage.currentChatId;
        ActivityGroupChatPage fragmentGroupChatPage = this.page;
        // The scan reads the page's multiDeleteList, while the list field is what gets sent.
        ArrayList arrayList = fragmentGroupChatPage.multiDeleteList;
        // True when any selected message was not sent by this user
        boolean hasForeign = true;
        int size = arrayList.size();
        int i = 0;
        // Stops at the first message not sent by this user; if none is found, including an empty
        // list, hasForeign ends false.
        while (true) {
            if (i >= size) {
                hasForeign = false;
                break;
            }
            if (!((ModeMultiDelList) arrayList.get(i)).isSender()) {
                break;
            }
            i++;
        }
        // isChecked and hasForeign go out as separate flags, with the page's groupId formatted
        // with "g".
        return apiService.deleteRecentChats(isChecked , hasForeign, this.list, StringFormat.format("g", fragmentGroupChatPage.groupId));
    }
}
