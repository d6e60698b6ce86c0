/*
 * Cancels a call or invite notification and closes at once, with no layout. getDismissIntent
 * builds the PendingIntent that opens this screen with the notification's string id.
 */
package com.py.hichat.chat.voip

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

class ActivityHandleCall : Activity() {

    companion object {
        const val NOTIFICATION_FLAG: Int = 0

        /** The decline button of a call or invite notification: opens this screen, which cancels it. */
        fun getDismissIntent(notificationId: String?, context: Context): PendingIntent {
            val intent = Intent(context, ActivityHandleCall::class.java)
                .putExtra("KEY_NOTIFICATION_ID", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The request code is the id's hash, so each notification id gets its own
            // PendingIntent. A null id hashes to 0.
            return PendingIntent.getActivity(context, notificationId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationId = getIntent().getStringExtra("KEY_NOTIFICATION_ID")

        if (notificationId != null) {
            // The numeric notification id is obtained by removing every "u" and "g", so "u34"
            // cancels 34. Any other non-digit makes parseInt throw.
            manager.cancel(Integer.parseInt(notificationId.replace("u", "").replace("g", "")))

            Log.e("NOTIFICATION_ID", notificationId)
        }

        finish()
    }
}
