/*
 * Coroutine body that writes the captured bitmap as a PNG into the wallet QR screen's cache
 * directory under the given file name. It returns a content Uri for that file from the app's
 * FileProvider, or null if the file is missing after the write. The stream is closed on both the
 * normal and the failure path. Any exception, checked ones included, propagates to the coroutine's
 * caller.
 */
package app.trading.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.py.hichat.wallet.ActivityWalletQrcode;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapFileSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String fileName;
    public final ActivityWalletQrcode qrcode;

    public BitmapFileSaver(ActivityWalletQrcode activityWalletQrcode, String str, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.qrcode = activityWalletQrcode;
        this.fileName = str;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapFileSaver(this.qrcode, this.fileName, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapFileSaver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ActivityWalletQrcode activityWalletQrcode = this.qrcode;
            File file = new File(activityWalletQrcode.getCacheDir(), this.fileName);
            // A missing file is created first and an existing one is reused. The stream opened
            // next truncates it, so no old bytes remain.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally gets the stream and the error before the error propagates; on success
                    // it gets null instead.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared for the app, or getUriForFile throws.
            return file.exists() ? FileProvider.getUriForFile(activityWalletQrcode, activityWalletQrcode.getApplicationContext().getPackageName() + ".fileprovider", file)
                    : null;
        } catch (Throwable undeclared) {
            // The original throwable leaves unwrapped, so an IOException from creating or opening
            // the file reaches the caller as it was thrown.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
