package app.chat.tasks;

import java.io.File;

import app.util5.FileUploader;

public final class GroupIconUpload extends Rc.i_2 implements Xc.c_2 {
    public final File file;

    public GroupIconUpload(File file, Pc.d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    final public Pc.d_2 b(Pc.d_2 completion, Object value) {
        return new GroupIconUpload(file, completion);
    }

    @Override
    final public Object d(Object result) {
        Object obj = Qc.a_2.COROUTINE_SUSPENDED;
        a.a_2.A(result);
        // The upload path is fixed; the file is passed unchanged, and whatever uploadImage returns
        // becomes the task's result.
        return FileUploader.uploadImage(file, "/upload/uploadGroupIcon");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupIconUpload) b((Pc.d_2) completion, (hd.D_2) scope)).d(Lc.o_2.a);
    }
}
