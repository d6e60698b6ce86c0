package app.util

import analytics.EventTime
import analytics.PlaybackStatsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.core.content.FileProvider
import animated.AnimatedImageFactory
import app.click.LiveStreamAdapter
import binding.ItemMediaBinding
import buffers.PooledBuffer
import app.chatmessage.ChatMessageHelper
import collect.SetBuilder
import com.canhub.cropper.CropImageActivity
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.py.hichat.R
import com.py.hichat.forum.ActivityForum
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LoginInfoData
import com.youth.banner.listener.OnBannerListener
import app.pipeline.LazyViewModel
import decoder.ImageDecoder
import extractor.SeiExtractor
import functions.StoreLambda
import handlers.CursorHandler
import image.CloseableImage
import image.EncodedImage
import image.QualityInfo
import listeners.ListenerEvent
import app.chat.task.DispatchRunnable
import app.chat.task.LiveHomeFragment
import logging.Logger
import media.Consumer
import media.ParsableBytes
import media.PayloadConsumer
import metrics.DropReason
import app.model.ItemGroup
import nodes.CdataNode
import nodes.DataNode
import nodes.Node
import nodes.TextNode
import options.DecodeOptions
import player.MediaMetadata
import player.PlaybackError
import player.PlaybackParameters
import player.PlayerListener
import player.ValueHolder
import player.VideoSize
import playback.DecoderCounters
import playback.ListenerWrapper
import app.qr.QrCodeDialog
import references.SharedRef
import refresh.RefreshListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import runtime.TransportContext
import scheduling.Uploader
import scheduling.WorkInitializer
import sei.SeiReader
import serialization.CueEncoder
import source.LoadEventInfo
import source.MediaLoadData
import store.CursorFunction
import store.EventStore
import subtitle.EncodedSample
import subtitle.SubtitleWriter
import subtitle.TimedCues
import synchronization.CriticalSection
import taskutil.TaskResults
import tasks.TaskContinuation
import tasks.TaskHandle
import text.CueGroup
import traversal.NodeVisitor
import app.webview.WebViewPool
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Behaviour is chosen by type, and each interface method reads target as a different class, so a
 * type and target must be paired to match the method that will be called.
 */
