/*
 * Turns Firebase Cloud Messaging pushes into Android notifications for chats, group events and
 * incoming calls, and reports new push tokens to the server. onMessageReceived flattens a data
 * message into JSON, and sendNotification parses it as a HuaweiPushFormat and routes it by
 * chatType: calls go to showCallNotification, group call invites go to showInviteNotification, and
 * the remaining types get an ordinary notification that opens a chat or start page. The companion
 * object holds one shared MediaPlayer for the call ringtone. showCallNotification starts it, and
 * stopRingtone, reached from cancel messages, some getContentStr branches and the dismissal
 * receiver, stops it. Notification ids are the numeric part of a chat id, so a later push for the
 * same chat can replace or cancel the earlier notification.
 */
package com.py.hichat.fcm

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
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.py.hichat.MainActivity
import com.py.hichat.SplashActivity
import app.call.BaseActivity
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.chat.voip.ActivityCallOut
import com.py.hichat.chat.voip.ActivityHandleCall
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import com.py.hichat.getui.TimerWorker
import com.py.hichat.huawei.HuaweiPushFormat
import com.py.hichat.models.ModelDevice
import app.util5.AppGlobals
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.qy.hailiao.R

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every push type handled here shares one notification id space, taken from chat ids with their
 * "u" or "g" letters removed, so a chat id that is not numeric after that removal makes toInt
 * throw NumberFormatException.
 */
class HailiaoFCMService :  FirebaseMessagingService() {

