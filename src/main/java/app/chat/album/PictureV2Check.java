/*
 * Coroutine body that checks the image link of a single ActivityShowPictureV2 screen, but only
 * when the screen's download URL is blank. invoke builds a fresh instance via create and runs
 * invokeSuspend without suspending, and the result is a boxed Boolean.
 */
package app.chat.album;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.pictures.ActivityShowPictureV2;

import kotlin.text.StringsKt;


import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

public final class PictureV2Check extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityShowPictureV2 picture;

    public PictureV2Check(ActivityShowPictureV2 activityShowPictureV2, Continuation continuation) {
        super(2, continuation);
        this.picture = activityShowPictureV2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PictureV2Check(this.picture, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PictureV2Check) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isUrlReachable;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ActivityShowPictureV2 activityShowPictureV2 = this.picture;
        // 仅在没有下载地址时检查图片地址
        if (StringsKt.isBlank(activityShowPictureV2.getDownloadUrl())) {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            // Unlike the album checks, the image link is not decrypted; it goes straight through
            // normalizeUrl before the reachability call.
            isUrlReachable = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(activityShowPictureV2.getImageLink()));
        } else {
            // A non-blank download URL short-circuits to true, so no reachability call is made.
            isUrlReachable = true;
        }
        return Boolean.valueOf(isUrlReachable);
    }
}
