/*
 * Uploads a local file as a multipart form POST to the server's file endpoint and returns the
 * response body as text. Before each request, both methods rebuild baseUrl from the saved API
 * base, so a changed base takes effect on the next upload. Both use the one shared OkHttpClient
 * and attach the same authorization and device headers. The call runs synchronously through the
 * Firebase Performance wrapper, so the calling thread blocks until the response arrives. An
 * IOException is printed and turns into an empty string.
 */
package app.util5

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

object FileUploader {

    /**
     * Shared by both upload methods, so they use one connection pool and one configuration.
     */
    @JvmField
    val httpClient = OkHttpClient()
    @JvmField
    var baseUrl = UtilSavedSettings.baseApi + "/file"
    @JvmField
    val systemLanguage = ""

    @JvmStatic
    fun refreshBaseUrl() { baseUrl = UtilSavedSettings.baseApi + "/file" }

    fun uploadFile(file: File): String {
        // With this refresh, uploadFile posts to the saved base plus
        // "/file/upload/uploadMessageFile", even if the base changed after startup.
        refreshBaseUrl()
        Log.v("uploadFile", baseUrl + "/upload/uploadMessageFile")
        var responseBody = ""
        val multipartBuilder = MultipartBody.Builder().apply { setType(MultipartBody.FORM) }
        multipartBuilder.addFormDataPart("type", "FILE")
        // The part is always labelled video/mp4, whatever the file's real type; OkHttp reads the
        // file from disk only when it writes the request.
        multipartBuilder.addFormDataPart("file", file.name,
            File(file.absolutePath).asRequestBody("video/mp4".toMediaType()))
        val requestBody: RequestBody = multipartBuilder.build()
        val builder = Request.Builder().apply {
            url(baseUrl + "/upload/uploadMessageFile")
            // The header is tokenHead and token joined with no separator, so any separator must
            // already be part of tokenHead.
            addHeader("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
            addHeader("X-Device-Type", "4"); addHeader("X-Version", "3.8.3a")
            addHeader("X-Hc-Uid", ModelDevice.androidId)
            addHeader("Accept-Language", UtilSavedSettings.locale2)
            addHeader("X-System-Language", systemLanguage)
            post(requestBody)
        }
        val request = builder.build()
        try {
            // execute blocks until the response arrives; use closes the response after the body
            // string has been read.
            FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use {
                if (!it.isSuccessful) responseBody = it.message
                responseBody = it.body!!.string()
            }
        } catch (e: IOException) { e.printStackTrace() }
        return responseBody
    }

    @JvmStatic
    fun uploadImage(file: File, path: String): String {
        refreshBaseUrl()
        Log.v("uploadImage", baseUrl + path)
        var responseBody = ""
        val multipartBuilder = MultipartBody.Builder().apply { setType(MultipartBody.FORM) }
        multipartBuilder.addFormDataPart("file", file.name,
            File(file.absolutePath).asRequestBody("image/png".toMediaType()))
        val requestBody: RequestBody = multipartBuilder.build()
        val builder = Request.Builder().apply {
            url(baseUrl + path)
            addHeader("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
            addHeader("X-Device-Type", "4"); addHeader("X-Version", "3.8.3a")
            addHeader("Accept-Language", UtilSavedSettings.locale2)
            addHeader("X-System-Language", systemLanguage)
            addHeader("X-Hc-Uid", ModelDevice.androidId)
            post(requestBody)
        }
        val request = builder.build()
        try {
            FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use {
                if (!it.isSuccessful) responseBody = it.message
                responseBody = it.body!!.string()
            }
        } catch (e: IOException) { e.printStackTrace() }
        return responseBody
    }
}
