/*
 * Shares a QR bitmap. BitmapFileSaver saves it to a PNG on the IO dispatcher. If that yields a
 * Uri, a send intent opens through a chooser, carrying the wallet account as text and the image as
 * the stream.
 */
package app.trading.ui

import android.content.Intent
import android.graphics.Bitmap
import com.py.hichat.R
import com.py.hichat.wallet.ActivityWalletQrcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QrShareLauncher(
    private val activity: ActivityWalletQrcode,
    private val qrBitmap: Bitmap
) {

    suspend fun share() {
        // The millisecond timestamp gives each share its own file, named like qrcode_<millis>.png.
        val fileName = "qrcode_${System.currentTimeMillis()}.png"
        // Saves the bitmap and yields a shareable Uri, or null on failure
        val file = withContext(Dispatchers.IO) {
            BitmapFileSaver(activity, fileName, qrBitmap, null).invokeSuspend(Unit) as android.net.Uri?
        }
        if (file != null) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, activity.walletAccount)
                putExtra(Intent.EXTRA_STREAM, file)
                // This flag grants the receiving app read access to the Uri, so it can open the
                // image.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "image/png"
            }
            activity.startActivity(
                Intent.createChooser(shareIntent, activity.getString(R.string.share))
            )
        }
    }
}
