/*
 * Runs one message-file upload as a coroutine body: the page, file, name and progress listener
 * captured at construction go to the page's uploadMessageFile, and its return value becomes the
 * coroutine's result. invoke builds a new instance through create and runs invokeSuspend right
 * away with the unit value, so each launch gets its own task object.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.chat.ActivityChatPage;
import app.util5.ProgressListener;

import java.io.File;

public final class ChatFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChatPage this$0;
    public final File $file;
    public final String $name;
    public final ProgressListener $sink;

    public ChatFileTask(ActivityChatPage page, File file, String str, ProgressListener progressListener, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2; the other arguments are
        // stored as given.
        super(2, continuation);
        this.this$0 = page;
        this.$file = file;
        this.$name = str;
        this.$sink = progressListener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new task reuses the same page, file, name and
        // listener references with the new completion.
        return new ChatFileTask(this.this$0, this.$file, this.$name, this.$sink, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; on a normal start it receives the unit
        // value and continues.
        ResultKt.throwOnFailure(result);
        return this.this$0.uploadMessageFile(this.$file, this.$name, this.$sink);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChatFileTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
