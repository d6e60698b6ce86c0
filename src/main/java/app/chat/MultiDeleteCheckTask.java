package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.models.ModeMultiDelList;
import app.ui.StringFormat;
import util.ApiClient;
import app.util5.ApiService;

import java.util.ArrayList;

/**
 * Deletes the selected messages of the page's chat. It also tells the server whether any listed
 * message was sent by someone else.
 */
public final class MultiDeleteCheckTask extends Rc.i_2 implements Xc.c_2 {
    public final boolean $shouldDeleteAlways;
    public final ActivityChatPage this$0;
    public final ArrayList $selectedIds;

    public MultiDeleteCheckTask(boolean z, ActivityChatPage page, ArrayList arrayList, Pc.d_2 continuation) {
        super(2, continuation);
        this.$shouldDeleteAlways = z;
        this.this$0 = page;
        this.$selectedIds = arrayList;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        return new MultiDeleteCheckTask(this.$shouldDeleteAlways, this.this$0, this.$selectedIds, completion);
    }

    @Override
    public final Object d(Object obj) {
        boolean z = true;
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        ApiService apiService = ApiClient.service;
        String TAG = ActivityChatPage.TAG;
        // The flag is computed from the page's multiDelList, not from $selectedIds, so it follows
        // that list even if the two differ.
        ArrayList arrayList = this.this$0.multiDelList;
        int size = arrayList.size();
        int i = 0;
        // z stays true if any selected message was not sent by this user
        while (true) {
            // With an empty list the loop ends at once and z is false.
            if (i >= size) {
                z = false;
                break;
            }
            if (!((ModeMultiDelList) arrayList.get(i)).isSender()) {
                break;
            }
            i++;
        }
        // Argument order: the always-delete flag, the not-sender flag, the ids, then the
        // "u"-prefixed chat key.
        return apiService.deleteRecentChats(this.$shouldDeleteAlways, z, this.$selectedIds, StringFormat.format("u", this.this$0.chatId));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MultiDeleteCheckTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
