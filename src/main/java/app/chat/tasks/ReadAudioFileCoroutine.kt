package app.chat.tasks

import app.util5.FileUploader
import com.py.hichat.chat.group.ActivityGroupChatPage

// Uploads the recorded audio file and returns the server's response.
internal suspend fun readAudioFile(chatPage: ActivityGroupChatPage): String {
    // Throws NullPointerException if audioFile is null.
    val audioFile = chatPage.audioFile!!
    return FileUploader.uploadFile(audioFile)
}
