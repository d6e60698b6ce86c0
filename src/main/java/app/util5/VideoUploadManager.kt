/*
 * Shared singleton state that drives picking, compressing and uploading one video at a time: the
 * picker hands its result to VideoPickResultListener, compression progress goes to one
 * notification, and each chunk file goes to the chunk endpoint through uploadVideoChunk. Every
 * acknowledged chunk raises uploadedChunks and calls onUploadProgress, which updates a second
 * notification. When uploadedChunks equals progressMax, the shared state is reset and either a
 * toast is shown (useAlternateUpload) or pendingFile is posted with a chat message built from
 * chatId, isGroupChat and videoSeconds. Callers must therefore set progressMax and those chat
 * fields before the last chunk finishes. Both network calls use OkHttp's blocking execute, so they
 * run on whatever thread calls uploadVideoChunk.
 */
package app.util5

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.ModelUploadVideoImage
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestUseSend
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.py.hichat.chat.components.GlideEngine

object VideoUploadManager {
    /**
     * Sent to the uploadVideoImage endpoint once all chunks are acknowledged; when it is null at
     * that point, no final request is made.
     */
    var pendingFile: File? = null
    /**
     * Any ".0" is removed and "g" or "u" is prefixed: "123.0" in a user chat becomes "u123".
     */
    var chatId: String = ""
    var isGroupChat: Boolean = false
    var videoSeconds: Int = 0
    var isUploading = false
    /**
     * Expected chunk count; completion is detected only when uploadedChunks becomes equal to it.
     */
    var progressMax = 0
    /**
     * When true, completion only shows the sent toast and skips the final request.
     */
    var useAlternateUpload = false

    val uploadExecutor: ExecutorService = Executors.newFixedThreadPool(10)
    /**
     * Chunk requests use this client's default timeouts; the final request derives a client from
     * it with 60-second timeouts.
     */
    val httpClient = OkHttpClient()
    /**
     * Count of acknowledged chunks; it is set back to 0 on completion so the next upload starts
     * from zero.
     */
    var uploadedChunks = 0

    /**
     * m is a percentage on a fixed scale of 100, shown as a determinate bar; at 100 the
     * notification is posted and then cancelled at once.
     */
    fun showCompressProgress(m: Int, context: Context){
        // This ID differs from the upload notification's, so the compress and upload notifications
        // are tracked separately.
        val notificationID = 66665
        val channelId = "Hailiao_CompressVideo"

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(context.getString(R.string.app_name_short))
            setContentText(context.getString(R.string.compress_video_text))
            setSmallIcon(R.drawable.ic_upload)
            setPriority(NotificationCompat.PRIORITY_MAX)
        }

        val notificationHelper = NotificationManagerCompat.from(context)
        var maxSteps = 100
        var casValue = false

        builder.apply {
            setProgress(maxSteps, m, casValue)
        }

