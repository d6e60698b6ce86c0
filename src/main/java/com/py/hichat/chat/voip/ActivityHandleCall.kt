package com.py.hichat.chat.voip

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.util.Log

class ActivityHandleCall : Activity() {

    companion object {
        const val NOTIFICATION_FLAG: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationId = getIntent().getStringExtra("KEY_NOTIFICATION_ID")

        if (notificationId != null) {
            // Strips the "u"/"g" prefix, so "u42" cancels notification 42. A value that is still
            // not numeric after stripping throws.
            manager.cancel(Integer.parseInt(notificationId.replace("u", "").replace("g", "")))

            Log.e("NOTIFICATION_ID", notificationId)
        }

        // This screen has no UI and closes straight away.
        finish()
    }
}