class TaskDispatcher(val type: Int, val target: Any?) : TaskContinuation, ActivityResultCallback<Any?>,
    NodeVisitor, PayloadConsumer, RefreshListener, OnBannerListener<Any?>, CriticalSection,
    CursorFunction, Consumer, ImageDecoder, ListenerEvent {

    constructor(eventTime: EventTime, target: Any?, type: Int) : this(type, target)

    constructor(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(28, mediaLoadData)

    /**
     * Type 0 returns true or false by enqueue outcome, 1 releases a latch, 2 chains onto the
     * callable's task, and anything else runs a Runnable and completes with a null result.
     */
    override fun then(n_: TaskHandle): Any? = when (type) {
        0 -> {
            if (n_.isSuccessful()) {
                val b_ = n_.getResult() as SessionReport
                val logger = Logger.instance
                logger.debug("Crashlytics report successfully enqueued to DataTransport: " + b_.sessionId)
                val c3 = b_.reportFile
                // The report file is deleted only after a successful enqueue; on failure it stays
                // on disk.
                if (c3.delete()) {
                    logger.debug("Deleted report file: " + c3.path)
                } else {
                    logger.warn("Crashlytics could not delete report file: " + c3.path, null)
                }
                true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport", n_.getException()
                )
                false
            }
        }

        1 -> {
            (target as CountDownLatch).countDown(); null
        }

        2 -> {
            (target as Callable<*>).call() as TaskHandle
        }

        else -> {
            (target as Runnable).run(); TaskResults.forResult(null)
        }
    }

    override fun execute(): Any? = when (type) {
        11 -> {
            val j1 = target as EventStore
            val q_ = ItemMediaBinding(8, false)
            val map = HashMap<Any?, Any?>()
            val database: SQLiteDatabase = j1.getDatabase()
            database.beginTransaction()
            try {
                val a_ = EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    ), CursorHandler(j1, map, q_, 16)
                ) as ItemGroup
                database.setTransactionSuccessful()
                a_
            } finally {
                database.endTransaction()
            }
        }

        12 -> {
            val j1 = target as EventStore
            // Cutoff example: clock at 1,000,000 ms with a clean-up age of 600,000 ms removes
            // events stamped before 400,000 ms.
            val l = j1.clock.getTime() - j1.config.eventCleanUpAge
            val database: SQLiteDatabase = j1.getDatabase()
            database.beginTransaction()
            try {
                val ss = arrayOf(l.toString())
                // Counting runs in the same transaction as the delete, so the recorded drops match
                // the deleted rows; apply() reads the count from column 0 and transport_name from
                // column 1.
                EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        ss
                    ), TaskDispatcher(16, j1)
                )
                val delete = database.delete("events", "timestamp_ms < ?", ss)
                database.setTransactionSuccessful()
                delete
            } finally {
                database.endTransaction()
            }
        }

        13 -> {
            val i2 = (target as Uploader).eventStore as EventStore
            val database: SQLiteDatabase = i2.getDatabase()
            database.beginTransaction()
            try {
                // Clearing the drop log and stamping the upload time share one transaction, so
                // either both happen or neither does.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" + i2.clock.getTime()
                ).execute()
                database.setTransactionSuccessful()
                null
            } finally {
                database.endTransaction()
            }
        }

        else -> {
            val g_ = target as WorkInitializer
            val contexts = (g_.store as EventStore).inTransaction(StoreLambda(25)) as Iterable<TransportContext>
            // Every stored context is rescheduled with attempt number 1.
            for (k1 in contexts) g_.scheduler.schedule(k1, 1, false)
            null
        }
    }

    override fun OnBannerClick(o: Any?, i: Int) {
        val b2 = target as LiveStreamAdapter
        // Guests are sent to login instead of the banner target.
        if (LoginInfoData.isGuest()) {
            ChatMessageHelper.goToLogin(b2.context)
        } else {
            val url = (o as LiveStreamBanner).bannerClickUrl
            // A banner without a URL does nothing when clicked.
            if (url != null) {
                try {
                    b2.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        b2.context,
                        R.string.action_not_applicable, Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    override fun onRefresh() {
        val b2 = target as LiveHomeFragment
        b2.checkNetworkAndLoad()
        // Posted on the swipe-refresh view, so it runs 60,000 ms (one minute) later on that view's
        // thread.
        b2.requireBinding().swipeRefresh.postDelayed(
            DispatchRunnable(
                0,
                b2
            ), 60000L
        )
    }

    override fun accept(o: Any?) {
        val a_ = o as TimedCues
        when (type) {
            6 -> {
                val b2 = target as SubtitleWriter
                val startTimeUs = a_.startTimeUs
                val bs = CueEncoder.encode(a_.durationUs, a_.cues)
                val sample = EncodedSample(bs, startTimeUs)
                // Every cue is kept in samples, even ones that are not written now.
                b2.samples.add(sample)
                val outputStart = b2.outputStartTimeUs
                // -9223372036854775807L marks an unset output start time
                if (outputStart == -9223372036854775807L || a_.endTimeUs >= outputStart) {
                    b2.writeSample(sample)
                }
            }

            else -> (target as SetBuilder).add(a_)
        }
    }

    override fun visit(s_: Node, i: Int) {
        val b2 = target as StringBuilder
        // Only text-bearing nodes add to the buffer; other node kinds are skipped.
        when (s_) {
            is TextNode -> b2.append(s_.text())
            is DataNode -> b2.append(s_.text())
            is CdataNode -> b2.append(s_.text())
        }
    }

    override fun decode(f_: EncodedImage, i: Int, j1: QualityInfo, a_: DecodeOptions): CloseableImage {
        val b2 = target as AnimatedFactoryV2Impl
        // The factory is created on first decode and reused afterwards.
        if (b2.e == null) {
            b2.e = AnimatedImageFactory()
        }
        val e = b2.e
        val b3 = a_.bitmapConfig
        // This check runs before the buffer reference is cloned, so throwing here leaves nothing
        // to release.
        if (AnimatedImageFactory.webpDecoder == null) {
            throw UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module")
        }
        val b_ = SharedRef.cloneOrNull(f_.bufferRef)
        return try {
            val q_ = b_.get() as PooledBuffer
            // Heap-backed buffers are decoded from the ByteBuffer; otherwise the native pointer
            // and size are used.
            val image = if (q_.getByteBuffer() != null) {
                GifImage.a(
                    q_.getByteBuffer(),
                    a_
                )
            } else {
                GifImage.b(
                    q_.getNativePtr(),
                    q_.size(), a_
                )
            }
            AnimatedImageFactory.decodeGif(f_.source, a_, image)
        } finally {
            // The cloned reference is closed even when decoding throws, releasing this hold on the
            // pooled buffer.
            SharedRef.closeSafely(b_)
        }
    }

    override fun consume(l: Long, t_: ParsableBytes) {
        SeiReader.consume(l, t_, (target as SeiExtractor).outputs)
    }

    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val b2 = target as EventStore
        while (cursor.moveToNext()) {
            val int = cursor.getInt(0)
            val j1: String = cursor.getString(1)
            b2.recordDropped(int, DropReason.MESSAGE_TOO_OLD, j1)
        }
        return null
    }

    override fun onActivityResult(o: Any?) {
        val b2 = target
        when (type) {
            4 -> {
                val a_ = o as ActivityResult
                var objects: Array<Uri>? = null
                val forum = b2 as ActivityForum
                val valueCallback = forum.fileChooserCallback
                if (valueCallback != null) {
                    // Cleared before the callback runs, so each chooser request is answered only
                    // once.
                    forum.fileChooserCallback = null
                    val intent = a_.data
                    val i = a_.resultCode
                    // -1 is Activity.RESULT_OK; on any other code null is delivered, which still
                    // completes the page's pending request.
                    if (i == -1) {
                        // A multi-selection in clipData takes precedence over the single result
                        // URI.
                        objects = intent?.clipData?.let { clipData ->
                            (0 until clipData.itemCount).map { index ->
                                clipData.run { getItemAt(index).uri }
                            }.toTypedArray()
                        } ?: run { WebChromeClient.FileChooserParams.parseResult(i, intent) }
                    }
                    WebViewPool.fileChosen.put(forum.forumId(), objects != null)
                    valueCallback.onReceiveValue(objects)
                }
            }

            15 -> {
                val a_ = o as ActivityResult
                val c_ = b2 as LazyViewModel
                if (a_.resultCode == -1) {
                    val b3 = a_.data
                    // When the result intent carries no URI, the URI stored in pendingUri is used.
                    var data: Uri? = if (b3 == null || b3.data == null) {
                        c_.pendingUri as Uri?
                    } else {
                        b3.data
                    }
                    val a_4 = (c_.owner as ValueHolder).delegate as CropImageActivity
                    // With no URI from either source, this takes the same path as a cancelled
                    // result.
                    if (data == null) {
                        a_4.h0()
                    } else {
                        a_4.A = data
                        val view = a_4.C
                        view?.setImageUriAsync(data)
                    }
                } else {
                    ((c_.owner as ValueHolder).delegate as CropImageActivity).h0()
                }
            }

            else -> {
                val booleanValue = o as Boolean
                val b_ = b2 as QrCodeDialog
                if (booleanValue) {
                    // Throws if the bitmap is null when the share is confirmed.
                    val t1 = b_.qrBitmap!!
                    try {
                        val file = File(b_.c0().cacheDir, "images")
                        file.mkdirs()
                        // Always writes the same cache path, so each share overwrites the previous
                        // image.
                        val fileOutputStream = FileOutputStream("" + file.toString() + "/image.png")
                        // PNG is lossless, so the quality value of 100 has no effect.
                        t1.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.close()
                        val file2 = File(b_.c0().cacheDir, "images")
                        val uri3 = FileProvider.d(
                            b_.c0(),
                            File(file2, "image.png"),
                            b_.c0().packageName + ".fileprovider"
                        )
                        if (uri3 != null) {
                            val intent2 = Intent()
                            intent2.action = "android.intent.action.SEND"
                            intent2.addFlags(1)
                            intent2.setDataAndType(uri3, b_.c0().contentResolver.getType(uri3))
                            intent2.putExtra("android.intent.extra.STREAM", uri3)
                            intent2.putExtra(
                                "android.intent.extra.TEXT",
                                String.format(
                                    b_.t(R.string.promotion_link_msg_format),
                                    b_.inviteLink
                                )
                            )
                            b_.i0(
                                Intent.createChooser(
                                    intent2,
                                    b_.t(R.string.invite_friends)
                                ), null
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun invoke(o: Any?) {
        when (type) {
            17 -> (o as PlayerListener).onMediaMetadataChanged(target as MediaMetadata)
            18 -> (o as PlayerListener).onVideoSizeChanged(target as VideoSize)
            19 -> (o as PlayerListener).onCues(target as CueGroup)
            20 -> (o as PlayerListener).onMediaMetadataChanged((target as ListenerWrapper).player.mediaMetadata)
            21 -> (o as PlayerListener).onPlaybackParametersChanged(target as PlaybackParameters)
            22 -> (o as PlayerListener).onCueList(target as List<*>)
            26 -> (o as PlaybackStatsTracker).playbackError = (target as PlaybackError)
            27 -> {
                (o as PlaybackStatsTracker).let {
                    val counters = target as DecoderCounters
                    // Counts are added rather than replaced; 3 dropped frames plus 2 dropped
                    // buffers gives 5.
                    it.droppedFrames = it.droppedFrames + counters.droppedBuffers
                    it.skippedFrames = it.skippedFrames + counters.skippedBuffers
                }
            }

            else -> (o as PlaybackStatsTracker).lastDataType = (target as MediaLoadData).dataType
        }
    }

}
