/*
 * Builds an animated Drawable for GIF-marked decoded images by chaining a frame cache, a frame
 * renderer, an optional prefetch helper and a preparation strategy into a BitmapAnimationBackend,
 * then wrapping that in a clock-driven ScheduledAnimationBackend inside a FrameAnimationDrawable.
 * canHandle and createDrawable both accept only GifMarker inputs. The suppliers are read on each
 * createDrawable call, so changed settings affect only drawables built afterwards.
 */
package app.animation2

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import animated.FrameAnimationDrawable
import app.adapter2.DelegateAdapter
import app.animation.AnimatedFrameRenderer
import app.animation.FrameHostAdapter
import app.pipeline.FramePreparationStrategy
import app.pipeline.KeyedPreparationStrategy
import app.pipeline.LazyViewModel
import app.pipeline.TranscodeResult
import bitmap.FrameBitmapFactory
import clock.MonotonicClock
import com.facebook.animated.gif.GifImage
import com.facebook.common.time.RealtimeSinceBootClock
import common.MergedCallbacks
import executor.DefaultExecutor
import executor.DefaultScheduledExecutor
import factory.DrawableFactory
import framecache.FrameMemoryCache
import frames.BitmapAnimationBackend
import frames.FrameCache
import image.DecodedImage
import image.GifMarker
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import keyedcache.FrameCacheKey
import keyedcache.KeyedFrameCache
import lastframe.LastFrameCache
import loader.FrameLoaderFactory
import media.ItemMediaBinding
import playback.ScheduledAnimationBackend
import supplier.FixedSupplier
import supplier.ValueSupplier

/**
 * Constructor arguments are stored under wider interface types, and the executors, clock, bitmap
 * factory and frame memory cache are shared by every drawable this factory creates.
 */
class AnimatedDrawableFactory(
    backendFactory: DelegateAdapter,
    scheduledExecutor: DefaultScheduledExecutor,
    executor: DefaultExecutor,
    clock: RealtimeSinceBootClock,
    pool: FrameBitmapFactory,
    framePool: FrameMemoryCache,
    frameCacheMode: IntSupplier,
    prefetchCount: IntSupplier,
    animationEnabled: FixedSupplier,
    allowPrefetch: FixedSupplier,
    maxWidth: FixedSupplier,
    maxHeight: FixedSupplier,
) : DrawableFactory {
    @JvmField val backendFactory: DelegateAdapter = backendFactory
    @JvmField val scheduledExecutor: ScheduledExecutorService = scheduledExecutor
    @JvmField val executor: ExecutorService = executor
    @JvmField val clock: MonotonicClock = clock
    @JvmField val pool: FrameBitmapFactory = pool
    @JvmField val framePool: FrameMemoryCache = framePool
    @JvmField val frameCacheMode: ValueSupplier = frameCacheMode
    @JvmField val prefetchCount: ValueSupplier = prefetchCount
    @JvmField val animationEnabled: ValueSupplier = animationEnabled
    @JvmField val maxWidth: ValueSupplier = maxWidth
    @JvmField val allowPrefetch: ValueSupplier = allowPrefetch
    @JvmField val maxHeight: ValueSupplier = maxHeight

    override fun canHandle(c: DecodedImage): Boolean {
        return c is GifMarker
    }

    override fun createDrawable(c: DecodedImage): Drawable? {
        var fixedStrategy: TranscodeResult? = null
        if (c !is GifMarker) return null
        // Both reads lock on the marker itself; the first yields null when no result is set, but
        // the second asserts non-null, so a GifMarker without an imageResult ends in a
        // NullPointerException.
        val image = synchronized(c) {
            val resultRef = c.imageResult
            if (resultRef == null) null else resultRef.image as GifImage
        }
        val result = synchronized(c) { c.imageResult }!!
        // May be null, in which case the prefetch helper below falls back to ARGB_8888.
        val bitmapConfig = image?.a
        val animatedImage = result.image as GifImage
        val width = animatedImage.k()
        val height = animatedImage.h()
        val bounds = Rect(0, 0, width, height)
        // The object returned for the full-size bounds is used directly by the renderer and,
        // through FrameHostAdapter, by the preparation strategy and the backend.
        val invalidatable = backendFactory.createAnimatedImage(result, bounds)
        val frameHost = FrameHostAdapter().apply {
            host = invalidatable
        }
        // Modes 1 and 2 share a keyed cache and differ only in its flag
        val frameCache: FrameCache = when (frameCacheMode.get() as Int) {
            // Keys come from result.hashCode(), so drawables built from results with equal hash
            // codes share entries in framePool.
            1 -> KeyedFrameCache(ItemMediaBinding(FrameCacheKey(result.hashCode(), false), framePool), true)
            2 -> KeyedFrameCache(ItemMediaBinding(FrameCacheKey(result.hashCode(), false), framePool), false)
            3 -> LastFrameCache().apply { lastFrameNumber = -1 }
            else -> MergedCallbacks(17)
        }
        val backend = AnimatedFrameRenderer(frameCache, invalidatable, animationEnabled.get() as Boolean)
        val n = prefetchCount.get() as Int
        val bitmapPool = this.pool
        // A positive count, say 3, yields TranscodeResult(3, 0) and a LazyViewModel running on
        // executor; zero or a negative count leaves both null.
        val prefetchWindowAnimationBackend = if (n > 0) {
            fixedStrategy = TranscodeResult(n, 0)
            val config = bitmapConfig ?: Bitmap.Config.ARGB_8888
            LazyViewModel(bitmapPool, backend, config, executor)
        } else {
            null
        }
        // With animation enabled, a KeyedPreparationStrategy keyed by the result's sourceKey is
        // used; otherwise the TranscodeResult from above, which is null when the prefetch count
        // was not positive.
        val descriptor: FramePreparationStrategy? = if (animationEnabled.get() as Boolean) {
            val frameLoader = FrameLoaderFactory(pool, maxWidth.get() as Int, maxHeight.get() as Int)
            val keepFrames = allowPrefetch.get() as Boolean
            val key = result.sourceKey as String
            KeyedPreparationStrategy(key, frameHost, backend, frameLoader, keepFrames)
        } else {
            fixedStrategy
        }
        val frameBackend = BitmapAnimationBackend(this.pool, frameCache, frameHost, backend, animationEnabled.get() as Boolean, descriptor, prefetchWindowAnimationBackend)
        // frameBackend fills both of the first two parameters, and scheduling runs on
        // scheduledExecutor timed by clock.
        val animatedDrawableBackend = ScheduledAnimationBackend(frameBackend, frameBackend, clock, scheduledExecutor)
        return FrameAnimationDrawable(animatedDrawableBackend)
    }
}
