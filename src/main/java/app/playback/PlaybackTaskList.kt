package app.playback

import app.call.PendingPicker
import com.py.hichat.chat.group.ActivityGroupChatPage

/**
 * Before Android 13, what the group chat page keeps in fileUploader while it asks for storage
 * access to pick pictures (Android 13 and later keep AlbumBuilder kind 4).
 */
class PlaybackTaskList(val page: ActivityGroupChatPage, val isVideo: Boolean) : PendingPicker
