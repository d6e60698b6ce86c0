package app.util5

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

/**
 * Receives the video picked in VideoUploadManager.showVideoPicker and sends it to [chatId]: its
 * first frame becomes the cover (VideoUploadManager.pendingFile, sent with uploadVideoImage once the
 * last chunk is in), and the video is split into 1 MiB chunks in cacheDir/files/splitFiles that
 * uploadExecutor sends through uploadVideoChunk, as app.video.CompressVideoJob does after
 * compressing.
 */
class VideoPickResultListener(
    private val context: Context,
    private val chatId: String,
    private val isGroupChat: Boolean
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val media = result.firstOrNull() ?: return
        val video = File(media.realPath ?: media.path)
        VideoUploadManager.isUploading = true
        CoroutineScope(Dispatchers.IO).launch {
            val cover = File(context.cacheDir, video.nameWithoutExtension + "_cover.png")
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(video.path)
                retriever.getFrameAtTime(0)?.let { frame ->
                    FileOutputStream(cover).use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            } catch (e: Exception) {
                cover.delete()
            } finally {
                retriever.release()
            }
            VideoUploadManager.chatId = chatId
            VideoUploadManager.isGroupChat = isGroupChat
            VideoUploadManager.videoSeconds = (media.duration / 1000).toInt()
            VideoUploadManager.pendingFile = if (cover.exists()) cover else null
            // The chunk count is set before any chunk is queued, so the last acknowledgement
            // always finds the final total.
            val chunkSize = 1024 * 1024
            val total = ((video.length() + chunkSize - 1) / chunkSize).toInt()
            VideoUploadManager.progressMax = total
            VideoUploadManager.uploadedChunks = 0
            val identifier = UUID.randomUUID().toString()
            val folder = File(context.cacheDir, "files/splitFiles")
            folder.mkdirs()
            FileInputStream(video).use { input ->
                val buffer = ByteArray(chunkSize)
                for (index in 0 until total) {
                    var read = 0
                    while (read < chunkSize) {
                        val bytesRead = input.read(buffer, read, chunkSize - read)
                        if (bytesRead < 0) break
                        read += bytesRead
                    }
                    val chunk = File(folder, "${index}_${identifier}_${video.name}")
                    FileOutputStream(chunk).use { it.write(buffer, 0, read) }
                    VideoUploadManager.uploadExecutor.execute {
                        VideoUploadManager.uploadVideoChunk(index, context, chunk.path, video.extension, identifier)
                    }
                }
            }
        }
    }

    override fun onCancel() {
    }
}
