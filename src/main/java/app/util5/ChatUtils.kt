/*
 * Chat helpers kept in one stateless object, which the screens call for time and date text, URL
 * rewriting, image loading, sharing and saving, biometric checks, link detection and small view
 * tweaks. Many helpers read UtilSavedSettings at call time, so a change to the base API or
 * language there shows up on the next call with nothing to refresh. normalizeUrl is the shared
 * step: loadImage and openVideoPlayer run their URLs through it before use. Methods that touch the
 * network or media files block their thread, except getVideoDuration, which moves its work to the
 * IO dispatcher.
 */
package app.util5

import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.chat.album.BitmapSaveTarget
import app.ui.TaskRunner
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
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
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.py.hichat.R
import com.py.hichat.chat.ActivityVideoPlayer
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChatUtils {

    fun isPasswordValid(pwd: String): Boolean {
        // Counts UTF-16 units, so four characters is the minimum; setInputBackgroundByLength uses
        // the same threshold of 4.
        return pwd.length >= 4
    }

    fun ImageView.loadImage(url: String) {
        // The view's tag holds the raw URL last requested, so a recycled view asked for the same
        // URL again starts no new load; the tag is the un-normalized URL, not the one passed to
        // Glide.
        if (tag != url) {
            tag = url
            // Both the disk cache and the memory cache are turned off, so every load that gets
            // past the tag check fetches the image again.
            Glide.with(context)
                .load(normalizeUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(false).build()))
                .into(this)
        }
    }

    fun openVideoPlayer(context: Context, link: String) {
        // HLS playlists ending in ".m3u8" go to the player as given; any other link has its
        // authority rewritten by normalizeUrl first.
        startActivityWithExtras(
            context,
            ActivityVideoPlayer::class.java,
            bundleOf(
                "KEY_VIDEO_LINK" to
                    if (link.endsWith(".m3u8"))
                        link else normalizeUrl(link)
            )
        )
    }

    fun formatChatTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val today = Calendar.getInstance()

        val year = calendar[Calendar.YEAR]
        val todayYear = today[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]
        val todayDay = today[Calendar.DAY_OF_YEAR]
        // Year is checked before day, so a time on the same day-of-year in another year still gets
        // the full pattern. A time from earlier today gives "HH:mm"; one from another day this
        // year gives "MM-dd HH:mm".
        var pattern: String? = if (year != todayYear) {
            "yyyy-MM-dd HH:mm"
        } else {
            if (day == todayDay) "HH:mm" else "MM-dd HH:mm"
        }
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Null, blank or host-less input gives "". URLs ending in ".bnc" or ".hai" are returned
     * untouched. Any other has its host and port (its authority) replaced by the base's.
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String {
        if (url != null && (url.endsWith(".bnc") || url.endsWith(".hai"))) {
            return url
        }
        return if (!url.isNullOrBlank()) {
            // String.replace swaps every occurrence of the authority text, wherever it appears in
            // the URL. The new text is everything in baseApi after its first "://" (the whole of
            // baseApi if that is missing), so a path in baseApi is copied in as well.
            Uri.parse(url)?.authority?.let { url.replace(it, UtilSavedSettings.baseApi.substringAfter("://")) } ?: ""
        } else {
            ""
        }
    }

    fun shareBitmap(context: Context, bitmap: Bitmap) {
        try {
            // The file name is fixed, so each call overwrites the previous shared image in the
            // cache.
            File(context.cacheDir, "images").mkdirs()
            val fOut = FileOutputStream("${context.cacheDir}/images/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.close()
            val imagePath = File(context.cacheDir, "images")
            // 得到一个新图片文件路径
            val newFile = File(imagePath, "image.png")
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // cache/images; otherwise getUriForFile throws IllegalArgumentException, which the
            // IOException handler does not catch.
            val contentUri =
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", newFile)
            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The read grant lets the app that receives the share open the content URI without
                // any storage permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.Choose)))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    fun saveImageToGallery(
        activity: Activity,
        bitmap: Bitmap,
        name: String, fileExt: String
    ) {
        val ext: String
        val mimeType: String
        // Only "png" and "gif" are matched exactly; any other value, including upper-case forms,
        // is saved with a jpg name and MIME type.
        when (fileExt) {
            "png" -> {
                ext = "png"
                mimeType = "image/png"
            }
            "gif" -> {
                ext = "gif"
                mimeType = "image/gif"
            }
            else -> {
                ext = "jpg"
                mimeType = "image/jpg"
            }
        }
        val fileName = "$name.$ext"
        val fos: OutputStream
        val addUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 大于等Android10
            val contentResolver = activity.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            addUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (addUri != null) {
                fos = contentResolver.openOutputStream(addUri) ?: return
            } else {
                return
            }
        } else {
            // Below Android 10 the file is written straight into the public Pictures directory,
            // which needs storage write permission on those versions.
            val imageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val file = File(imageDir, fileName)
            fos = FileOutputStream(file)
            addUri = Uri.fromFile(file)
        }
        if (mimeType == "image/png") {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        fos.close()
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, addUri))
        activity.runOnUiThread(TaskRunner(16, activity))
    }


    fun highlightTags(spannable: SpannableString, tagList: ArrayList<String>, textView: TextView) {
        for (i in tagList.indices) {
            // Each tag is searched across the whole text separately, so overlapping tags can both
            // be colored.
            var index = spannable.toString().indexOf(tagList[i])
            if (index != -1) {
                // Tags of one character, and the empty string (whose indexOf is 0), are skipped.
                if (tagList[i].length > 1) {
                    while (index >= 0) {
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#10686e")),
                            index,
                            index + tagList[i].length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The search restarts just after the end of the match, so occurrences do
                        // not overlap: the tag "aa" in "aaa" is colored once.
                        index = spannable.toString().indexOf(tagList[i], index + tagList[i].length)
                    }
                }
            }

        }
        textView.setText(spannable)
        // One LinkClickMovement instance is created lazily and shared by every TextView passed in
        // here.
        if (LinkClickMovement.instance == null) {
            LinkClickMovement.instance = LinkClickMovement()
        }
        textView.movementMethod = LinkClickMovement.instance!!
    }

    fun setInputBackgroundByEmpty(context: Context, editText: EditText, setBackgroundView: View) {
        // Only blankness decides the background, so text of whitespace alone counts as empty.
        if (editText.text.toString().isBlank()) {
            setBackgroundView.setBackground(
                context.getDrawable(R.drawable.oa)
            )
        } else {
            setBackgroundView.setBackground(
                context.getDrawable(R.drawable.pq)
            )
        }
    }

    fun setInputBackgroundByLength(context: Context, editText: EditText, setBackgroundView: View) {
        // Fewer than 4 characters gives the same background as blank text; for example "abc" gets
        // oa and "abcd" gets pq.
        if (editText.text.toString().isBlank() || editText.text.length < 4) {
            setBackgroundView.setBackground(
                context.getDrawable(R.drawable.oa)
            )
        } else {
            setBackgroundView.setBackground(
                context.getDrawable(R.drawable.pq)
            )
        }
    }

    fun createDefaultOptions(isHeader: Boolean): CropImageContractOptions {
        // The two unnamed flags are always opposite to each other, switched by isHeader, while the
        // crop stays a square 1:1 frame with guidelines shown and a zero-width border.
        return CropImageContractOptions(
            null, CropImageOptions(
                !isHeader,
                isHeader,
                guidelines = CropImageView.Guidelines.ON,
                aspectRatioX = 1,
                aspectRatioY = 1,
                borderLineThickness = 0f
            )
        )
    }

    fun buildImageRequest(link: String): ImageRequest {
        // The request loads only a thumbnail, with a 300 by 300 resize hint, and accepts local
        // thumbnail previews.
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(link))
        builder.setLocalThumbnailPreviewsEnabled(true)
        builder.setLoadThumbnailOnly(true)
        builder.setResizeOptions(ResizeOptions(300, 300))
        return builder.build()
    }

    fun buildUrlWithQuery(type: Int, resourcePath: String, queryParams: List<Pair<String, String>>): String {
        // appendQueryParameter encodes each key and value; for type 1, resource "/p" with one pair
        // ("a", "1") yields baseApi + "/p?a=1".
        val uriBuilder = Uri.parse(resourcePath).buildUpon()
        queryParams.forEach {
            uriBuilder.appendQueryParameter(it.first, it.second)
        }
        val finalPath = uriBuilder.build().toString()
        // The query parameters are used only when type == 1. Any other value returns resourcePath
        // without them.
        val link = if (type == 1) UtilSavedSettings.baseApi + finalPath else resourcePath
        return link
    }

    fun TextView.setAvatarText(name: String?) {
        if (name == null || name.isBlank()) {
            text = "H"
            setBackgroundColor(Color.parseColor(stringToColor("Hichat")))
        } else {
            // Taking a whole code point keeps a surrogate pair, such as an emoji, intact instead
            // of cutting it in half.
            text = String(Character.toChars(name.codePointAt(0)))
            // The color comes from the full name, so the same name always gets the same
            // background.
            setBackgroundColor(Color.parseColor(stringToColor(name)))
        }
    }

    fun shareImage(context: Context, imageUrl: String) {
        try {
            // Shares the file that ImageFiles.cachedFile returns for the URL, through the same
            // FileProvider authority that shareBitmap uses.
            val sourceFile = app.storage.ImageFiles.cachedFile(context, imageUrl)
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                sourceFile
            )
            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.Choose)))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun canForwardMessage(type: String): Boolean {
        // True for eleven server types: user and group text sends, chat edits, and user and group
        // image, video, file and audio messages; any other type string gives false.
        return type == EnumChatType.SRV_USER_SEND.type || type == EnumChatType.SRV_CHAT_EDIT.type || type == EnumChatType.SRV_GROUP_SEND.type || type == EnumChatType.SRV_USER_IMAGE.type || type == EnumChatType.SRV_GROUP_IMAGE.type || type == EnumChatType.SRV_USER_VIDEO.type || type == EnumChatType.SRV_GROUP_VIDEO.type || type == EnumChatType.SRV_USER_FILE.type || type == EnumChatType.SRV_GROUP_FILE.type || type == EnumChatType.SRV_USER_AUDIO.type || type == EnumChatType.SRV_GROUP_AUDIO.type
    }

    fun canUseBiometric(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        // The authenticator mask is passed as the number 15. Only BIOMETRIC_SUCCESS returns true;
        // every other status shows a message or opens settings and returns false.
        return when (biometricManager.canAuthenticate(15)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Toast.makeText(
                    context,
                    R.string.DuplicateBiometricDesc,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Toast.makeText(
                    context,
                    R.string.DuplicateBiometricDesc,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Toast.makeText(
                    context,
                    R.string.DuplicateBiometricDesc,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // From Android 11 the enrollment screen is asked for strong biometrics; older
                // versions use the fingerprint enrollment action.
                val enrollIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                }
                // If no activity handles the enrollment intent, the general settings screen opens
                // instead.
                if (enrollIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(enrollIntent)
                } else {
                    context.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                false
            }

            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Toast.makeText(
                    context,
                    R.string.DuplicateBiometricDesc,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                // Unknown status is the only case that shows the generic error text; the others
                // show DuplicateBiometricDesc.
                Toast.makeText(
                    context,
                    R.string.biometric_error_generic,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }

            else -> {
                Toast.makeText(
                    context,
                    R.string.DuplicateBiometricDesc,
                    Toast.LENGTH_SHORT
                ).show()
                false
            }
        }
    }

    fun startActivityWithExtras(context: Context, targetActivity: Class<*>, bundle: Bundle?) {
        val intent = Intent()
        // A null bundle starts the activity with no extras.
        if (bundle != null) intent.putExtras(bundle)
        intent.setClass(context, targetActivity)
        context.startActivity(intent)
    }

    // The name some callers use for startActivityWithExtras.
    fun startActivity(context: Context, targetActivity: Class<*>, bundle: Bundle?) =
        startActivityWithExtras(context, targetActivity, bundle)

    fun containsLink(input: String): Boolean {
        val result: Boolean
        // The split is on single whitespace characters, so runs of spaces yield empty tokens,
        // which never match.
        val split = Regex("\\s").split(input)
        // matches() needs the whole token to be a web URL, so a token with other text attached
        // fails unless the pattern takes it in. any stops at the first match, so later tokens are
        // not logged.
        result = split.any { Log.e("item", it)
            Patterns.WEB_URL.matcher(it).matches()
        }
        Log.e("containsLink", result.toString())
        return result
    }

    fun formatDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    fun formatDate(timeMillis: Long): String {
        val date = Date(timeMillis)
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return sdf.format(date)
    }

    fun formatTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    fun formatShortDate(timeMillis: Long): String {
        val date = Date(timeMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val today = Calendar.getInstance()
        val isSameYear = calendar[Calendar.YEAR] == today[Calendar.YEAR]
        // Only the year is compared, so any date this year shows without its year.
        return SimpleDateFormat(if (isSameYear) "MM-dd" else "yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    fun formatFullDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    fun formatWeekday(timeMillis: Long): String {
        val date = Date(timeMillis)
        // Chinese settings get the full weekday name and a Chinese locale; every other language
        // gets the abbreviated name in the locale from locale2.
        val pattern = if (UtilSavedSettings.language2 == Locale.CHINA.language) "M/dd EEEE" else "M/dd EEE"
        val sdf = SimpleDateFormat(pattern, if (UtilSavedSettings.language2 == Locale.CHINA.language) Locale.CHINESE else if (Build.VERSION.SDK_INT >= 36) Locale(UtilSavedSettings.locale2) else Locale(UtilSavedSettings.locale2))
        return sdf.format(date)
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty, so only the text itself is stored.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.Copied, Toast.LENGTH_SHORT).show()
    }

    fun View.setDebouncedClickListener(action: () -> Unit) {
        // The window of 500 ms is handed to DebouncedClickListener along with the action.
        setOnClickListener(DebouncedClickListener(500L, action))
    }

    /** The same debounced listener, called as ChatUtils.setDebouncedClickListener(view, action). */
    @JvmName("setDebouncedClickListenerOf")
    fun setDebouncedClickListener(view: View, action: () -> Any?) = view.setDebouncedClickListener { action() }

    fun saveImageToPictures(context: Context, imageUrl: String) {
        val sourceFile = app.storage.ImageFiles.cachedFile(context, imageUrl)
        // The saved file keeps the name of the cached file, and a missing cache entry only shows
        // the failure toast.
        if (sourceFile.exists()) {
            val destinationFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(),
                sourceFile.name
            )
            // With overwrite true, an existing file of the same name is replaced.
            sourceFile.copyTo(destinationFile, true)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile)))
            // MainScope runs on the main dispatcher, so the toasts are safe to request even when
            // this method is called off the main thread.
            MainScope().launch {
                Toast.makeText(context, R.string.SaveSuccess, Toast.LENGTH_SHORT).show()
            }
        } else {
            MainScope().launch {
                Toast.makeText(context, R.string.SaveFailed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun downloadFile(context: Context, uri: Uri, fileName: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once; the system DownloadManager does the transfer, saves into public
        // Downloads under fileName and posts a notification that stays after completion.
        downloadManager.enqueue(
            DownloadManager.Request(uri).apply {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        )
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    fun Context.getStringInLocale(locale: Locale, id: Int): String {
        // The configuration is copied, so the context's own locale is left unchanged and only the
        // temporary context reads the other locale.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return createConfigurationContext(configuration).getText(id).toString()
    }

    fun stringToColor(text: String): String {
        // Same hash as h * 31 + c over all characters
        var hash = 0
        for (i in 0 until text.length) {
            // Int arithmetic wraps on overflow. "A" (code 65) gives hash 65, and the empty string
            // gives hash 0 and so "#000000".
            hash = (hash shl 5) - hash + text[i].code
        }
        var result = "#"
        for (i in 0..2) {
            // Bytes are taken from the low end first, so the lowest byte becomes the red pair: "A"
            // turns into "#410000".
            val value = (hash shr (i * 8)) and 0xFF
            result += value.toString(16).padStart(2, '0')
        }
        return result
    }
    fun formatDateString(dateStr: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The input must match "yyyy-MM-dd HH:mm:ss"; SimpleDateFormat.parse throws ParseException
        // on text it cannot read.
        val date = inputFormat.parse(dateStr)
        val calendar = Calendar.getInstance()
        calendar.time = date!!
        val today = Calendar.getInstance()
        val isSameYear = calendar[Calendar.YEAR] == today[Calendar.YEAR]
        val pattern = if (isSameYear) "MM-dd" else "yyyy-MM-dd"
        // As in formatShortDate, the year is dropped only when the date falls in the current year.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
    fun formatTimeString(dateStr: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(dateStr)
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return outputFormat.format(date!!)
    }
    fun getFeedbackTypeName(type: Int, context: Context): String {
        // Only types 0 to 2 have names; any other value gives an empty string.
        return when (type) {
            0 -> context.getString(R.string.feedback_type_0)
            1 -> context.getString(R.string.feedback_type_1)
            2 -> context.getString(R.string.feedback_type_2)
            else -> ""
        }
    }
    fun createWeekdayFormat(): SimpleDateFormat {
        // Unlike formatWeekday, the day has no zero padding and a newline puts the weekday on a
        // line of its own.
        val pattern = if (UtilSavedSettings.language2 == Locale.CHINA.language) {
            "M/d\nEEEE"
        } else {
            "M/d\nEEE"
        }
        val locale = if (UtilSavedSettings.language2 == Locale.CHINA.language) {
            Locale.CHINESE
        } else {
            if (Build.VERSION.SDK_INT >= 36) {
                Locale(UtilSavedSettings.locale2)
            } else {
                Locale(UtilSavedSettings.locale2)
            }
        }
        return SimpleDateFormat(pattern, locale)
    }

    fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the window of the given view; a view with no window token
        // gives a null token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // The form BaseActivity calls.
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

    fun openLink(activity: Activity, url: String) {
        // URLs ending in "gif.bnc" are copied from the image cache as a file instead of being
        // decoded, and that path shows its own toast.
        if (url.endsWith("gif.bnc")) {
            saveImageToPictures(activity, url)
            return
        }

        // The decoded image goes to a BitmapSaveTarget given the URL and mode 2, and
        // CallerThreadExecutor runs its callbacks on whichever thread delivers the result.
        Fresco.getImagePipeline().fetchDecodedImage(
            AppUtils.buildImageRequest(activity, url),
            this
        ).subscribe(
            BitmapSaveTarget(activity, url, 2),
            CallerThreadExecutor.getInstance()
        )
    }

    @JvmStatic
    fun isUrlReachable(link: String): Boolean {
        // This makes a blocking network request, so it must be called off the main thread.
        return try {
            // setFollowRedirects is static and affects all HttpURLConnections in the process; a
            // redirect therefore comes back as a 3xx code here and counts as unreachable.
            HttpURLConnection.setFollowRedirects(false)
            val conn = URL(link).openConnection() as HttpURLConnection
            conn.setRequestProperty("X-Device-Type", 4.toString())
            conn.setRequestProperty("X-Version", "3.8.3a")
            conn.setRequestProperty("X-Hc-Uid", ModelDevice.androidId)
            conn.setRequestProperty("Accept-Language", UtilSavedSettings.locale2)
            conn.setRequestProperty(
                "X-System-Language",
                AppGlobals.localeTag
            )
            // A HEAD request gets only the status line and headers, and only status 200 returns
            // true.
            conn.requestMethod = "HEAD"

            conn.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isTimeDiffExceeded(time: Long, otherTime: Long, checkByFive: Boolean): Boolean {
        // The threshold is 5 minutes (300000 ms) when checkByFive is true and 1 minute (60000 ms)
        // otherwise. A difference of 299999 ms with checkByFive gives false, and 300000 ms gives
        // true.
        val thresholdMillis = (1 + (4 * (if (checkByFive) 1 else 0))) * 60000L
        val diff = time - otherTime
        // The check goes both ways, so either time may be the later one.
        return diff >= thresholdMillis || diff <= -thresholdMillis
    }

    // The names the contact list adapter uses for isTimeDiffExceeded and formatFullDateTime (the
    // group member list computes the same online state with those two).
    fun isExpired(time: Long, otherTime: Long, checkByFive: Boolean) = isTimeDiffExceeded(time, otherTime, checkByFive)

    fun formatLastOnline(timeMillis: Long) = formatFullDateTime(timeMillis)

    suspend fun getVideoDuration(path: String): Long {
        // The retriever is released in the finally block even when setDataSource throws; that
        // error still reaches the caller.
        val mmr = MediaMetadataRetriever()
        val duration = try {
            withContext(Dispatchers.IO) {
                mmr.setDataSource(path)
                var value = 0L
                try {
                    // The duration is in milliseconds; missing or unparsable metadata leaves the
                    // result at 0.
                    value =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                value
            }
        } finally {
            mmr.release()
        }
        Log.v("Duration", duration.toString())
        return duration
    }
}
