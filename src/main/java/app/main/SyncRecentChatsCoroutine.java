/*
 * Applies a server recent-chat list to the activity's local RecentChatDatabase, then asks the
 * activity to reload messages from the database. Each item is either deleted by its toChatId or
 * written as a RecentChatRow; create copies the list and activity into a new instance, and invoke
 * runs the loop once with Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.py.hichat.MainActivity;
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase;
import com.py.hichat.websocket.response.RecentChatItem;
import com.py.hichat.websocket.response.ResponseRecentChatList;
import kotlinx.coroutines.CoroutineScope;
import chat.recent.RecentChatDao;
import chat.recent.RecentChatRow;

public final class SyncRecentChatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseRecentChatList $recentChatList;
    public final MainActivity this$0;

    public SyncRecentChatsCoroutine(ResponseRecentChatList responseRecentChatList, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$recentChatList = responseRecentChatList;
        this.this$0 = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SyncRecentChatsCoroutine(this.$recentChatList, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncRecentChatsCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ResponseRecentChatList recentChatList = this.$recentChatList;
        // size is read once before the loop; an empty list skips straight to readMessagesFromDb,
        // which still runs.
        int size = recentChatList.getRecentChat().size();
        int i = 0;
        MainActivity mainActivity;
        while (true) {
            // mainActivity is assigned at the top of each pass so it is set when the loop breaks
            // and can be used for the reload afterwards.
            mainActivity = this.this$0;
            if (i >= size) {
                break;
            }
            if (((RecentChatItem) recentChatList.getRecentChat().get(i)).isDeleted()) {
                ((RecentChatDatabase) mainActivity.recentChatDatabase.getValue()).getRecentChatDao().deleteByKey(((RecentChatItem) recentChatList.getRecentChat().get(i)).getToChatId());
            } else {
                RecentChatDao recentChatDao = ((RecentChatDatabase) mainActivity.recentChatDatabase.getValue()).getRecentChatDao();
                RecentChatItem recentChatItem = (RecentChatItem) recentChatList.getRecentChat().get(i);
                // lastChatTime must be a numeric string: "12345" becomes 12345L, while null or
                // non-numeric text throws, ending the loop with earlier items already applied and
                // no reload.
                Long updateTime = Long.valueOf(Long.parseLong(((RecentChatItem) recentChatList.getRecentChat().get(i)).getLastChatTime()));
                boolean pin = ((RecentChatItem) recentChatList.getRecentChat().get(i)).isPin();
                String pinTime = ((RecentChatItem) recentChatList.getRecentChat().get(i)).getPinTime();
                Long parsedPinTime;
                // pinTime is optional: null leaves the row's pin time null, otherwise it is parsed
                // like lastChatTime, for example "42" to 42L.
                if (pinTime != null) {
                    parsedPinTime = Long.valueOf(Long.parseLong(pinTime));
                } else {
                    parsedPinTime = null;
                }
                String toChatId = ((RecentChatItem) recentChatList.getRecentChat().get(i)).getToChatId();
                recentChatDao.insertRecentChat(new RecentChatRow(recentChatItem, updateTime, pin, parsedPinTime, toChatId));
            }
            i++;
        }
        // The reload happens only after every item has been applied, so the activity reads the
        // updated table.
        mainActivity.readMessagesFromDb();
        return Unit.INSTANCE;
    }
}
