/*
 * Coroutine body that uploads a file for the group chat page by delegating to the page's
 * uploadMessageFile. The constructor stores the page, the file, the target URL string and the
 * progress listener. create copies all four into a new instance with a new continuation, and
 * invoke runs that copy's invokeSuspend with Unit. The result is whatever uploadMessageFile
 * returns, passed through unchanged.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util5.ProgressListener;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import java.io.File;

public final class GroupFileUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityGroupChatPage page;
    public final File file;
    public final String attachmentUrl;
    /**
     * Passed straight to uploadMessageFile; this class never calls it itself.
     */
    public final ProgressListener callback;

    public GroupFileUploadCoroutine(ActivityGroupChatPage activityGroupChatPage, File file, String urlStr, ProgressListener progressListener, Continuation continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.file = file;
        this.attachmentUrl = urlStr;
        this.callback = progressListener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GroupFileUploadCoroutine(page, file, attachmentUrl, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        Unit result = Unit.INSTANCE;
        return ((GroupFileUploadCoroutine) create(coroutineScope, continuation)).invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before the upload starts; the Unit that invoke
        // passes never triggers it.
        ResultKt.throwOnFailure(result);
        return this.page.uploadMessageFile(this.file, this.attachmentUrl, this.callback);
    }
}