    companion object {
        /**
         * Shared by all service instances and by NotificationDismissedReceiver. getPlayer creates
         * it lazily, and stopRingtone releases it without clearing the reference, so the next
         * isPlaying call in showCallNotification throws IllegalStateException and the catch there
         * builds a fresh player.
         */
        var mMediaPlayer: MediaPlayer? = null
        /**
         * Starts as the system default ringtone, but showCallNotification overwrites it with a
         * bundled voice or video tone before each call. It is only read when a new player is
         * created, so a player that already exists keeps the sound it was created with.
         */
        var mRingtoneURI: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        /**
         * Used as both the id and the visible name of the voice-call channel, and the video one
         * below likewise, separate from the configurable message channel.
         */
        var mChannelNameVoiceCall: String = "IncomingVoiceCall"
        var mChannelNameVideoCall: String = "IncomingVideoCall"

        /**
         * Exceptions are swallowed because the player may already be released, for example when
         * several stop paths run for the same call.
         */
        fun stopRingtone(){
            mMediaPlayer?.let {
                try {
                    if (it.isPlaying) {
                        it.stop()
                    }
                    it.reset()
                    it.release()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is kept out of the log and is only stored.
        Log.e("onNewToken", "token refreshed")
        // bindDeviceToken reads the token back from settings, so it must be saved before that
        // call.
        UtilSavedSettings.pushToken = token
        bindDeviceToken()
    }

    /**
     * data 消息转成 JSON 后显示通知；只有 notification 时仅打印内容
     * */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only data messages produce notifications. Payloads that carry just a notification block
        // are logged and dropped.
        if(remoteMessage.data.isNotEmpty()){
            Log.v("fcm remoteMessage data", remoteMessage.data.toString())
            val jsonObject = JsonObject()
            // Each value becomes a JSON string property, so HuaweiPushFormat is filled from string
            // values whatever its field types are.
            remoteMessage.data.keys.forEach { key ->
                val value = remoteMessage.data[key].toString()
                try {
                    jsonObject.addProperty(key, value)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            sendNotification(jsonObject.toString())
        }else{
            if(remoteMessage.notification != null){
                Log.e("notification", "RECEIVED MESSAGE: ${remoteMessage.notification!!.body}")
            }
        }
    }

    /**
     * Builds and posts the notification for one push serialized as JSON. Types outside the
     * isShowNotify list, and every push while a Zego call screen is active, are dropped before any
     * intent is built. The start page is the default tap target.
     */
    private fun sendNotification(text: String){
        Log.v("text", text)
        val appName = applicationContext.getString(R.string.app_name)
        val msg = Gson().fromJson(text, HuaweiPushFormat::class.java)
        if(isShowNotify(msg.chatType)){
            var intent = Intent(applicationContext, SplashActivity::class.java)
            // Group dismissal and group join open the main screen with the dismiss flag instead of
            // a chat, and then continue to the shared notification code below.
            if(msg.chatType == EnumChatType.SRV_GROUP_DEL.type || msg.chatType == EnumChatType.SRV_GROUP_JOIN.type){  // 群组解散 群通知 跳转到首页
                intent = Intent(applicationContext, MainActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("KEY_GROUP_DISMISS", true)
                intent.putExtras(bundle)
            }else if (msg.chatType == EnumChatType.SRV_VIDEO_CALL.type || msg.chatType == EnumChatType.SRV_VOICE_CALL.type
                || msg.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type
                || msg.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type){  // 信息类型：推送类型的视频/语音通话及群通话
                // Call pushes have their own ongoing notification and ringtone, so the ordinary
                // notification path is skipped.
                showCallNotification(msg)
                return
            }else if (msg.chatType == EnumChatType.SRV_VIDEO_INVITE.type || msg.chatType == EnumChatType.SRV_VOICE_INVITE.type){  //分享通话/邀请通话给群组
                // Invites get a notification with accept and decline buttons built separately.
                showInviteNotification(msg)
                return
            }else if (msg.chatType == EnumChatType.SRV_MEMBER_CALLING.type
                || msg.chatType == EnumChatType.SRV_MEMBER_REJECT.type ){
                // 有人接听或拒绝群组通话
                stopRingtone()
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(msg.toChatId.replace("u", "").replace("g", "").toInt())
                return
            }else if (msg.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type
                || msg.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type
                || msg.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type){
                // 其他个人视频/语音 未接、取消
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(msg.fromChatId.replace("u", "").toInt())
            }else if (msg.chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) {  // 会提示客户满意度评价，跳转到启动页
                intent = Intent(applicationContext, SplashActivity::class.java)
            }else if (!msg.isGroup){  //个人消息
                // A private message opens that user's chat page. CLEAR_TOP drops any pages stacked
                // above an existing chat page.
                intent = Intent(applicationContext, ActivityChatPage::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP  // 在新任务中打开，并移除其上层页面
                val bundle = Bundle()
                bundle.putString("KEY_CONTACT", msg.fromChatId.replace("u", ""))
                bundle.putString("KEY_CONTACT_NAME", msg.name)
                bundle.putString("KEY_CONTACT_ICON", msg.icon)
                bundle.putBoolean("KEY_CONTACT_IS_BLOCK", false)
                bundle.putBoolean("KEY_CONTACT_IS_CONTACT", msg.isContact)
                intent.putExtras(bundle)
            }else{  //群聊消息
                // A group message whose toChatId does not start with "g" keeps the start-page
                // intent.
                if(msg.toChatId.startsWith("g")){  // 群组消息跳转到群聊天
                    intent = Intent(applicationContext, ActivityGroupChatPage::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val bundle = Bundle()
                    bundle.putString("KEY_GROUP", msg.toChatId.replace("g", ""))
                    bundle.putString("KEY_GROUP_NAME", msg.name)
                    bundle.putString("KEY_GROUP_ICON", msg.icon)
                    intent.putExtras(bundle)
                }
            }
            // A satisfaction-survey push is shown only when the main screen is not running.
            if (MainActivity.isAlive) {  //检查apk是否在运行当中
                if(msg.chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type){  //推送消息为满意度
                    return
                }
            }
            // While any call screen is up, no message notification is posted, so it cannot cover
            // the call.
            if (ActivityZegoGroup.isVisible || ActivityZegoPrivate.isActive
                || ActivityCallIn.isCallActive || ActivityCallOut.callActive) {  //通话界面已存在
                return
            }
            // A request code taken from the current time, truncated to Int, keeps each
            // notification's PendingIntent separate, so FLAG_UPDATE_CURRENT does not rewrite the
            // extras of another chat's notification.
            val pendingIntent = PendingIntent.getActivity(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = UtilSavedSettings.notificationChannelId
            val channelName = channelId
            // The channel is created only once per id, and Android fixes a channel's sound and
            // vibration when it is created. The settings read below therefore apply only on first
            // creation, or after notificationChannelId changes.
            if(notificationManager.getNotificationChannel(channelId) == null){
                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.setShowBadge(true)  //显示图标
                notificationChannel.enableLights(true)  //显示灯
                notificationChannel.description = channelId
                if (UtilSavedSettings.isNotifyVibration) {  //声音和震动
                    // Values alternate off and on durations in milliseconds, starting with a 100
                    // ms delay.
                    notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                } else {
                    // A single zero entry means no vibration time, even though vibration is
                    // enabled further down.
                    notificationChannel.vibrationPattern = longArrayOf(0)
                }
                if (UtilSavedSettings.isNotifySound) {
                    // Plays the bundled message sound from the app's raw resources.
                    notificationChannel.setSound(Uri.parse("android.resource://${applicationContext.packageName}/${R.raw.message_notification}"), null)
                } else {
                    notificationChannel.setSound(null, null)
                }
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The content text is a format string from getContentStr, filled with the sender or
            // group name and then inviteName. Arguments beyond the format's placeholders are
            // ignored by String.format.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(appName)
                .setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.circle_masked))
                .setContentText(String.format(getContentStr(msg.chatType, msg.isContact, msg.isTag, msg.toChatId.startsWith("g")), msg.name, msg.inviteName))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            // These builder settings govern notifications on devices that do not use channels. On
            // channel-based devices the channel created above decides.
            if (UtilSavedSettings.isNotifyVibration) {  //通知声音和震动
                notificationBuilder.setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)  // 使用默认的振动模式
            } else {
                notificationBuilder.setVibrate(longArrayOf(0))
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS) // 打开默认的灯光
            }
            // An @ mention gets through even when notifications are switched off in settings.
            if (UtilSavedSettings.isNotificationEnabled || msg.isTag) {     // 接收新信息通知；接收新群通知；有人@你
                // This branch handles two cases: the user has turned off new-message alerts and
                // was not mentioned, or the push is a group join or dismissal. Inside it, only a
                // group join or dismissal with group-invite alerts on is shown. For example, an
                // unmentioned group text with new-message alerts off enters here, fails the inner
                // check and posts nothing.
                if ((!UtilSavedSettings.isNotifyNewMsg && !msg.isTag)
                    || msg.chatType == EnumChatType.SRV_GROUP_DEL.type
                    || msg.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                    if (UtilSavedSettings.isNotifyGroupInvite && msg.isGroup
                        && (msg.chatType == EnumChatType.SRV_GROUP_JOIN.type || msg.chatType == EnumChatType.SRV_GROUP_DEL.type)
                    ) {  // 接收新群通知且群活动
                        // This check compares against the group page's own open id, while the
                        // branches below use the open chat page ids.
                        if (ActivityGroupChatPage.currentChatId != msg.toChatId.replace("g", "")) {
                            // Uses the group number as the id, so a later push for this group
                            // replaces this notification.
                            notificationManager.notify(msg.toChatId.replace("g", "").toInt(), notificationBuilder.build())
                        }
                    }
                } else if (msg.isGroup) {
                    // No alert for a group whose chat page is currently open.
                    if (ActivityGroupChatPage.currentChatId != msg.toChatId.replace("g", "")) {
                        notificationManager.notify(msg.toChatId.replace("g", "").toInt(), notificationBuilder.build())
                    }
                } else {
                    // No alert for a private chat that is already open on screen. The sender's
                    // number is the id, so pushes from one person stack into one notification.
                    if (ActivityChatPage.currentChatId != msg.fromChatId.replace("u", "")) {
                        notificationManager.notify(msg.fromChatId.replace("u", "").toInt(), notificationBuilder.build())
                    }
                }
            }
        }
    }

    /**
     * Posts a group call invite with accept and decline buttons. It is skipped while the inviting
     * group's chat page is open or a call screen is active.
     */
    private fun showInviteNotification(pushFormat: HuaweiPushFormat) {
        if(ActivityGroupChatPage.currentChatId == pushFormat.toChatId.replace("g", "")){
            return
        }
        if (ActivityZegoGroup.isVisible || ActivityZegoPrivate.isActive ||
            ActivityCallIn.isCallActive || ActivityCallOut.callActive) {
            return
        }
        val notifyIntent = Intent(applicationContext, ActivityGroupChatPage::class.java)
        val extras = Bundle()
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Accept opens the group named by inviteId, not toChatId.
        extras.putString("KEY_GROUP", pushFormat.inviteId?.replace("g", ""))
        extras.putString("KEY_GROUP_NAME", pushFormat.name)
        extras.putString("KEY_GROUP_ICON", pushFormat.icon)
        notifyIntent.putExtras(extras)
        // Each invite notification gets its own request code, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of earlier invites.
        val acceptPendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Decline uses a PendingIntent built by ActivityHandleCall for the sender's id.
        val dismissPendingIntent = ActivityHandleCall.getDismissIntent(pushFormat.fromChatId, this)
        val customView = RemoteViews(this.packageName, R.layout.custom_notification)
        customView.setOnClickPendingIntent(R.id.btnAccept, acceptPendingIntent)
        customView.setOnClickPendingIntent(R.id.btnDecline, dismissPendingIntent)
        // Arguments are passed as inviteName, then name, the reverse of the order sendNotification
        // uses.
        customView.setTextViewText(R.id.txtTitle, String.format(getContentStr(pushFormat.chatType, pushFormat.isContact, pushFormat.isTag, true), pushFormat.inviteName, pushFormat.name))
        // The builder only records the channel id. The channel is created below, before notify,
        // which is the order posting needs.
        val notification = NotificationCompat.Builder(this, UtilSavedSettings.notificationChannelId)
            .setSmallIcon(R.drawable.push_small)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(customView)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = UtilSavedSettings.notificationChannelId
        val channelName = channelId
        // If this creates the shared message channel first, the channel gets no custom sound or
        // vibration pattern, because creation happens only once.
        if(notificationManager.getNotificationChannel(channelId) == null){
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setShowBadge(true)  //显示图标
            notificationChannel.enableLights(true)  //显示灯
            notificationChannel.description = channelId
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // inviteId must be present and numeric after "g" is removed, since it becomes the
        // notification id.
        notificationManager.notify(pushFormat.inviteId?.replace("g", "")?.toInt()!!, notification.build())
    }

    /**
     * Starts the looping call ringtone, schedules the ringtone timer, and posts an ongoing call
     * notification with accept and decline buttons. It is skipped entirely when the group's chat
     * page is open.
     */
    private fun showCallNotification(pushFormat: HuaweiPushFormat) {
        if(ActivityGroupChatPage.currentChatId == pushFormat.toChatId.replace("g", "")){
            return
        }
        // Private voice calls and group voice calls use the voice channel and voice tone. Every
        // other call type uses the video channel and video tone.
        var channelId = mChannelNameVideoCall
        if (pushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type || pushFormat.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {  // 普通语音通话或群语音通话
            channelId = mChannelNameVoiceCall
            mRingtoneURI = Uri.parse("android.resource://${application.packageName}/${R.raw.call_incoming_voice}")
        } else {
            mRingtoneURI = Uri.parse("android.resource://${application.packageName}/${R.raw.call_incoming_video}")
        }
        try {
            // The ringtone starts before the foreground check below, so it plays even when no
            // notification is posted.
            if(!getPlayer().isPlaying){
                getPlayer().start()
            }
            // Each call schedules the timer again.
            ringtoneTimerWorker()
        } catch (e: java.lang.IllegalStateException) {
            // Reached when the shared player was released earlier. It is released again and
            // replaced with a new looping player for the current tone.
            mMediaPlayer?.release()
            val mediaPlayer = MediaPlayer.create(applicationContext, mRingtoneURI)
            mediaPlayer.isLooping = true
            mediaPlayer.start()
            ringtoneTimerWorker()
            mMediaPlayer = mediaPlayer
        }
        // For a private call while the app is running and not paused, only the ringtone plays,
        // because the app's own screens handle the call.
        if (MainActivity.isAlive) {  //主页已运行
            if (pushFormat.toChatId.startsWith("u")) { //向个人推送视频/音频通话
                Log.e("BaseActivity.isPaused", BaseActivity.isPaused.toString())
                if (!BaseActivity.isPaused) {
                    // 应用在前台时不显示通知
                    return
                }
            }
        }
        // A private call opens the incoming-call screen. A group call opens the group chat page
        // with the call details.
        var notifyIntent = Intent(this, ActivityCallIn::class.java)
        val extras = Bundle()
        if (pushFormat.toChatId.startsWith("g")) {  // 群组通话推送消息
            notifyIntent = Intent(applicationContext, ActivityGroupChatPage::class.java)
            notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            extras.putString("KEY_GROUP", pushFormat.toChatId.replace("g", ""))
            extras.putString("KEY_GROUP_NAME", pushFormat.name)
            extras.putString("KEY_GROUP_ICON", pushFormat.icon)
            // Group voice calls arrive as the group call history type, so that type marks the call
            // as voice.
            extras.putBoolean("KEY_IS_VOICE_CALL", pushFormat.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type)
            extras.putString("KEY_INCOMING_CALL_ID", pushFormat.toChatId)
            notifyIntent.putExtras(extras)
        } else {  //个人通话
            extras.putBoolean("KEY_IS_VOICE_CALL", pushFormat.chatType == EnumChatType.SRV_VOICE_CALL.type)
            extras.putString("KEY_INCOMING_CALL_ID", pushFormat.fromChatId)
            notifyIntent.putExtras(extras)
        }
        // 绑定通知菜单的延迟意图：让其他应用程序能使用我们的应用程序权限代表自身执行预定的操作，而这里我们只是显示一个通知。
        // PendingIntent.FLAG_UPDATE_CURRENT 如果描述的 PendingIntent 已经存在，则保留它，但替换其额外数据
        // PendingIntent.FLAG_MUTABLE 标记：允许修改其中的 Intent。
        val acceptPendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val dismissPendingIntent = ActivityHandleCall.getDismissIntent(pushFormat.fromChatId, this)
        val customView = RemoteViews(this.packageName, R.layout.custom_notification)
        customView.setOnClickPendingIntent(R.id.btnAccept, acceptPendingIntent)
        customView.setOnClickPendingIntent(R.id.btnDecline, dismissPendingIntent)
        customView.setTextViewText(R.id.txtTitle, String.format(getContentStr(pushFormat.chatType, pushFormat.isContact, pushFormat.isTag, pushFormat.toChatId.startsWith("g")), pushFormat.name))
        // The id is the chat number: "g88" gives 88 for a group call, and "u12" gives 12 for a
        // private call. The cancel branches in sendNotification rebuild the same numbers.
        val notificationId =
            if(pushFormat.toChatId.startsWith("g")){
                extras.putString("KEY_INCOMING_CALL_ID", pushFormat.toChatId)
                pushFormat.toChatId.replace("g", "").toInt()
            }else{
                extras.putString("KEY_INCOMING_CALL_ID", pushFormat.fromChatId)
                pushFormat.fromChatId.replace("u", "").toInt()
            }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.push_small)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)  // set this notification as a call notification (used for DnD and such)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setDeleteIntent(createOnDismissedIntent(this, notificationId)) //通知被清除时的意图
            .setCustomContentView(customView)
            .setOngoing(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if(notificationManager.getNotificationChannel(channelId) == null){
            // Sound is switched off on call channels because the MediaPlayer already plays the
            // ringtone.
            val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setShowBadge(true)  //显示图标
            notificationChannel.enableLights(true)  //显示灯
            notificationChannel.description = channelId
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(notificationId, notification.build())
    }

    /**
     * The unique name with REPLACE keeps at most one pending timer. A new call restarts the
     * one-minute delay instead of adding a second worker.
     */
    private fun ringtoneTimerWorker() {
        val myWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(TimerWorker::class.java)
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext).beginUniqueWork("timer_ringtone", ExistingWorkPolicy.REPLACE, myWorkRequest as OneTimeWorkRequest).enqueue()
    }

    /**
     * The request code is the notification id, so each chat has one dismissal PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes its id extra.
     */
    private fun createOnDismissedIntent(context: Context, notificationId: Int): PendingIntent {
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtra("com.qy.hailiao.notificationId", notificationId)
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Creates the looping player from the current mRingtoneURI only when none exists. Otherwise it
     * returns the existing one, even if that player was released.
     */
    private fun getPlayer(): MediaPlayer {
        return if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(applicationContext, mRingtoneURI)
            mMediaPlayer!!.isLooping = true
            mMediaPlayer!!
        } else {
            mMediaPlayer!!
        }
    }

    /**
     * Picks the format string for the notification text. A mention overrides every type. Private
     * messages use a different text for contacts and strangers. Unknown types fall back to the
     * generic received text. The missed, cancelled and finished call types also stop the ringtone
     * as a side effect.
     */
    private fun getContentStr(type: String, isContact: Boolean, isTag: Boolean, isGroup: Boolean): String {
        Log.e("type", type)
        Log.e("isGroup", isGroup.toString())
        Log.e("isContact", isContact.toString())
        if (isTag) {
            Log.e("contentStr", applicationContext.getString(R.string.notification_group_tag))
            return applicationContext.getString(R.string.notification_group_tag)
        }
        if (type == EnumChatType.SRV_USER_SEND.type || type == EnumChatType.SRV_USER_FILE.type||
            type == EnumChatType.SRV_USER_AUDIO.type || type == EnumChatType.SRV_USER_VIDEO.type ||
            type == EnumChatType.SRV_USER_IMAGE.type ){
            if (isContact) {
                Log.e("contentStr", applicationContext.getString(R.string.notification_msg_received))
                return applicationContext.getString(R.string.notification_msg_received)
            }
            Log.e("contentStr", applicationContext.getString(R.string.notification_msg_received_stranger))
            return applicationContext.getString(R.string.notification_msg_received_stranger)
        }else if(type == EnumChatType.SRV_GROUP_SEND.type || type == EnumChatType.SRV_GROUP_AUDIO.type||
            type == EnumChatType.SRV_GROUP_FILE.type || type == EnumChatType.SRV_GROUP_VIDEO.type ||
            type == EnumChatType.SRV_GROUP_IMAGE.type){
            return applicationContext.getString(R.string.notification_msg_received)
        }else if(type == EnumChatType.SRV_GROUP_DEL.type){
            return applicationContext.getString(R.string.notification_group_dismiss)
        }else if(type == EnumChatType.SRV_GROUP_JOIN.type){
            return applicationContext.getString(R.string.notification_group_invite_content)
        }else if(type == EnumChatType.SRV_VIDEO_CALL.type){
            return applicationContext.getString(R.string.video_call_notification_msg)
        }else if(type == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type){
            return applicationContext.getString(R.string.video_call_group_video_call_start_format)
        }else if(type == EnumChatType.SRV_GROUP_CALL_HISTORY.type){
            return applicationContext.getString(R.string.video_call_group_voice_call_start_format)
        }else if(type == EnumChatType.SRV_VOICE_CALL.type){
            return applicationContext.getString(R.string.video_call_voice_notification_msg)
        }else if(type == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type
            || type == EnumChatType.SRV_CALL_CANCEL_HISTORY.type
            || type == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type){
            // Stopping the ringtone here means any path that formats a missed-call notification
            // also ends the ringing.
            stopRingtone()
            return applicationContext.getString(R.string.video_call_notification_miss_call)
        }else if(type == EnumChatType.SRV_VIDEO_INVITE.type){
            return applicationContext.getString(R.string.video_call_group_invite_video_format)
        }else if(type == EnumChatType.SRV_VOICE_INVITE.type){
            return applicationContext.getString(R.string.video_call_group_invite_voice_format)
        }else if(type == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type){
            stopRingtone()
            return applicationContext.getString(R.string.video_call_group_voice_call_end_format)
        }else if(type == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type){
            stopRingtone()
            return applicationContext.getString(R.string.video_call_group_video_call_end_format)
        }else if(type == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) {
            return applicationContext.getString(R.string.notification_service_survey)
        }else if(type == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type) {
            return  applicationContext.getString(R.string.group_live_start_format)
        }else if(type == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type) {
            return  applicationContext.getString(R.string.group_live_end_format)
        }else{
            return applicationContext.getString(R.string.notification_msg_received)
        }
    }

    /**
     * Acts as an allow list: a push type not named here is never shown. Nothing is shown while a
     * Zego private call screen is active or a Zego group call screen is visible.
     */
    private fun isShowNotify(type: String) : Boolean {
        return if (ActivityZegoPrivate.isActive || ActivityZegoGroup.isVisible) {
            false
        } else {
            (type == EnumChatType.SRV_USER_SEND.type || type == EnumChatType.SRV_USER_FILE.type
                    || type == EnumChatType.SRV_USER_AUDIO.type || type == EnumChatType.SRV_USER_IMAGE.type
                    || type == EnumChatType.SRV_USER_VIDEO.type || type == EnumChatType.SRV_GROUP_VIDEO.type
                    || type == EnumChatType.SRV_GROUP_SEND.type || type == EnumChatType.SRV_GROUP_AUDIO.type
                    || type == EnumChatType.SRV_GROUP_FILE.type || type == EnumChatType.SRV_GROUP_IMAGE.type
                    || type == EnumChatType.SRV_GROUP_DEL.type || type == EnumChatType.SRV_GROUP_JOIN.type
                    || type == EnumChatType.SRV_VIDEO_CALL.type || type == EnumChatType.SRV_VOICE_CALL.type
                    || type == EnumChatType.SRV_CALL_CANCEL_HISTORY.type || type == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type
                    || type == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type || type == EnumChatType.SRV_VOICE_INVITE.type
                    || type == EnumChatType.SRV_VIDEO_INVITE.type || type == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type
                    || type == EnumChatType.SRV_GROUP_CALL_HISTORY.type || type == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type
                    || type == EnumChatType.SRV_MEMBER_CALLING.type || type == EnumChatType.SRV_MEMBER_REJECT.type
                    || type == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type || type == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type
                    || type == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type || type == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type)
        }
    }

    /**
     * Sends the saved token with the device's Android id on the IO dispatcher. Each call creates a
     * new scope that nothing cancels or awaits.
     */
    private fun bindDeviceToken(){
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                AppGlobals.apiClient.bindDeviceToken(ModelDevice.androidId, UtilSavedSettings.pushToken)
            }
        }
    }

    /**
     * Registered as the delete intent of call notifications. It stops the shared ringtone no
     * matter which call's notification was cleared. The notification id is read only to log it.
     */
    class NotificationDismissedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent must carry extras. A missing id key reads as 0.
            val notificationId = intent.extras!!.getInt("com.qy.hailiao.notificationId")
            Log.e("DismissedReceive", notificationId.toString())
            stopRingtone()
        }
    }
}
