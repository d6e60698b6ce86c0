/*
 * Handles activity results for QrCodeFragment, with mode choosing how obj is read: modes 0 and 1
 * expect a permission Boolean, any other mode an ActivityResult, and a mismatch throws
 * ClassCastException. Mode 0 shares qrBitmap as a PNG through a chooser or, when denied, offers a
 * route to app settings; mode 1 saves it as a JPEG in the public Pictures folder; other modes pass
 * scanned text to handleScanResult.
 */
package app.qr

import com.journeyapps.barcodescanner.ScanIntentResult
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util5.DialogBuilder
import com.py.hichat.models.LoginInfoData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ScanResultHandler(
    val host: QrCodeFragment,
    val mode: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(obj: Any?) {
        val fragment = host
        when (mode) {
            0 -> {
                val booleanValue =
                    obj as Boolean
                if (booleanValue) {
                    // Throws if the fragment has not built its bitmap yet.
                    val bitmap = fragment.qrBitmap!!
                    try {
                        val directory = File(fragment.requireContext().cacheDir, "images")
                        directory.mkdirs()
                        // Each share overwrites cacheDir/images/image.png; the same path is
                        // rebuilt below for FileProvider, whose authority is the package name plus
                        // ".fileprovider" and which rejects files outside its configured paths.
                        val fos = FileOutputStream("$directory/image.png")
                        // The quality value is ignored for lossless PNG.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()
                        val file = File(fragment.requireContext().cacheDir, "images")
                        val imageFile = File(file, "image.png")
                        val into = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "${fragment.requireContext().getPackageName()}.fileprovider",
                            imageFile
                        )
                        if (into != null) {
                            val intent = Intent(
                                "android.intent.action.SEND"
                            )
                            // Lets the receiving app read the content URI without any storage
                            // permission of its own.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val type = fragment.requireContext().getContentResolver().getType(into)
                            intent.setDataAndType(into, type)
                            intent.putExtra("android.intent.extra.STREAM", into)
                            intent.putExtra("android.intent.extra.TEXT", fragment.getString(2131952741))
                            fragment.startActivity(
                                Intent.createChooser(intent, fragment.getString(2131952729)),
                                null
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Permission denied: the positive button runs ScanMenuClickListener action 4,
                    // which opens this app's settings page.
                    val alertDialogBuilder = DialogBuilder(fragment.requireActivity())
                    alertDialogBuilder.cancelable = true
                    alertDialogBuilder.iconType = 3
                    alertDialogBuilder.title = fragment.getString(2131952747)
                    alertDialogBuilder.setNegativeButton(2131951740, null)
                    alertDialogBuilder.setPositiveButton(
                        2131951778,
                        ScanMenuClickListener(fragment, 4)
                    )
                    alertDialogBuilder.show()
                }
            }
            1 -> {
                val booleanValue = obj as Boolean
                if (booleanValue) {
                    val bitmap = fragment.qrBitmap
                    if (bitmap != null) {
                        // The name depends only on the member id, so on the pre-29 path a repeated
                        // save overwrites the same file.
                        val name = "Example_" + LoginInfoData.memberId
                        val uri: Uri?
                        val stream: OutputStream?
                        if (Build.VERSION.SDK_INT >= 29) {
                            val contentResolver = fragment.requireActivity().contentResolver
                            val values = ContentValues()
                            values.put("_display_name", name + ".jpg")
                            values.put("mime_type", "image/jpg")
                            values.put("relative_path", Environment.DIRECTORY_PICTURES)
                            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            stream = if (uri != null) {
                                contentResolver.openOutputStream(uri)
                            } else {
                                null
                            }
                        } else {
                            val picturesDir =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                            val file = File(picturesDir, name + ".jpg")
                            stream = FileOutputStream(file)
                            uri = Uri.fromFile(file)
                        }
                        // When the MediaStore insert fails, uri and stream are both null, so
                        // nothing is written and no toast appears.
                        if (stream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        if (stream != null) {
                            stream.close()
                        }
                        if (uri != null) {
                            // Asks the media scanner to index the saved image before the
                            // confirmation toast.
                            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
                            fragment.requireActivity().sendBroadcast(intent)
                            Toast.makeText(fragment.requireContext(), 2131952679, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            else -> {
                val result = obj as ActivityResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK; cancelled scans are ignored.
                if (resultCode == -1) {
                    val data = result.data
                    // Text parsed by ScanIntentResult is preferred; otherwise the raw "contents"
                    // extra is read, and the !! throws when that extra is missing.
                    val scanResult = ScanIntentResult.parseActivityResult(resultCode, data)
                    val contents = scanResult.contents
                    if (contents != null) {
                        Log.e("Scanned from Image: ", contents)
                        fragment.handleScanResult(contents)
                    } else if (data != null) {
                        val albumContents = data.getStringExtra("contents")!!
                        Log.e("contents from Album", albumContents)
                        fragment.handleScanResult(albumContents)
                    }
                }
            }
        }
    }
}
