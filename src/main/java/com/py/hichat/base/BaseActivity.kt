/*
 * Supplies the shared base for the app's activities: a screen-on flag and slide transitions,
 * fragment swapping into frame_container, a reusable loading dialog and error dialogs, and
 * registration as the web socket's global callback. Linked files are downloaded with OkHttp into
 * the cache directory, where cacheFileFor keeps names inside cacheDir and saveToCache writes only
 * new successful bodies, then handed to a share or view chooser. Uploads build multipart bodies
 * and run them as blocking calls through one shared client, keeping the latest call so
 * cancelUpload can abort it. Call helpers query the server on an IO coroutine and then, on the
 * main thread, show a busy message or open the outgoing, group or incoming call screen.
 */
package com.py.hichat.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.huawei.HuaweiPushFormat
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGetMemberIsCalling
import com.py.hichat.models.ModelGetMemberWhoCall
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.util.CountingRequestBody
import com.py.hichat.util.FileUtils
import com.py.hichat.util.ServiceSurveyHelper
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilOKHttpUpload
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.WarningDialogFragment
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.ResponseRatings
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import com.tencent.mmkv.MMKV
import com.qy.hailiao.R

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

import okio.buffer
import okio.sink

/**
 * Subclasses inherit the callback overrides toAnswerActivity and showServiceSurveyDialog; onCreate
 * hands each instance to the shared socket object as its global callback.
 */
