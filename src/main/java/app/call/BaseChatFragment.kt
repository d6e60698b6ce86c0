/*
 * Shared helpers for chat fragments: a reusable loading dialog, message dialogs and toasts, a
 * password-visibility toggle, a two-item dropdown popup, file download, saving a server
 * recent-chat list into the local recent-chat database, and opening the picture viewer.
 * downloadFile shows the loading dialog through showProgressDialog before it starts the request
 * and hands the response to FileOpenCallback together with this fragment, and dismissDialog hides
 * the same loadingDialog instance. Most helpers call requireContext or requireActivity, so they
 * must only run while the fragment is attached.
 */
package app.call

import base.ChatFragment


import androidx.core.os.bundleOf

import app.util5.ChatUtils
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.misc.FileOpenCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.pictures.ActivityShowPictureV2
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.skydoves.transformationlayout.TransformationLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import chat.recent.RecentChatRow

abstract class BaseChatFragment: ChatFragment() {

    /**
     * Stays null until showProgressDialog first builds it and is then reused, so dismissDialog
     * does nothing before the first progress dialog.
     */
    var loadingDialog: CustomDialogFragment? = null


    /**
     * Any exception thrown by dismiss is printed and swallowed, so callers can call this whether
     * or not the dialog is showing.
     */
    fun dismissDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false at the first null or zero-length argument; with no arguments the result is
     * true. Whitespace-only text counts as non-empty, because TextUtils.isEmpty checks only for
     * null and zero length.
     */
    fun areNotEmpty(vararg strings: CharSequence): Boolean {
        for (field in strings) {
            if (TextUtils.isEmpty(field)) return false
        }
        return true
    }

    // True when the camera permission is not granted; the argument is not used.
    fun hasCameraPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED

    fun downloadFile(link: String) {
        showProgressDialog()
        val url = ChatUtils.normalizeUrl(link)
        val uri = Uri.parse(url)
        val fileName = uri.lastPathSegment
        val request = Request.Builder().url(uri.toString()).build()
        FirebasePerfOkHttpClient.enqueue(
            OkHttpClient().newCall(request),
            FileOpenCallback(this, fileName)
        )
    }

    /**
     * isPasswordVisible is the state before the toggle: true masks the text and sets show_life,
     * false reveals it and sets show_life_no. The last step keeps the cursor at the end of the
     * text after the input type changes.
     */
    fun togglePasswordVisibility(
        editText: EditText,
        isPasswordVisible: Boolean,
        imageView: ImageView
    ) {
        if (isPasswordVisible) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            imageView.setImageResource(R.drawable.show_life)
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            imageView.setImageResource(R.drawable.show_life_no)
        }

