/*
 * Uploads files as one multipart form to /images/upload through postMultipart, which reports
 * progress to the given listener. A fresh random historyId goes in as the first part. Each file
 * that still exists adds a "files" part typed by its extension.
 */
package app.chat.tasks

import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util5.FileUploader
import app.util5.ProgressListener
import com.py.hichat.chat.group.ActivityGroupChatPage
import java.io.File
import java.util.Locale
import java.util.UUID

fun ActivityGroupChatPage.uploadGroupFiles(
    file4Compression: MutableList<File>,
    listener: ProgressListener
): Any? {
    val historyId = UUID.randomUUID().toString()

    // The uploader's base URL is refreshed before the request is built.
    FileUploader.refreshBaseUrl()

    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    builder.addFormDataPart("historyId", historyId)

    // The loop walks a copy, so the caller's list can change during the loop without breaking it.
    // Missing files are skipped silently.
    for (file in ArrayList(file4Compression)) {
        if (file.exists()) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)

            // Example: "a.JPG" gives "jpg", which maps to image/jpeg. An unknown or absent
            // extension falls back to application/octet-stream.
            var imageType: String? = if (extension != null) {
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            } else {
                null
            }
            if (imageType == null) imageType = "application/octet-stream"

            val media = imageType.toMediaType()
            val upload = file.asRequestBody(media)
            builder.addFormDataPart("files", file.name, upload)
        }
    }

    return postMultipart("/images/upload", builder.build(), listener)
}
