package app.holder

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.j
import com.google.android.material.appbar.AppBarLayout
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.chat.group.ActivityGroupChatPage
import app.cache.CacheKeyUpdater
import app.camera.capture.CaptureException
import app.camera.capture.CapturedImage
import app.camera.capture.ImageRecord
import app.camera.core.ImageReader
import app.camera.exif.ExifData
import app.camera.processing.TranscodeInput
import app.chat.RefreshListener
import app.chatui.ChatPanel
import app.codec.EncodeException
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.concurrent.ListenableFuture
import app.databinding.InputBinding
import app.dialog.ConfirmCallback
import app.emoji.TextViewHelper
import app.exif.ExifReader
import app.form.FormListener
import app.function.Apply
import app.imaging.ImageEncoder
import app.input.SubmitListener
import app.insets.InsetsCompat
import app.insets.WindowInsetsListener
import app.json.ObjectConstructor
import app.loader.AssetFetcherFactory
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LocalLoader
import app.loader.UriFetcherFactory
import app.loader.UriLoader
import app.measurement.AppMeasurementManager
import app.measurement.ExperimentsController
import app.measurement.LogEventTask
import app.measurement.ServiceTaskQueue
import app.media.model.MediaItem
import app.misc.MultiHolder
import app.panel.PanelListener
import app.picker.OnResultListener
import app.popup.PopupController
import app.referrer.ReferrerClient
import app.screen.Screen
import app.sessions.SessionsConfig
import app.sessions.SettingsProvider
import app.sheet.ActionSheet
import app.support.ListHelper
import app.tasks3.AsyncFunction
import app.tasks3.FutureCombiner
import app.util.Preconditions
import app.util2.IoUtil
import app.view.VisibilityCallback
import app.widget.FloatingView
import json.tree.JsonException
import time.TimeSpan
import time.TimeUnit2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.EnumSet
import java.util.Objects

/**
 * Each method casts value to the type it needs, so only the methods that match how the instance
 * was built can run; the others throw ClassCastException.
 */
