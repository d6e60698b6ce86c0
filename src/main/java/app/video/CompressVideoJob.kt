/*
 * Compresses the video at one position of uriList and uploads the result in pieces. The URI is
 * resolved to a path, a target file is named from settings and the path list, and VideoFileTask
 * does the work off the main thread. On success, shared VideoUploadManager fields are set, and the
 * compressed file is read in slices of up to 1 MiB. Each slice is written to the cache and queued
 * on uploadExecutor, and the compressed file is deleted if no slice failed.
 */
package app.video

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.util5.CompressTask
import app.util5.VideoUploadManager
import com.facebook.imagepipeline.nativecode.b_2
import compress.VideoUploadState
import config.PathSource
import config.VideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationHelper
import upload.UploadVideoChunkTask
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

internal suspend fun CoroutineScope.CompressVideoJob(
    appContext: Context,
    task: CompressTask,
    ignore: Boolean,
    settings: VideoSettings,
    index: Int,
    internalPathList: PathSource,
    tempFileRef: Ref.ObjectRef<File?>,
    uriList: List<Uri>,
) {
    // Awaited straight away, so the path exists before any file is named; the async adds no
    // overlap.
    val resolvedPath = async { ResolveUriPath(appContext, uriList, index) }.await()
    val outputFile = VideoFileHelper.buildOutputFile(
        appContext, resolvedPath, settings, ignore, internalPathList.paths.get(index)
    )
    // With ignore set, the first target carries the _temp suffix, while tempFileRef gets the same
    // name without it; that path later reaches VideoFileTask as thumbPath.
    if (ignore) {
        val buildOutputFile = tempFileRef
        buildOutputFile.element = VideoFileHelper.buildOutputFile(
            appContext, resolvedPath, settings, null, internalPathList.paths.get(index)
        )
    }
    // buildOutputFile returns null only for a null path, and then nothing is started or flagged.
    if (outputFile == null) return
    VideoUploadState.active = true
    Logger.d("VideoCompress", "onStart $index file: ${task.sourceFile.name}")
    val handler = NotificationHelper(task.context)
    val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
    val attrs = Notification.AUDIO_ATTRIBUTES_DEFAULT
    // IMPORTANCE_LOW keeps the channel silent despite the sound set below, and registering the
    // same ID on each run does not make a second channel.
    val channel = NotificationChannel(
        "Acme_CompressVideo",
        "process_video",
        NotificationManager.IMPORTANCE_LOW,
    ).apply {
        this.description = null
        this.setGroup(null)
        setShowBadge(true)
        setSound(soundUri, attrs)
        enableLights(false)
        lightColor = 0
        vibrationPattern = null
        enableVibration(false)
    }
    handler.notificationManager.createNotificationChannel(channel)
    VideoUploadManager.isUploading = true
    val video = uriList.get(index)
    val path = outputFile.path
    val thF = tempFileRef.element
    val fileName = withContext(Dispatchers.Default) {
        VideoFileTask(index, appContext, video, path, thF?.path, internalPathList, task)
    }
    val result = fileName
    val success = result.success
    if (success) {
        // Rebuilt from the path the compression reported, with the same ignore and name, so it
        // names the same file as outputFile; a null outputPath in the result yields null and ends
        // in the branch that clears isUploading.
        val buildOutputFile = VideoFileHelper.buildOutputFile(
            appContext, result.outputPath, settings, ignore, internalPathList.paths.get(index)
        )
        val outputPath = buildOutputFile?.path
        Logger.d(
            "VideoCompress",
            "onSuccess index: $index, size: ${result.size}, path: $outputPath",
        )
        VideoUploadManager.showCompressProgress(100, task.context)
        if (outputPath != null) {
            val fileName = File(outputPath)
            val chatId = task.fileName
            val pendingFile = task.outputFile
            Logger.d("VideoCompress", "setUploadData ${fileName.absolutePath}")
            // Launched in a fresh Main scope, so cancelling the caller's scope does not stop it.
            CoroutineScope(Dispatchers.Main).launch {
                recordUploadStats(task.context)
            }
            // These shared fields are set before any chunk is queued.
            VideoUploadManager.chatId = chatId
            VideoUploadManager.pendingFile = pendingFile
            VideoUploadManager.videoSeconds = task.retryCount
            VideoUploadManager.isGroupChat = task.isTemporary
            val videoPath = fileName.path
            val name = fileName.name
            VideoUploadManager.isUploading = true
            val t = task.context
            val nub = NotificationHelper(t)
            val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
            val attrs = Notification.AUDIO_ATTRIBUTES_DEFAULT
            val channel = NotificationChannel(
                "Acme_UploadVideo",
                "upload_video",
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                this.description = null
                this.setGroup(null)
                setShowBadge(true)
                setSound(soundUri, attrs)
                enableLights(false)
                lightColor = 0
                vibrationPattern = null
                enableVibration(false)
            }
            nub.notificationManager.createNotificationChannel(channel)
            // Split the video into chunks of at most 1 MiB and upload each one
            val processId = UUID.randomUUID()
            val bl = FileInputStream(videoPath)
            val avl = bl.available()
            Logger.d("bytesAvailable 01", avl.toString())
            // Slice size is the smaller of 1 MiB and what available() reports; an empty file gives
            // 0, the first read returns 0, the loop is skipped and progressMax stays 0.
            var sizeB = if (1024 * 1024 < avl) 1024 * 1024 else avl
            val buffer = ByteArray(sizeB)
            var byteReadLen = bl.read(buffer, 0, sizeB)
            Logger.d("bytesRead 01", byteReadLen.toString())
            var totalReadBytes = 0
            var chunkIndex = 0
            var chunkFailed = false
            // Each pass handles the bytes already in buffer, then refills it; a 2.5 MiB file gives
            // slices of 1, 1 and 0.5 MiB, then a read of 0 ends the loop after three chunks.
            while (byteReadLen > 0) {
                Logger.d("testCount loop", totalReadBytes.toString())
                totalReadBytes += byteReadLen
                val availableInside = bl.available()
                val nextAvl = if (1024 * 1024 < availableInside) 1024 * 1024 else availableInside
                // Taken from buffer here, before the read below overwrites it, with sizeB as the
                // length of the slice it now holds.
                val lastEmpty = b_2.k(0, buffer, sizeB)
                Logger.d("bufferSize loop", nextAvl.toString())
                byteReadLen = bl.read(buffer, 0, nextAvl)
                Logger.d("bytesRead loop", byteReadLen.toString())
                // For example 0_<uuid>_clip.mp4; the index prefix keeps names distinct within one
                // run.
                var newFileName = "${
                    chunkIndex}_${processId}_$name"
                // All chunks of one file share this UUID as multiFileId.
                val lastHexString = processId.toString()
                // A failed write or queueing is recorded, and the compressed file is then kept.
                // chunkIndex still advances, so later chunks keep their positions.
                runCatching {
                    val generatedFolder: File = File(
                        t.cacheDir,
                        "files/splitFiles",
                    )
                    generatedFolder.mkdirs()
                    val cachedFile = File(generatedFolder, newFileName)
                    val stream = FileOutputStream(cachedFile)
                    stream.use { it.write(lastEmpty) }
                    Logger.d("file", cachedFile.exists().toString())
                    // A chunk is queued only if its file exists after the write.
                    if (cachedFile.exists()) {
                        VideoUploadManager.uploadExecutor
                            .execute(
                                UploadVideoChunkTask(
                                    context = t,
                                    chunkFile = cachedFile,
                                    index = chunkIndex,
                                    multiFileId = lastHexString,
                                )
                            )
                    }
                }.onFailure {
                    chunkFailed = true
                    Logger.d("VideoCompress", "chunk $chunkIndex failed: ${it.message}")
                }
                chunkIndex++
                sizeB = nextAvl
            }
            bl.close()
            // Counts every chunk attempted, including ones that failed.
            VideoUploadManager.progressMax = chunkIndex
            Logger.d("bytesRead 02", byteReadLen.toString())
            Logger.d("testCount 02", totalReadBytes.toString())
            val file = File(videoPath)
            Logger.d("VideoCompress", "delete ${file.absolutePath}")
            // Queued tasks read their own copies in splitFiles, so the compressed file can go; it
            // is kept when any chunk failed.
            if (file.exists() && !chunkFailed) {
                file.delete()
            }
        } else {
            VideoUploadManager.isUploading = false
        }
    } else {
        val error = result.error ?: "An error has occurred!"
        CompressTask.logFailure(index, error)
        VideoUploadManager.isUploading = false
    }
}