        // 0 is PackageManager.PERMISSION_GRANTED; without the permission nothing is posted or
        // cancelled.
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        ) {
            notificationHelper.notify(notificationID, builder.build())

            if (m == 100){
                //last step
                //Compress Finish
                AppUtils.log("compress finish", "compress finish!!!")
                val manager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(notificationID)
            }
        }
    }

    // Opens the gallery to pick a single video for the given contact.
    fun showVideoPicker(
        context: Context,
        style: ArrayList<LocalMedia>,
        contactId: String,
        isGroupChat: Boolean,
    ) {
        // The cast throws ClassCastException for a context that is not an Activity.
        val selector = PictureSelector.create(context as Activity)
        val selectionModel = selector.openGallery(SelectMimeType.ofVideo())
        // Items in style appear preselected when the gallery opens.
        selectionModel.setSelectedData(style)
        val config = selectionModel
        config.isDisplayCamera(true)
        selectionModel.setMaxSelectNum(1)
        config.setMinSelectNum(1)
        config.isPreviewImage(true)
        config.setImageEngine(GlideEngine.createGlideEngine())
        selectionModel.forResult(VideoPickResultListener(context, contactId, isGroupChat))

    }

    /**
     * Updates the upload notification to progress of progressMax. When they are equal, the shared state
     * is reset and the completion step runs. uploadId is the upload identifier passed on from
     * uploadVideoChunk.
     */
    fun onUploadProgress(progress: Int, uploadId: String, context: Context){
        val nowProgress = progress.toString()
        AppUtils.log("nowProgress", "${nowProgress}")

        val notificationID = 66666
        val channelId = "Hailiao_UploadVideo"

        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(context.getString(R.string.app_name_short))
            setContentText(context.getString(R.string.uploading_videos))
            setSmallIcon(R.drawable.ic_upload)
            setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // Read before the completion branch resets progressMax, so the bar and the equality test
        // both use the expected count.
        var maxProgress = progressMax
        AppUtils.log("progressMax", "${maxProgress}")

        val notificationHelper = NotificationManagerCompat.from(context)
        var casValue = false

        builder.apply {
            setProgress(maxProgress, progress, casValue)
        }

        // Without this permission the notification is not shown; the completion step below still
        // runs and resets the state.
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        ) {
            notificationHelper.notify(notificationID, builder.build())
        }
            // With progressMax 5, the fifth acknowledged chunk gives progress 5 and enters this
            // branch; counts 1 to 4 only update the bar.
            if (maxProgress == progress){
                //last step
                //Upload Finish
                AppUtils.log("upload finish", "upload finish!!!")
                // Reset before the final request, so a failure there leaves no half-finished
                // counters behind.
                isUploading = false
                progressMax = 0
                uploadedChunks = 0
                val manager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(notificationID)

                if (useAlternateUpload ==true){
                    CoroutineScope(context=Dispatchers.Main).launch {
                        showVideoSent(context) }
                }else{

                    // Holds the response text or the HTTP message, and the log after both branches
                    // reads it as a String.
                    val message = Ref.ObjectRef<Any>()
                    message.element = ""

                    pendingFile?.let { file ->
                        val identifier = uploadId
                        AppUtils.log("identifier", "${identifier}")
                        val requestUseSend = RequestUseSend()
                        requestUseSend.chatType = if (isGroupChat) {
                            EnumChatType.CLI_GROUP_VIDEO.type
                        } else {
                            EnumChatType.CLI_USER_VIDEO.type
                        }
                        requestUseSend.id = identifier
                        requestUseSend.videoSeconds = videoSeconds
                        // Worked example: a group chat with chatId "45" gives toChatId "g45".
                        val toWhere =
                            if (isGroupChat) "g" else "u"
                        requestUseSend.toChatId =
                            toWhere + chatId.replace(".0", "")
                        val gson = Gson()

                        val gsonStr = gson.toJson(requestUseSend)
                         // Form fields: type, the pending file, the identifier and the chat
                         // message as JSON.
                         val requestBody: RequestBody = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("type", "FILE")
                            .addFormDataPart("file", file.name, File(file.path)
                                .asRequestBody("image/png".toMediaType()))
                            .addFormDataPart("identifier", identifier)
                            .addFormDataPart("chat", gsonStr)
                        .build()

                        val request: Request = Request.Builder()
                            .url(UtilSavedSettings.baseApi + "/file/upload/uploadVideoImage")
                            .addHeader("Authorization", "${LoginInfoData.tokenHead}${LoginInfoData.token}")
                            .addHeader("X-Device-Type", "4")
                            .addHeader("X-Version", "3.8.3a")
                            .addHeader("X-Hc-Uid", ModelDevice.androidId)
                            .addHeader("Accept-Language", UtilSavedSettings.locale2)
                            .addHeader("X-System-Language", AppGlobals.localeTag)
                            .post(requestBody).build()

                        // If the request, the body read or the JSON parse throws, the catch shows
                        // the exception message instead of the sent toast.
                        try {
                            val okHttpClient: OkHttpClient = httpClient.newBuilder()
                                .connectTimeout(60L, TimeUnit.SECONDS)
                                .writeTimeout(60L, TimeUnit.SECONDS)
                                .readTimeout(60L, TimeUnit.SECONDS).build()

                            // use closes the response after the block, including when the block
                            // throws.
                            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                                .use { response ->
                                    if (response.isSuccessful) {
                                        message.element = response.body!!.string()
                                        val model =
                                            Gson().fromJson(
                                                message.element as String, ModelUploadVideoImage::class.java) as ModelUploadVideoImage

                                        AppUtils.log("model.fileName", model.data.fileName)
                                        AppUtils.log("model.fileNameFirstScreen", model.data.fileNameFirstScreen)
                                        AppUtils.log("model.fileNameDownload", model.data.fileNameDownload)
                                        CoroutineScope(context = Dispatchers.Main).launch {
                                            showVideoSent(context) }


                                    }else{
                                        // On a non-2xx status, the HTTP reason phrase is shown to
                                        // the user.
                                        message.element = response.message
                                        CoroutineScope(context = Dispatchers.Main).launch {
                                            Toast.makeText(
                                                context,
                                                message.element as CharSequence,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                    AppUtils.log("uploadVideoImage result", message.element as String)
                                }
                        }catch (e: Exception){
                            e.printStackTrace()
                            // Toasts are posted through a Main-dispatcher coroutine because this
                            // code runs on the thread that called uploadVideoChunk.
                            CoroutineScope(context = Dispatchers.Main).launch {
                                Toast.makeText(
                                    context,
                                    e.message ?: e.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }

            }
    }

    /**
     * Posts the chunk file at filePath with its number, extension, the fixed chunk size of 1048576
     * bytes (1024 × 1024) and the upload identifier. An acknowledged chunk advances the shared
     * count and is deleted. A failed status or an exception makes the method call itself with the
     * same arguments, so the same chunk is sent again at once.
     */
    fun uploadVideoChunk(
        chunkNumber: Int,
        context: Context,
        filePath: String,
        fileExtension: String,
        identifier: String
    ) {
        AppUtils.log("filePath", filePath)
        AppUtils.log("fileExtension", fileExtension)
        AppUtils.log("chunkNumber", "${chunkNumber}")
        AppUtils.log("identifier", identifier)
        AppUtils.log("chunkSize", "1048576")

        val file = File(filePath)
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", "FILE")
            .addFormDataPart("file", file.name, File(filePath)
                .asRequestBody("video/mp4".toMediaType()))
            .addFormDataPart("chunkNumber", "${chunkNumber}")
            .addFormDataPart("fileExtension", "${fileExtension}")
            .addFormDataPart("chunkSize", "1048576")
            .addFormDataPart("identifier", identifier)
            .build()
        val request: Request = Request.Builder()
            .url(UtilSavedSettings.baseApi + "/file/upload/uploadVideoChunk")
            .addHeader("Authorization", "${LoginInfoData.tokenHead}${LoginInfoData.token}")
            .addHeader("X-Device-Type", "4")
            .addHeader("X-Version", "3.8.3a")
            .addHeader("X-Hc-Uid", ModelDevice.androidId)
            .addHeader("Accept-Language", UtilSavedSettings.locale2)
            .addHeader("X-System-Language", AppGlobals.localeTag)
            .post(requestBody).build()

        try {
            FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                .use { response ->
                    AppUtils.log("request.url", "${request.url}")
                    if (response.isSuccessful) {
                        val message = response.body!!.string()
                        AppUtils.log("uploadVideoChunk", "chunkNumber = $chunkNumber, result = $message")

                        // Incremented before onUploadProgress so that the last chunk's count can
                        // equal progressMax.
                        ++uploadedChunks
                        onUploadProgress(uploadedChunks, identifier, context)
                        // The chunk file is deleted only after acknowledgement, so every retry
                        // still finds it on disk.
                        if (file.exists()){
                            file.delete()
                            AppUtils.log("file exists 02", "${file.exists()}")
                        }

                    }else{
                        val message = response.message
                        AppUtils.log("uploadVideoChunk failed", "chunkNumber = $chunkNumber, result = $message")
                        // A retry on a non-2xx status reuses the same file and number, and the
                        // count does not change.
                        uploadVideoChunk(chunkNumber, context, filePath, fileExtension, identifier)
                    }
                }
        }catch (e: Exception){
            e.printStackTrace()
            // A thrown exception, such as a timeout or a missing file, leads to the same immediate
            // retry.
            uploadVideoChunk(chunkNumber, context, filePath, fileExtension, identifier)
        }
    }
    /**
     * Runs on the main thread once the last chunk is acknowledged: tells the user the video went
     * out (the chat shows it when the server echoes the video message).
     */
    fun showVideoSent(context: Context) {
        // Uses the caller's context, which here is the one passed to onUploadProgress.
        Toast.makeText(context, context.getString(R.string.chat_send_video_file), Toast.LENGTH_SHORT).show()
    }
}
