/*
 * Coroutine body that uploads a group icon image file with FileUploader.uploadImage to the
 * "/upload/uploadGroupIcon" path and returns the uploader's result. The file is captured at
 * construction. create passes the same File to a new instance for each completion, and invoke runs
 * it with Unit.
 */
package app.chat.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import app.util5.FileUploader;

public final class GroupIconUpload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public GroupIconUpload(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new GroupIconUpload(file, completion);
    }

    @Override
    final public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The file is handed over as captured; whether it exists or can be read is left to
        // uploadImage.
        return FileUploader.uploadImage(file, "/upload/uploadGroupIcon");
    }

    @Override
    final public Object invoke(Object scope, Object completion) {
        return ((GroupIconUpload) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
