/*
 * Handles an image Uri picked for a VideoRecorder. Depending on the config object a_2.I, the Uri
 * is either passed to the target's cropLauncher, or wrapped in a MediaItem and returned through
 * returnSelectedMedia. When A is positive, each item's path is first rewritten through b_2.
 */
package app.chat

import E9.b_2
import E9.e_2
import E9.f_2
import E9.h_2
import E9.i_2
import android.net.Uri
import app.camera.capture.ChatUtils
import app.config.a_2
import java.io.File

private class ChatInputCallback(private val target: VideoRecorder):(Uri)->Unit {
    override fun invoke(uri: Uri) {

        val configValue = a_2.I

        // Both conditions must hold for the crop path: D must be true and o must be at most 1. For
        // example, o = 2 sends the Uri straight into the media list even when D is set.
        if (configValue.D && configValue.o <= 1) {

            val ctxCropArg = e_2(
                uri,
                f_2(
                    false, false,
                    h_2.RECTANGLE, i_2.ON,
                    true, false, 0, 0,
                    configValue.A,
                    -17032, -1025
                )
            )

            target.cropLauncher.a(
                ctxCropArg
            )

        } else {

            val image = MediaItem()
            // uri.path can be null. Such an item is returned unchanged, because the rewrite loop
            // below skips items with a null path.
            image.path = uri.path

            val cvShapedArg: ArrayList<MediaItem> = arrayListOf(image)

            if (configValue.A > 0) {
                // Replace each picked image with its compressed copy
                cvShapedArg
                    .forEachIndexed { index, media ->

                        media.path?.let {

                            val file = File(it)
                            val mediaUri: Uri = Uri.fromFile(file)

                            val type = ChatUtils.getCompressFormat(
                                target.requireContext(),
                                mediaUri
                            )

                            // The format from getCompressFormat and a_2.I.A are passed, together
                            // with b_2.a's result for the file Uri, into b_2.b. Only the path of
                            // the returned object is kept.
                            val handlerBitmap = b_2
                                .b(
                                    target.requireContext(),
                                    b_2.a(
                                        target.requireContext(),
                                        mediaUri
                                    ),
                                    type,
                                    a_2.I.A
                                )

                            // Setting by index replaces an element without changing the list's
                            // size, so iterating with forEachIndexed stays valid. copy keeps the
                            // item's other fields.
                            cvShapedArg[index] = media.copy(path = handlerBitmap.path)

                        }
                    }
                // The list holds exactly one item on both branches, because replacing by index
                // keeps its size at one.
                target.returnSelectedMedia(cvShapedArg)
            } else {
                target.returnSelectedMedia(cvShapedArg)
            }
        }
    }
}
