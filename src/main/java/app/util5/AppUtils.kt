/*
 * Gathers app-wide helpers in one singleton object: Fresco image loading, turning content URIs
 * into local paths, AES string encoding with Base64, year.month.day date handling, QR code bitmaps
 * and typed view intents. Every image request goes through createRequestBuilder, which normalizes
 * the URL and picks either a cached local file or a custom decoder; only displayImage sets a URI
 * on the controller directly. getPathFromUri dispatches on URI authority and scheme to
 * getDataColumn, copyToCache or a copy into the cache directory, and getFileFromUri wraps it.
 * encodeQrWithLogo builds on generateQrBitmap, which relies on toBitMatrix, and uses roundCorners
 * to shape the logo and its frame. The two decoder instances and the two volatile player fields
 * are shared by every caller.
 */
package app.util5

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.media3.exoplayer.ExoPlayer
import app.cache.ImageCacheTask
import app.chat.history.ImageRequestListener
import app.decoder.BncImageDecoder
import app.decoder.HaiImageDecoder
import app.firebase.AnalyticsHolder
import app.probe.ServerProbe
import app.storage.ImageFiles
import app.support.MediaProvider
import base.ChatFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Kotlin object, so there is one instance per process and every field below is shared by all
 * callers on all threads.
 */
object AppUtils {
    /**
     * Volatile so that a player assigned on one thread is seen by reads on another; this object
     * only holds the reference and neither creates nor releases the player.
     */
    @Volatile
    var primaryPlayer: ExoPlayer? = null

    @Volatile
    var secondaryPlayer: ExoPlayer? = null

    val pool = ServerProbe(24)
    val cache = MediaProvider(24)
    /**
     * Handed to Fresco by createRequestBuilder as the custom decoder for URLs containing ".bnc";
     * haiOptions serves ".hai" URLs the same way. One instance of each serves every request.
     */
    val bncOptions = BncImageDecoder(1)
    val haiOptions = HaiImageDecoder(1)


    /**
     * Writes the directory and each entry's path at debug level. listFiles returns null when the
     * path is not a readable directory, and the !! then throws NullPointerException, so callers
     * must pass an existing directory.
     */
    fun logDirectory(file: File) {
        Log.d("FileUtils", "Dir=$file")
        val files = file.listFiles()
        for (file1 in files!!) {
            Log.d("FileUtils", "File=" + file1.getPath())
        }
    }

