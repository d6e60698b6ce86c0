/*
 * Runs one queued job picked by a type code. Types 4 and 6 may show an error dialog on the group
 * chat page or the group stream screen, and types 5 and 7 update those screens' message lists
 * after history arrives. Any other code saves a bitmap into the system picture album. The inputs
 * travel untyped in first, second and third and are cast back in run(), so each caller must pair a
 * code with the matching objects. The save branch reports back through MainThreadExecutor on Q and
 * later, or through MediaScanCallback on older versions.
 */
package app.tasks2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.call.BaseActivity
import callback.FinishCallback
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.websocket.response.ResponseHistory
import app.gallery.MainThreadExecutor
import app.util3.MediaScanCallback
import kotlin.jvm.internal.Ref
import tasks.DispatchTask
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URLConnection

/**
 * One Runnable that dispatches on Event_Type. The expected types of first, second and third depend
 * on the branch, and a mismatch surfaces only as a ClassCastException inside run(). Types 4 to 7
 * have their own branches; any other value, including the 29 set by the bitmap constructor, falls
 * through to the save-to-album branch.
 */
class TaskRunnable : Runnable {
    /**
     * Chooses the branch in run(). It is fixed when the object is built.
     */
    @JvmField
    val Event_Type: Int

    /**
     * In every branch second is the screen or Context being acted on. first holds the data
     * (history response, text or bitmap), and third holds the message, the row-count holder or the
     * callback.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    // Saves the bitmap to the system album and reports back through the callback.
    constructor(context: Context, bitmap: Bitmap, onFinish: FinishCallback) {
        Event_Type = 29
        second = context
        first = bitmap
        third = onFinish
    }

    /**
     * Constructor used for types 4 to 7. The arguments are stored as given and are only checked
     * when run() casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        Event_Type = type
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (Event_Type) {
            4 -> {
                val groupLiveChat: BaseActivity = second as ActivityGroupChatPage
                val msg = third as String
                // The response text must parse as an integer, or parseInt throws
                // NumberFormatException here. Any value other than 50002 shows the dialog.
                if (Integer.parseInt((first as ResponseHistory).text) != 50002) {
                    groupLiveChat.showMessageDialog(msg)
                }
            }
            5 -> {
                // Blank text, for example "   ", skips the update. Otherwise the IntRef count is
                // reported as inserted at position 0, so an element of 20 marks rows 0 to 19 as
                // new.
                if (!(first as String).isBlank()) {
                    (second as ActivityGroupChatPage).mGroupChatMsgRecyclerViewAdapter
                        .notifyItemRangeInserted(0, (third as Ref.IntRef).element)
                }
            }
            6 -> {
                val groupLiveStream: BaseActivity = second as ActivityGroupStream
                val msg = third as String
                if (Integer.parseInt((first as ResponseHistory).text) != 50002) {
                    groupLiveStream.showMessageDialog(msg)
                }
            }
            7 -> {
                // Unlike branch 5, only length 0 takes the full-refresh path here. Whitespace-only
                // text counts as non-empty and goes to the insert at the top.
                val length = (first as String).length
                val groupLiveStream = second as ActivityGroupStream
                if (length == 0) {
                    groupLiveStream.mGroupStreamChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                    val list = groupLiveStream.historyList
                    if (list.size > 0) {
                        if (groupLiveStream.isAutoScroll) {
                            groupLiveStream.mBinding.emojiLayout.visibility = View.GONE
                            // Scrolls to the last index, so a list of 30 scrolls to position 29.
                            // The emoji panel is hidden first.
                            groupLiveStream.mBinding.messageList.scrollToPosition(list.size - 1)
                        }
                        // Cleared after the first non-empty list even when no scroll happened, so
                        // later refreshes jump to the bottom only when it is set again (a sent message's receipt).
                        groupLiveStream.isAutoScroll = false
                    }
                } else {
                    groupLiveStream.mGroupStreamChatMsgRecyclerViewAdapter
                        .notifyItemRangeInserted(0, (third as Ref.IntRef).element)
                }
            }
            else -> {
                val context = second as Context
                val bitmap = first as Bitmap
                val mListener = third as FinishCallback
                // When external storage is not mounted, nothing is written and the callback is
                // never called.
                if (Environment.getExternalStorageState() == "mounted") {
                    val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // The PNG is named after the current time in milliseconds and placed in the
                    // app's own pictures directory.
                    val sdPath = picturesDir?.absolutePath.toString() + File.separator +
                        System.currentTimeMillis() + ".png"

                    var fos: FileOutputStream? = null
                    try {
                        val file = File(sdPath)
                        fos = FileOutputStream(file)
                        // PNG is lossless, so compress ignores the quality value of 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()

                        // Derives the MIME type from the .png extension. The MediaStore row and
                        // the scanner both use it.
                        val contentType = URLConnection.getFileNameMap().getContentTypeFor(file.name)
                        // From Q on, the image is copied into a new MediaStore row under Pictures.
                        // Earlier versions register the existing file with the media scanner
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val contentValues = ContentValues()
                            contentValues.put(
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                file.name
                            )
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES
                            )
                            val uri = context.contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                            if (uri != null) {
                                var ios: FileInputStream? = null
                                var os: OutputStream? = null
                                // Set only after the whole copy returns, so a failure partway
                                // through leaves it false.
                                var copied = false
                                try {
                                    os = context.contentResolver.openOutputStream(uri)
                                    ios = FileInputStream(file)
                                    if (os != null) {
                                        ios.copyTo(os)
                                        copied = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    // Both streams are closed whether or not the copy succeeded.
                                    ios?.close()
                                    os?.close()
                                }
                                if (copied) {
                                    // On success, the content URI string goes to the listener
                                    // through a DispatchTask run by MainThreadExecutor.
                                    MainThreadExecutor.execute(DispatchTask(22, mListener, uri.toString()))
                                } else {
                                    // Removes the row that insert created when the copy failed, so
                                    // no empty entry stays in the album.
                                    context.contentResolver.delete(uri, null, null)
                                }
                            }
                        } else {
                            // The scanner adds the file to the media database and reports to the
                            // listener through MediaScanCallback.
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(file.absolutePath),
                                arrayOf(contentType),
                                MediaScanCallback(mListener, 1)
                            )
                        }
                        // The temporary copy is no longer needed once it is in the album; before Q
                        // the scanner reads the file itself, so it is kept.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            file.delete()
                        }
                    } catch (e: Exception) {
                        // Any failure in writing, inserting or scanning is only logged, and the
                        // listener is not called.
                        e.printStackTrace()
                    } finally {
                        // Closes the file stream on every path, including after an exception.
                        fos?.close()
                    }
                }
            }
        }
    }
}
