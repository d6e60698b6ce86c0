/*
 * Sets the application's isInForeground flag and switches ChatForegroundService from lifecycle
 * events of the observed owner. onStart marks the app as foreground and stops the service; onStop
 * marks it as background and asks for the service to run in the foreground.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.py.hichat.ChatForegroundService
import com.py.hichat.HiChatApplication

class ChatForegroundLifecycleObserver(private val hiChatApp: HiChatApplication) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        hiChatApp.isInForeground = true
        hiChatApp.applicationContext.run {
            stopService(Intent(this, ChatForegroundService::class.java))
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        hiChatApp.isInForeground = false
        hiChatApp.applicationContext.run {
            // startForegroundService requires the started service to call startForeground soon
            // afterwards, or the system stops the app.
            startForegroundService(Intent(this, ChatForegroundService::class.java))
        }
    }
}
