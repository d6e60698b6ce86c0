/*
 * Coroutine body that reports whether the album item at index in the activity's albumItems has a
 * reachable address. invoke builds a fresh copy through create and runs invokeSuspend at once. The
 * body never suspends and returns a boxed Boolean. It takes the item's download URL when that is
 * not blank, otherwise the item's text. Either value goes through AppUtils.decrypt, then
 * ChatUtils.normalizeUrl, then ChatUtils.isUrlReachable.
 */
package app.chat.album;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.py.hichat.models.AlbumItem;
import com.py.hichat.pictures.ActivityShowPicture;

import kotlin.text.StringsKt;


import app.util5.AppUtils;
import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;

public final class PictureSourceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityShowPicture picture;
    public final int index;

    public PictureSourceCheck(ActivityShowPicture activityShowPicture, int i, Continuation continuation) {
        super(2, continuation);
        this.picture = activityShowPicture;
        this.index = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each new run gets its own instance, carrying the same activity and index but the new
        // continuation.
        return new PictureSourceCheck(this.picture, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PictureSourceCheck) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isUrlReachable;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any item is read.
        ResultKt.throwOnFailure(result);
        ActivityShowPicture activityShowPicture = this.picture;
        // isBlank is true for an empty or whitespace-only URL, so the text field is used only in
        // that case; index must address an existing entry of albumItems.
        if (!StringsKt.isBlank(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getDownloadUrl())) {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            isUrlReachable = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getDownloadUrl())));
        } else {
            ChatUtils chatUtils = MediaHelperHolder.helper;
            isUrlReachable = ChatUtils.isUrlReachable(ChatUtils.normalizeUrl(AppUtils.decrypt(((AlbumItem) activityShowPicture.albumItems.get(this.index)).getText())));
        }
        return Boolean.valueOf(isUrlReachable);
    }
}