class TaggedHolder : SettingsProvider, VisibilityCallback, AsyncFunction, PanelListener, FormListener, LoaderFactory,
    AssetFetcherFactory, UriFetcherFactory, ComponentFactory, ObjectConstructor, CacheKeyUpdater, RefreshListener,
    ConfirmCallback, WindowInsetsListener, SubmitListener, SessionsConfig, OnResultListener {
    val kind: Int
    val value: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(taskQueue: ServiceTaskQueue) {
        this.kind = 9
        this.value = taskQueue.manager
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {

            // A missing metadata bundle becomes Bundle.EMPTY, so the session getters below return
            // null instead of failing.
            18 -> {
                val metaData =
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                this.value = metaData ?: Bundle.EMPTY
            }


            else -> {
                this.value = MultiHolder(context, 6)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                // Eight bytes hold exactly the one long that update() writes.
                this.value = ByteBuffer.allocate(8)
            }

            else -> {
                // Messages posted through an async handler are not held back by synchronization
                // barriers.
                this.value = Handler.createAsync(Looper.getMainLooper())
            }
        }
    }

    constructor(imageReader: ImageReader, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.value = imageReader.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
            }

            else -> {
                // Other kinds wrap a kind 8 holder; transcodeImage reads the quirk through this
                // nested holder.
                this.value = TaggedHolder(imageReader, 8)
            }

        }
    }

    constructor(textView: TextView) {
        this.kind = 19
        Preconditions.checkNotNull(textView, "textView cannot be null")
        value = TextViewHelper(textView)
    }


    /**
     * Null means the key is absent, which is kept apart from an explicit false.
     */
    override val sessionsEnabled: Boolean?
        get() {
            val metaData = value as Bundle
            return if (metaData.containsKey(FLAG_SESSIONS_ENABLED)) metaData.getBoolean(
                FLAG_SESSIONS_ENABLED
            ) else null
        }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        return FutureCombiner.immediateFuture((value as Apply).apply(input))
    }

    override suspend fun updateSettings() {
    }

    override fun onShow() {
        val controller = value as PopupController
        val view = controller.view as FloatingView
        view.postDelayed(view.delayedTask, 500L)
        FloatingView.refresh(controller.view as FloatingView)
    }

    override fun onHide() {
        ImageEncoder.dispatch(((value as PopupController).view as FloatingView).target, 1103)
    }

    override fun onRefresh() {
        val listener = (value as ChatPanel).refreshListener
        if (listener != null) {
            listener.onRefresh()
        }
    }

    override fun create(container: ComponentContainer): Any {
        val list = ArrayList<Any?>()
        list.addAll(value as Collection<*>)
        return ListHelper.wrap(list)
    }

    /**
     * The digest gets the key bytes, then the option as 8 big-endian bytes, e.g. 1L adds 00 00 00
     * 00 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, option: Any?, digest: MessageDigest) {
        val longOption = option as Long
        digest.update(keyBytes)
        val buffer = value as ByteBuffer
        // The buffer is shared, so it is locked and reset to position 0; without the reset a
        // second putLong would overflow it.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(longOption).array())
        }
    }

    override fun build(uri: Uri) = a_2(value as ContentResolver, uri, 0)

    override fun buildFetcher(manager: AssetManager, path: String) = j(manager, path, 0)

    override fun onConfirm() {
        val listener = (value as ActionSheet).listener
        if (listener != null) {
            listener.onAction()
        }
    }

    override fun onResult(result: ArrayList<MediaItem>) {
        //当图片选择完成后的回调
        val pathList = ArrayList<String>()
        // Null entries are skipped, so pathList can be shorter than result.
        for (i in result.indices) {
            val item: MediaItem? = result[i]
            if (item != null) {
                pathList.add(item.realPath)
            }
        }

        val intent = Intent()
        val bundle = Bundle()
        bundle.putStringArrayList("KEY_URL_IMAGE", pathList)
        intent.putExtras(bundle)
        (value as ActivityGroupChatPage).let {


            intent.setClass(it, ActivityPreviewImage::class.java)

            it.previewLauncher.launch(intent)
        }
    }


    // ///////////////////////////////////////
    //              transformers
    // ///////////////////////////////////////

    @Throws(Exception::class)
    fun transformImage(input: Any?): Any {
        val transcode = input as TranscodeInput
        val packet = transcode.packet
        // The captured image is closed in finally on every path, including unsupported formats and
        // failed encodes.
        try {
            val format = packet.format
            return when (format) {

                // JPEG data is copied as is, YUV is encoded to JPEG, and any other format is
                // rejected.
                ImageFormat.JPEG_R, ImageFormat.JPEG -> {
                    transcodeImage(transcode, format)
                }

                ImageFormat.YUV_420_888 -> {
                    convertYuvToJpeg(transcode)
                }

                else -> throw java.lang.IllegalArgumentException("Unexpected format: $format")
            }
        } finally {
            (packet.data as CapturedImage).close()
        }
    }

    fun transcodeImage(
        transcodeInput: TranscodeInput,
        format: Int,
    ): ImageRecord {
        val input: ImageRecord = transcodeInput.packet
        val inputImage: CapturedImage = input.data as CapturedImage
        val jpegQuirk =
            (this.value as TaggedHolder).value as IncorrectJpegMetadataQuirk?

        var jpegBytes: ByteArray
        // With the quirk present, the bytes are checked for a SOS marker and trimmed if it is
        // missing.
        if (jpegQuirk != null) {
            val buffer: ByteBuffer =
                (inputImage.getPlanes())[0].getBuffer2()
            val capacity = buffer.capacity()
            jpegBytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)

            // Walk the marker segments until the SOS marker is found.
            var segmentIndex = 2
            var hasSosMarker = false
            // Scanning starts at 2, past the SOI marker. Each segment length counts its own 2
            // length bytes but not the marker, so a length of 16 at index 2 moves to 20. The loop
            // stops at a non-0xFF byte or when fewer than 4 bytes remain.
            while (segmentIndex + 4 <= capacity && jpegBytes[segmentIndex] == 0xFF.toByte()) {
                if (jpegBytes[segmentIndex + 1] == 0xDA.toByte()) {
                    hasSosMarker = true
                    break
                }
                val sectionLength: Int =
                    ((jpegBytes[segmentIndex + 2].toInt() and 0xff) shl 8) or
                            (jpegBytes[segmentIndex + 3].toInt() and 0xff)
                segmentIndex += sectionLength + 2
            }

            // Without a SOS marker the data is cut from the second SOI marker on.
            var startIndex = 0
            if (!hasSosMarker) {
                // -1 means no second SOI was found, and the bytes are then kept unchanged.
                startIndex = -1
                var i = 2
                while (i + 1 <= capacity) {
                    if (jpegBytes[i] == 0xFF.toByte() && jpegBytes[i + 1] == 0xD8.toByte()) {
                        startIndex = i
                        break
                    }
                    i += 1
                }
            }
            if (startIndex != -1) {
                // With a SOS marker startIndex is 0, so this only trims the copy to the buffer's
                // limit.
                jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex, buffer.limit())
            }
        } else {
            val buffer: ByteBuffer =
                (inputImage.getPlanes())[0].getBuffer2()
            // Without the quirk the whole buffer capacity is copied, not only up to its limit.
            jpegBytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)
        }
        // The record must carry Exif; a null value throws NullPointerException.
        val exif = Objects.requireNonNull(input.exif)
        return ImageRecord(
            jpegBytes,
            exif,
            format,
            input.size,
            input.cropRect,
            input.rotationDegrees,
            input.transform,
            input.captureResult
        )
    }

    override val sessionsSamplingRate: Double?
        get() {
            val metaData = this.value as Bundle
            return if (metaData.containsKey(FLAG_SESSIONS_SAMPLING_RATE)
            ) metaData.getDouble(FLAG_SESSIONS_SAMPLING_RATE) else null
        }

    override val sessionsRestartTimeout: TimeSpan?
        get() {
            val metaData = this.value as Bundle
            return if (metaData.containsKey(
                    FLAG_SESSIONS_RESTART_TIMEOUT
                )
            ) {
                val seconds = metaData.getInt(
                    FLAG_SESSIONS_RESTART_TIMEOUT
                )
                // The metadata stores whole seconds as an int.
                TimeSpan(IoUtil.toDuration(seconds, TimeUnit2.SECONDS))
            } else {
                null
            }
        }

    override fun onSubmit() {
        (value as InputBinding).input.text.toString()
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val appBar = value as AppBarLayout
        val newInsets: InsetsCompat? = if (appBar.fitsSystemWindows) insets else null
        // Layout and drawing are updated only when the insets change; the insets are always
        // returned unconsumed.
        if (!Objects.equals(appBar.g, newInsets)) {
            appBar.g = newInsets
            // Drawing stays disabled unless u is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.u != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    fun getBuffer2(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Kind 14 loads from assets, kind 15 from resources through the registry's Uri loader, and
        // every other kind through UriLoader.
        return when (kind) {
            14 -> {
                val assets = value as AssetManager
                LocalLoader(0, assets, this)
            }

            15 -> {
                val loader = registry.build(Uri::class.java, InputStream::class.java)
                val resources = value as Resources
                LocalLoader(resources, loader)
            }

            else -> UriLoader(this)
        }
    }

    val isPlayStoreVersionOk: Boolean
        /**
         * Returns true if the version code of the Play Store is at least 80837300, false otherwise.
         */
        get() {
            // A missing package source or any lookup failure is logged and counts as false.
            val manager = this.value as AppMeasurementManager
            val versionCode: Int
            try {
                val source = ReferrerClient.packageInfoSource(manager.context)
                if (source == null) {
                    val logger = manager.logger
                    AppMeasurementManager.checkInitialized(logger)
                    logger.warnLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                    return false
                }
                versionCode = source.getPackageInfo(128, "com.android.vending").versionCode
            } catch (e: Exception) {
                val logger = manager.logger
                AppMeasurementManager.checkInitialized(logger)
                logger.warnLog.logValue(e, "Failed to retrieve Play Store version for Install Referrer")
                return false
            }
            return versionCode >= 80837300
        }

    fun drainQueue() {
        (this.value as Screen).queue.drain()
    }


    fun logEvent(appId: String?, eventName: String?, bundle: Bundle?) {
        when (this.kind) {
            10 -> {
                val isEmpty = TextUtils.isEmpty(appId)
                val controller: ExperimentsController = this.value as ExperimentsController
                if (!isEmpty) {
                    // Kind 10 accepts only an empty appId; any other value throws.
                    throw IllegalStateException("Unexpected call on client side")
                }
                controller.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }

            else -> {
                val isEmpty = TextUtils.isEmpty(appId)
                val taskQueue: ServiceTaskQueue = this.value as ServiceTaskQueue
                // With no appId the event is logged as an error and dropped; nothing is scheduled.
                if (isEmpty) {
                    val manager = taskQueue.manager
                    if (manager != null) {
                        val logger = manager.logger
                        AppMeasurementManager.checkInitialized(logger)
                        logger.errorLog.logValue(eventName, "AppId not known when logging event")
                    }
                    return
                }
                taskQueue.scheduler().post(LogEventTask(this, appId, eventName, bundle))
            }
        }
    }

    override fun construct(): Any {
        val type = value as Type
        // The type must be parameterized with a concrete class, e.g. EnumSet<Thread.State> gives
        // an empty set of that enum; a wildcard or type variable argument is rejected.
        if (type !is ParameterizedType) {
            throw JsonException(8, "Invalid EnumSet type: $type", false)
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonException(8, "Invalid EnumSet type: $type", false)
        }
        // The element class is only known at runtime; the cast only satisfies the compiler.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Thread.State>)
    }

    companion object {
        private const val FLAG_SESSIONS_ENABLED = "firebase_sessions_enabled"
        private const val FLAG_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate"
        private const val FLAG_SESSIONS_RESTART_TIMEOUT =
            "firebase_sessions_sessions_restart_timeout"

        @JvmStatic
        @Throws(CaptureException::class)
        fun convertYuvToJpeg(transcodeInput: TranscodeInput): ImageRecord {
            val transcodeInfo: ImageRecord = transcodeInput.packet
            val image: CapturedImage = transcodeInfo.data as CapturedImage
            val srcRect = transcodeInfo.cropRect
            val jpegBytes: ByteArray = try {
                ImageEncoder.encodeJpeg(
                    image,
                    srcRect,
                    transcodeInput.jpegQuality,
                    transcodeInfo.rotationDegrees
                )
            } catch (e: EncodeException) {
                throw CaptureException(1, "Failed to encode the image to JPEG.", e)
            }

            // The resulting Exif data, read back from the encoded JPEG.
            val exif: ExifData
            // Exif is read back from the encoded bytes, so it reflects what the encoder wrote.
            exif = try {
                ExifData(
                    ExifReader(ByteArrayInputStream(jpegBytes))
                )
            } catch (e: IOException) {
                throw CaptureException(
                    0,
                    "Failed to extract Exif from YUV-generated JPEG",
                    e
                )
            }

            // The output is exactly the crop, e.g. a crop of (100,50)-(740,530) gives size
            // 640x480, rect (0,0,640,480) and a translation of (-100,-50).
            val srcCropSize =
                Size(srcRect.width(), srcRect.height())
            val dstCropRect =
                Rect(0, 0, srcRect.width(), srcRect.height())

            return ImageRecord(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                srcCropSize,
                dstCropRect,
                transcodeInfo.rotationDegrees,
                Matrix(transcodeInfo.transform).apply {
                    // Translate by the top left of the source crop area to account for any cropping
                    // done by the input.
                    postTranslate((-srcRect.left).toFloat(), (-srcRect.top).toFloat())
                },
                transcodeInfo.captureResult
            )
        }
    }
}
