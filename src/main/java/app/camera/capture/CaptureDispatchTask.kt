/*
 * Runs one deferred action chosen by the integer kind, casting the untyped target and argument to
 * the types that kind expects, so a single Runnable class can be posted to executors or handlers
 * from many call sites. Capture kinds 4 to 7 check that the session's current request is still
 * open before handing the image, bitmap or record to the processor's executor. Kinds 5 and 7
 * re-post themselves as kinds 10 and 9, so delivery runs on that executor. Other kinds update chat
 * screens, surface renderers, state observers and a one-shot provider, and a kind paired with the
 * wrong target or argument fails with a ClassCastException.
 */
package app.camera.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.H_2
import app.audio.ChatHelper
import app.camera.control.CameraControllerHolder
import app.camera.core.CaptureStage
import app.camera.core.Logger2
import app.camera.dispatch.DispatchListener
import app.camera.dualprocessing.FrameCallback
import app.camera.dualprocessing.SurfaceTextureRenderer
import app.camera.executor.RenderBuffer
import app.camera.gl.SurfaceUtils
import app.camera.imagecapture.CaptureProcessor
import app.camera.imagecapture.CaptureRegistry
import app.camera.imagecapture.CaptureRequest2
import app.camera.imagecapture.CaptureSession
import app.camera.imagecapture.CaptureTask
import app.camera.impl.DeferrableSurface
import app.camera.impl.ResultSink
import app.camera.impl.StateObserver
import app.camera.impl.StateValue
import app.camera.processing.FrameListener
import app.camera.processing.OutputConfig
import app.camera.processing.RendererListener
import app.camera.processing.SurfaceRenderer
import app.camera.surface.SurfaceSupplier
import app.camera.view.CameraFragment
import app.chat.message.ChatMessage
import app.chat.tasks.AssistantChatFragment
import app.gesture.VideoRecorder
import app.holder.TaggedHolder
import app.image.ImageLoadRequest
import app.image.ImageLoader
import app.provider.ProviderHolder
import app.provider.callback.ProvidedValue
import app.provider.callback.ProviderCallback
import app.util.check.Preconditions
import app.util.function.Consumer
import app.util.ratio.CameraViewHolder
import com.google.android.gms.internal.measurement.O1_2
import com.luck.lib.camerax.widget.CaptureLayout
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class CaptureDispatchTask(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {
    /**
     * Kinds 12 to 15 have no branch of their own, so they and any other unlisted value fall to the
     * else branch and are handled as the provider case.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val reply = target as ChatMessage
                val sink = argument as ResultSink
                // The message goes straight to the sink with no thread switch, so the thread is
                // the one this task was posted to.
                sink.accept(reply);
            }

            1 -> {
                val first = target as Finisher
                val second = argument as Finisher?
                first.finish()
                // The first finisher always finishes before the second, and a null second finisher
                // is skipped.
                second?.finish()
            }

            2 -> {
                val completion = target as CompletionItem
                val sink = argument as ResultSink
                sink.accept(completion)
            }

            3 -> {
                val req = argument as DeleteHistoryRequest
                val handler = target as EventTarget
                handler.handle(req);
            }

            4 -> {
                val runner = target as CaptureSession
                val holder = runner.request
                a_2.b()
                val image = argument as CapturedImage
                // When the request has already been closed, the image is closed instead of
                // processed, because no open request remains to receive it.
                if (holder.closed) {
                    image.close()
                } else {
                    // Throws IllegalStateException unless the request's completer future is
                    // already done, enforcing the call order given in the message.
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        holder.completer.future.isDone
                    )
                    // finishCapture runs on this thread before processing is queued, so the
                    // request's state changes before the CaptureTask starts on the other executor.
                    holder.finishCapture()
                    val processor = holder.processor
                    // CaptureTask mode 0 carries a captured image, while kind 6 uses mode 1 for a
                    // bitmap.
                    processor.executor.execute(CaptureTask(processor, image, 0))
                }
            }

            5 -> {
                val holder = target as CaptureSession
                val request = holder.request
                a_2.b()
                if (!request.closed) {
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        request.completer.future.isDone
                    )
                    request.finishCapture()
                    val processor = request.processor
                    val taggedHolder = argument as TaggedHolder
                    // Re-posts the work as kind 10 on the processor's executor, so the handling of
                    // the saved uri runs there and not on the current thread.
                    processor.executor.execute(CaptureDispatchTask(10, processor, taggedHolder))
                }
            }

            6 -> {
                val runner = target as CaptureSession
                val currentCaptureRequest = runner.request

                a_2.b()

                // Unlike kinds 4, 5 and 7, this kind neither checks the completer future nor calls
                // finishCapture before handing the bitmap on.
                if (!currentCaptureRequest.closed) {
                    val processor = currentCaptureRequest.processor
                    val bitmap = argument as Bitmap
                    processor.executor.execute(CaptureTask(processor, bitmap, 1))
                }
            }

            7 -> {
                val holder = target as CaptureSession
                val holder_2 = holder.request
                a_2.b()
                // If the request is closed, the record is dropped and nothing is posted.
                if (!holder_2.closed) {
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        holder_2.completer.future.isDone
                    )
                    holder_2.finishCapture()
                    a_2.b()
                    val processor = holder_2.processor
                    val result = argument as ImageRecord
                    // Posted as kind 9, which reports the record to the processor's callback
                    // through onError.
                    processor.executor.execute(CaptureDispatchTask(9, processor, result))
                }
            }

            8 -> {
                val request = argument as CaptureRequest2
                val processor28 = target as CaptureRegistry
                // Removes the request from the registry's mRequests collection.
                processor28.mRequests.remove(request)
            }

            9 -> {
                val provider = target as CaptureProcessor
                // A missing callback raises IllegalStateException, so the error is never dropped
                // silently.
                if (provider.mCallback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                } else {
                    val exception = argument as ImageRecord
                    provider.mCallback.onError(exception)
                }
            }

            10 -> {
                // The !! operator makes a null mCallback throw NullPointerException. The
                // callback's fields are read as weak references, and any of them may already be
                // cleared.
                val resolver = (target as CaptureProcessor).mCallback!!
                val histroyMsgItem = argument as TaggedHolder
                // A null uri skips the whole UI update, including re-enabling the capture button.
                val uri = histroyMsgItem.value as Uri?
                if (uri != null) {
                    val cameraRef =
                        resolver.deleteAllQuery as WeakReference<CameraFragment>
                    val cameraFragment = cameraRef.get()
                    if (cameraFragment != null) {
                        val listener = cameraFragment.orientationListener
                        // Disables the fragment's orientation listener, if it has one, once a uri
                        // arrives.
                        listener?.disable()
                    }

                    val imageRef =
                        resolver.database as WeakReference<ImageView>

                    val imageView = imageRef.get()
                    if (imageView != null) {
                        val context = imageView.context
                        (context as Activity).intent.putExtra("output", uri)
                        imageView.visibility = View.VISIBLE
                        if (cameraFragment != null && cameraFragment.useRotation) {
                            val rotation = CameraFragment.rotationOf(cameraFragment)
                            // Rotation values 1 and 3 turn adjustViewBounds on. Any other value,
                            // such as 0 or 2, turns it off and uses FIT_CENTER.
                            if (rotation != 1 && rotation != 3) {
                                imageView.adjustViewBounds = false
                                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                            } else {
                                imageView.adjustViewBounds = true
                            }

                            val scaleRef =
                                resolver.insertAdapter as WeakReference<View>
                            val scaleView = scaleRef.get()
                            // Fades the referenced view to full opacity over 220 ms. This happens
                            // only when the fragment uses rotation.
                            scaleView?.animate()?.alpha(1f)?.setDuration(220)?.start()
                        }

                        val videoRef =
                            resolver.deleteQuery as WeakReference<VideoRecorder>
                        val videoHandler = videoRef.get()
                        if (videoHandler != null) {
                            val path =
                                if (uri.toString().isNotEmpty() && uri.toString()
                                        .startsWith("content://")
                                )
                                    uri.toString()
                                else
                                    uri.path

                        }
                    }
                    val layoutRef =
                        resolver.converter as WeakReference<CaptureLayout>

                    val captureLayout = layoutRef.get()
                    if (captureLayout != null) {
                        // The capture button is re-enabled whenever the layout is still alive,
                        // even if the image view has been cleared.
                        captureLayout.setButtonCaptureEnabled(true)
                        captureLayout.c()
                    }
                    return
                }
            }

            11 -> {
                val loader = target as ImageLoader
                val request = argument as ImageLoadRequest
                // Hands the request's source and target view to the loader.
                loader.load(
                    request.source,
                    request.view
                )
            }

            16 -> {
                val act3 = argument as AssistantChatFragment
                val resultp =
                    (target as ResponseMsgMultiDelete).getTargetArray()
                // A null target array skips both the deletions and the page load. An empty array
                // deletes nothing but still loads the next page.
                if (resultp != null) {
                    for (item in resultp) {
                        act3.deleteHistoryItem(item)
                    }
                    act3.loadNextPage()
                }
            }

            17 -> {
                val act4 = target as AssistantChatFragment
                val tip = argument as String
                act4.showToast(tip)
            }

            18 -> {
                val act5 = target as AssistantChatFragment
                val adapter = act5.assistantChatMsgRecyclerViewAdapter
                val count = argument as Ref.IntRef
                // Reports count.element new rows at position 0. The IntRef is read when this task
                // runs, so any change made to it before then is what the adapter sees.
                adapter.notifyItemRangeInserted(0, count.element)
            }

            19 -> {
                val deferrableSurface = target as DeferrableSurface
                val callStack = argument as String
                try {
                    // Blocks until the surface future completes. terminateSurface runs only if
                    // get() returns normally, and it receives the active count after this
                    // decrement: with 3 active surfaces it gets 2.
                    deferrableSurface.mSurfaceFuture.get()
                    deferrableSurface.terminateSurface(
                        DeferrableSurface.activeSurfaces.decrementAndGet(),
                        DeferrableSurface.terminationCount.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // Any failure, such as a failed future or an interruption, is logged together
                    // with the stack string that was passed in as the argument.
                    Logger2.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$callStack"
                    )
                    // closed and useCount are read under the surface's lock, so the message shows
                    // them together, and the cause is wrapped in an IllegalArgumentException.
                    synchronized(deferrableSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface,
                                deferrableSurface.closed,
                                deferrableSurface.useCount
                            ), e
                        )
                    }
                }
            }

            20 -> {
                val liveData = (target as CameraViewHolder).liveData as H_2
                val listener = argument as StateObserver
                liveData.i(listener)
            }

            21 -> {
                val v2 = target as StateObserver
                // Only an observer whose active flag is still true pushes the value. After active
                // becomes false, updates are dropped.
                if (v2.active.get()) {
                    val v = argument as StateValue
                    val v0 = v2.liveData
                    v0.setValue(v.value)
                }
            }

            22 -> {
                val holder1 = target as CameraControllerHolder
                (holder1.controller as O1_2).C(
                    argument as CaptureStage,
                    3
                )
            }

            23 -> {
                val listener = argument as RendererListener
                (target as SurfaceRenderer).listeners.add(listener)
            }

            24 -> {
                val holder = target as SurfaceRenderer
                val renderBuffer24: RenderBuffer = holder.renderBuffer
                val output = argument as OutputConfig
                // The new output surface comes from the render buffer with a mode-1
                // SurfaceSupplier bound to this renderer and output. It becomes the texture
                // config's surface and is recorded in surfaces, keyed by the output.
                val surface =
                    output.createSurface(
                        renderBuffer24,
                        SurfaceSupplier(1, holder, output)
                    )
                holder.textureConfig.setSurface(surface)
                holder.surfaces.put(output, surface)
            }

            25 -> {
                val frameCountHolder = target as SurfaceRenderer
                // The counter is incremented before any GL setup, so it rises even if a later step
                // throws.
                frameCountHolder.frameCount++
                val textureConfig = frameCountHolder.textureConfig
                // The GL context is made current before the SurfaceTexture is created, and
                // checkError is run on the config right after.
                SurfaceUtils.makeCurrent(textureConfig.context, true)
                SurfaceUtils.checkError(textureConfig.config)
                // Wraps the renderer's single texture id and sizes its buffer to the request. For
                // example, a 1920 by 1080 request gives a 1920 by 1080 default buffer.
                val surfaceTexture = SurfaceTexture(textureConfig.textureId)
                val data = argument as DeleteHistoryRequest
                surfaceTexture.setDefaultBufferSize(data.size.width, data.size.height)
                val surface = Surface(surfaceTexture)
                val listener = DispatchListener(11, frameCountHolder, data)
                val buffer = frameCountHolder.renderBuffer
                // attach, with kind-11 DispatchListener, is called on the same render buffer
                // before start.
                data.attach(buffer, listener)
                data.start(surface, buffer, FrameListener(frameCountHolder, data, surfaceTexture, surface))
                // Frame-available callbacks go to the renderer itself and are delivered on its
                // handler.
                surfaceTexture.setOnFrameAvailableListener(
                    frameCountHolder,
                    frameCountHolder.handler
                )
            }

            26 -> {
                val output = target as OutputConfig
                val surfaceRef = argument as AtomicReference<Consumer<FrameConsumer>>
                // The consumer is read when the task runs, so the value last set in the
                // AtomicReference receives the new FrameConsumer. An unset reference throws
                // NullPointerException.
                surfaceRef.get().accept(FrameConsumer(output))
            }

            27 -> {
                val holder = target as SurfaceTextureRenderer
                holder.updateCount++
                val data = argument as DeleteHistoryRequest
                val facingCamera = data.mirrored

                val textureSettings = holder.textureSettings
                SurfaceUtils.makeCurrent(
                    textureSettings.context, true
                )
                SurfaceUtils.checkError(textureSettings.config)
                // The mirrored flag picks the texture: true uses textureIdA and false uses
                // textureIdB.
                val surfaceTexture =
                    SurfaceTexture(
                        if (facingCamera) textureSettings.textureIdA else textureSettings.textureIdB
                    )
                surfaceTexture.setDefaultBufferSize(
                    data.size.width,
                    data.size.height
                )
                val surface = Surface(surfaceTexture)
                val callback: FrameCallback = FrameCallback(
                    holder, surfaceTexture, surface
                )
                data.start(
                    surface,
                    holder.renderBuffer,
                    callback
                )
                // A mirrored input is kept as frontTexture with no frame listener. Only the
                // non-mirrored one becomes backTexture and registers the renderer for
                // frame-available callbacks.
                if (data.mirrored) {
                    holder.frontTexture = surfaceTexture
                } else {
                    holder.backTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(
                        holder,
                        holder.handler
                    )
                }
            }

            28 -> {
                val surfaceTextureRenderer = target as SurfaceTextureRenderer
                val outputConfig = argument as OutputConfig
                // Same steps as kind 24, but with SurfaceSupplier mode 2 and this renderer's
                // textureSettings.
                val surface28 =
                    outputConfig.createSurface(
                        surfaceTextureRenderer.renderBuffer,
                        SurfaceSupplier(2, surfaceTextureRenderer, outputConfig)
                    )
                surfaceTextureRenderer.textureSettings.setSurface(surface28)
                surfaceTextureRenderer.surfaces.put(outputConfig, surface28)
            }

            else -> {
                val provider1 = target as ProviderHolder
                val callback = argument as ProvidedValue?
                if (provider1.mValue !== ProviderHolder.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val callback2: ProviderCallback
                // The callback is taken and cleared, and the value is stored, under the holder's
                // lock. onProvided is called only after the lock is released, with the provided
                // value, which may be null.
                synchronized(provider1) {
                    callback2 = provider1.mCallback
                    provider1.mCallback = null
                    provider1.mValue = callback
                }
                callback2.onProvided(callback)
            }
        }
    }
}
