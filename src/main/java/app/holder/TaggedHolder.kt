/*
 * Wraps one tagged value whose type is set by the constructor, and lets a single class serve
 * several library callback roles by casting that value to whatever each member expects. The
 * constructors pick the value by `kind`: 18 reads the app's manifest metadata Bundle, any other
 * kind given a Context gets a Glide disk cache factory, 20 gets an 8-byte ByteBuffer, any other
 * bare kind gets an async main-thread Handler, and a TextView gives kind 19 with an emoji helper.
 * Each member works only when `value` holds the type it casts to, and otherwise throws
 * ClassCastException.
 */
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
import com.google.android.material.appbar.AppBarLayout
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.bumptech.glide.load.Option
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.entity.LocalMedia
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.core.util.Preconditions
import kotlin.time.toDuration
import com.google.gson.JsonIOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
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

class TaggedHolder : Option.CacheKeyUpdater<Any>, ObjectConstructor<Any>, OnResultCallbackListener<LocalMedia> {
    val kind: Int
    val value: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }


    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {

            18 -> {
                val metaData =
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                // A missing metadata Bundle becomes Bundle.EMPTY, so the session getters below
                // return null instead of failing on a null cast.
                this.value = metaData ?: Bundle.EMPTY
            }


            else -> {
                this.value = InternalCacheDiskCacheFactory(context)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                // Eight bytes holds exactly one Long, which is what update writes into it on every
                // call.
                this.value = ByteBuffer.allocate(8)
            }

            else -> {
                // An async Handler posts its messages without waiting for the main looper's sync
                // barriers.
                this.value = Handler.createAsync(Looper.getMainLooper())
            }
        }
    }


    constructor(textView: TextView) {
        this.kind = 19
        Preconditions.checkNotNull(textView, "textView cannot be null")
        value = EmojiTextViewHelper(textView)
    }


    /**
     * Returns null when the key is absent, so an unset flag stays different from an explicit
     * false.
     */
    val sessionsEnabled: Boolean?
        get() {
            val metaData = value as Bundle
            return if (metaData.containsKey(FLAG_SESSIONS_ENABLED)) metaData.getBoolean(
                FLAG_SESSIONS_ENABLED
            ) else null
        }



    /**
     * Feeds the key bytes and then the Long option into the digest as 8 big-endian bytes; for
     * example, option 1L adds 00 00 00 00 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, option: Any, digest: MessageDigest) {
        val longOption = option as Long
        digest.update(keyBytes)
        val buffer = value as ByteBuffer
        // The one buffer is shared by every call, so locking keeps a concurrent update from
        // overwriting it between putLong and array.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // Resetting the position to 0 first makes putLong fill the same 8 bytes each time;
            // without it a second call would overflow the buffer.
            digest.update(buffer.putLong(longOption).array())
        }
    }


    /**
     * Collects the real path of each non-null picked item, in the picker's order, and opens the
     * image preview screen through the chat page's launcher; an empty result still launches it,
     * with an empty list.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        //当图片选择完成后的回调
        val pathList = ArrayList<String>()
        for (i in result.indices) {
            val item: LocalMedia? = result[i]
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

    /**
     * Cancelling the picker needs no action here.
     */
    override fun onCancel() {
    }


    /**
     * Null means the key is absent, not a rate of zero.
     */
    val sessionsSamplingRate: Double?
        get() {
            val metaData = this.value as Bundle
            return if (metaData.containsKey(FLAG_SESSIONS_SAMPLING_RATE)
            ) metaData.getDouble(FLAG_SESSIONS_SAMPLING_RATE) else null
        }

    /**
     * The metadata holds whole seconds, so a stored 1800 comes back as a 30-minute Duration, and a
     * missing key gives null.
     */
    val sessionsRestartTimeout: Duration?
        get() {
            val metaData = this.value as Bundle
            return if (metaData.containsKey(
                    FLAG_SESSIONS_RESTART_TIMEOUT
                )
            ) {
                val seconds = metaData.getInt(
                    FLAG_SESSIONS_RESTART_TIMEOUT
                )
                seconds.toDuration(DurationUnit.SECONDS)
            } else {
                null
            }
        }


    /**
     * These three accessors read a camera image plane: the pixel data, the byte gap between
     * neighbouring pixels, and the byte length of one row.
     */
    fun getBuffer2(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    /**
     * Builds an empty EnumSet for a Gson field type such as EnumSet<TimeUnit>, taking the element
     * class from its first type argument; a raw type or a non-class argument throws
     * JsonIOException.
     */
    override fun construct(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // The element class is only known at runtime; the cast only satisfies the compiler.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Thread.State>)
    }

    companion object {
        /**
         * Manifest metadata keys read by the session getters.
         */
        private const val FLAG_SESSIONS_ENABLED = "firebase_sessions_enabled"
        private const val FLAG_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate"
        private const val FLAG_SESSIONS_RESTART_TIMEOUT =
            "firebase_sessions_sessions_restart_timeout"

    }
}
