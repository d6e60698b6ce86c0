/*
 * Base activity for the app's screens: it sets locale, transitions and window flags when created,
 * and on resume attaches itself as the listener of the shared WebSocketManager. Incoming socket
 * messages go through onMessage, which sends call messages to handleIncomingCall and rating
 * messages to handleRatings. Subclasses get shared helpers: a lazily built loading dialog,
 * blocking multipart uploads over one OkHttp client, asynchronous link resolution, fragment
 * swapping into frame_container, and intent builders for the picture viewer and feedback screens.
 * Static flags in the companion are shared by every instance, so whichever activity made the last
 * lifecycle call decides their value.
 */
package app.call


import app.chat.tasks.UiActionRunnable
import app.media.StoragePermissionCallback
import app.media.WindowInsetsHandler
import app.misc.FileOpenCallback
import app.misc.ResolveCallback
import app.net.request.ProgressRequestBody
import app.transition.TransitionHelper
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder
import app.util5.FileUploader
import app.util5.ProgressListener
import app.util5.StatusCallback
import app.util5.WebSocketManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.core.os.LocaleListCompat
import androidx.core.view.ViewCompat
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.feedback.ActivityFeedbackAdd
import com.py.hichat.huawei.HuaweiPushFormat
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.isChinaUser
import com.py.hichat.pictures.ActivityShowPictureV2
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestUseSend
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.ContactCard
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRatings
import com.skydoves.transformationlayout.TransformationLayout
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements StatusCallback so onResume can register it with the socket manager; the most recently
 * resumed subclass receives the messages.
 */
