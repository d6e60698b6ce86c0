/*
 * Deletes the selected messages of the page's chat in one deleteRecentChats call, passing whether
 * any message in the page's multi-delete list was sent by someone else. That flag is computed from
 * the page's multiDelList, while the ids sent come from the separately captured selectedIds list;
 * the two lists are read independently. The client's result becomes the coroutine's result.
 */
package app.chat;

import app.ui.StringFormat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import com.py.hichat.models.ModeMultiDelList;
import app.util5.AppGlobals;
import app.util5.ApiService;

import java.util.ArrayList;

public final class MultiDeleteCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed straight through as the first argument of deleteRecentChats.
     */
    public final boolean $shouldDeleteAlways;
    public final ActivityChatPage this$0;
    public final ArrayList $selectedIds;

    public MultiDeleteCheckTask(boolean z, ActivityChatPage page, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$shouldDeleteAlways = z;
        this.this$0 = page;
        this.$selectedIds = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MultiDeleteCheckTask(this.$shouldDeleteAlways, this.this$0, this.$selectedIds, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts as true so that an early break leaves it set; only running off the end of the
        // list clears it.
        boolean hasForeign = true;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiService apiService = AppGlobals.apiClient;
        String TAG = ActivityChatPage.TAG;
        // The list is read from the page when the body runs, not captured at construction.
        ArrayList arrayList = this.this$0.multiDelList;
        int size = arrayList.size();
        int i = 0;
        // hasForeign stays true if any selected message was not sent by this user
        while (true) {
            // With an empty list the loop ends at once and hasForeign is false.
            if (i >= size) {
                hasForeign = false;
                break;
            }
            // Example: entries with isSender true, true, false break at index 2 with hasForeign
            // true; entries that are all true reach the end and set it false.
            if (!((ModeMultiDelList) arrayList.get(i)).isSender()) {
                break;
            }
            i++;
        }
        // Argument order is the flag, then the foreign-message result, the ids and the chat key
        // built from "u" and chatId.
        return apiService.deleteRecentChats(this.$shouldDeleteAlways, hasForeign, this.$selectedIds, StringFormat.format("u", this.this$0.chatId));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MultiDeleteCheckTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
