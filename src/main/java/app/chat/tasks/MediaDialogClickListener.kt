/*
 * Handles the buttons of the chat pages' media and rating dialogs. The constructor's type chooses
 * a branch of onClick, which casts target, data, extra and dialog to the types that branch
 * expects, so a listener built with the wrong objects throws ClassCastException on click. The
 * video branches send names ending in ".mp4" down a download or short-link path, and every other
 * name, stripped of ".m3u8", goes to enterGroupChat. Remaining types submit a star rating. Names
 * held in a Ref.ObjectRef are read at click time, so a value set after the listener is built is
 * the one used.
 */
package app.chat.tasks

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import app.call.BaseActivity
import app.util5.ChatUtils
import app.util5.AppUtils
import app.util5.submitRatingCoroutine
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.Ratings
import com.willy.ratingbar.RotationRatingBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * type picks the branch. The secondary constructors reorder their arguments, so the field names do
 * not always match the passed objects.
 */
class MediaDialogClickListener(private val type: Int,private val target: Any?,private val data: Any?, private val extra: Any?,
    private val dialog: Any?) : View.OnClickListener {
    /**
     * Used for the pin-message pages: type is passed through, branch 3 expects extra to be an
     * ActivityGroupPinMsg and branch 4 an ActivityPinMsg, and the video URL string goes into data.
     */
    constructor(target: PinHistoryChat,data: String?,dialog: AlertDialog,extra: BaseActivity,type:Int) : this(type, target, data, extra, dialog)
    /**
     * The page is stored as target and the Chat as extra, for branch 1.
     */
    constructor(target: Chat, fileName: Ref.ObjectRef<String?>,dialog: AlertDialog,data: ActivityGroupChatPage) : this(1,data, fileName, target,dialog)
    /**
     * The URL string is stored as target, the page as data and the Chat as extra, for branch 7.
     */
    constructor(url: String?,dialog: AlertDialog,page: ActivityChatPage,target:Chat) : this(7,url, page, target,dialog)
    override fun onClick(v: View?) {
        when (type) {
            0-> {
                // Branch 0: target is the group chat page, data the Ref with the file name, and
                // extra must be a Uri, which is read only for ".mp4" names.
                val data = target as ActivityGroupChatPage
                val url = this.data as Ref.ObjectRef<String?>
                val dialog = dialog as AlertDialog

                // On API 28 and below, writing shared storage needs this permission. The click
                // only requests it and downloads nothing, so the user must tap again.
                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) && data.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                data.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else {
                val fileName = url.element
                // With a null name the dialog stays open.
                if (fileName != null) {

                    // Only ".mp4" names are downloaded; any other name opens through
                    // enterGroupChat with false, whereas branches 1, 3, 4 and 7 pass true.
                    if (fileName.endsWith(".mp4")) {
                        ChatUtils.downloadFile(data, extra as Uri, fileName)
                    } else {
                        // All ".m3u8" occurrences are removed, e.g. "abc.m3u8" becomes "abc".
                        data.enterGroupChat(
                            fileName.replace(".m3u8", ""), false
                        )
                    }

                    // The download toast shows and the dialog closes after either call, the
                    // enterGroupChat path included.
                    data.showToast(data.getString(R.string.download_manager_msg))
                    dialog.dismiss()
                }
            }
            }
            // Branch 1 has no permission step. Target is the group page, data the name Ref and
            // extra the Chat, as the second constructor sets them.
            1-> {
                val chat = extra as Chat
                val url = data as Ref.ObjectRef<String?>
                val dialog = dialog as AlertDialog

                val mContext = target as ActivityGroupChatPage

                val uri = ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text))

                val fileName = url.element
                if (fileName != null) {
                    if (fileName.endsWith(".mp4")) {
                        // The link comes from the decrypted chat text, not from fileName.
                        mContext.resolveShortLink(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
                    } else {
                        mContext.enterGroupChat(
                            fileName.replace(".m3u8", ""), true
                        )

                    }

                }
                // Dismissed even when the name is null, unlike branches 0 and 2.
                dialog.dismiss()
            }
            2->{
                // Branch 2 downloads whatever name is set, with no extension check; the Uri also
                // sits in a Ref and is read at click time.
                val view = target as ActivityGroupChatPage

                val url = data as Ref.ObjectRef<String?>
                val uri = extra as Ref.ObjectRef<Uri>

                val dialog = dialog as AlertDialog

                // Same permission gate as branch 0: when it fires, nothing is downloaded and the
                // dialog stays open.
                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) && view.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    view.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    val fileName = url.element
                    if (fileName != null) {
                        ChatUtils.downloadFile(view, uri.element, fileName)

                        view.showToast(view.getString(R.string.download_manager_msg))
                        dialog.dismiss()
                    }
                }

            }
            // Branch 3 serves the group pin page: target is the pinned message, data its video URL
            // and extra the ActivityGroupPinMsg.
            3->{
                val chat = target as PinHistoryChat
                val dialog = dialog as AlertDialog
                val page = extra as ActivityGroupPinMsg
                val text = AppUtils.decrypt(chat.text)
                val url = data as String?

                url?.let { videoUrl ->
                    if (videoUrl.endsWith(".mp4")) {
                        // As in branch 1, a ".mp4" URL is not opened itself; the link passed on is
                        // the decrypted, normalized pinned text.
                        page.resolveShortLink(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
                    } else {
                        page.enterGroupChat(
                            videoUrl.replace(".m3u8", ""), true,
                        )
                    }
                }
                // The dialog closes even when the URL is null and nothing opens.
                dialog.dismiss()
            }
            // Branch 4 repeats branch 3 with extra cast to ActivityPinMsg instead.
            4->{
                val chat = target as PinHistoryChat
                val dialog = dialog as AlertDialog
                val page = extra as ActivityPinMsg
                val text = chat.text
                val url = data as String?

                Log.e("url", text)
                url?.let { videoUrl ->
                    if (videoUrl.endsWith(".mp4")) {
                        page.resolveShortLink(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
                    } else {
                        page.enterGroupChat(
                            videoUrl.replace(".m3u8", ""), true,
                        )
                    }
                }
                dialog.dismiss()
            }


            // Branch 7 comes from the third constructor: target is the URL, data the
            // ActivityChatPage and extra the Chat whose text is decrypted for ".mp4" links.
            7->{
                val dialog = dialog as AlertDialog
                val page = data as ActivityChatPage
                val chat = extra as Chat

                val url = target as String?

                url?.let { videoUrl ->
                    if (videoUrl.endsWith(".mp4")) {
                        page.resolveShortLink(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
                    } else {
                        page.enterGroupChat(
                            videoUrl.replace(".m3u8", ""), true,
                        )
                    }
                }
                dialog.dismiss()
            }

            else->{
                // Every other type, 5 and 6 included, is the rating dialog: target is a Context,
                // data the star bar, extra the Ratings record holding the ticket, and dialog may
                // be null.
                val mContext = target as Context

                val rating = extra as Ratings
                val data = data as RotationRatingBar
                // toInt truncates, so a 3.5 rating is sent as "3".
                val text = data.rating.toInt().toString()
                val ticketId = rating.ticketId


                // MainScope is not tied to the dialog or activity, so the submission continues
                // after dismissal.
                MainScope().launch {
                    submitRatingCoroutine(mContext, text, ticketId)
                }

                (dialog as AlertDialog?)?.dismiss()
            }
        }
    }
}
