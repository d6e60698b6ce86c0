package lassi.mediapicker;

import android.net.Uri;

import com.melvora.data.media.MiMedia;
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util5.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for the files picked in the system document picker: each document is copied into
 * the app's cache (the picker's read grant ends with the picker), and the copies go back to the
 * caller as MiMedia (file name, cache path) through finishWithMedias on the main thread. The copy
 * blocks, so the caller runs this off the main thread.
 */
public final class ProcessPickedFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<?> uris;
    public final LassiMediaPickerActivity activity;

    public ProcessPickedFilesTask(List<?> uris, LassiMediaPickerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.uris = uris;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProcessPickedFilesTask(uris, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProcessPickedFilesTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<MiMedia> medias = new ArrayList<>();
        for (Object item : uris) {
            String path = AppUtils.INSTANCE.copyToCache(activity, (Uri) item);
            medias.add(new MiMedia(0L, new File(path).getName(), path, 0L));
        }
        activity.runOnUiThread(() -> activity.finishWithMedias(medias));
        return Unit.INSTANCE;
    }
}
