/*
 * Builds the QR bitmap with QrCodeBitmapGenerator on the IO dispatcher. It then stores the bitmap
 * on the activity and shows it in the badge icon.
 */
package app.trading.ui

import android.graphics.Bitmap
import com.py.hichat.wallet.ActivityWalletQrcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QrBitmapLoader(private val activity: ActivityWalletQrcode) {

    suspend fun load() {
        val bitmap = withContext(Dispatchers.IO) {
            QrCodeBitmapGenerator(activity, null).invokeSuspend(Unit) as Bitmap?
        }
        // A null result leaves the stored bitmap and the shown image unchanged.
        if (bitmap != null) {
            activity.qrBitmap = bitmap
            activity.binding.badgeIcon.setImageBitmap(bitmap)
        }
    }
}
