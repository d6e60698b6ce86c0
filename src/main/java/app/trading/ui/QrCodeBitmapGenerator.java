/*
 * Coroutine body that turns the screen's wallet account into a QR code bitmap. It builds a
 * DataWalletQrcode from the account and serializes it to JSON with Gson. It then encodes that text
 * with ZXing at a square size equal to 192 dp in pixels and paints each module black or white into
 * an ARGB bitmap. An encoding failure is printed and yields null instead of a bitmap.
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

import app.util5.ChatUtils;
import app.util5.MediaHelperHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.py.hichat.wallet.ActivityWalletQrcode;
import com.py.hichat.wallet.model.DataWalletQrcode;

import java.util.Map;

public final class QrCodeBitmapGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityWalletQrcode qrcode;

    public QrCodeBitmapGenerator(ActivityWalletQrcode activityWalletQrcode, Continuation continuation) {
        super(2, continuation);
        this.qrcode = activityWalletQrcode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QrCodeBitmapGenerator(this.qrcode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((QrCodeBitmapGenerator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ActivityWalletQrcode activityWalletQrcode = this.qrcode;
        DataWalletQrcode dataWalletQrcode = new DataWalletQrcode(activityWalletQrcode.getWalletAccount(), 1, "2");
        String json = new com.google.gson.Gson().toJson(dataWalletQrcode);
        MultiFormatWriter writer = new MultiFormatWriter();
        ChatUtils helper = MediaHelperHolder.helper;
        int size = ChatUtils.dpToPx(activityWalletQrcode, 192.0F);
        kotlin.Pair[] hints = new kotlin.Pair[2];
        // UTF-8 keeps non-ASCII characters in the JSON intact. Level H is the highest QR error
        // correction level, so the code stays readable even when part of it is covered.
        hints[0] = new kotlin.Pair(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints[1] = new kotlin.Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        Map map = kotlin.collections.MapsKt.mapOf(hints);
        Bitmap bitmap = null;
        BitMatrix matrix;
        try {
            // Only WriterException is caught here; any other runtime exception from encode ends
            // the coroutine.
            matrix = writer.encode(json, BarcodeFormat.QR_CODE, size, size, map);
        } catch (WriterException e) {
            e.printStackTrace();
            matrix = null;
        }
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Holds one int per pixel in row-major order, so a width of 4 and a height of 3 gives
            // 12 entries.
            int[] pixels = new int[width * height];
            // Black for set modules, white for the rest.
            for (int y = 0; y < height; y++) {
                // Start of row y in the flat array. With a width of 4, pixel (x=1, y=2) lands at
                // 2*4+1 = 9.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, width, height);
        }
        return bitmap;
    }
}
