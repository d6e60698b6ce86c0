package app.chat;

import com.py.hichat.chat.ActivityChatPage;
import app.util5.ProgressListener;

import java.io.File;

/**
 * Uploads a file through the page and returns the upload's result unchanged. The listener is
 * handed on to uploadMessageFile.
 */
public final class ChatFileTask extends Rc.i_2 implements Xc.c_2 {
    public final ActivityChatPage this$0;
    public final File $file;
    public final String $name;
    public final ProgressListener $sink;

    public ChatFileTask(ActivityChatPage page, File file, String str, ProgressListener progressListener, Pc.d_2 continuation) {
        super(2, continuation);
        this.this$0 = page;
        this.$file = file;
        this.$name = str;
        this.$sink = progressListener;
    }

    @Override
    public final Pc.d_2 b(Pc.d_2 completion, Object obj) {
        // All captured values are carried over, so every run uploads the same file under the same
        // name.
        return new ChatFileTask(this.this$0, this.$file, this.$name, this.$sink, completion);
    }

    @Override
    public final Object d(Object obj) {
        Qc.a_2 coroutine_suspended = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(obj);
        return this.this$0.uploadMessageFile(this.$file, this.$name, this.$sink);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatFileTask) b((Pc.d_2) obj2, (hd.D_2) obj)).d(Lc.o_2.a);
    }
}
