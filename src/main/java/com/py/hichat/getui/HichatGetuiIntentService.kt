/*
 * Turns data pushes from the push SDK into Android notifications and a looping call ringtone.
 * onReceiveMessageData decodes each payload into a HuaweiPushFormat and drops it while a Zego call
 * screen is up or when its chatType is not on an accepted list. It then branches: incoming calls
 * start the shared MediaPlayer, schedule a one-minute WorkManager timer and post an ongoing
 * notification with accept and reject buttons; call invites post a similar notification without
 * ringing; member and cancel pushes clear the call notification; chat messages post an ordinary
 * notification gated by saved settings. The companion object holds the ringtone player and its
 * URI, which NotificationDismissedReceiver and stopRingtone share. onReceiveClientId stores the
 * push client id and binds it to the server when logged in.
 */
package com.py.hichat.getui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.call.BaseActivity
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.SplashActivity
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityHandleCall
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.fcm.HailiaoFCMService
import com.py.hichat.huawei.HuaweiPushFormat
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.models.ModelDevice
import app.util5.AppGlobals
import app.util5.AppUtils
import app.util5.ApiService
import app.util5.ChatUtils.getStringInLocale
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs as the push SDK's intent service. Notification ids are the numeric part of a chat id, so a
 * later notification for the same group or user replaces the earlier one, and call-end pushes can
 * cancel it by the same number.
 */