        imageView.setColorFilter(requireContext().getColor(R.color.gray800))
        editText.setSelection(editText.text.length)
    }

    /**
     * Handles entries in list order. Entries flagged isDeleted are removed by toChatId, and all
     * other entries are inserted, except official posts meant for other languages, which are
     * skipped.
     */
    fun syncRecentChats(model: ResponseRecentChatList) {
        for (i in 0 until model.recentChat.size) {
            val recentChatItem = model.recentChat[i]
            val lastChatHistory = recentChatItem.lastChatHistory

            // Official posts whose language list leaves out the current language are not stored.
            val shouldDelete = (if (lastChatHistory != null &&
                                    lastChatHistory.chatType ==
                                    EnumChatType.SRV_OFFICIAL_POST_SEND.type)
                                    recentChatItem.sendOfficaiPostLangList
                                else
                                    null).let { list ->
                list != null && !list.contains(UtilSavedSettings.locale2)
            }

            if (!shouldDelete) {
                if (recentChatItem.isDeleted) {
                    RecentChatDatabase.getInstance(requireContext()).getRecentChatDao()
                        .deleteByKey(recentChatItem.toChatId)
                } else {
                    // lastChatTime and pinTime are converted to Long, and pinTime stays null when
                    // it is absent.
                    RecentChatDatabase.getInstance(requireContext()).getRecentChatDao()
                        .insertRecentChat(RecentChatRow(
                            recentChatItem,
                            recentChatItem.lastChatTime.toLong(),
                            recentChatItem.isPin,
                            recentChatItem.pinTime?.toLong(),
                            recentChatItem.toChatId
                        ))
                }
            }
        }
    }


    /**
     * The dialog is cancelable, shows msg as its title and has a single OK button with no click
     * handler attached.
     */
    fun showMessageDialog(msg: String) {
        val dialogBuilder = DialogBuilder(requireActivity())
        dialogBuilder.cancelable = true
        dialogBuilder.iconType = 3
        dialogBuilder.title = msg
        dialogBuilder.setPositiveButton(
            R.string.ok,
            null
        )
        dialogBuilder.show()
    }

    fun showPopupMenu(rootView: View) {
        val inflater = View.inflate(context, R.layout.popup_write_post_dropdown, null)
        // -1 and -2 are the MATCH_PARENT width and the WRAP_CONTENT height; the last argument
        // makes the window focusable.
        val popupWindow = PopupWindow(inflater, -1, -2, true)
        popupWindow.elevation = 20.0F
        popupWindow.animationStyle = R.style.PopupAnimationStyle

        // Each of the two rows gets its own listener holding the fragment, the window and an
        // index, 0 for text3 and 1 for text4, so that one listener class can tell the choices
        // apart.
        inflater.findViewById<TextView>(R.id.text3).setOnClickListener(PopupMenuClickListener(
            this,
            popupWindow,
            0
        ))
        inflater.findViewById<TextView>(R.id.text4).setOnClickListener(PopupMenuClickListener(
            this,
            popupWindow,
            1
        ))

        popupWindow.showAsDropDown(rootView)
    }

    /**
     * The dialog is built once and each later call shows the same instance again in
     * childFragmentManager, tagged with its class's simple name.
     */
    fun showProgressDialog() {
        if (loadingDialog == null) {
            val dialogBuilder = DialogBuilder(requireActivity())
            dialogBuilder.cancelable = true
            dialogBuilder.iconType = 4
            loadingDialog = dialogBuilder.build()
        }
        loadingDialog?.show(childFragmentManager, CustomDialogFragment::class.java.simpleName)
    }

    /**
     * Text equal to the should_be_hard_coded_tag string resource is dropped; any other text,
     * including an empty string, is shown as a short toast.
     */
    fun showToast(msg: String) {
        if (msg != getString(R.string.should_be_hard_coded_tag)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * The arguments and fixed values are packed into a Bundle and ActivityShowPictureV2 is
         * started with it. KEY_IS_GROUP is always false, KEY_IS_IMAGE is always true, and the
         * download URL and first-screen extras are empty strings.
         */
        @JvmStatic
        fun openPictureViewer(
            fragment: BaseChatFragment,
            contactId: String,
            historyId: String,
            view: TransformationLayout,
            clickIndex: Int,
            name: String,
            imgLink: String,
            sendTime: Long
        ) {
            val context = fragment.requireContext()
            val pairs = arrayOf(
                Pair("KEY_CONTACT_ID", contactId),
                Pair("KEY_CLICK_INDEX", clickIndex),
                Pair("KEY_HISTORY_ID", historyId),
                Pair("KEY_DISPLAY_NAME", name),
                Pair("KEY_IS_GROUP", false),
                Pair("KEY_IMAGE_LINK", imgLink),
                Pair("KEY_DOWNLOAD_URL", ""),
                Pair("KEY_IS_IMAGE", true),
                Pair("KEY_FIRST_SCREEN", ""),
                Pair("KEY_SEND_TIME", sendTime)
            )

            ChatUtils.startActivityWithExtras(
                context,
                ActivityShowPictureV2::class.java,
                bundleOf(*pairs)
            )
        }
    }
}