    /**
     * Copies the content behind the URI into the cache directory under the provider's display name
     * and returns the copy's path. The cursor query sits outside the try, so a null cursor or a
     * missing row throws instead of falling back.
     */
    fun copyToCache(context: Context, uri: Uri): String {
        val cursor = context.contentResolver.query(uri, null, null, null, null)!!
        val displayIndex = cursor.getColumnIndex("_display_name")
        val sizeIndex = cursor.getColumnIndex("_size")
        cursor.moveToFirst()
        val displayName = cursor.getString(displayIndex)
        cursor.getLong(sizeIndex).toString()
        cursor.close()
        // Only the last path segment of the provider's name is used, so the copy stays in the cache directory.
        val file = File(context.cacheDir, File(displayName).name)
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)!!
            output = FileOutputStream(file)
            // The buffer size follows available(), capped at 1 MiB, with 1024 bytes when it
            // reports zero. For example, 300000 available gives a 300000-byte buffer and 5000000
            // gives 1048576.
            val size = Math.min(input.available(), 1048576)
            val buffer = ByteArray(if (size > 0) size else 1024)
            while (true) {
                val length = input.read(buffer)
                if (length == -1) {
                    break
                }
                output.write(buffer, 0, length)
            }
            input.close()
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { input?.close() }
            runCatching { output?.close() }
            file.delete()
            return uri.toString()
        }
        return file.path
    }


    /**
     * A null view is ignored. The URI is set as given, with no URL normalization and no custom
     * decoder, unlike the ImageRequest-based loaders below.
     */
    fun displayImage(dv: SimpleDraweeView?, uri: String) {
        if (dv != null) {
            val listener = Fresco.newDraweeControllerBuilder()
            listener.setUri(uri)
            listener.setAutoPlayAnimations(true)
            dv.controller = listener.build()
        }
    }

    /**
     * A getter with no backing field, so each read calls getSingleton again; nothing is cached
     * here. sharedInstance below works the same way.
     */
    val singleton: ChatEventBus
        get() = ChatEventBus.getSingleton()


    val sharedInstance: EventPublisher
        get() = EventPublisher.instance


    @JvmStatic
    fun decrypt(encrypted: String): String {
        var text: String = encrypted
        try {
            val charset = Charsets.UTF_8
            val ivParameterSpec = IvParameterSpec("PLACEHOLDER_KEY1".toByteArray(charset))
            val secretKeySpec = SecretKeySpec("PLACEHOLDER_KEY1".toByteArray(charset), "AES")
            val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
            cipher.init(2, secretKeySpec, ivParameterSpec)
            val base64Flags = 2
            val decode = cipher.doFinal(
                Base64.decode(
                    text, base64Flags
                )
            )
            text = String(decode, charset)
            return text
        } catch (e: Exception) {
            return text
        }
    }


    /**
     * Uses the same key, IV and transformation as decrypt, with mode 1 (Cipher.ENCRYPT_MODE), so
     * decrypt reverses its output. On any exception the plain input is returned as is.
     */
    fun encrypt(value: String): String {
        var text = value
        try {
            val charset = Charsets.UTF_8
            val ivParameterSpec = IvParameterSpec("PLACEHOLDER_KEY1".toByteArray(charset))
            val secretKeySpec = SecretKeySpec("PLACEHOLDER_KEY1".toByteArray(charset), "AES")
            val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
            cipher.init(1, secretKeySpec, ivParameterSpec)
            val byteArray = text.toByteArray(charset)
            val base64Flags = 2
            text =
                Base64.encodeToString(cipher.doFinal(byteArray), base64Flags)
            return text
        } catch (e: Exception) {
            return text
        }
    }

    /**
     * Differs from encrypt only in its key and IV, so decrypt cannot read what it produces. On
     * failure it also returns the input unchanged.
     */
    fun encryptWithStaticKey(value: String): String {
        var text: String = value
        try {
            val charset = Charsets.UTF_8
            val ivParameterSpec = IvParameterSpec("0000000000000000".toByteArray(charset))
            val secretKeySpec = SecretKeySpec("PLACEHOLDER_KEY2".toByteArray(charset), "AES")
            val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
            cipher.init(1, secretKeySpec, ivParameterSpec)
            val byteArray = text.toByteArray(charset)
            val base64 = 2
            text =
                Base64.encodeToString(cipher.doFinal(byteArray), base64)
            return text
        } catch (e: Exception) {
            return text
        }
    }

    // Logging is disabled.
    fun log(tag: String, msg: String) {
    }


    /**
     * The year is written unpadded and the month and day are padded to two digits; the month is
     * taken as given, 1-based, which matches parseDate subtracting one. For example, 12, 3, 7
     * gives "12.03.07".
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        return String.format(Locale.getDefault(), "%d.%02d.%02d", year, month, day)
    }


    /**
     * Returns null for null content and when the encoder rejects the input with
     * IllegalArgumentException; WriterException is passed on to the caller. Error correction is at
     * level H. Through toBitMatrix each module becomes one pixel, with a four-module quiet zone.
     */
    @Throws(WriterException::class)
    fun generateQrBitmap(content: String?): Bitmap? {
        val errorCorrectionLevel = ErrorCorrectionLevel.H
        var bitmap: Bitmap? = null
        if (content != null) {
            var charset: String? = null
            for (element in content) {
                if (element > '\u00ff') {
                    charset = "UTF-8"
                    break
                }
            }
            var map: EnumMap<EncodeHintType, Any>? = null
            if (charset != null) {
                val charsetHints: EnumMap<EncodeHintType, Any> =
                    EnumMap(EncodeHintType::class.java)
                charsetHints.put(EncodeHintType.CHARACTER_SET, charset)
                map = charsetHints
            }
            val matrix: BitMatrix
            try {
                matrix = toBitMatrix(
                    Encoder.encode(
                        content,
                        errorCorrectionLevel,
                        map
                    )
                )
            } catch (e: IllegalArgumentException) {
                return bitmap
            }
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset: Int = y * width
                for (x in 0 until width) {
                    // Dark modules become opaque black (0xFF000000) and light ones opaque white
                    // (-1), in ARGB.
                    pixels[offset + x] = if (matrix.get(x, y)) {
                        -16777216
                    } else {
                        -1
                    }
                }
            }
            bitmap = Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
            // The stride equals width because the rows were packed one after another at y*width.
            bitmap.setPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height
            )
            return bitmap
        }
        return bitmap
    }


    /**
     * The URL is normalized first. A URL containing "gif.bnc" is loaded from a local cache file;
     * when that file is missing, ImageCacheTask is launched on the main scope with function0, and
     * the request still points at the file path. Any other URL is loaded directly with ARGB_8888
     * for still and animated frames. ".bnc" is checked before ".hai", and when neither matches the
     * decoder stays null, so Fresco's default decoding applies. function0 reaches only the cache
     * task.
     */
    fun createRequestBuilder(
        context: Context,
        url: String,
        function0: Function0<Any>?
    ): ImageRequestBuilder {
        val imageRequestEvent = MediaHelperHolder.helper
        val normalized = ChatUtils.normalizeUrl(url)
        val isGifBnc = normalized.contains("gif.bnc", false)
        var decoder: ImageDecoder? = null
        val builder: ImageRequestBuilder
        if (isGifBnc) {
            val file = ImageFiles.cachedFile(context, normalized)
            // A file that already exists is used as it is, with no check of its age or content.
            if (!file.exists()) {
                MainScope().launch(block = ImageCacheTask(file, normalized, function0, null))
            }
            builder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
        } else {
            builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(normalized))
            val request = ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
            val config = Bitmap.Config.ARGB_8888
            request.setBitmapConfig(config)
            request.setAnimatedBitmapConfig(request.bitmapConfig)
            if (normalized.contains(".bnc", false)) {
                decoder = bncOptions
            } else if (normalized.contains(".hai", false)) {
                decoder = haiOptions
            }
            request.setCustomImageDecoder(decoder)
            builder.setImageDecodeOptions(request.build())
        }
        return builder
    }


    /**
     * Passes no callback, so a gif.bnc download started through here notifies nobody when it
     * finishes.
     */
    fun buildImageRequest(context: Context, url: String): ImageRequest {
        return createRequestBuilder(context, url, null).build()
    }

    /**
     * A null string returns at once and leaves the view's current controller in place.
     */
    fun loadImage(sdv: SimpleDraweeView, str: String?) {
        val url: String = str ?: return
        val buildImageRequest = buildImageRequest(sdv.context, url)
        val listener = Fresco.newDraweeControllerBuilder()
        listener.setAutoPlayAnimations(true)
        listener.setImageRequest(buildImageRequest)
        sdv.controller = listener.build()
    }

    /**
     * For gif.bnc URLs, function0 is passed on to the cache download; on every other path it is
     * not used. Other URLs get progressive rendering, local thumbnail previews and automatic
     * rotation. Analytics collection is switched on at each call, before the request is built. The
     * URL is normalized here and again inside createRequestBuilder.
     */
    fun loadImageWithCallback(
        sdv: SimpleDraweeView,
        url: String,
        function0: Function0<Any>?
    ) {
        val enabled = true
        val imageRequestEvent = MediaHelperHolder.helper
        val normalizeUrl = ChatUtils.normalizeUrl(url)
        val analytics = AnalyticsHolder.getAnalytics()
        analytics.setAnalyticsCollectionEnabled(enabled)
        val buildImageRequest: ImageRequest
        if (normalizeUrl.contains("gif.bnc", false)) {
            val context = sdv.context
            buildImageRequest =
                createRequestBuilder(
                    context,
                    normalizeUrl,
                    function0
                ).build()
        } else {
            val context = sdv.context
            val createRequestBuilder =
                createRequestBuilder(
                    context,
                    normalizeUrl,
                    null
                )
            createRequestBuilder.setProgressiveRenderingEnabled(enabled)
            createRequestBuilder.setLocalThumbnailPreviewsEnabled(enabled)
            createRequestBuilder.setRotationOptions(RotationOptions.autoRotate())
            buildImageRequest = createRequestBuilder.build()
        }
        val listener = Fresco.newDraweeControllerBuilder()
        listener.setAutoPlayAnimations(enabled)
        // ImageRequestListener receives the normalized URL, not the raw one the caller passed.
        listener.setControllerListener(ImageRequestListener(2, normalizeUrl))
        listener.setImageRequest(buildImageRequest)
        sdv.controller = listener.build()
    }


    /**
     * Builds the key from the class's simple name and hashCode, for example "ChatFragment_12345".
     * The key stays the same for one instance's lifetime only if hashCode is not overridden, and
     * two instances can share a key when their hashCodes are equal.
     */
    fun objectKey(chatFragment: ChatFragment): String {
        val builder = StringBuilder()
        val cls = chatFragment::class.java
        builder.append(cls.simpleName)
        builder.append('_')
        builder.append(chatFragment.hashCode())
        return builder.toString()
    }


    /**
     * Same scheme as objectKey, applied to an activity's runtime class.
     */
    fun activityKey(activity: Activity): String {
        val builder = StringBuilder()
        val cls = activity.javaClass
        builder.append(cls.simpleName)
        builder.append('_')
        builder.append(activity.hashCode())
        return builder.toString()
    }


    /**
     * Shows successView and hides failView before each load, so a view reused from an earlier
     * failure starts in the success state. ImageLoadListener is given both views and the raw URL.
     */
    fun loadImageWithViews(
        sdv: SimpleDraweeView,
        url: String,
        successView: View,
        failView: View
    ) {
        successView.visibility = View.VISIBLE
        failView.visibility = View.GONE
        val buildImageRequest = buildImageRequest(sdv.context, url)
        val listener = Fresco.newDraweeControllerBuilder()
        listener.setAutoPlayAnimations(true)
        listener.setControllerListener(ImageLoadListener(successView, failView, url))
        listener.setImageRequest(buildImageRequest)
        sdv.controller = listener.build()
    }

    /**
     * Expects "year.month.day". Kotlin's split with a String takes the delimiter literally, not as
     * a regex, so "." works. Any count of parts other than three gives 0, while a non-numeric part
     * throws NumberFormatException, which is not caught. The month is reduced by one because
     * Calendar months start at 0, and fields 11 to 14 (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND)
     * are cleared to local midnight. Calendar is lenient by default, so month 13 rolls over into
     * the next year.
     */
    fun parseDateMillis(dateString: String): Long {
        val delimiter = "."
        val instance = Calendar.getInstance()
        val strings = dateString.split(delimiter)
        val timeInMillis: Long
        if (strings.size == 3) {
            instance.set(strings[0].toInt(), strings[1].toInt() - 1, strings[2].toInt())
            instance.set(11, 0)
            instance.set(12, 0)
            instance.set(13, 0)
            instance.set(14, 0)
            timeInMillis = instance.timeInMillis
        } else {
            timeInMillis = 0L
        }
        return timeInMillis
    }

    /**
     * Same parsing as parseDateMillis, but it returns the Calendar. All three parseInt calls run
     * before set, so a bad part leaves the Calendar untouched at the current time. A wrong count
     * of parts does the same.
     */
    fun parseDate(dateStr: String): Calendar {
        val delimiter = "."
        val instance = Calendar.getInstance()
        try {
            val strings = dateStr.split(delimiter)
            if (strings.size == 3) {
                instance.set(
                    Integer.parseInt(strings[0]),
                    Integer.parseInt(strings[1]) - 1,
                    Integer.parseInt(strings[2]),
                    0,
                    0,
                    0
                )
                instance.set(14, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return instance
    }

    /**
     * Local midnight at the start of today, in the default time zone; fields 11 to 14 are hour of
     * day, minute, second and millisecond.
     */
    fun getTodayMidnight(): Calendar {
        val instance = Calendar.getInstance()
        instance.set(11, 0)
        instance.set(12, 0)
        instance.set(13, 0)
        instance.set(14, 0)
        return instance
    }

    /**
     * Computed again on every read. Field 1 is YEAR, 2 is the 0-based MONTH (hence the +1) and 5
     * is DAY_OF_MONTH, so it gives the same shape as formatDate.
     */
    val todayString: String
        get() {
            val delimiter = "."
            val instance = Calendar.getInstance()
            return String.format(
                Locale.getDefault(),
                "%d$delimiter%02d$delimiter%02d",
                instance.get(1),
                instance.get(2) + 1,
                instance.get(5)
            )
        }

    fun shuffleUrls(list: Iterable<String>): List<String> {
        val urls: MutableList<String> = ArrayList()
        for (string in list) {
            var url = string
            if (!url.startsWith("http", false)) {
                url = "https://" + url
            }
            urls.add(url)
        }
        val mergedList = urls.distinct().toMutableList()
        Collections.shuffle(mergedList)
        return mergedList
    }


    /**
     * Reads only the _data column of the first row. A null URI (the !! throws inside the try), a
     * null cursor, no rows or any exception all give null, and the finally block closes the cursor
     * on every path. dumpCursor writes the cursor's contents to standard output before the read.
     */
    fun getDataColumn(
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?,
        context: Context
    ): String? {
        val projection = arrayOf("_data")
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                DatabaseUtils.dumpCursor(cursor)
                val columnIndex = cursor.getColumnIndexOrThrow("_data")
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Never returns null: when no branch finds a path, the URI's string form is returned. Document
     * URIs are dispatched by authority, and other URIs by scheme, content or file.
     */
    fun getPathFromUri(context: Context, uri: Uri): String {
        Log.d(
            "FileUtils File -",
            "Authority: " + uri.authority + ", Fragment: " + uri.fragment + ", Port: " + uri.port +
                ", Query: " + uri.query + ", Scheme: " + uri.scheme + ", Host: " + uri.host +
                ", Segments: " + uri.pathSegments.toString()
        )
        val isDocument = DocumentsContract.isDocumentUri(context, uri)
        var path: String? = null
        if (isDocument) {
            // For the app's own FileProvider authority, the same one createOpenFileIntent uses,
            // the document id is taken as the path.
            if ("com.qy.hailiao.fileprovider" == uri.authority) {
                path = DocumentsContract.getDocumentId(uri)
            } else if ("com.android.externalstorage.documents" == uri.authority) {
                // For example, "primary:Download/a.txt" gives the external storage directory plus
                // "/Download/a.txt", and "home:" maps under "documents". Other volume types leave
                // the path null, so the fallback applies. An id without ':' makes split[1] throw.
                val split = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    path = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                } else if ("home".equals(type, ignoreCase = true)) {
                    path = "${Environment.getExternalStorageDirectory()}/documents/${split[1]}"
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // "raw:" ids carry an absolute path after the prefix, and "msf:" ids are
                // MediaStore file ids. Any other id is parsed as a long outside a try, so a
                // non-numeric id throws NumberFormatException out of this method.
                val documentId = DocumentsContract.getDocumentId(uri)
                if (documentId != null && documentId.startsWith("raw:")) {
                    path = documentId.substring(4)
                } else if (documentId != null && documentId.startsWith("msf:")) {
                    path = getDataColumn(MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(documentId.substring(4)), context)
                } else {
                    val contentUriPrefixesToTry = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"
                    )
                    // Tries the three download tables in order and returns the first _data value
                    // found. Errors per table are swallowed so the next one is still tried.
                    for (i in 0 until 3) {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(contentUriPrefixesToTry[i]),
                            java.lang.Long.parseLong(documentId)
                        )
                        try {
                            val found = getDataColumn(contentUri, null, null, context)
                            if (found != null) {
                                return found
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // When no table knows the file, its content is copied into cache/documents.
                    // The name comes from the URI path when the resolver reports no MIME type, and
                    // from the display name column otherwise.
                    var fileName: String?
                    if (context.contentResolver.getType(uri) == null) {
                        val entries: String? = uri.path
                        if (entries != null) {
                            fileName = File(entries).name
                        } else {
                            val uriString: String? = uri.toString()
                            fileName = if (uriString != null) {
                                uriString.substring(uriString.lastIndexOf('/') + 1)
                            } else {
                                null
                            }
                        }
                    } else {
                        val cursor = context.contentResolver.query(uri, null, null, null, null)
                        if (cursor != null) {
                            val nameIndex = cursor.getColumnIndex("_display_name")
                            cursor.moveToFirst()
                            // Only the last path segment of the provider's name is used.
                            fileName = cursor.getString(nameIndex)?.let { File(it).name }
                            cursor.close()
                        } else {
                            fileName = null
                        }
                    }
                    val documentLocalDirectory = File(context.cacheDir, "documents")
                    if (!documentLocalDirectory.exists()) {
                        documentLocalDirectory.mkdirs()
                    }
                    logDirectory(context.cacheDir)
                    logDirectory(documentLocalDirectory)
                    var dataFile: File? = null
                    // A clash adds a counter before the extension: an existing "a.txt" leads to
                    // "a(1).txt", then "a(2).txt". A name with no dot, or with its only dot at
                    // index 0 such as ".nomedia", keeps the whole name and gets an empty
                    // extension, giving ".nomedia(1)".
                    if (fileName != null) {
                        var candidate = File(documentLocalDirectory, fileName)
                        if (candidate.exists()) {
                            var nameWithoutExt = fileName
                            val lastDot = fileName.lastIndexOf('.')
                            val ext: String
                            if (lastDot > 0) {
                                nameWithoutExt = fileName.substring(0, lastDot)
                                ext = fileName.substring(lastDot)
                            } else {
                                ext = ""
                            }
                            var iIndex = 0
                            // Appends "(n)" until the name is free.
                            while (candidate.exists()) {
                                iIndex++
                                candidate = File(documentLocalDirectory, "$nameWithoutExt($iIndex)$ext")
                            }
                        }
                        try {
                            // If createNewFile returns false or throws, dataFile stays null and no
                            // copy is made, so the URI string is returned.
                            if (candidate.createNewFile()) {
                                logDirectory(documentLocalDirectory)
                                dataFile = candidate
                            }
                        } catch (e: IOException) {
                            Log.w("FileUtils", e)
                        }
                    }
                    // Copies in 1 KB chunks. An IOException clears the path and deletes the
                    // partial file, so the fallback string is returned. Any other Throwable closes
                    // both streams and is rethrown. On success the streams are closed after the
                    // loop.
                    if (dataFile != null) {
                        path = dataFile.absolutePath
                        var inputStream: InputStream? = null
                        var outputStream: OutputStream? = null
                        try {
                            inputStream = context.contentResolver.openInputStream(uri)
                            outputStream = BufferedOutputStream(FileOutputStream(path, false))
                            val byteArray = ByteArray(1024)
                            var read = inputStream!!.read(byteArray)
                            while (read != -1) {
                                outputStream.write(byteArray, 0, read)
                                read = inputStream.read(byteArray)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            path = null
                            dataFile.delete()
                        } catch (e2: Throwable) {
                            try {
                                inputStream?.close()
                                outputStream?.close()
                            } catch (e3: IOException) {
                                e3.printStackTrace()
                            }
                            throw e2
                        }
                        try {
                            inputStream?.close()
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                // For example, "image:42" queries the external images table with _id=42. A type
                // other than image, video or audio leaves contentUri null, and getDataColumn then
                // returns null.
                val split = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                path = getDataColumn(contentUri, "_id=?", arrayOf(split[1]), context)
            } else if ("com.google.android.apps.docs.storage.legacy" == uri.authority ||
                "com.google.android.apps.docs.storage" == uri.authority
            ) {
                // Content of both docs storage authorities has no _data column to read here, so it
                // is copied into the cache instead.
                path = copyToCache(context, uri)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            if ("com.google.android.apps.photos.content" == uri.authority) {
                // For the photos content authority, the last path segment is used as the path.
                path = uri.lastPathSegment
            } else if ("com.google.android.apps.docs.storage.legacy" != uri.authority &&
                "com.google.android.apps.docs.storage" != uri.authority
            ) {
                path = getDataColumn(uri, null, null, context)
            } else {
                path = copyToCache(context, uri)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // file URIs already carry a filesystem path.
            path = uri.path
        }
        return path ?: uri.toString()
    }

    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri != null) {
            val filePath: String? = getPathFromUri(context, uri)
            if (filePath != null && !filePath.startsWith("http://") && !filePath.startsWith("https://")) {
                return File(filePath)
            }
        }
        return null
    }


    fun createOpenFileIntent(applicationContext: Context, file: File): Intent {
        val uriForFile =
            FileProvider.getUriForFile(applicationContext, "com.qy.hailiao.fileprovider", file)
        val intent = Intent("android.intent.action.VIEW")
        val name = file.toString()
        if (name.contains(".doc") || name.contains(".docx")) {
            intent.setDataAndType(uriForFile, "application/msword")
        } else if (name.contains(".pdf")) {
            intent.setDataAndType(uriForFile, "application/pdf")
        } else if (name.contains(".ppt") || name.contains(".pptx")) {
            intent.setDataAndType(uriForFile, "application/vnd.ms-powerpoint")
        } else if (name.contains(".xls") || name.contains(".xlsx")) {
            intent.setDataAndType(uriForFile, "application/vnd.ms-excel")
        } else if (name.contains(".zip") || name.contains(".rar")) {
            intent.setDataAndType(uriForFile, if (name.contains(".rar")) "application/x-rar-compressed" else "application/zip")
        } else if (name.contains(".rtf")) {
            intent.setDataAndType(uriForFile, "application/rtf")
        } else if (name.contains(".wav") || name.contains(".mp3")) {
            intent.setDataAndType(uriForFile, "audio/x-wav")
        } else if (name.contains(".gif")) {
            intent.setDataAndType(uriForFile, "image/gif")
        } else if (name.contains(".jpg") || name.contains(".jpeg") || name.contains(".png")) {
            intent.setDataAndType(uriForFile, "image/jpeg")
        } else if (name.contains(".txt")) {
            intent.setDataAndType(uriForFile, "text/plain")
        } else if (name.contains(".3gp") || name.contains(".mpg") || name.contains(".mpeg") ||
            name.contains(".mpe") || name.contains(".mp4") || name.contains(".avi")
        ) {
            intent.setDataAndType(uriForFile, "video/*")
        } else {
            intent.setDataAndType(uriForFile, "*/*")
        }
        // NEW_TASK lets the intent start from a non-activity context, and the grant flags give the
        // receiving app read and write access to the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }

    // Paints the pixels outside the rounded corners of a square bitmap with the given color.
    fun roundCorners(roundPx: Int, irc: Int, bitmap: Bitmap) {
        // Only width is read, so the bitmap must be square. In the top-left block, pixel (i,j) is
        // painted when (roundPx−i)²+(roundPx−j)² > roundPx². With roundPx 10, (0,0) gives 200 >
        // 100 and is painted, while (5,5) gives 50 and is kept. The far corners measure from far =
        // width−roundPx−1, so width 100 gives far 89 and rows 90 to 99. A roundPx of 0 paints
        // nothing.
        val bWidth = bitmap.width
        for (i in 0 until bWidth) {
            for (j in 0 until bWidth) {
                if (i < roundPx && j < roundPx) {
                    val pow = Math.pow((roundPx - i).toDouble(), 2.0)
                    if (Math.pow((roundPx - j).toDouble(), 2.0) + pow > Math.pow(roundPx.toDouble(), 2.0)) {
                        bitmap.setPixel(i, j, irc)
                    }
                } else {
                    // i is the column and j the row, so this block is the bottom-left corner;
                    // continue skips the checks for the other corners.
                    if (i < roundPx) {
                        val far = bWidth - (roundPx + 1)
                        if (j > far) {
                            val pow = Math.pow((roundPx - i).toDouble(), 2.0)
                            if (Math.pow((far - j).toDouble(), 2.0) + pow > Math.pow(roundPx.toDouble(), 2.0)) {
                                bitmap.setPixel(i, j, irc)
                            }
                            continue
                        }
                    }
                    val far = bWidth - (roundPx + 1)
                    // Top-right corner; the branch after it handles bottom-right.
                    if (i > far && j < roundPx) {
                        val pow = Math.pow((far - i).toDouble(), 2.0)
                        if (Math.pow((roundPx - j).toDouble(), 2.0) + pow > Math.pow(roundPx.toDouble(), 2.0)) {
                            bitmap.setPixel(i, j, irc)
                        }
                    } else if (i > far && j > far) {
                        val pow = Math.pow((far - i).toDouble(), 2.0)
                        if (Math.pow((far - j).toDouble(), 2.0) + pow > Math.pow(roundPx.toDouble(), 2.0)) {
                            bitmap.setPixel(i, j, irc)
                        }
                    }
                }
            }
        }
    }

    // Draws the logo, in a white frame with rounded corners, into the centre of the QR code.
    fun encodeQrWithLogo(
        content: String,
        scaledSize: Int,
        bitmap: Bitmap
    ): Bitmap? {
        // The logo is scaled to a scaledSize square first, and its width later sets the minimum
        // module area.
        val scaledLogo = Bitmap.createScaledBitmap(bitmap, scaledSize, scaledSize, true)
        var scale = 10
        var qrBitmap: Bitmap?
        try {
            val rawQrBitmap = generateQrBitmap(content) ?: return null
            // The QR code is enlarged ten times without filtering, so each module becomes a sharp
            // 10×10 block.
            qrBitmap = Bitmap.createScaledBitmap(rawQrBitmap, rawQrBitmap.width * 10, rawQrBitmap.height * 10, false)
        } catch (e: WriterException) {
            Log.e("encodeAsBitmap", "encodeAsBitmap: $e")
            qrBitmap = null
        }
        if (qrBitmap == null) return null
        // toBitMatrix leaves four quiet modules per side, which is 40 px at ×10, so size is the
        // width of the module area alone.
        var size = qrBitmap!!.width - 80
        // Grows the QR code when the logo needs more room. For example, 25 modules give 33 px raw,
        // 330 px scaled and size 250. A 100 px logo gives letterBoxSize 400, so scale becomes 16,
        // the bitmap 528 px and size 400, and the quiet zone is then 64 px per side.
        val letterBoxSize = Math.min((scaledLogo.width * 507.1f / 126.7f).toInt(), 1080)
        if (letterBoxSize > size) {
            scale = letterBoxSize * 10 / size
            qrBitmap = Bitmap.createScaledBitmap(
                qrBitmap,
                qrBitmap.width * letterBoxSize / size,
                qrBitmap.height * letterBoxSize / size,
                false
            )
            size = letterBoxSize
        }
        val sizeF = size.toFloat()
        // Continuing the example, size 400 gives a frame of 110 px, a logo of 99 px and a margin
        // of 5 px.
        val frameSize = (140.7f * sizeF / 507.1f).toInt()
        val logoSize = (sizeF * 126.7f / 507.1f).toInt()
        val frame = Bitmap.createBitmap(frameSize, frameSize, Bitmap.Config.ARGB_8888)
        val margin = (frameSize - logoSize) / 2
        val canvas = Canvas(frame)
        // The frame is filled opaque white. The logo's corners are painted white with radius
        // margin so they blend into the frame, and then the frame's own corners are cleared to
        // transparent (0) with the same radius.
        canvas.drawColor(-1)
        val logo = Bitmap.createScaledBitmap(scaledLogo, logoSize, logoSize, false)
        roundCorners(margin, -1, logo)
        val left = margin.toFloat()
        canvas.drawBitmap(logo, left, left, null)
        canvas.save()
        roundCorners(margin, 0, frame)
        // Centres the frame in the module area and then shifts it past the quiet zone of four
        // modules at scale px each. In the example, (400−110)/2 + 64 = 209, so the frame is
        // centred at 264, half of 528.
        val offset = ((size - frameSize) / 2 + scale * 4).toFloat()
        Canvas(qrBitmap).drawBitmap(frame, offset, offset, null)
        return qrBitmap
    }

    /**
     * Each call creates its own MainScope, so the task runs on the main dispatcher and is not tied
     * to the activity's lifecycle.
     */
    fun launchTask(activity: Activity) {
        MainScope().launch { LogoutTask(activity).execute() }
    }

    // Copies the QR modules into a bit matrix with a four-module quiet zone on every side.
    fun toBitMatrix(qrCode: QRCode): BitMatrix {
        // A QRCode without a matrix throws IllegalStateException.
        val byteMatrix = qrCode.matrix ?: throw IllegalStateException()
        val inputWidth = byteMatrix.width
        val inputHeight = byteMatrix.height
        val qrWidth = inputWidth + 8
        val qrHeight = inputHeight + 8
        // The output size equals the padded size, so multiple is 1 and both paddings are 4. For
        // example, 21×21 modules give a 29×29 matrix with the code starting at (4,4).
        val outputWidth = Math.max(0, qrWidth)
        val outputHeight = Math.max(0, qrHeight)
        val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val paddedMatrix = BitMatrix(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                // Only module value 1 is set dark; every other value stays light.
                if (byteMatrix.get(inputX, inputY).toInt() == 1) {
                    paddedMatrix.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return paddedMatrix
    }
}
