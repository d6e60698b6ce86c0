/*
 * Reads a QR code from the camera or from a gallery picture. The camera path is driven entirely by
 * the CaptureManager made in onCreate, so every lifecycle step of the page is forwarded to it. A
 * decoded gallery picture ends the page with RESULT_OK, and the text is put under both "contents"
 * and SCAN_RESULT, so callers reading either key get the same text. A picture that cannot be read
 * or decoded leaves the scanner open.
 */
package com.py.hichat.contacts

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.contacts.ScanAddClickListener
import app.databinding.ScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.client.android.Intents
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.CaptureManager
import com.py.hichat.R

/**
 * The QR scanner that ScanOptions starts (setCaptureActivity): the camera result goes back through
 * zxing's CaptureManager; a picture picked from the gallery is decoded here and returned as a
 * camera scan is (SCAN_RESULT, which ScanIntentResult reads) and under "contents".
 */
class ActivityScanAdd : BaseActivity() {

    lateinit var binding: ScannerBinding
    /**
     * Created in onCreate before any lifecycle forwarding runs.
     */
    private lateinit var capture: CaptureManager

    val permissionLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // No uri, an unopenable stream or an undecodable image all give a null bitmap, and the
        // page then does nothing.
        val bitmap = uri?.let { contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } }
        if (bitmap != null) {
            // One ARGB int per pixel, read row by row with a stride equal to the width. For
            // example, a 100 by 50 picture needs 5000 ints.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val text = try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null
            }
            if (text != null) {
                setResult(RESULT_OK, Intent().putExtra("contents", text).putExtra(Intents.Scan.RESULT, text))
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_add)
        binding.backButton.setOnClickListener(ScanAddClickListener(this, 0))
        binding.galleryButton.setOnClickListener(ScanAddClickListener(this, 1))
        binding.flashButton.setOnClickListener(ScanAddClickListener(this, 2))
        capture = CaptureManager(this, binding.barcodeView)
        // Takes the scan settings from the starting intent and any saved state, then starts
        // continuous decoding.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }
}