abstract class BaseActivity : AppCompatActivity(), StatusCallback {
    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * activity reaches STARTED; results go to StoragePermissionCallback with code 19.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), StoragePermissionCallback(19, this))
    /**
     * Built once by showLoading and then reused; dismissLoading never clears it.
     */
    var loadingDialog: CustomDialogFragment? = null
    lateinit var mMMKV: MMKV
    lateinit var fileUploader: PendingPicker
    var chatJob: Job? = null
    /**
     * Holds the call most recently started by postMultipart, and is overwritten by each upload.
     */
    var currentCall: Call? = null
    var isUploading: Boolean = false
    var isLoadingRequest: Boolean = false
    /**
     * Used only by postMultipart; the link helpers below create their own default clients, which
     * use OkHttp's 10-second default timeouts instead of 60 seconds.
     */
    val httpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .build()

    /**
     * True only when every argument is non-null and non-empty: ("a", "b") gives true, ("a", null)
     * or ("a", "") gives false, and no arguments gives true.
     */
    fun areAllNonEmpty(vararg strings: CharSequence?): Boolean = strings.all { !it.isNullOrEmpty() }

    /**
     * The parameters are passed to CallCheckCoroutine in a different order than they are declared:
     * navigate flag, confirmation flag, group flag, id, group name, nickname. The new main-thread
     * scope is not bound to this activity's lifecycle.
     */
    fun addContactToGroup(
        id: String,
        isGroupChat: Boolean,
        shouldNavigateToChat: Boolean,
        groupName: String,
        showCallConfirmationDialog: Boolean,
        displayNickname: String = ""
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            CallCheckCoroutine(this@BaseActivity,
                shouldNavigateToChat,
                showCallConfirmationDialog,
                isGroupChat,
                id,
                groupName,
                displayNickname
            )
        }
    }

    /**
     * The loading dialog is shown before the coroutine starts, so the dialog is on screen while
     * VideoDownloadCoroutine runs.
     */
    fun enterGroupChat(identifier: String, isGroupChat: Boolean) {
        showLoading()
        MainScope().launch {
            VideoDownloadCoroutine(this@BaseActivity,
                isGroupChat,
                identifier
            )
        }
    }

    /**
     * The negative button has a null listener and only closes the dialog; the positive button
     * hands control to ActionClickListener with code 1.
     */
    fun showLanguageDialog() {
        val builder = DialogBuilder(
            this
        )
        builder.iconType = 1
        builder.setTitle(R.string.dialog_title_language_select)
        builder.setNegativeButton(R.string.btnNo, null)
        builder.setPositiveButton(
            R.string.btnOk, ActionClickListener(this, 1)
        )
        builder.show()
    }

    /**
     * The comparison uses the localized string, so the "currently unavailable" message is dropped
     * in whatever language is active; every other message shows as a short toast.
     */
    fun showToast(msg: String) {
        if (msg == getString(R.string.currently_unavailable)) {
            return
        }
        Toast.makeText(
            this, msg, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * If building or showing the dialog throws, the same text is shown as a toast, so the message
     * is not lost.
     */
    fun showMessageDialog(msg: String) {
        try {
            val builder = DialogBuilder(
                this
            )
            builder.cancelable = true
            builder.iconType = 3
            builder.title = msg
            builder.setPositiveButton(
                R.string.btnOk, null
            )
            builder.show()
        } catch (_: Exception) {
            showToast(msg)
        }
    }

    /**
     * The dialog is built on the first call only. Any exception from show is swallowed, so a
     * failed show never reaches the caller.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            val builder = DialogBuilder(
                this
            )
            builder.cancelable = true
            builder.iconType = 4
            loadingDialog = builder.build()
        }
        try {
            loadingDialog?.show(
                supportFragmentManager, CustomDialogFragment::class.java.simpleName
            )
        } catch (_: Exception) {
        }
    }

    /** dismissLoading under the name app.gallery.ActionRunnable (the chat page's error dialog) calls. */
    fun hideLoading() = dismissLoading()

    /**
     * Does nothing when no dialog was ever built. The field keeps the instance, so the next
     * showLoading shows it again.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Blocking: the call executes synchronously, so it must run off the main thread, because
     * Android rejects network access there. It returns the response body as a string, or "" when
     * there is no body or an IOException occurs. Other exceptions propagate to the caller. The URL
     * is FileUploader.baseUrl with path appended as is, and the Authorization header is tokenHead
     * followed by token.
     */
    fun postMultipart(path: String?, body: MultipartBody?, listener: ProgressListener?): String {
        val url = FileUploader.baseUrl + path
        var result = ""
        val requestBody = ProgressRequestBody(body, listener)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url).header("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
            .header("X-Device-Type", "4").header("X-Version", "3.8.3a")
            .header("X-Hc-Uid", ModelDevice.androidId).header(
                "Accept-Language", UtilSavedSettings.locale2
            ).header("X-System-Language", AppGlobals.localeTag)
        requestBuilder.post(requestBody)
        val request = requestBuilder.build()
        val call = httpClient.newCall(request)
        // Stored before execution, so the in-flight call can be reached through currentCall while
        // this thread blocks.
        call.also { currentCall = it }
        try {
            // use closes the response after the body is read.
            FirebasePerfOkHttpClient.execute(call).use { response ->
                val responseBody = response?.body
                if (responseBody != null) {
                    result = responseBody.string()
                }
            }
        } catch (_: IOException) {
            // The flags are only cleared when the request fails.
            isUploading = false
            isLoadingRequest = false
        }
        return result
    }

    fun uploadMessageFile(uploadFile: File, fileName: String?, listener: ProgressListener): String {
        FileUploader.refreshBaseUrl()
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        multipartBuilder.addFormDataPart(
            "type", "FILE"
        )
        multipartBuilder.addFormDataPart(
            "file",
            fileName,
            File(
                uploadFile.absolutePath
            ).asRequestBody("*/*".toMediaTypeOrNull())
        )
        return postMultipart("/upload/uploadMessageFile", multipartBuilder.build(), listener)
    }

    /**
     * Uploads an image together with a JSON chat description that carries its pixel size. The
     * "image/png" media type is sent for any file passed in.
     */
    fun uploadChatImage(
        historyId: String,
        toChatId: String,
        chatType: String,
        uploadFile: File,
        listener: ProgressListener
    ): String {
        FileUploader.refreshBaseUrl()
        // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
        // without allocating pixels; for an undecodable file, BitmapFactory sets both to -1, and
        // those values are sent.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(uploadFile.absolutePath, options)
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        // Part order is identifier, chat JSON, type, then file.
        multipartBuilder.addFormDataPart("identifier", historyId)
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        val message = RequestUseSend()
        message.chatType = chatType
        message.id = historyId
        message.toChatId = toChatId
        message.width = outWidth
        message.height = outHeight
        multipartBuilder.addFormDataPart("chat", Gson().toJson(message))
        multipartBuilder.addFormDataPart("type", "FILE")
        multipartBuilder.addFormDataPart(
            "file",
            uploadFile.name,
            File(
                uploadFile.absolutePath
            ).asRequestBody("image/png".toMediaTypeOrNull())
        )
        return postMultipart("/upload/v2/uploadChatImage", multipartBuilder.build(), listener)
    }

    // Returns true when the permission is not granted.
    fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
        this, permission
    ) != 0

    /**
     * Reads chatType from the message as JSON. Invalid JSON yields null and matches no branch. A
     * video or voice call first resets LoginInfoData.isCallOff and then goes to
     * handleIncomingCall. A customer-service rating goes to handleRatings. Every other type is
     * ignored.
     */
    override fun onMessage(message: String) { when (runCatching { org.json.JSONObject(message).optString("chatType") }.getOrNull()) { EnumChatType.SRV_VIDEO_CALL.type, EnumChatType.SRV_VOICE_CALL.type -> { LoginInfoData.isCallOff = false; handleIncomingCall(message) } EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type -> handleRatings(message) } }
    override fun onComplete() {}

    /**
     * Order matters here: MMKV.initialize must run before defaultMMKV. The system-locale defaults
     * are written before the isChinaUser override, so the override always wins when it applies.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content), WindowInsetsHandler(24)
        )
        // API 34 takes the TransitionHelper path; older versions use the deprecated
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.initTransition(this)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(
                R.anim.activity_open_enter, R.anim.activity_open_exit
            )
        }
        // The flag is static, so creating any subclass marks the whole app as not paused.
        isPaused = false
        MMKV.initialize(this)
        this.mMMKV = MMKV.defaultMMKV()
        // Applies only until a language has been chosen. The first system locale is mapped as
        // follows: zh-CN becomes zh-CN; other Chinese regions such as zh-HK become zh-TW with
        // country TW; en-US stays en-US; other English regions such as en-GB become en-AU with
        // country AU; ja, ko, ru and es keep the bare language code with an empty country;
        // anything else, for example fr-FR, becomes en-US. The Chinese branches leave language
        // unchanged.
        if (!UtilSavedSettings.hasSetLang) {
            val primaryLocale = Resources.getSystem().configuration.locales.get(0)
            val language = primaryLocale.language
            val country = primaryLocale.country
            if (language == Locale.CHINESE.language) {
                if (country == Locale.CHINA.country) {
                    UtilSavedSettings.locale = "zh-CN"
                    UtilSavedSettings.country = Locale.CHINA.country
                } else {
                    UtilSavedSettings.locale = "zh-TW"
                    UtilSavedSettings.country = Locale.TAIWAN.country
                }
            } else if (language == Locale.US.language) {
                if (country == Locale.US.country) {
                    UtilSavedSettings.locale = "en-US"
                    UtilSavedSettings.country = Locale.US.country
                } else {
                    UtilSavedSettings.locale = "en-AU"
                    UtilSavedSettings.country = "AU"
                }
                UtilSavedSettings.language = Locale.US.language
            } else if (language == Locale.JAPANESE.language) {
                UtilSavedSettings.locale = "ja"
                UtilSavedSettings.country = ""
                UtilSavedSettings.language = Locale.JAPANESE.language
            } else if (language == Locale.KOREAN.language) {
                UtilSavedSettings.locale = "ko"
                UtilSavedSettings.country = ""
                UtilSavedSettings.language = Locale.KOREAN.language
            } else if (language == "ru") {
                UtilSavedSettings.locale = "ru"
                UtilSavedSettings.country = ""
                UtilSavedSettings.language = "ru"
            } else if (language == "es") {
                UtilSavedSettings.locale = "es"
                UtilSavedSettings.country = ""
                UtilSavedSettings.language = "es"
            } else {
                UtilSavedSettings.locale = "en-US"
                UtilSavedSettings.country = Locale.US.country
                UtilSavedSettings.language = Locale.US.language
            }
        }
        // Overrides any saved or derived choice: it forces the app locale to China and rewrites
        // all three saved settings.
        if (isChinaUser) {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.create(
                    Locale.CHINA
                )
            )
            UtilSavedSettings.locale = "zh-CN"
            UtilSavedSettings.language = Locale.CHINESE.language
            UtilSavedSettings.country = Locale.CHINA.country
        }
    }

    /**
     * Does nothing unless MainActivity is alive and no private, group, incoming or outgoing call
     * screen is active, so only one call UI exists at a time.
     */
    fun handleIncomingCall(message: String) {
        if (!MainActivity.isAlive) return
        if (ActivityZegoPrivate.isActive) return
        if (ActivityZegoGroup.isVisible) return
        if (ActivityCallIn.isCallActive) return
        if (ActivityCallOut.callActive) return
        val format = Gson().fromJson(
            message, HuaweiPushFormat::class.java
        )
        // Only targets starting with a lowercase "u" open the incoming-call screen, because the
        // comparison is case-sensitive; other targets are dropped.
        if (format.toChatId.startsWith("u", false) &&
            !ActivityZegoGroup.isVisible
        ) {
            // Voice versus video is derived from chatType: SRV_VOICE_CALL gives true, and
            // SRV_VIDEO_CALL gives false.
            val bundle = bundleOf(*
                arrayOf(
                    "KEY_IS_VOICE_CALL" to (format.chatType == EnumChatType.SRV_VOICE_CALL.type),
                    "KEY_INCOMING_CALL_ID" to format.fromChatId
                )
            )
            val intent = Intent()
            // NEW_TASK lets the start succeed even when the current activity is not in the
            // foreground.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            intent.setClass(this, ActivityCallIn::class.java)
            startActivity(intent)
        }
    }

    /**
     * Besides the chatType routing in onMessage, the raw text must contain the rating type name.
     * One UiActionRunnable is posted per rating index, so three ratings post indices 0, 1 and 2,
     * and an empty list posts nothing.
     */
    fun handleRatings(message: String) {
        if (!isFinishing && message.contains("SRV_CUSTOMER_SERVICE_RATING")) {
            val ratings = Gson().fromJson(
                message, ResponseRatings::class.java
            )
            for (index in ratings.ratings.indices) {
                runOnUiThread(UiActionRunnable(this, ratings, index, 10))
            }
        }
    }

    /**
     * Sets the shared flag; only onRestart or a new onCreate clears it, so an onPause followed
     * directly by onResume leaves it true.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onRestart() {
        super.onRestart()
        isPaused = false
    }

    /**
     * Creates the shared WebSocketManager if none exists, then points its listener at this
     * activity. The null check happens before the lock and is not repeated inside it.
     */
    override fun onResume() {
        super.onResume()
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.apply {
            this.listener = this@BaseActivity
        }
    }

    /**
     * The exit transition is applied after super.finish, which is when the pending transition for
     * the closing activity takes effect.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.finishTransition(this)
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(
                R.anim.slide_in_left, R.anim.slide_out_right
            )
        }
    }

    /**
     * Both text views get a GroupLinkClickListener with the link and the dialog; the differing
     * argument order selects a different constructor for each button.
     */
    fun showGroupLinkDialog(groupLink: String) {
        val builder = AlertDialog.Builder(this)
        val view: View = View.inflate(this, R.layout.dialog_select_type, null)
        builder.setView(view)
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.dialogSendLink).setOnClickListener(
            GroupLinkClickListener(groupLink, this, dialog)
        )
        view.findViewById<TextView>(R.id.dialogShareLink).setOnClickListener(
            GroupLinkClickListener(this, groupLink, dialog)
        )
        // With zero padding the sheet spans the screen edges.
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Setting the gravity alone keeps the default insets, so the decor padding is cleared as
        // well.
        val decorView = dialog.window?.decorView
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0)
        }
        dialog.show()
    }

    /**
     * Resolves the link asynchronously and passes ResolveCallback the last path segment of the
     * normalized URI; for ".../g/abc" that is "abc". The loading dialog is shown here, and this
     * method never hides it.
     */
    fun resolveShortLink(link: String) {
        showLoading()
        val uri = Uri.parse(ChatUtils.normalizeUrl(link))
        val lastPathSegment = uri.lastPathSegment
        val requestBuilder = Request.Builder()
        requestBuilder.url(uri.toString())
        val call = OkHttpClient().newCall(requestBuilder.build())
        FirebasePerfOkHttpClient.enqueue(
            call, ResolveCallback(
                this, lastPathSegment
            )
        )
    }

    /**
     * Same flow as resolveShortLink, but the response goes to FileOpenCallback with the last path
     * segment.
     */
    fun openLink(link: String) {
        showLoading()
        val uri = Uri.parse(ChatUtils.normalizeUrl(link))
        val lastPathSegment = uri.lastPathSegment
        val requestBuilder = Request.Builder()
        requestBuilder.url(uri.toString())
        val call = OkHttpClient().newCall(requestBuilder.build())
        FirebasePerfOkHttpClient.enqueue(
            call, FileOpenCallback(
                this, lastPathSegment
            )
        )
    }

    /**
     * bundleOf accepts chat only if Chat is a type a Bundle can hold, such as Parcelable or
     * Serializable; otherwise it throws IllegalArgumentException.
     */
    fun openReportFeedback(chat: Chat, name: String) {
        val bundle = bundleOf(*
            arrayOf(
                "KEY_CHAT_OBJ" to chat,
                "KEY_IS_REPORT_MSG" to true,
                "KEY_REPORT_NAME" to name
            )
        )
        ChatUtils.startActivityWithExtras(this, ActivityFeedbackAdd::class.java, bundle)
    }

    /**
     * Packs every argument into the extras for ActivityShowPictureV2. The view parameter is not
     * used in building them.
     */
    fun openPictureViewer(
        contactId: String,
        historyId: String,
        view: TransformationLayout,
        clickIndex: Int,
        name: String,
        isGroup: Boolean,
        imgLink: String,
        downloadUrl: String,
        isImage: Boolean,
        firstScreen: String,
        sendTime: Long
    ) {
        val bundle = bundleOf(*
            arrayOf(
                "KEY_CONTACT_ID" to contactId,
                "KEY_CLICK_INDEX" to clickIndex,
                "KEY_HISTORY_ID" to historyId,
                "KEY_DISPLAY_NAME" to name,
                "KEY_IS_GROUP" to isGroup,
                "KEY_IMAGE_LINK" to imgLink,
                "KEY_DOWNLOAD_URL" to downloadUrl,
                "KEY_IS_IMAGE" to isImage,
                "KEY_FIRST_SCREEN" to firstScreen,
                "KEY_SEND_TIME" to sendTime
            )
        )
        ChatUtils.startActivityWithExtras(this, ActivityShowPictureV2::class.java, bundle)
    }

    /**
     * Clearing the field after cancel makes a repeated call a no-op.
     */
    fun cancelChatJob() {
        chatJob?.cancel()
        chatJob = null
    }

    /**
     * Requires the subclass layout to contain frame_container. Adding to the back stack makes Back
     * restore the previous fragment.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, so Back plays the slide_back
     * pair.
     */
    fun replaceFragmentWithAnimation(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_back_in,
            R.anim.slide_back_out
        )
        transaction.replace(
            R.id.frame_container, fragment
        )
        transaction.addToBackStack(
            null
        )
        transaction.commit()
    }

    /**
     * Process-wide flags shared by all instances; only isPaused is written in this class.
     */
    companion object {
        var isPaused: Boolean = false
        var isStarted: Boolean = false
        var isResumed: Boolean = false

        /**
         * When nothing has focus, a throwaway View is passed so ChatUtils always receives a
         * non-null view.
         */
        fun hideKeyboard(activity: Activity) = with(activity) {
            ChatUtils.hideKeyboard(this, currentFocus ?: View(this))
        }

        /**
         * Builds a local history entry for an outgoing message. The sender is "u" followed by
         * memberId, so member 42 becomes "u42". historyId fills both leading Chat ids, and the
         * text is stored encrypted by UtilAES. The contact card has every string empty.
         */
        fun buildHistoryItem(
            toChatId: String,
            chatType: String,
            text: String,
            historyId: String
        ): HistoryItem {
            val card = ContactCard(
                "",
                "",
                "",
                "",
                false,
                "",
                ""
            )
            val chat = Chat(
                historyId,
                historyId,
                chatType,
                "hichat",
                "",
                "u${LoginInfoData.memberId}",
                toChatId,
                "",
                null,
                UtilAES.encrypt(text),
                null,
                card,
                "",
                null,
                null
            )
            val historyItem = HistoryItem(
                chatType,
                "u${LoginInfoData.memberId}",
                toChatId,
                "u${LoginInfoData.memberId}",
                historyId,
                false,
                false,
                "",
                null,
                chat,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                true,
                false,
                null,
                null
            )
            return historyItem
        }
    }
}
