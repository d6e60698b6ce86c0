/*
 * Coroutine body that asks the shared API service to delete group chat messages. The constructor
 * stores the checked flag, the chat page and the list; create copies those three into a new
 * instance with a fresh continuation, and invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend scans the page's multi-delete selection to see whether any entry was not sent by
 * this user. It then passes the flag, that result, the list and the group id formatted with "g" to
 * deleteRecentChats and returns what that call gives back.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.StringFormat;
import app.util5.ApiService;
import app.util5.AppGlobals;

import com.py.hichat.chat.group.ActivityGroupChatPage;
import com.py.hichat.models.ModeMultiDelList;

import java.util.ArrayList;

public final class DeleteGroupMessagesRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;
    public final ArrayList list;
    public final boolean isChecked;

    /**
     * Arity 2 matches Function2: the scope and the completion.
     */
    public DeleteGroupMessagesRequest(boolean isChecked, ActivityGroupChatPage activityGroupChatPage, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.isChecked = isChecked;
        this.page = activityGroupChatPage;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteGroupMessagesRequest(isChecked ,page, list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((DeleteGroupMessagesRequest) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiService;
        String currentChatId = ActivityGroupChatPage.currentChatId;
        ActivityGroupChatPage fragmentGroupChatPage = this.page;
        // The scan reads the page's own selection; this.list is only forwarded to the request.
        ArrayList arrayList = fragmentGroupChatPage.getMultiDeleteList();
        // True when any selected message was not sent by this user
        boolean hasForeign = true;
        int size = arrayList.size();
        int i = 0;
        // Example: the selection [sent, sent, foreign] stops at index 2 with hasForeign still
        // true, while an empty or all-sent selection reaches i >= size and sets it false.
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
        return apiService.deleteRecentChats(isChecked , hasForeign, this.list, StringFormat.format("g", fragmentGroupChatPage.groupId));
    }
}
