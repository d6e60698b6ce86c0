/*
 * Runs a foreground service that keeps the chat WebSocket connection alive while the app is in the
 * background. onCreate registers the "chat_foreground" notification channel. onStartCommand then
 * shows an ongoing notification on that channel and promotes the service with it. It also creates
 * the shared WebSocketManager if there is none and calls connect when the manager's state is 3 or
 * 4. onDestroy closes the socket only when HiChatApplication reports that the app is not in the
 * foreground.
 */
package com.py.hichat

import android.app.Service
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.util5.WebSocketManager
import app.chat.task.DispatchRunnable

class ChatForegroundService : Service() {
    /**
     * Handler on the main looper; delayedTask is removed from its queue both on each start command
     * and on destroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val delayedTask = DispatchRunnable(26, this)

    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The id must match the one passed to NotificationCompat.Builder in onStartCommand;
        // recreating an existing channel id keeps the user's settings, and IMPORTANCE_LOW shows it
        // without sound.
        val channel = android.app.NotificationChannel(
            "chat_foreground",
            "聊天連線",
            android.app.NotificationManager.IMPORTANCE_LOW
        )
        val manager =
            getSystemService(android.app.NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(delayedTask)
        // Stopped because the app came back to the foreground (ChatForegroundLifecycleObserver): the
        // app goes on with its socket.
        if (HiChatApplication.instance.isInForeground) return

        // Same lazy creation as in onStartCommand, so the singleton exists before its socket is
        // read.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        val socket = WebSocketManager.instance?.webSocket
        if (socket != null) {
            // 1000 is the WebSocket normal-closure status code.
            socket.close(1000, null)
        }
    }

    override fun onStartCommand(
        intent: android.content.Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Tapping the notification opens the app's launcher activity; FLAG_UPDATE_CURRENT reuses
        // the PendingIntent with request code 0 and updates its intent.
        val pendingIntent = android.app.PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName),
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "chat_foreground")
            .setContentTitle("聊天連線中")
            .setContentText("可即時接收訊息")
            .setSmallIcon(R.drawable.ic_message_white)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()

        // Called on every start command with the same id 1001, so repeated starts replace one
        // notification rather than adding more.
        startForeground(1001, notification)

        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        val manager = WebSocketManager.instance
        // With any other state the manager is left untouched, so a repeated start command does not
        // call connect again.
        if (manager != null && (manager.state == 3 || manager.state == 4)) {
            manager.connect()
        }

        mainHandler.removeCallbacks(delayedTask)

        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
