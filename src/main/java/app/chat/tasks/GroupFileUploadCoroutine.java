package app.chat.tasks;

import app.util5.ProgressListener;

import com.py.hichat.chat.group.ActivityGroupChatPage;

import java.io.File;

/**
 * Uploads through the page itself; progress goes to callback and the page's return value becomes
 * the task result.
 */
public final class GroupFileUploadCoroutine extends Rc.i_2 implements Xc.c_2 {
    public final ActivityGroupChatPage page;
    public final File file;
    public final String attachmentUrl;
    public final ProgressListener callback;

    public GroupFileUploadCoroutine(ActivityGroupChatPage activityGroupChatPage, File file, String urlStr, ProgressListener progressListener, Pc.d_2 continuation) {
        super(2, continuation);
        this.page = activityGroupChatPage;
        this.file = file;
        this.attachmentUrl = urlStr;
        this.callback = progressListener;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 continuation, Object value) {
        // All four fields must be forwarded, since invoke only ever runs this copy.
        return new GroupFileUploadCoroutine(page, file, attachmentUrl, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        hd.D_2 coroutineScope = (hd.D_2) scope;
        Pc.d_2 continuation = (Pc.d_2) completion;
        Lc.o_2 result = Lc.o_2.a;
        return ((GroupFileUploadCoroutine) b(continuation, coroutineScope)).d(result);
    }

    @Override
    public final Object d(Object suspended) {
        Qc.a_2 result = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(suspended);
        return this.page.uploadMessageFile(this.file, this.attachmentUrl, this.callback);
    }
}