abstract class BaseActivity : AppCompatActivity(), UtilWebSocket.GlobalWebSocketCallBack {
    /**
     * Must stay a property initializer, because registerForActivityResult has to run before the
     * activity reaches STARTED; launch it with an array of permission names.
     */
    val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            // The return leaves the lambda at the first denied entry, so the settings dialog
            // appears at most once per request even when several permissions are refused.
            if (!it.value) {
                showNoStoragePermissionDialog()
                return@registerForActivityResult
            }
        }
    }

    /**
     * Neither flag is read in this class; doUploadFile and cancelUpload only reset both to false,
     * and setting them to true is left to callers.
     */
    var mIsUploading = false
    var mIsCancelSendFile = false

    /**
     * Built once on the first showLoading and reused afterwards, so disLoading always dismisses
     * the same instance.
     */
    private var loadingFragment: WarningDialogFragment? = null

    /**
     * One client for every upload; the downloads below create their own client per request
     * instead.
     */
    private var mOkHttpClient: OkHttpClient = OkHttpClient()
    /**
     * Holds only the most recent upload call, so a second upload started before the first finishes
     * replaces the one cancelUpload can reach.
     */
    private var mCall: Call? = null

    private var mJobMemberCalling: Job? = null

    /**
     * Calling stopMemberCalling first keeps at most one polling loop per activity; the loop sends
     * memberCalling every 5000 ms on a background thread until stopMemberCalling cancels it.
     */
    fun startMemberCalling() {
        stopMemberCalling()
        mJobMemberCalling = CoroutineScope(Dispatchers.Default).launch {
            // delay is the cancellation point: cancel takes effect while the loop waits, not in
            // the middle of a memberCalling call.
            while (true) {
                UtilWebSocket.getInstance()?.memberCalling()
                delay(5000)
            }
        }
    }

    fun stopMemberCalling() {
        if (mJobMemberCalling != null) {
            mJobMemberCalling?.cancel()
            mJobMemberCalling = null
        }
    }

    /**
     * Order matters only for mMMKV: it is assigned last, so reading it before onCreate returns
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        overridePendingTransition(R.anim.animate_swipe_left_enter, R.anim.animate_swipe_left_exit)

        // When no socket instance exists yet, no callback is registered and the overrides below
        // receive nothing for this activity.
        if (UtilWebSocket.getInstance() != null) {
            UtilWebSocket.getInstance()?.setGlobalWebSocketCallBack(this)
        }

        // Clears the shared static flag that onPause sets; see the companion object.
        mIsInBackground = false

        MMKV.initialize(this)
        mMMKV = MMKV.defaultMMKV()
    }

    /**
     * The exit animation is applied after super.finish so it replaces the default close
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.animate_swipe_right_enter, R.anim.animate_swipe_right_exit)
    }

    /**
     * The OK button opens this app's system details page so the user can grant storage access by
     * hand; a failure to start it is only logged.
     */
    private fun showNoStoragePermissionDialog() {
        val builder = WarningDialogFragment.Builder(this)
        with(builder) {
            setCancelable(true)
            setType(WarningDialogFragment.Type.ERROR)
            setContent(getString(R.string.storage_permission_not_granted))
            setNegativeButton(R.string.common_cancel, null)
            setPositiveButton(R.string.common_ok) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                ).apply {
                    // NEW_TASK is added to the settings intent before starting it.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            show()
        }
    }

    /**
     * True when the permission is still missing, so callers request it only when this returns
     * true.
     */
    fun needRequestPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * A message equal to the err_system string is swallowed, so passing that text shows nothing.
     */
    fun showMsg(msg: String) {
        if (msg != getString(R.string.err_system))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces whatever is in frame_container and pushes the step on the back stack, so Back
     * restores the previous fragment with the pop animations.
     */
    fun toFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at the
        // cost that the change can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun toFragmentNoAnimation(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Showing the same dialog twice, or after state is saved, throws IllegalStateException; the
     * empty catch turns those cases into no-ops.
     */
    fun showLoading() {
        if (loadingFragment == null) {
            loadingFragment = with(WarningDialogFragment.Builder(this)) {
                setCancelable(true)
                setType(WarningDialogFragment.Type.LOADING)
                create()
            }
        }

        try {
            loadingFragment?.show(
                supportFragmentManager,
                "WarningDialogFragment"
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Uses the state-loss variant so it can be called from network callbacks after the activity
     * has saved state.
     */
    fun disLoading() {
        loadingFragment?.dismissAllowingStateLoss()
    }

    /**
     * If the dialog cannot be built or shown, the same text falls back to a toast through showMsg,
     * which still drops the err_system text.
     */
    fun showErrDialog(msg: String) {
        try {
            with(WarningDialogFragment.Builder(this)) {
                setCancelable(true)
                setType(WarningDialogFragment.Type.ERROR)
                setContent(msg)
                setPositiveButton(R.string.common_ok) {

                }
                show()
            }
        } catch (e: Exception) {
            showMsg(msg)
        }
    }

    /**
     * Null and empty values both count as unfilled; with no arguments at all the result is true
     * because all holds on an empty array.
     */
    fun isAllFilled(vararg strings: CharSequence): Boolean {
        return strings.all {
            !TextUtils.isEmpty(it)
        }
    }

    /**
     * When nothing has focus a fresh View stands in, so the helper always receives a non-null
     * view.
     */
    fun Activity.hideKeyboard() {
        UtilTools.hideKeyboard(this, currentFocus ?: View(this))
    }

    /**
     * Flow: show the loading dialog, fetch asynchronously, write the body to cacheDir under the
     * URL's last path segment, then offer the file through the share chooser.
     */
    fun downLoadFileLinkAndShare(link: String) {
        showLoading()
        val url = Uri.parse(UtilTools.replaceHost(link))
        // lastPathSegment is already decoded and is null for a URL with no path; a null name skips
        // the file step entirely.
        val fileName = url.lastPathSegment
        val request = Request.Builder().url(url.toString()).build()

        // Callbacks run on an OkHttp worker thread, so only the toast in the catch is posted to
        // the UI thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: java.io.IOException) {
                if (!this@BaseActivity.isFinishing) {
                    disLoading()

                    Log.e("onFailure", "onFailure")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!this@BaseActivity.isFinishing) {
                    Log.e("onResponse", "onResponse")
                    // A name that cacheFileFor rejects yields null and nothing is saved or shared.
                    val downloadedFile = fileName?.let { cacheFileFor(it) }
                    if (downloadedFile != null) {
                        Log.e("downloadedFile.exists()", downloadedFile.exists().toString())
                        // A file that already exists is reused as is, so a second share of the
                        // same name skips the download body.
                        saveToCache(response, downloadedFile)
                        if (!downloadedFile.exists()) disLoading()
                        if (downloadedFile.exists()) {
                            disLoading()

                            Log.e("downloadedFile", downloadedFile.name)
                            // The authority must match a FileProvider declared as packageName plus
                            // ".fileprovider", and the file must lie under a path that provider
                            // exposes.
                            val fileUri: Uri? = FileProvider.getUriForFile(
                                this@BaseActivity,
                                "$packageName.fileprovider",
                                downloadedFile
                            )

                            fileUri?.let { uri ->
                                val intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    // Read permission is granted to whichever app receives the
                                    // content URI.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // The MIME type comes from the provider's guess for the file
                                    // name and may be null.
                                    setDataAndType(uri, contentResolver.getType(uri))
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                }

                                try {
                                    startActivity(
                                        Intent.createChooser(
                                            intent,
                                            getString(R.string.share_file)
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    runOnUiThread { showMsg(getString(R.string.open_file_error_msg)) }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Same download path as downLoadFileLinkAndShare, but the cached file goes to a viewing
     * chooser instead of a share sheet.
     */
    fun openFileLink(link: String) {
        showLoading()
        val url = Uri.parse(UtilTools.replaceHost(link))
        val fileName = url.lastPathSegment
        val request = Request.Builder().url(url.toString()).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: java.io.IOException) {
                if (!this@BaseActivity.isFinishing) {
                    disLoading()
                    e.message?.let { Log.e("onFailure", it) }
                    // The toast is posted to the UI thread because this callback runs on an OkHttp
                    // worker.
                    runOnUiThread { showMsg(getString(R.string.open_file_error_msg)) }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!this@BaseActivity.isFinishing) {
                    Log.e("onResponse", "onResponse")

                    val downloadedFile = fileName?.let { cacheFileFor(it) }
                    if (downloadedFile != null) {
                        Log.e("downloadedFile.exists()", downloadedFile.exists().toString())
                        saveToCache(response, downloadedFile)
                        if (!downloadedFile.exists()) disLoading()

                        if (downloadedFile.exists()) {
                            disLoading()

                            Log.e("downloadedFile", downloadedFile.name)
                            try {
                                // FileUtils.getViewIntent builds the viewing intent for the cached
                                // file.
                                val intent = FileUtils.getViewIntent(
                                    this@BaseActivity,
                                    downloadedFile
                                )
                                // The chooser title is open_file_title with the file name
                                // substituted, e.g. a format of "Open %s" and "a.pdf" gives "Open
                                // a.pdf".
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        String.format(getString(R.string.open_file_title), fileName)
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                runOnUiThread { showMsg(getString(R.string.open_file_error_msg)) }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Writes a successful answer's body to [file] unless it is cached already, and closes the
     * answer. A broken download leaves no file, so it is not reused as complete.
     */
    private fun saveToCache(response: Response, file: File) {
        if (!file.exists() && response.isSuccessful) {
            val sink = file.sink().buffer()
            try {
                sink.writeAll(response.body!!.source())
            } catch (e: IOException) {
                file.delete()
            } finally {
                sink.close()
            }
        }
        response.close()
    }

    /**
     * Resolves the name against the canonical cache directory; a name such as "a.pdf" yields
     * cacheDir/a.pdf, while "../x" resolves outside and yields null.
     */
    private fun cacheFileFor(fileName: String): File? {
        return try {
            val base = cacheDir.canonicalFile
            val file = File(base, fileName).canonicalFile
            // Requiring the separator rejects the base itself and siblings that only share a
            // prefix, e.g. base /data/cache rejects /data/cache2/x.
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    //自送檔案
    fun uploadDocumentWithName(uploadFile: File, fileName: String?, listener: CountingRequestBody.Listener): String {
        // Called first so URL_UPLOAD_BASE is current when it is logged and when doUploadFile
        // builds the request URL.
        UtilOKHttpUpload.setApiDomain()
        Log.v("uploadDocumentWithName", UtilOKHttpUpload.URL_UPLOAD_BASE + "/upload/uploadMessageFile")
        // Two form parts: a literal type field FILE and the file under the given name with a
        // wildcard media type.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", "FILE")
            .addFormDataPart("file", fileName, File(uploadFile.absolutePath).asRequestBody("*/*".toMediaTypeOrNull()))
            .build()

        // Blocking call; on the main thread Android throws NetworkOnMainThreadException, so call
        // this from a background thread.
        return doUploadFile("/upload/uploadMessageFile", requestBody, listener)
    }

    //影片和FirstScreen
    fun uploadVideoFiles(
        uploadVideoFile: File,
        fileName: String?,
        firstScreen: File,
        listener: CountingRequestBody.Listener
    ): String {

        UtilOKHttpUpload.setApiDomain()
        Log.v("uploadVideoFiles", UtilOKHttpUpload.URL_UPLOAD_BASE + "/upload/uploadVideoFiles")
        // Sends the video as video/mp4 plus a cover image under fileFirstScreen labelled
        // image/png, whatever the actual formats are.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", "FILE")
            .addFormDataPart(
                "file", fileName,
                File(uploadVideoFile.absolutePath).asRequestBody("video/mp4".toMediaTypeOrNull())
            )
            .addFormDataPart(
                "fileFirstScreen", firstScreen.name,
                File(firstScreen.absolutePath).asRequestBody("image/png".toMediaTypeOrNull())
            )
            .build()
        return doUploadFile("/upload/uploadVideoFiles", requestBody, listener)
    }

    //圖片檔案
    fun uploadImageFile(uploadFile: File, listener: CountingRequestBody.Listener): String {
        // Every image is labelled image/png and sent under its own file name.
        UtilOKHttpUpload.setApiDomain()
        Log.v("uploadVideoFiles", UtilOKHttpUpload.URL_UPLOAD_BASE + "/upload/uploadMessageImage")
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", "FILE")
            .addFormDataPart(
                "file", uploadFile.name,
                File(uploadFile.absolutePath).asRequestBody("image/png".toMediaTypeOrNull())
            )
            .build()
        return doUploadFile("/upload/uploadMessageImage", requestBody, listener)
    }

    /**
     * Returns the raw response body as text, or an empty string when the body is null or the call
     * fails with IOException, so callers treat empty as failure.
     */
    private fun doUploadFile(apiURL: String, requestBody: RequestBody, listener: CountingRequestBody.Listener): String {

        // The Authorization header is tokenHead and token joined with no separator; the body is
        // wrapped together with the listener.
        val request = Request.Builder()
            .url(UtilOKHttpUpload.URL_UPLOAD_BASE + apiURL)
            .addHeader("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
            .post(CountingRequestBody(requestBody, listener))
            .build()

        // Stored before execution so cancelUpload, called from another thread, can abort this
        // exact call.
        mCall = mOkHttpClient.newCall(request)
        return try {
            // use closes the response even if reading the body throws; non-IO exceptions still
            // propagate to the caller.
            mCall?.execute()?.use { response -> response.body?.string() ?: "" } ?: ""
        } catch (e: IOException) {
            // A call cancelled by cancelUpload also ends here, because OkHttp reports cancellation
            // as an IOException.
            mIsCancelSendFile = false
            mIsUploading = false
            ""
        }
    }

    /**
     * Cancelling a finished call or none has no effect; the flags are reset regardless.
     */
    fun cancelUpload() {
        mCall?.cancel()
        mIsCancelSendFile = false
        mIsUploading = false
    }

    /**
     * On OK the current upload is cancelled, MainActivity is reopened if it is not alive, and this
     * activity finishes.
     */
    fun showConfirmLeaveDialog() {
        with(WarningDialogFragment.Builder(this)) {
            setType(WarningDialogFragment.Type.WARNING)
            setContent(R.string.send_file_msg_leave)
            setNegativeButton(R.string.common_cancel, null)
            setPositiveButton(R.string.common_ok) {
                cancelUpload()
                // Keeps a screen to return to when this activity was the only one left.
                if (!MainActivity.isAlive) {
                    UtilTools.changeActivity(
                        this@BaseActivity,
                        MainActivity::class.java,
                        null
                    )
                }

                finish()
            }
            show()
        }
    }

    /**
     * Static, so one background flag is shared by every subclass instance: onPause sets it,
     * onCreate and onRestart clear it, and onResume leaves it as is.
     */
    companion object {
        var mIsInBackground = false
    }

    /**
     * Acts only when MainActivity is alive and no private, group, incoming or outgoing call screen
     * is active, so an existing call is never interrupted.
     */
    override fun toAnswerActivity(message: String) {
        if (MainActivity.isAlive && !ActivityZegoPrivate.isActive
            && !ActivityZegoGroup.isVisible && !ActivityCallIn.isCallActive
            && !ActivityCallOut.callActive
        ) {

            // The message is the raw JSON from the socket; malformed JSON makes Gson throw here.
            val mHuaweiPushFormat = Gson().fromJson(message, HuaweiPushFormat::class.java)

            // Only chat ids starting with u lead to the incoming call screen; anything else is
            // ignored.
            if (mHuaweiPushFormat.toChatId.startsWith("u") && !ActivityZegoGroup.isVisible) {
                val bundle = Bundle().apply {
                    // Voice when chatType equals SRV_VOICE_CALL's type value, otherwise the screen
                    // is told it is a video call.
                    putBoolean(
                        "KEY_IS_VOICE_CALL",
                        mHuaweiPushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type
                    )
                    putString("KEY_INCOMING_CALL_ID", mHuaweiPushFormat.fromChatId)
                }

                val intent = Intent().apply {
                    // NEW_TASK is set on the incoming call intent before it is started.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(bundle)
                    setClass(this@BaseActivity, ActivityCallIn::class.java)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Skips work once the activity is finishing; the raw text is checked for
     * SRV_CUSTOMER_SERVICE_RATING before any parsing.
     */
    override fun showServiceSurveyDialog(message: String) {
        if (!this@BaseActivity.isFinishing) {
            if (message.contains("SRV_CUSTOMER_SERVICE_RATING")) {
                val mResponseRatings = Gson().fromJson(message, ResponseRatings::class.java)
                // One dialog per rating, each posted separately to the UI thread, so three ratings
                // open three dialogs in order.
                mResponseRatings.ratings.size.let {
                    for (i in 0 until it) {
                        this@BaseActivity.runOnUiThread {
                            ServiceSurveyHelper.showServiceSurveyResponseDialog(
                                this@BaseActivity,
                                mResponseRatings.ratings[i]
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks whether a call can start, then opens the group room or the outgoing call screen; busy
     * states and server errors become dialogs.
     */
    fun getMemberIsCallingAPI(
        id: String,
        isVoiceCall: Boolean,
        isGroup: Boolean,
        groupName: String,
        isJoinCall: Boolean = false,
        displayNickname: String = ""
    ) {

        Log.e("getMemberIsCallingAPI", "displayNickname = $displayNickname")
        // A fresh scope not tied to the lifecycle, so the isFinishing check after the IO step
        // guards the UI work.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                // For a group the query is sent with an empty id instead of the group id.
                if (isGroup) {
                    UtilAPI.getMemberIsCalling("")
                } else {
                    UtilAPI.getMemberIsCalling(id)
                }
            }
            if (!this@BaseActivity.isFinishing) {

                if (result.isNotEmpty()) {

                    val reponse = Gson().fromJson(result, ResponseBean::class.java)
                    // Only 200 continues; 401 is ignored silently and any other code shows the
                    // message resource carried in strRes.
                    if (reponse.code == 200) {
                        // data is re-serialized to JSON and parsed again to turn the generic
                        // payload into the model type.
                        val data = Gson().toJson(reponse.data)
                        val mIsMemberCallingData =
                            Gson().fromJson(data, ModelGetMemberIsCalling::class.java)

                        if (mIsMemberCallingData.other || mIsMemberCallingData.self) {

                            // self is checked first, so when both flags are true the self-busy
                            // message wins.
                            if (mIsMemberCallingData.self) {
                                this@BaseActivity.showErrDialog(getString(R.string.video_call_self_busy))
                            } else if (mIsMemberCallingData.other) {
                                this@BaseActivity.showErrDialog(getString(R.string.video_call_busy))
                            }
                        } else {
                            if (isGroup) {
                                // Joining an existing call skips the history entry, which is only
                                // sent when starting one, with the voice or video history type.
                                if (!isJoinCall) {
                                    if (isVoiceCall) {
                                        UtilWebSocket.getInstance()?.groupCallHistory(
                                            "g$id",
                                            EnumChatType.CLI_GROUP_CALL_HISTORY.type
                                        )
                                    } else {
                                        UtilWebSocket.getInstance()?.groupCallHistory(
                                            "g$id",
                                            EnumChatType.CLI_GROUP_VIDEO_HISTORY.type
                                        )
                                    }
                                }

                                val bundle = Bundle().apply {
                                    putString("KEY_ROOM_TITLE", groupName)
                                    putBoolean("KEY_IS_VOICE_CALL", isVoiceCall)
                                    putString("KEY_DISPLAY_NAME", displayNickname)
                                    // Every g is removed from id, e.g. id 12 gives group_room_12
                                    // and g12 gives the same room.
                                    putString(
                                        "KEY_ROOM_ID",
                                        "group_room_${id.replace("g", "")}"
                                    )
                                }
                                UtilTools.changeActivity(
                                    this@BaseActivity,
                                    ActivityZegoGroup::class.java, bundle
                                )
                            } else {
                                val bundle = Bundle()
                                // The callee id gets a u prefix, e.g. 34 becomes u34.
                                bundle.putString("KEY_CALLING_ID", "u$id")
                                bundle.putBoolean("KEY_IS_VOICE_CALL", isVoiceCall)
                                UtilTools.changeActivity(
                                    this@BaseActivity,
                                    ActivityCallOut::class.java, bundle
                                )
                            }
                        }
                    } else if (reponse.code != 401) {
                        this@BaseActivity.showErrDialog(getString(reponse.strRes))
                    }
                } else {
                    // showMsg drops exactly this text, so an empty result ends with no visible
                    // message.
                    this@BaseActivity.showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    /**
     * Asks the server who is calling and opens the incoming call screen when a call is ringing and
     * no call screen is active.
     */
    fun getMemberWhoCallAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.getMemberWhoCall()
            }
            if (!this@BaseActivity.isFinishing) {
                if (result.isNotEmpty()) {
                    val reponse = Gson().fromJson(result, ResponseBean::class.java)
                    // 401 shows the frozen-user toast; other codes and an empty result do nothing.
                    if (reponse.code == 200) {
                        val data = Gson().toJson(reponse.data)
                        val mIsMemberCallingData =
                            Gson().fromJson(data, ModelGetMemberWhoCall::class.java)

                        // Same call-screen guards as toAnswerActivity, so a ringing call never
                        // replaces an active one.
                        if (mIsMemberCallingData.isRinging &&
                            !ActivityZegoPrivate.isActive &&
                            !ActivityZegoGroup.isVisible &&
                            !ActivityCallIn.isCallActive && !ActivityCallOut.callActive
                        ) {

                            val bundle = Bundle().apply {
                                putBoolean(
                                    "KEY_IS_VOICE_CALL",
                                    mIsMemberCallingData.callType == "VOICE"
                                )
                                // Every ".0" is removed from memberId before the u prefix, e.g.
                                // 15.0 becomes u15.
                                putString(
                                    "KEY_INCOMING_CALL_ID",
                                    "u${mIsMemberCallingData.memberId.replace(".0", "")}"
                                )
                            }
                            val intent = Intent().apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtras(bundle)
                                setClass(this@BaseActivity, ActivityCallIn::class.java)
                            }
                            startActivity(intent)
                        }
                    } else if (reponse.code == 401) {
                        this@BaseActivity.showMsg(getString(R.string.error_message_user_frozen))
                    }
                }
            }
        }
    }

    /**
     * Marks the shared flag on every pause, including pauses with no later stop.
     */
    override fun onPause() {
        super.onPause()
        mIsInBackground = true
    }

    /**
     * onRestart runs only after onStop, so a pause followed directly by onResume leaves the flag
     * true.
     */
    override fun onRestart() {
        super.onRestart()
        mIsInBackground = false
    }

    /**
     * Opens the picture viewer for the tapped image, with a transform animation starting from the
     * given layout.
     */
    fun toShowPicture(
        contactId: String,
        historyId: String,
        view: TransformationLayout,
        position: Int,
        name: String,
        isGroup: Boolean
    ) {
        val intent = Intent(this, ActivityShowPicture::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString("KEY_CONTACT_ID", contactId)
                    putInt("KEY_CLICK_INDEX", position)
                    putString("KEY_HISTORY_ID", historyId)
                    // The transition name combines history id and position, e.g. h7 and 3 give
                    // h7_3, so the viewer can match the tapped item.
                    putString(
                        "KEY_IMAGE_TRANSITION_NAME",
                        "${historyId}_$position"
                    )
                    putString("KEY_DISPLAY_NAME", name)
                    putBoolean("KEY_IS_GROUP", isGroup)
                }
            )
        }
        // The animation needs a matching transition name on the target screen.
        TransformationCompat.startActivity(view, intent)
    }

    /**
     * Assigned in onCreate to the default MMKV instance; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMMKV: MMKV
}
