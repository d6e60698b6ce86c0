/*
 * Groups helpers, all reached through the companion object, that screens call for navigation, date
 * formatting, input checks, clipboard copies, image saving and sharing, media probing and device
 * checks. Remote media links pass through replaceHost first, so image loads, video playback and
 * audio probes all point at the host in UtilSavedSettings.BaseAPI. Images reach the gallery on two
 * paths. A remote URL is decoded by the Fresco pipeline and handed to the Bitmap-based saveImage,
 * while a local file is copied byte for byte by the File-based one. Both write through MediaStore
 * from Android Q and into the public Pictures folder below it. The only mutable state held here is
 * the analytics instance, which setFrescoController uses to report failed image loads.
 */
package com.py.hichat.util

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.PatternsCompat

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.qy.hailiao.R

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UtilTools {

    companion object {
        /**
         * Set up when the companion is first initialised, so the first call to any function here
         * also fetches the analytics instance. The const values are inlined and do not trigger
         * this.
         */
        var mFirebaseAnalytics: FirebaseAnalytics = Firebase.analytics

        /**
         * Region codes passed to the phone number parser. They also pick the leading-digit rule
         * that isPhoneValid checks before parsing.
         */
        const val mCountryCN = "CN"
        const val mCountryPH = "PH"

        const val mCallingTime = 30000L
        const val mGroupVideoCallingTime = 10000L

        /**
         * Both the width and the height bound that setImageResize asks the decoder to shrink
         * thumbnails towards.
         */
        private const val mImageResize = 300

        /**
         * Extras are copied from the bundle when one is given; a null bundle starts the target
         * with no extras.
         */
        fun changeActivity(context: Context, targetActivity: Class<*>, bundle: Bundle?) {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClass(context, targetActivity)
            context.startActivity(intent)
        }

        /**
         * Any exception thrown while building or launching the intent is caught and dropped. The
         * caller then gets no result callback and no error.
         */
        fun changeActivityForResult(activity: Activity, targetActivity: Class<*>, bundle: Bundle?, requestCode: Int) {
            try {
                val intent = Intent()
                bundle?.let { intent.putExtras(it) }
                intent.setClass(activity, targetActivity)
                activity.startActivityForResult(intent, requestCode)
            } catch (e: Exception) { }
        }

        /**
         * Must be inline and reified so T::class.java exists at runtime. From TIRAMISU the typed
         * getter is used. Older releases cast the untyped value with as?, so a stored value of
         * another type yields null instead of throwing.
         */
        inline fun <reified T : Serializable> Bundle.customGetSerializable(key: String): T? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                getSerializable(key, T::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                getSerializable(key) as? T
            }
        }

        /**
         * The input is epoch milliseconds, rendered in the device's default time zone and locale.
         * Each formatter here is created per call, so no SimpleDateFormat instance is shared
         * between threads.
         */
        fun convertLongToTime(time: Long): String {
            val date = Date(time)
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            return format.format(date)
        }

        fun convertLongToHourMin(time: Long): String {
            val date = Date(time)
            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            return format.format(date)
        }

        /**
         * Drops the year only when the stamp falls in the current calendar year. A stamp from an
         * earlier year keeps the full yyyy-MM-dd form.
         */
        fun convertLongToShortDate(time: Long): String {
            val date = Date(time)
            val format: SimpleDateFormat
            val calendar = Calendar.getInstance()
            calendar.time = date
            if (calendar[Calendar.YEAR] != Calendar.getInstance()[Calendar.YEAR]) {
                format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            } else {
                format = SimpleDateFormat("MM-dd", Locale.getDefault())
            }
            return format.format(date)
        }

        /**
         * Picks one of three forms. A different year gives date and time. The same year and same
         * day-of-year, which means today, gives only HH:mm. Any other day this year gives MM-dd
         * HH:mm. The year test must come first, because day-of-year alone would match the same
         * date in another year.
         */
        fun recentMsgDate(time: Long): String {
            val date = Date(time)
            val format: SimpleDateFormat
            val calendar = Calendar.getInstance()
            calendar.time = date
            if (calendar[Calendar.YEAR] != Calendar.getInstance()[Calendar.YEAR]) {
                format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            } else if (calendar[Calendar.DAY_OF_YEAR] == Calendar.getInstance()[Calendar.DAY_OF_YEAR]) {
                format = SimpleDateFormat("HH:mm", Locale.getDefault())
            } else {
                format = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
            }
            return format.format(date)
        }

        fun convertLongToLongDate(time: Long): String {
            val date = Date(time)
            val format: SimpleDateFormat
            format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return format.format(date)
        }

        /**
         * The input must be exactly yyyy-MM-dd HH:mm:ss. Any other text makes parse throw
         * ParseException, which is not caught here. The output follows the same year rule as
         * convertLongToShortDate.
         */
        fun getShortDate(dateStr: String): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val input = df.parse(dateStr)
            val format: SimpleDateFormat
            val calendar = Calendar.getInstance()
            calendar.time = input!!

            if (calendar[Calendar.YEAR] != Calendar.getInstance()[Calendar.YEAR]) {
                format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            } else {
                format = SimpleDateFormat("MM-dd", Locale.getDefault())
            }

            return format.format(input)
        }

        /**
         * Same parsing precondition as getShortDate. Only the clock part of the parsed moment is
         * returned.
         */
        fun getShortTime(dateStr: String): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val input = df.parse(dateStr)
            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            return format.format(input!!)
        }

        fun isEmailValid(emailID: String): Boolean {
            return PatternsCompat.EMAIL_ADDRESS.matcher(emailID).matches()
        }

        /**
         * Returns true only for a number the parser accepts that is also valid for the region and
         * typed MOBILE. Fixed-line and other types, as well as parse failures, give false.
         */
        fun isPhoneValid(phone: String, context: Context, countryName: String): Boolean {
            var isValid = false
            Log.e("countryName", countryName)

            // These prefix checks return early, before any parsing. For CN the number must start
            // with 1, for PH with 0; other regions skip straight to the parser.
            if (countryName == mCountryCN && !phone.startsWith("1")) return false
            if (countryName == mCountryPH && !phone.startsWith("0")) return false

            val phoneUtil = PhoneNumberUtil.createInstance(context)
            try {
                val phoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse(phone, countryName)

                Log.e("phoneNum", phoneUtil.isValidNumber(phoneNumber).toString())
                Log.e("phoneNum", phoneNumber.countryCode.toString())
                Log.e("phoneNum", phoneNumber.nationalNumber.toString())
                Log.e("getNumberType", phoneUtil.getNumberType(phoneNumber).toString())

                // Validity and type are computed again after the log lines. The logs have no
                // effect on the result.
                val validCheck = phoneUtil.isValidNumber(phoneNumber)
                val phoneNumberType = phoneUtil.getNumberType(phoneNumber)

                if (validCheck && phoneNumberType == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                    isValid = true
                }
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
            }

            return isValid
        }

        fun isPhoneValid(phone: String, context: Context): Boolean {
            return true
        }

        /**
         * Puts the text on the clipboard as an unlabelled plain-text clip, replacing whatever was
         * there. copyTextV2 differs only in the toast message it shows.
         */
        fun copyText(text: String, context: Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.common_copied_msg_v2, Toast.LENGTH_SHORT).show()
        }

        fun copyTextV2(text: String, context: Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.common_copied_success, Toast.LENGTH_SHORT).show()
        }

        fun setEditTextBackground(context: Context, editText: EditText, setBackgroundView: View) {
            if (editText.text.toString().isBlank())
                setBackgroundView.background = ContextCompat.getDrawable(context, R.drawable.bg_edittext_input_error)
            else
                setBackgroundView.background = ContextCompat.getDrawable(context, R.drawable.bg_white_small)
        }

        fun setEditTextPasswordBackground(context: Context, editText: EditText, setBackgroundView: View) {
            // Shows the error background for blank text or text shorter than 4 characters. The
            // length counts whitespace, so "ab c" has length 4 and passes.
            if (editText.text.toString().isBlank() || editText.text.length < 4)
                setBackgroundView.background = ContextCompat.getDrawable(context, R.drawable.bg_edittext_input_error)
            else
                setBackgroundView.background = ContextCompat.getDrawable(context, R.drawable.bg_white_small)
        }

        /**
         * Returns true for any string of at least 4 characters, whitespace included. A string of
         * four spaces therefore passes here, while setEditTextPasswordBackground marks it as
         * blank.
         */
        fun isPwdValid(pwd: String): Boolean {
            return !(pwd.isEmpty() || pwd.length < 4)
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 3dp gives 4.5
         * + 0.5 = 5.0, which is 5 px. At density 2.0, 10.2dp gives 20.4 + 0.5 = 20.9, which is 20
         * px.
         */
        fun dp2px(context: Context, dipValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }

        /**
         * Copies an existing file into the shared Pictures collection under the file's own name
         * and the given MIME type. It then asks the media scanner to index the result and shows a
         * toast. A missing source file leaves the new entry empty, but the scan and the toast
         * still run.
         */
        @Throws(IOException::class)
        fun saveImage(file: File, context: Context, type: String) {
            Log.e("saveImage", file.length().toString())
            Log.e("saveImage", file.path)
            Log.e("saveImage", file.absolutePath)
            var fos: OutputStream? = null
            var imageUri: Uri? = null
            // From Q the entry is created through MediaStore with RELATIVE_PATH, so no direct file
            // path is needed. Older releases write straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, type)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    Log.e("imageUri", imageUri.toString())
                    fos = resolver.openOutputStream(imageUri!!)
                }
            } else {
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                val image = File(imagesDir, file.name)
                fos = FileOutputStream(image)
                imageUri = Uri.fromFile(image)
            }
            // copy the source file's bytes into the new gallery entry
            fos?.use { out ->
                if (file.exists()) file.inputStream().use { it.copyTo(out) }
            }
            fos?.close()
            // The scan is requested with the MediaStore or file Uri from the branch above, so the
            // new image can show up in gallery apps.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
            Toast.makeText(context, R.string.common_saved, Toast.LENGTH_LONG).show()
        }

        /**
         * The authority must match a FileProvider declared for packageName + ".fileprovider", and
         * the file must lie under one of its configured paths. Otherwise getUriForFile throws. The
         * read-grant flag lets the chosen app open the content Uri.
         */
        fun shareImage(context: Context, file: File) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            val path: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(Intent.EXTRA_STREAM, path)
            context.startActivity(Intent.createChooser(share, "Share this image to your friends!"))
        }

        /**
         * Writes the bitmap as a lossless PNG to cache/images/image.png, then shares it through
         * the FileProvider. Every call reuses that single cache file, so each share replaces the
         * previous image. Only IOException is caught. The chooser title is the app name, which is
         * the only difference from saveAndShareImage.
         */
        fun shareMsgImage(bitmap: Bitmap, context: Context, type: String) {
            try {
                val cachePath = File(context.cacheDir, "images")
                cachePath.mkdirs()
                val stream = FileOutputStream("$cachePath/image.png") // overwrites this image every time
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()

                val imagePath = File(context.cacheDir, "images")
                val newFile = File(imagePath, "image.png")
                val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", newFile)

                if (contentUri != null) {
                    with (Intent()) {
                        action = Intent.ACTION_SEND
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        context.startActivity(Intent.createChooser(this, context.getString(R.string.app_name)))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * The link is first passed through replaceHost, then decoded by Fresco's pipeline. The
         * subscriber runs on CallerThreadExecutor, so its callbacks run on whichever thread
         * delivers the result. That is why the Bitmap-based saveImage posts its toast with
         * runOnUiThread. A failed fetch is ignored, and nothing is saved.
         */
        fun imageRequest(url: String, activity: Activity) {
            val imageRequest: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(replaceHost(url))).setProgressiveRenderingEnabled(true).build()
            val dataSource: DataSource<CloseableReference<CloseableImage>> = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                // The bitmap is only valid inside this callback, so it is saved right here. The
                // name is "Hailiao_" plus the current time as yyyyMMddHHmmss, and saveImage then
                // adds .jpg.
                override fun onNewResultImpl(bp: Bitmap?) { bp?.let { saveImage(activity, it, "Hailiao_${SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())}") } }
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) { }
            }, CallerThreadExecutor.getInstance())
        }

        /**
         * Saves the bitmap as a JPEG at quality 100 under name + ".jpg" in Pictures. From Q this
         * goes through MediaStore; below Q it goes to the public directory.
         */
        fun saveImage(activity: Activity, bitmap: Bitmap, name: String) {
            var fos: OutputStream? = null
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.contentResolver.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    // If insert returns null, fos stays null and the block below is skipped. In
                    // that case nothing is written, scanned or announced.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = uri?.let { resolver.openOutputStream(it) }
                }
            } else {
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                val image = File(imagesDir, "$name.jpg")
                fos = FileOutputStream(image)
                uri = Uri.fromFile(image)
            }
            // The stream is closed before the scan broadcast, so the scanner sees the finished
            // file. The toast is posted to the UI thread because this may run on a pipeline
            // thread.
            fos?.apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                close()
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                activity.runOnUiThread { Toast.makeText(activity, R.string.common_saved, Toast.LENGTH_LONG).show() }
            }
        }

        /**
         * Same steps as shareMsgImage, with the same shared cache/images/image.png file. It
         * differs only in using the share_img string as the chooser title.
         */
        fun saveAndShareImage(context: Context, bitmap: Bitmap) {
            try {
                val cachePath = File(context.cacheDir, "images")
                cachePath.mkdirs()
                val stream = FileOutputStream("$cachePath/image.png") // overwrites this image every time
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()

                val imagePath = File(context.cacheDir, "images")
                val newFile = File(imagePath, "image.png")
                val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", newFile)

                if (contentUri != null) {
                    with (Intent()) {
                        action = Intent.ACTION_SEND
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        context.startActivity(Intent.createChooser(this, context.getString(R.string.share_img)))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Marks only the first occurrence of each path string. It gives that occurrence a
         * non-underlined click span and a fixed foreground colour, then installs
         * LinkMovementClickMethod so the spans receive taps.
         */
        fun setColorForPathOld(spannable: Spannable, paths: ArrayList<String>, textView: TextView) {
            for (i in 0 until paths.size) {
                // indexOf searches the whole text from the start, so later repeats of the same
                // path are never marked.
                val startIndexOfPath: Int = spannable.toString().indexOf(paths[i])
                val endIndexOfPath: Int = startIndexOfPath + paths[i].length
                if (startIndexOfPath != -1) {

                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            Log.e("splited[i]", paths[i])
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }

                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside
                    // the spans.
                    spannable.setSpan(clickableSpan, startIndexOfPath, endIndexOfPath, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#10686e")), startIndexOfPath, endIndexOfPath, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            textView.text = spannable
            textView.movementMethod = LinkMovementClickMethod.getInstance()
        }

        /**
         * Colours every occurrence of each tag, with no click spans. LinkMovementClickMethod is
         * still installed on the view.
         */
        fun setColorForPath(spannable: Spannable, tagList: ArrayList<String>, textView: TextView) {
            for (i in 0 until tagList.size) {
                var startIndexOfPath: Int = spannable.toString().indexOf(tagList[i])
                var endIndexOfPath: Int = startIndexOfPath + tagList[i].length

                // Tags of length 0 or 1 are skipped. For an empty tag this also keeps the loop
                // below from stalling, since indexOf("", n) returns n and the search would never
                // advance.
                if (startIndexOfPath != -1 && tagList[i].length > 1) {
                    while (startIndexOfPath >= 0) {
                        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#10686e")), startIndexOfPath, endIndexOfPath, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The next search starts just past the current match, so matches do not
                        // overlap. Prefixes of longer words still match. For the text "#a #ab #a"
                        // and the tag "#a", spans land at 0, 3 (inside "#ab") and 7.
                        startIndexOfPath = spannable.toString().indexOf(tagList[i], startIndexOfPath + tagList[i].length)
                        endIndexOfPath = startIndexOfPath + tagList[i].length
                    }
                }
            }

            textView.text = spannable
            textView.movementMethod = LinkMovementClickMethod.getInstance()
        }

        /**
         * Vibrates once for 200 ms at the default amplitude. It uses the API available on each
         * release: VibratorManager from S, a VibrationEffect from O, and the millisecond overload
         * before that.
         */
        fun vibratePhone(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                // createParallel plays the same effect on every vibrator the manager controls.
                vibratorManager.vibrate(CombinedVibration.createParallel(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)))
            } else {
                @Suppress("DEPRECATION") val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else @Suppress("DEPRECATION") vibrator.vibrate(200L)
            }
        }

        /**
         * Splits on single whitespace characters and tests each token as a whole against WEB_URL.
         * A URL counts only if a token matches completely. Consecutive spaces produce empty
         * tokens, which simply fail to match, and empty input returns false.
         */
        fun containsLink(input: String): Boolean {
            val result: Boolean = input.split("\\s".toRegex()).any {
                Log.e("item", it)
                Patterns.WEB_URL.matcher(it).matches()
            }

            Log.e("containsLink", result.toString())
            return result
        }

        /**
         * Passing flags 0 hides the keyboard unconditionally. The plain two-argument form below
         * carries a JVM name because it and this extension would otherwise compile to the same JVM
         * signature in the companion.
         */
        fun Context.hideKeyboard(view: View) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // The form the older BaseActivity calls.
        @JvmName("hideKeyboardOf")
        fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

        /**
         * Switches between the masked and the visible password variations and swaps the eye icon
         * to match.
         */
        fun setEditTextState(editText: EditText, _isMasked: Boolean, imageView: ImageView) {
            if (_isMasked) {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                imageView.setImageResource(R.drawable.ic_icon_eye_closed)
            } else {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                imageView.setImageResource(R.drawable.ic_icon_eye)
            }
            // Moves the cursor back to the end of the text after the input type changes.
            editText.setSelection(editText.text.length)
        }

        /**
         * The time argument is in microseconds, as getFrameAtTime expects. The result is null if
         * the source cannot be opened or no frame is returned. Only runtime exceptions are caught.
         */
        @Throws(IOException::class)
        fun getVideoFirstFrame(context: Context, uri: Uri, time: Long): Bitmap? {
            var bitmap: Bitmap? = null
            var mediaMetadataRetriever: MediaMetadataRetriever? = null
            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(context, uri)
                bitmap = mediaMetadataRetriever.getFrameAtTime(time)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                // Release runs whether or not extraction succeeded. A failure in release itself is
                // only printed, so the bitmap already obtained is still returned.
                try {
                    mediaMetadataRetriever?.release()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
            return bitmap
        }

        // points the link at the currently configured API host
        fun replaceHost(link: String?): String {
            if (!link.isNullOrBlank()) {
                Uri.parse(link).host?.let { return link.replace(it, UtilSavedSettings.BaseAPI.replace("https://", "")) }
            }
            return ""
        }

        /**
         * Builds a thumbnail-only request, with local thumbnail previews enabled and decoding
         * resized towards mImageResize on each side. It does not call replaceHost, so callers pass
         * an already rewritten link.
         */
        fun setImageResize(link: String): ImageRequest {
            val imageRequest: ImageRequest
            val imageUri: Uri = Uri.parse(link)
            // imageUri is the Uri of the image
            imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setLoadThumbnailOnly(true)
                    .setResizeOptions(ResizeOptions(mImageResize, mImageResize))
                    .build()
            return imageRequest
        }

        fun playRemoteVideo(context: Context, link: String) {
            val uri: Uri = Uri.parse(replaceHost(link))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setDataAndType sets the Uri and the MIME type together. Setting them separately
            // would make the second call clear the first.
            intent.setDataAndType(uri, "video/*");
            try { context.startActivity(intent) } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.device_not_support_play_video), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Returns the duration in milliseconds as reported by the retriever's duration metadata,
         * or 0 when anything fails. Failures include a blank link (replaceHost gives ""), an
         * unreachable source, or missing or non-numeric metadata.
         */
        suspend fun getAudioDuration(link: String?): Long {
            val mmr = MediaMetadataRetriever()

            // Only the network-bound data source setup and the metadata read run on
            // Dispatchers.IO. The suspend caller can therefore be on the main thread.
            val duration: Long = try { withContext(Dispatchers.IO) {
                try {
                    mmr.setDataSource(replaceHost(link), HashMap())
                    // The !! turns missing metadata into an exception. The catch just below maps
                    // that exception to 0.
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            } } finally {
                // Release happens in finally, so the retriever is freed even if the coroutine is
                // cancelled during withContext.
                mmr.release()
            }
            Log.v("Duration", duration.toString())
            return duration
        }

        /**
         * Sends a HEAD request and returns true only for a 200 response. Any other status,
         * including a redirect, gives false. So does any exception, including
         * NetworkOnMainThreadException when called from the main thread.
         */
        fun isFileExists(link: String): Boolean {
            var isExist = false

            try {
                // This setter is static. It turns off redirect following for every
                // HttpURLConnection created in the process afterwards, not just this one.
                HttpURLConnection.setFollowRedirects(false);
                val con = URL(link).openConnection() as HttpURLConnection
                con.apply {
                    requestMethod = "HEAD"
                    isExist = responseCode == HttpURLConnection.HTTP_OK
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isExist
        }

        /**
         * Checks for strong biometrics only. When none are enrolled, it opens the enrolment
         * settings instead of a toast, and it still returns false. The caller has to check again
         * after the user returns.
         */
        fun canUseBiometric(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BIOMETRIC_SUCCESS -> true
                BIOMETRIC_STATUS_UNKNOWN -> {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    false
                }
                BIOMETRIC_ERROR_UNSUPPORTED, BIOMETRIC_ERROR_HW_UNAVAILABLE, BIOMETRIC_ERROR_NO_HARDWARE, BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    Toast.makeText(context, R.string.bio_not_support, Toast.LENGTH_SHORT).show()
                    false
                }
                BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    toBioSetting(context)
                    false
                }
                else -> {
                    Toast.makeText(context, R.string.bio_not_support, Toast.LENGTH_SHORT).show()
                    false
                }
            }
        }

        /**
         * Picks the most specific enrolment screen for the release: biometric enrolment with
         * STRONG from R, fingerprint enrolment from P, and security settings before that. If
         * nothing resolves the chosen intent, it falls back to the general settings screen.
         */
        private fun toBioSetting(context: Context) {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent = Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            } else {
                intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }

        /**
         * Returns true once there is an active network with non-null capabilities, whatever those
         * capabilities are. It does not probe whether that network reaches the internet.
         */
        fun isInternetConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return connectivityManager.activeNetwork != null && connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
        }

        /**
         * Derives a stable colour from a name, so the same name always gets the same colour. Each
         * step computes hash*31 + char code, and Int overflow simply wraps. An empty name gives
         * #000000.
         */
        fun getNameColor(name: String): String {
            var hash = 0
            for (i in name.indices) {
                // (hash shl 5) - hash equals hash * 31. For "a" the hash is 0 * 31 + 97 = 97.
                hash = name[i].code + ((hash shl 5) - hash)
            }
            var colour = "#"
            for (i in 0..2) {
                // Parsed as (hash shr (i*8)) and 0xFF, so each pass takes the next byte, starting
                // from the lowest. The mask keeps each value in 0..255 even for a negative hash.
                // For "a" the bytes are 0x61, 0, 0, giving #610000.
                val value = hash shr i * 8 and 0xFF
                colour += (value.toString(16)).padStart(2, '0')
            }

            return colour
        }

        /**
         * Builds a Drawee controller for the resized thumbnail of the rewritten link, with
         * animations playing on their own. Only a final load failure does anything: it logs an
         * img_failed event with the link and, when present, the error message.
         */
        fun setFrescoController(link: String): DraweeController {
            // Collection is switched on again on every call, before any failure can be logged.
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)

            val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(setImageResize(replaceHost(link)))
                    .setAutoPlayAnimations(true)
                    .setControllerListener(object : ControllerListener<ImageInfo> {
                        override fun onSubmit(id: String?, callerContext: Any?) { }
                        // The logged link is the rewritten one, matching the URL that was actually
                        // requested.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            val bundle = Bundle()
                            bundle.putString("image_link", replaceHost(link))
                            if (throwable != null && throwable.message != null) {
                                bundle.putString("failed_reason", throwable.message)
                            }
                            mFirebaseAnalytics.logEvent("img_failed", bundle)
                        }
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) { }
                        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) { }
                        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) { }
                        override fun onRelease(id: String?) { }
                    })
                    .build()
            return controller
        }

        /**
         * Queues the download with the system DownloadManager into the public Downloads folder
         * under fileName. The returned download id is discarded, so completion is not tracked
         * here.
         */
        fun downloadFile(context: Context, uri: Uri, fileName: String) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadRequest = DownloadManager.Request(uri).apply {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                setNotificationVisibility(1)
            }
            downloadManager.enqueue(downloadRequest)
        }

        /**
         * Offers either the camera or the gallery, never both, and fixes the crop to a 1:1 square
         * with guidelines shown. The null Uri leaves the source choice to the cropper.
         */
        fun setImageCropper(isCamera: Boolean): CropImageContractOptions {
            return CropImageContractOptions(null, CropImageOptions(
                    imageSourceIncludeGallery = !isCamera,
                    imageSourceIncludeCamera = isCamera,
                    guidelines = CropImageView.Guidelines.ON,
                    fixAspectRatio = true,
                    aspectRatioX = 1,
                    aspectRatioY = 1
            )
            )
        }

        /**
         * Compares the absolute gap against 300000 ms in both directions. For example, 1000000 and
         * 600000 differ by 400000, so the result is true. A gap of exactly 300000 also counts.
         */
        fun isOver5Mins(currentTime: Long, activityTime: Long): Boolean {
            val diff = (currentTime.minus(activityTime))
            return if (diff >= 300000L || diff <= -300000L) true else false
        }
    }
}
