/*
 * Builds and synchronously sends a multipart POST that uploads one image as a batch chat message
 * to every id in the fragment's selection, and returns the raw response body. The form carries a
 * JSON RequestUseSend with the targets, the image chat type and the pixel size, plus the file
 * itself, while the headers carry the login token and device and locale details. The call blocks,
 * so it must run off the main thread, as uploadChatImageFile does with the IO dispatcher.
 */
package app.broadcast

import com.google.gson.Gson
import android.graphics.BitmapFactory
import android.util.Log
import app.util5.FileUploader
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestUseSend
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID

internal fun uploadChatImage(instance: GroupInviteFragment, imageFile: File): String {
    // One random id serves as both the form identifier and the chat message id, which ties the
    // file to its message.
    val uploadId = UUID.randomUUID().toString()
    val targetArray = instance.selectedUserIds
    val chatType = EnumChatType.CLI_USER_IMAGE.type
    var responseBean = ""
    // Refreshed before baseUrl is read, so the URL is built from the current base.
    FileUploader.refreshBaseUrl()
    val apiUrl = FileUploader.baseUrl + "/upload/v2/uploadChatImage"
    Log.v("uploadUrl", apiUrl)
    // Read only the image dimensions, without decoding the pixels
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // Only the bounds are filled in, and for a file that BitmapFactory cannot decode, outWidth is
    // set to -1.
    BitmapFactory.decodeFile(imageFile.absolutePath, options)

    val requestBodyBuilder = MultipartBody.Builder()
    requestBodyBuilder.setType(MultipartBody.FORM)
    requestBodyBuilder.addFormDataPart("identifier", uploadId)

    val height = options.outHeight
    val width = options.outWidth
    val chatSend = RequestUseSend()
    chatSend.id = uploadId
    chatSend.targetArray = targetArray
    chatSend.chatType = chatType
    chatSend.height = height
    chatSend.width = width
    chatSend.isBatch = true

    val jsonString = Gson().toJson(chatSend)
    Log.v("jsonString", jsonString)

    requestBodyBuilder.addFormDataPart("chat", jsonString)
    requestBodyBuilder.addFormDataPart("type", "FILE")
    val filename = imageFile.name
    val imageMultipartFile = File(imageFile.absolutePath)
    // The file part is labelled image/png whatever the image's real format.
    requestBodyBuilder.addFormDataPart("file", filename, imageMultipartFile.asRequestBody("image/png".toMediaTypeOrNull()))

    val requestBody = requestBodyBuilder.build()
    val requestBuilder = Request.Builder()
    requestBuilder.url(apiUrl)
    requestBuilder.header("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
    requestBuilder.header("X-Device-Type", "4")
    requestBuilder.header("X-Version", "3.8.3a")
    requestBuilder.header("X-Hc-Uid", ModelDevice.androidId)
    requestBuilder.header("Accept-Language", UtilSavedSettings.locale2)
    requestBuilder.header("X-System-Language", FileUploader.systemLanguage)
    requestBuilder.post(requestBody)
    val request = requestBuilder.build()

    try {
        val execute = FirebasePerfOkHttpClient.execute(FileUploader.httpClient.newCall(request))
        // use closes the response even if reading the body throws.
        execute.use { response ->
            if (!response.isSuccessful) {
                responseBean = response.message
            }
            val responseBody = response.body
            Objects.requireNonNull(responseBody)
            responseBean = responseBody!!.string()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return responseBean
}