class HichatGetuiIntentService : GTIntentService() {
    /**
     * Target of the delete intent on incoming-call notifications: when that notification is
     * removed, the shared ringtone stops through the companion's stopRingtone.
     */
    class NotificationDismissedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stopRingtone()
        }
    }

    /**
     * Works in one pass: resolve the title, parse the payload, filter, build an Intent for the tap
     * target, then either return from a call-related branch or fall through to the general
     * notification at the end. Each early return leaves this push without a notification.
     */
    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {
        // A null message or payload returns before anything else; the bytes are read as UTF-8 text
        // before JSON parsing.
        val payload = String(
            message?.payload ?: return,
            Charsets.UTF_8
        )
        // Resolved through getLocalizedString, so the title follows the saved language and
        // country; it is used only as the content title of the general notification.
        val defaultMessage = getLocalizedString(2131951652)
        val huaweiPushFormat =
            app.util2.AppUtils.parseJson(HuaweiPushFormat::class.java, payload)
        val chatType = huaweiPushFormat.chatType
        // While a private or group Zego call screen is up, every push is dropped here, including
        // the member, cancel and history types that would otherwise clear a call notification.
        if (ActivityZegoPrivate.isActive) {
            return
        }
        if (ActivityZegoGroup.isVisible) {
            return
        }
        // Official posts get no notification; they only trigger the platform-code check and stop.
        if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type) {
            ApiService.checkPlatformCode()
            return
        }
        // Allow-list of handled types: any other chatType, including a null one, is dropped
        // without a notification.
        if (chatType != EnumChatType.SRV_USER_SEND.type &&
            chatType != EnumChatType.SRV_USER_FILE.type &&
            chatType != EnumChatType.SRV_USER_AUDIO.type &&
            chatType != EnumChatType.SRV_USER_IMAGE.type &&
            chatType != EnumChatType.SRV_USER_VIDEO.type &&
            chatType != EnumChatType.SRV_GROUP_VIDEO.type &&
            chatType != EnumChatType.SRV_GROUP_SEND.type &&
            chatType != EnumChatType.SRV_GROUP_AUDIO.type &&
            chatType != EnumChatType.SRV_GROUP_FILE.type &&
            chatType != EnumChatType.SRV_GROUP_IMAGE.type &&
            chatType != EnumChatType.SRV_GROUP_DEL.type &&
            chatType != EnumChatType.SRV_GROUP_JOIN.type &&
            chatType != EnumChatType.SRV_VIDEO_CALL.type &&
            chatType != EnumChatType.SRV_VOICE_CALL.type &&
            chatType != EnumChatType.SRV_CALL_CANCEL_HISTORY.type &&
            chatType != EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type &&
            chatType != EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type &&
            chatType != EnumChatType.SRV_VOICE_INVITE.type &&
            chatType != EnumChatType.SRV_VIDEO_INVITE.type &&
            chatType != EnumChatType.SRV_GROUP_VIDEO_HISTORY.type &&
            chatType != EnumChatType.SRV_GROUP_CALL_HISTORY.type &&
            chatType != EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type &&
            chatType != EnumChatType.SRV_MEMBER_CALLING.type &&
            chatType != EnumChatType.SRV_MEMBER_REJECT.type &&
            chatType != EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type &&
            chatType != EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type &&
            chatType != EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type &&
            chatType != EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type &&
            chatType != EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type &&
            chatType != EnumChatType.SRV_OFFICIAL_POST_SEND.type &&
            chatType != EnumChatType.SRV_GROUP_INVITATION_LINK.type
        ) {
            return
        }
        // Chat ids carry a "g" (group) or "u" (user) prefix in front of the numeric id
        val intent: Intent =
            if (huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_DEL.type ||
                huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_JOIN.type
            ) {
                // Group removal and join pushes open MainActivity with KEY_GROUP_DISMISS set, not
                // the group chat page.
                Intent(
                    applicationContext,
                    MainActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("KEY_GROUP_DISMISS" to true)
                    )
                }
            } else {
                // Incoming one-to-one and group calls ring, so the ringtone URI and channel are
                // chosen here before any notification work.
                if (huaweiPushFormat.chatType == EnumChatType.SRV_VIDEO_CALL.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type
                ) {
                    // No ringing when the user is already in the target chat: for toChatId "g42"
                    // the prefix is stripped to "42" and compared with sessionTag.
                    if (MainActivity.sessionTag == huaweiPushFormat.toChatId.replace("g", "")) {
                        return
                    }
                    // Voice calls and group call history use the voice channel and one raw
                    // ringtone; video calls and group video history use the video channel and
                    // another. ringtoneUri is kept in the companion so the recovery path below can
                    // reuse it.
                    val tag: String = if (huaweiPushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type ||
                        huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type
                    ) {
                        ringtoneUri = Uri.parse(
                            "android.resource://" + application.packageName + "/2131886081"
                        )
                        voiceChannelId
                    } else {
                        ringtoneUri = Uri.parse(
                            "android.resource://" + application.packageName + "/2131886080"
                        )
                        videoChannelId
                    }
                    // A player that is already looping keeps playing and is not restarted, so a
                    // second call push while ringing only pushes the timer back. A null player is
                    // created once and set to loop.
                    try {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(applicationContext, ringtoneUri)
                            mediaPlayer!!.isLooping = true
                        }
                        if (!mediaPlayer!!.isPlaying) {
                            if (mediaPlayer == null) {
                                mediaPlayer = MediaPlayer.create(applicationContext, ringtoneUri)
                                mediaPlayer!!.isLooping = true
                            }
                            mediaPlayer!!.start()
                        }
                        // Each ringing push restarts the one-minute timer through the unique work
                        // name.
                        scheduleTimerRingtone()
                    } catch (e: IllegalStateException) {
                        mediaPlayer?.release()
                        val player =
                            MediaPlayer.create(
                                applicationContext,
                                ringtoneUri
                            ).apply {
                                isLooping = true
                                start()
                            }
                        scheduleTimerRingtone()
                        mediaPlayer = player
                    }
                    // For a one-to-one call while MainActivity is alive and the app is not paused,
                    // the ringtone started above keeps playing but no notification is posted.
                    // Group calls always go on to the notification.
                    if (MainActivity.isAlive &&
                        huaweiPushFormat.toChatId.startsWith("u")
                        && !BaseActivity.isPaused
                    ) {
                        return
                    }
                    val bundle = Bundle()
                    val callIntent: Intent
                    // Group calls open the group chat page with the group id stripped of its "g",
                    // and KEY_IS_VOICE_CALL is true only for group call history. One-to-one calls
                    // open ActivityCallIn with the caller's full fromChatId, and KEY_IS_VOICE_CALL
                    // is true only for a voice call.
                    if (huaweiPushFormat.toChatId.startsWith("g")) {
                        callIntent = Intent(
                            applicationContext,
                            ActivityGroupChatPage::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        }
                        bundle.putAll(
                            bundleOf(
                                "KEY_GROUP" to huaweiPushFormat.toChatId.replace("g", ""),
                                "KEY_GROUP_NAME" to huaweiPushFormat.name,
                                "KEY_GROUP_ICON" to huaweiPushFormat.icon,
                                "KEY_IS_VOICE_CALL" to (huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type),
                                "KEY_INCOMING_CALL_ID" to huaweiPushFormat.toChatId
                            )
                        )
                    } else {
                        callIntent = Intent(
                            applicationContext,
                            ActivityCallIn::class.java
                        )
                        bundle.putAll(
                            bundleOf(
                                "KEY_IS_VOICE_CALL" to (huaweiPushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type),
                                "KEY_INCOMING_CALL_ID" to huaweiPushFormat.fromChatId
                            )
                        )
                    }
                    callIntent.putExtras(bundle)
                    // Each call notification gets its own request code, so FLAG_UPDATE_CURRENT
                    // does not replace the extras of an earlier one still shown.
                    val pendingIntent: PendingIntent = PendingIntent.getActivity(
                        this,
                        System.currentTimeMillis().toInt(),
                        callIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // The reject button fires the broadcast PendingIntent that ActivityHandleCall
                    // builds for the caller id.
                    val broadcastIntent =
                        ActivityHandleCall.getDismissIntent(huaweiPushFormat.fromChatId, this)
                    val customView =
                        RemoteViews(packageName, R.layout.layout_custom_notification)
                    customView.setOnClickPendingIntent(
                        R.id.btnAccept,
                        pendingIntent
                    )
                    customView.setOnClickPendingIntent(
                        R.id.btnReject,
                        broadcastIntent
                    )
                    // getNotificationText returns a pattern; format fills its placeholder with the
                    // sender or group name from the push.
                    customView.setTextViewText(
                        R.id.msg,
                        getNotificationText(
                            isContact = huaweiPushFormat.isContact,
                            chatType = huaweiPushFormat.chatType,
                            isTag = huaweiPushFormat.isTag
                        ).format(huaweiPushFormat.name)
                    )
                    // The notification id is the numeric chat id: "g42" in toChatId gives 42 for a
                    // group call, and "u17" in fromChatId gives 17 for a one-to-one call. The
                    // member branch below cancels with the same derivation.
                    val id: Int
                    if (huaweiPushFormat.toChatId.startsWith("g")) {
                        bundle.putString("KEY_INCOMING_CALL_ID", huaweiPushFormat.toChatId)
                        id = Integer.parseInt(huaweiPushFormat.toChatId.replace("g", ""))
                    } else {
                        bundle.putString("KEY_INCOMING_CALL_ID", huaweiPushFormat.fromChatId)
                        id = Integer.parseInt(huaweiPushFormat.fromChatId.replace("u", ""))
                    }
                    // The call notification is ongoing, so it stays until it is cancelled by id or
                    // replaced by a later push. Its delete intent uses the same id as request
                    // code, which gives each chat its own broadcast PendingIntent.
                    val builder =
                        NotificationCompat.Builder(this, tag)
                            .setSmallIcon(R.drawable.shape_msg_sending)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            .setDeleteIntent(
                                PendingIntent.getBroadcast(
                                    this,
                                    id,
                                    Intent(
                                        this,
                                        NotificationDismissedReceiver::class.java
                                    ).apply {
                                        putExtra("com.qy.hailiao.notificationId", id)
                                    },
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                            .setCustomContentView(customView)
                            .setOngoing(true)
                    val notificationManager = getSystemService("notification") as NotificationManager
                    // The channel is created only once per tag, and Android ignores later changes
                    // an app makes to an existing channel's settings, so the silent sound set here
                    // stays fixed.
                    if (notificationManager.getNotificationChannel(tag) == null) {
                        NotificationChannel(
                            tag,
                            tag,
                            NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            this.setShowBadge(true)
                            this.enableLights(true)
                            this.description = tag
                            this.enableVibration(true)
                            // Channel sound is null because the looping MediaPlayer is the
                            // ringtone; a channel sound would play on top of it.
                            this.setSound(null, null)
                            notificationManager.createNotificationChannel(this)
                        }
                    }
                    // Posting with an id already in use replaces that chat's previous call
                    // notification.
                    notificationManager.notify(id, builder.build())
                    return
                }
                // Call invites get accept and reject buttons but no ringtone and no timer.
                if (huaweiPushFormat.chatType == EnumChatType.SRV_VIDEO_INVITE.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_VOICE_INVITE.type
                ) {
                    // Skipped when the user is in the target chat or when any call screen,
                    // incoming or outgoing, is active.
                    if (MainActivity.sessionTag == huaweiPushFormat.toChatId.replace("g", "") ||
                        ActivityZegoGroup.isVisible ||
                        ActivityZegoPrivate.isActive ||
                        ActivityCallIn.isCallActive || ActivityCallOut.callActive
                    ) {
                        return
                    }
                    // Accepting opens the invited group, taken from inviteId with its "g" stripped
                    // rather than from toChatId.
                    val inviteIntent = Intent(
                        applicationContext,
                        ActivityGroupChatPage::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.putExtras(
                        bundleOf(
                            "KEY_GROUP" to huaweiPushFormat.inviteId?.replace("g", ""),
                            "KEY_GROUP_NAME" to huaweiPushFormat.name,
                            "KEY_GROUP_ICON" to huaweiPushFormat.icon
                        )
                    )
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        System.currentTimeMillis().toInt(),
                        inviteIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val broadcastIntent =
                        ActivityHandleCall.getDismissIntent(huaweiPushFormat.fromChatId, this)
                    val customView =
                        RemoteViews(packageName, R.layout.layout_custom_notification)
                    customView.setOnClickPendingIntent(
                        R.id.btnAccept,
                        pendingIntent
                    )
                    customView.setOnClickPendingIntent(
                        R.id.btnReject,
                        broadcastIntent
                    )
                    // Invite patterns are filled with the inviter's name first and the push name
                    // second, the reverse of the argument order the general notification uses.
                    customView.setTextViewText(
                        R.id.msg,
                        getNotificationText(
                            isContact = huaweiPushFormat.isContact,
                            chatType = huaweiPushFormat.chatType,
                            isTag = huaweiPushFormat.isTag
                        ).format(huaweiPushFormat.inviteName, huaweiPushFormat.name)
                    )
                    // Invites use the message channel id from saved settings, not the call
                    // channels, so they follow that channel's sound and vibration.
                    val channelId: String = UtilSavedSettings.notificationChannelId2
                    val builder = NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.shape_msg_sending)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(customView)
                    val notificationManager = getSystemService("notification") as NotificationManager
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        NotificationChannel(
                            channelId,
                            channelId,
                            NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            this.setShowBadge(true)
                            this.enableLights(true)
                            this.description = channelId
                            this.enableVibration(true)
                            notificationManager.createNotificationChannel(this)
                        }
                    }
                    // The id comes from inviteId, so "g42" gives 42 and a repeated invite to the
                    // same group replaces the earlier one.
                    val inviteNotificationId: Int? =
                        huaweiPushFormat.inviteId?.replace("g", "")?.let { Integer.parseInt(it) }
                    notificationManager.notify(inviteNotificationId!!, builder.build())
                    return
                }
                if (huaweiPushFormat.chatType == EnumChatType.SRV_MEMBER_CALLING.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_MEMBER_REJECT.type
                ) {
                    // A member calling or rejecting clears the call notification, keyed the same
                    // way as when it was posted.
                    stopRingtone()
                    (getSystemService("notification") as NotificationManager).cancel(
                        if (huaweiPushFormat.toChatId.startsWith("g")) Integer.parseInt(huaweiPushFormat.toChatId.replace("g", ""))
                        else Integer.parseInt(huaweiPushFormat.fromChatId.replace("u", ""))
                    )
                    return
                }
                // Missed and cancelled calls clear the caller's call notification here. The
                // ringtone itself is stopped later, inside getNotificationText while the content
                // text is built, and only if the gate at the end lets the notification through.
                if (huaweiPushFormat.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type
                ) {
                    (getSystemService("notification") as NotificationManager).cancel(
                        Integer.parseInt(huaweiPushFormat.fromChatId.replace("u", ""))
                    )
                    Intent(
                        applicationContext,
                        SplashActivity::class.java
                    )
                } else if (huaweiPushFormat.chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) {
                    // Rating pushes open SplashActivity; the gate below shows them only while
                    // MainActivity is not alive.
                    Intent(
                        applicationContext,
                        SplashActivity::class.java
                    )
                } else if (huaweiPushFormat.chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type) {
                    ApiService.checkPlatformCode()
                    return
                } else if (huaweiPushFormat.isGroup) {
                    if (huaweiPushFormat.toChatId.startsWith("g")) {
                        Intent(
                            applicationContext,
                            ActivityGroupChatPage::class.java
                        ).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }.putExtras(
                            bundleOf(
                                "KEY_GROUP" to huaweiPushFormat.toChatId.replace("g", ""),
                                "KEY_GROUP_NAME" to huaweiPushFormat.name,
                                "KEY_GROUP_ICON" to huaweiPushFormat.icon
                            )
                        )
                    } else {
                        Intent(
                            applicationContext,
                            SplashActivity::class.java
                        )
                    }
                } else {
                    // One-to-one messages open the chat page with the sender's id stripped of "u".
                    // KEY_CONTACT_IS_BLOCK is always false here, and isContact comes from the
                    // push.
                    Intent(
                        applicationContext,
                        ActivityChatPage::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.putExtras(
                        bundleOf(
                            "KEY_CONTACT" to huaweiPushFormat.fromChatId.replace("u", ""),
                            "KEY_CONTACT_NAME" to huaweiPushFormat.name,
                            "KEY_CONTACT_ICON" to huaweiPushFormat.icon,
                            "KEY_CONTACT_IS_BLOCK" to false,
                            "KEY_CONTACT_IS_CONTACT" to huaweiPushFormat.isContact
                        )
                    )
                }
            }
        // General notifications appear only when no call screen is active. A rating push also
        // needs MainActivity to be not alive, while every other type passes that first clause.
        if ((!MainActivity.isAlive ||
                    huaweiPushFormat.chatType != EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) && !ActivityZegoGroup.isVisible && !ActivityZegoPrivate.isActive && !ActivityCallIn.isCallActive && !ActivityCallOut.callActive
        ) {
            // The time-based request code keeps each notification's PendingIntent separate, so a
            // newer tap target does not overwrite the extras of an older one.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                applicationContext,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notificationManager = getSystemService("notification") as NotificationManager
            val channelId: String = UtilSavedSettings.notificationChannelId2
            // Saved vibration and sound preferences take effect only when the channel is first
            // created; changing them later leaves an existing channel as it was.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel(
                    channelId,
                    channelId,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    this.setShowBadge(true)
                    this.enableLights(true)
                    this.description = channelId
                    if (UtilSavedSettings.isNotifyVibration2) {
                        this.vibrationPattern =
                            longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    } else {
                        // A pattern holding a single 0 gives no vibration through the channel.
                        this.vibrationPattern = longArrayOf(0)
                    }
                    if (UtilSavedSettings.isNotifySound2) {
                        setSound(
                            Uri.parse(
                                "android.resource://" + applicationContext.packageName + "/2131886085"
                            ),
                            null
                        )
                    } else {
                        setSound(null, null)
                    }
                    enableVibration(true)
                    notificationManager.createNotificationChannel(this)
                }
            }
            val notificationCompat =
                NotificationCompat.Builder(this, channelId).apply {
                    setContentTitle(defaultMessage)
                    setSmallIcon(R.drawable.shape_msg_sending)
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    // The arguments are the name, then inviteName; a pattern with one placeholder
                    // uses only the name.
                    setContentText(
                        getNotificationText(
                            huaweiPushFormat.isContact,
                            huaweiPushFormat.chatType,
                            huaweiPushFormat.isTag
                        ).format(huaweiPushFormat.name, huaweiPushFormat.inviteName)
                    )
                    setContentIntent(pendingIntent)
                    // Auto-cancel removes the notification once it is tapped.
                    setAutoCancel(true)
                    if (UtilSavedSettings.isNotifyVibration2) {
                        setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                        setDefaults(2)
                    } else {
                        setVibrate(longArrayOf(0))
                        setDefaults(4)
                    }
                }
            // The saved enable switch must be on, unless the push is tagged, which bypasses it.
            if (UtilSavedSettings.isNotificationEnabled2 || huaweiPushFormat.isTag) {
                // Two cases end up here: an untagged push while new-message notifications are off,
                // and any group join or removal push. Of these, only a join or removal in a group
                // is posted, and only if group-invite notifications are on and
                // ActivityGroupChatPage's current chat is not that group; the rest stay silent.
                if ((!UtilSavedSettings.notifyNewMsg && !huaweiPushFormat.isTag) ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_DEL.type ||
                    huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_JOIN.type
                ) {
                    if (UtilSavedSettings.notifyGroupInvite && huaweiPushFormat.isGroup && (huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_JOIN.type || huaweiPushFormat.chatType == EnumChatType.SRV_GROUP_DEL.type)) {
                        if (ActivityGroupChatPage.currentChatId != huaweiPushFormat.toChatId.replace("g", "")) {
                            notificationManager.notify(
                                Integer.parseInt(huaweiPushFormat.toChatId.replace("g", "")),
                                notificationCompat.build()
                            )
                        }
                    }
                } else if (huaweiPushFormat.isGroup) {
                    // Group messages notify under the group id unless that group is the current
                    // session; the id repeats per group, so the newest message replaces the last
                    // one.
                    if (MainActivity.sessionTag != huaweiPushFormat.toChatId.replace("g", "")) {
                        notificationManager.notify(
                            Integer.parseInt(huaweiPushFormat.toChatId.replace("g", "")),
                            notificationCompat.build()
                        )
                    }
                } else if (MainActivity.sessionTag != huaweiPushFormat.fromChatId.replace("u", "")) {
                    // One-to-one messages notify under the sender's numeric id; this branch is
                    // reached only when that sender's chat is not the current session.
                    notificationManager.notify(
                        Integer.parseInt(huaweiPushFormat.fromChatId.replace("u", "")),
                        notificationCompat.build()
                    )
                }
            }
        }
    }

    override fun onReceiveClientId(context: Context?, clientid: String) {
        // The id is saved every time, even when no one is logged in, so it is on hand for a later
        // bind.
        UtilSavedSettings.pushToken = clientid
        // Binding needs both a base API and a login token; without either, only the local save
        // happens.
        if (UtilSavedSettings.baseApi.isBlank() || LoginInfoData.token.isBlank()) {
            return
        }
        // The coroutine starts on Main and switches to IO for the network call. The scope is not
        // tied to the service, so the call can outlive it.
        CoroutineScope(Dispatchers.Main).launch { withContext(Dispatchers.IO) { AppGlobals.apiClient.bindDeviceToken(ModelDevice.androidId, UtilSavedSettings.pushToken) } }
    }

    /**
     * isTag takes precedence over chatType. Some branches call stopRingtone() as a
     * side effect, so calling this for display text also triggers a refresh. Unknown or null types
     * fall back to the final default string.
     */
    fun getNotificationText(
        isContact: Boolean,
        chatType: String?,
        isTag: Boolean
    ): String {
        // The returned string serves as a format pattern: callers pass the name, and invites pass
        // a second name. User message types choose their text by isContact, and group message
        // types use the same text as a message from a contact.
        return if (isTag) {
            getLocalizedString(2131952493)
        } else if (chatType == EnumChatType.SRV_USER_SEND.type ||
            chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type ||
            chatType == EnumChatType.SRV_USER_FILE.type ||
            chatType == EnumChatType.SRV_USER_AUDIO.type ||
            chatType == EnumChatType.SRV_USER_VIDEO.type ||
            chatType == EnumChatType.SRV_USER_IMAGE.type
        ) {
            if (isContact) {
                getLocalizedString(2131952496)
            } else {
                getLocalizedString(2131952497)
            }
        } else if (chatType == EnumChatType.SRV_GROUP_SEND.type ||
            chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type ||
            chatType == EnumChatType.SRV_GROUP_AUDIO.type ||
            chatType == EnumChatType.SRV_GROUP_FILE.type ||
            chatType == EnumChatType.SRV_GROUP_VIDEO.type ||
            chatType == EnumChatType.SRV_GROUP_IMAGE.type
        ) {
            getLocalizedString(2131952496)
        } else if (chatType == EnumChatType.SRV_GROUP_DEL.type) {
            getLocalizedString(2131952490)
        } else if (chatType == EnumChatType.SRV_GROUP_JOIN.type) {
            getLocalizedString(2131952492)
        } else if (chatType == EnumChatType.SRV_VIDEO_CALL.type) {
            getLocalizedString(2131952835)
        } else if (chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
            getLocalizedString(2131952821)
        } else if (chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
            getLocalizedString(2131952827)
        } else if (chatType == EnumChatType.SRV_VOICE_CALL.type) {
            getLocalizedString(2131952846)
        } else if (chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type || chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type || chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
            // Missed and cancelled calls stop the ringtone while the text is fetched; the history
            // branch in onReceiveMessageData relies on this to end the ringing.
            stopRingtone()
            getLocalizedString(2131952834)
        } else if (chatType == EnumChatType.SRV_VIDEO_INVITE.type) {
            getLocalizedString(2131952813)
        } else if (chatType == EnumChatType.SRV_VOICE_INVITE.type) {
            getLocalizedString(2131952814)
        } else if (chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
            // Finished group calls stop the ringtone here as well.
            stopRingtone()
            getLocalizedString(2131952825)
        } else if (chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {
            stopRingtone()
            getLocalizedString(2131952819)
        } else if (chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) {
            getLocalizedString(2131952501)
        } else if (chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type) {
            // Unlike the other branches, this one uses applicationContext.getString, so it follows
            // the app's current locale rather than the saved language.
            applicationContext.getString(R.string.single_empty_format)
        } else if (chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type) {
            getLocalizedString(2131952141)
        } else {
            getLocalizedString(2131952496)
        }
    }

    /**
     * Enqueues TimerWorker to run one minute from now under the unique name "timer_ringtone".
     * ExistingWorkPolicy.REPLACE cancels any pending run, so each new ringing push restarts the
     * full minute.
     */
    fun scheduleTimerRingtone() {
        val build =
            OneTimeWorkRequest.Builder(TimerWorker::class.java)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()
        WorkManager
            .getInstance(applicationContext)
            .beginUniqueWork("timer_ringtone", ExistingWorkPolicy.REPLACE, build)
            .enqueue()
    }


    /**
     * Shared across service instances and NotificationDismissedReceiver; mediaPlayer is null
     * whenever this service has nothing ringing.
     */
    companion object {
        var mediaPlayer: MediaPlayer? = null
        /**
         * Starts as the system default ringtone and is overwritten with one of the package's raw
         * resources on each incoming call.
         */
        var ringtoneUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        /**
         * These ids also serve as the channel name and description when the call channels are
         * created.
         */
        val voiceChannelId = "IncomingVoiceCall"
        val videoChannelId = "IncomingVideoCall"

        /** Silences a ringing call push, whichever push service started it. */
        fun stopRingtone() {
            // First silences the other push service's player. It then stops this player only while
            // it is playing, releases it and sets the field to null, so the next call creates a
            // new player.
            HailiaoFCMService.stopRingtone()
            mediaPlayer?.let { if (it.isPlaying) it.stop(); it.release() }
            mediaPlayer = null
        }
    }

    /**
     * Strings resolve against the saved language and country rather than the system locale.
     * Both branches build the locale from the saved language and country.
     */
    fun getLocalizedString(resId: Int): String {
        // Logs the saved locale value before each lookup.
        AppUtils.log(
            "UtilSavedSettings.locale",
            UtilSavedSettings.locale2
        )
        val locale =
            if (Build.VERSION.SDK_INT >= 36) {
                Locale(
                    UtilSavedSettings.language2,
                    UtilSavedSettings.country2
                )
            } else {
                Locale(
                    UtilSavedSettings.language2,
                    UtilSavedSettings.country2
                )
            }
        // The resource id is passed unchanged, and the lookup in the built locale is left to
        // ChatUtils.getStringInLocale.
        return getStringInLocale(
            locale,
            resId
        )
    }
}
