/*
 * Keeps one OkHttp WebSocket open to the chat server's /ws/im/echo endpoint and turns chat actions
 * into JSON requests sent over it. connect() opens the socket with login headers. Each outgoing
 * method builds a request object with a fresh UUID id and a target chat id, passes any text
 * through UtilAES.encrypt, serializes it with Gson and sends it. Incoming frames go to onMessage,
 * which parses them into ModelMessage, passes them by chatType to up to three registered
 * callbacks, and answers with an auth request when the server asks for one. When the current
 * socket fails, a reconnect is scheduled unless cancel() was called, and status records the last
 * lifecycle event.
 */
package com.py.hichat.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestAuth
import com.py.hichat.websocket.request.RequestMsgEdit
import com.py.hichat.websocket.request.RequestMsgRead
import com.py.hichat.websocket.request.RequestUseSend
import com.py.hichat.websocket.response.HistoryItem
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The class is its own listener: the instance given to newWebSocket receives the events of every
 * socket it creates, reconnect attempts included. For that reason onClosing, onClosed and
 * onFailure compare their socket argument with the webSocket field before changing state.
 */
class UtilWebSocket : WebSocketListener() {

    /**
     * Holds the socket most recently created by connect() or reConnect(). Every send method does
     * nothing while this is null, that is, before the first connect(). close() and cancel() do not
     * reset it.
     */
    private var webSocket: WebSocket? = null
    /**
     * Null until connect() runs. It then becomes Connecting in connect() and Open in onOpen.
     * Closing and Closed are set only for the current socket, and Canceled is set on any failure.
     */
    var status: ConnectStatus? = null
        private set

    /**
     * Set by cancel() and cleared by connect(). It is read on OkHttp's callback thread in
     * onFailure and on the main thread inside the delayed reconnect, which is why it is volatile.
     */
    @Volatile
    private var canceled = false


    /**     增加自动重连 */
    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Opens a new socket after starting a normal close (code 1000) of any previous one. The URL is
     * rebuilt from UtilSavedSettings.baseAPI on each call. The Authorization header is tokenHead
     * concatenated with token, the same value auth() sends later.
     */
    fun connect() {
        Log.i("connect", "connect: " + ModelDevice.androidId)
        // Also updates the shared wsUrl that log() prints for every outgoing request.
        wsUrl = UtilSavedSettings.baseAPI + "/ws/im/echo"
        val request: Request = Request.Builder()
            .addHeader("Authorization", LoginInfoData.tokenHead + LoginInfoData.token)
            .addHeader("device-id", ModelDevice.androidId)
            .addHeader("loginType", "USER")
            .addHeader("Origin", "file://")
            .addHeader("Connection", "Upgrade")
            .addHeader("Upgrade", "websocket")
            .url(wsUrl!!)
            .build()
        // Cleared before the new socket is created, so a failure of this socket can schedule
        // reConnect again even after an earlier cancel().
        canceled = false
        // The old socket's later onClosing and onClosed events are ignored once the field points
        // at the socket created on the next line.
        webSocket?.close(1000, null)
        webSocket = client.newWebSocket(request, this)
        client.connectionPool.evictAll()
        status = ConnectStatus.Connecting
    }

    /**     重连 */
    private fun reConnect() {
        // Waits 2000 ms on the main looper, then reopens with the failed socket's own Request, so
        // the URL and headers are those captured by the last connect(). The canceled check runs
        // when the delay ends, so a cancel() during the wait stops the attempt.
        Handler(Looper.getMainLooper()).postDelayed({
            if (webSocket != null && !canceled) {
                // Replacing the field makes the new socket current. If it also fails, it passes
                // the identity check in onFailure and schedules the next retry.
                webSocket = client.newWebSocket(webSocket!!.request(), this@UtilWebSocket)
            }
        }, 2000)
    }

    /**     编辑信息 */
    fun editMsg(chatId: String, msg: String, msgId: String) {
        if (webSocket != null) {
            val edit = RequestMsgEdit()
            edit.id = UUID.randomUUID().toString()
            // Normalizes number-like ids: "12.0" becomes "u12". Every ".0" in the string is
            // removed, not only a trailing one.
            edit.toChatId = "u" + chatId.replace(".0", "")
            edit.text = UtilAES.encrypt(msg)
            edit.targetId = msgId
            val clientMsg = Gson().toJson(edit)
            log("CLI_CHAT_EDIT： " + clientMsg)
            webSocket!!.send(clientMsg)
        }
    }

    /**     回复信息 */
    fun replyMsg(chatId: String, msg: String, msgId: String) {
        // Sends an ordinary user text like sendMsg, plus replyHistoryId pointing at the message
        // being answered.
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_USER_SEND.type
            send.id = UUID.randomUUID().toString()
            send.toChatId = "u" + chatId.replace(".0", "")
            send.text = UtilAES.encrypt(msg)
            send.replyHistoryId = msgId
            val clientMsg = Gson().toJson(send)
            log("CLI_USER_SEND： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /**     编辑群聊信息 */
    fun editGroupMsg(chatId: String, msg: String, msgId: String) {
        // Same as editMsg, but the target chat gets the "g" group prefix.
        if (webSocket != null) {
            val edit = RequestMsgEdit()
            edit.id = UUID.randomUUID().toString()
            edit.toChatId = "g" + chatId.replace(".0", "")
            edit.text = UtilAES.encrypt(msg)
            edit.targetId = msgId
            val clientMsg = Gson().toJson(edit)
            log("CLI_CHAT_EDIT： " + clientMsg)
            webSocket!!.send(clientMsg)
        }
    }

    /**     回复群聊信息 */
    fun replyGroupMsg(chatId: String, msg: String, msgId: String, tagList: ArrayList<String>) {
        // Group reply: replyGroupMsg with the "g" prefix, plus the tagList entries appended to
        // targetArray. It relies on a new RequestUseSend already having a non-null targetArray.
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_GROUP_SEND.type
            send.id = UUID.randomUUID().toString()
            send.toChatId = "g" + chatId.replace(".0", "")
            send.text = UtilAES.encrypt(msg)
            send.replyHistoryId = msgId
            send.targetArray.addAll(tagList)
            val clientMsg = Gson().toJson(send)
            log("CLI_GROUP_SEND： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /**     发送文本信息 */
    fun userSend(chatId: String, text: String) {
        // This and the other one-line senders only choose the chatType; sendMsg and sendGroupMsg
        // do the addressing, encryption and sending.
        sendMsg(chatId, text, EnumChatType.CLI_USER_SEND.type)
    }

    /**     发送群聊文本 */
    fun groupSend(chatId: String, text: String, tagList: ArrayList<String>) {
        sendGroupMsg(chatId, text, EnumChatType.CLI_GROUP_SEND.type, tagList)
    }

    /**     发送单聊超链接文本 */
    fun userSendLink(chatId: String, text: String) {
        // Same path as userSend, but the user invitation-link chatType marks the text as a link.
        sendMsg(chatId, text, EnumChatType.CLI_USER_GROUP_INVITATION_LINK.type)
    }

    /**     发送群聊超链接文本 */
    fun groupSendLink(chatId: String, text: String, tagList: ArrayList<String>) {
        sendGroupMsg(chatId, text, EnumChatType.CLI_GROUP_INVITATION_LINK.type, tagList)
    }

    /**     发送个人枚举卡片 */
    fun sendCard(uid: String, chatId: String) {
        // Shares a user's contact card. uid goes into targetId and the recipient into toChatId,
        // both with the "u" prefix; uid "7.0" and chatId "9" give "u7" and "u9". RequestMsgRead
        // carries it, and no text is sent.
        if (webSocket != null) {
            val send = RequestMsgRead()
            send.chatType = EnumChatType.CLI_CONTACT_CARD.type
            send.id = UUID.randomUUID().toString()
            send.targetId = "u$uid".replace(".0", "")
            send.toChatId = "u$chatId".replace(".0", "")
            val clientMsg = Gson().toJson(send)
            log("CLI_CONTACT_CARD：$clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 上报消息已读 */
    fun msgRead(msgId: String, chatId: String) {
        // Reports msgId as read in chatId. Unlike the send methods, chatId is used exactly as
        // given, so the caller must supply any prefix. No chatType is assigned here.
        if (webSocket != null) {
            val listIds = ArrayList<String>()
            listIds.add(msgId)
            val send = RequestMsgRead()
            send.id = UUID.randomUUID().toString()
            send.targetId = msgId
            send.toChatId = chatId
            val clientMsg = Gson().toJson(send)
            log("CLI_MSG_READ：$clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送音频 */
    fun userAudio(toChatId: String, fileUrl: String) {
        // Audio is sent like text: the file URL is encrypted into text and tagged with the user
        // audio type.
        sendMsg(toChatId, fileUrl, EnumChatType.CLI_USER_AUDIO.type)
    }

    /** 发送文件 */
    fun userDocument(toChatId: String, fileUrl: String, size: String) {
        // File message. The URL is encrypted into text, while size goes into fileSize unencrypted.
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_USER_FILE.type
            send.id = UUID.randomUUID().toString()
            send.fileSize = size
            send.toChatId = "u" + toChatId.replace(".0", "")
            send.text = UtilAES.encrypt(fileUrl)
            val clientMsg = Gson().toJson(send)
            log("CLI_USER_FILE： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送视频 */
    fun userVideo(toChatId: String, seconds: Int, firstScreenLink: String, videoLink: String) {
        // Video message. Only videoLink is encrypted; seconds and firstScreenLink are sent as
        // given.
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_USER_VIDEO.type
            send.id = UUID.randomUUID().toString()
            send.videoSeconds = seconds
            send.firstScreen = firstScreenLink
            send.toChatId = "u" + toChatId.replace(".0", "")
            send.text = UtilAES.encrypt(videoLink)
            val clientMsg = Gson().toJson(send)
            log("CLI_USER_VIDEO： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送群聊文件 */
    fun groupDocument(toChatId: String, fileUrl: String, size: String) {
        // Group version of userDocument, addressed with "g".
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_GROUP_FILE.type
            send.id = UUID.randomUUID().toString()
            send.fileSize = size
            send.toChatId = "g" + toChatId.replace(".0", "")
            send.text = UtilAES.encrypt(fileUrl)
            val clientMsg = Gson().toJson(send)
            log("CLI_GROUP_FILE： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送群聊视频 */
    fun groupVideo(toChatId: String, seconds: Int, firstScreenLink: String, videoLink: String) {
        // Group version of userVideo, addressed with "g".
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_GROUP_VIDEO.type
            send.id = UUID.randomUUID().toString()
            send.videoSeconds = seconds
            send.firstScreen = firstScreenLink
            send.toChatId = "g" + toChatId.replace(".0", "")
            send.text = UtilAES.encrypt(videoLink)
            val clientMsg = Gson().toJson(send)
            log("CLI_GROUP_VIDEO： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送群聊音频 */
    fun groupAudio(toChatId: String, fileUrl: String) {
        // Passes null for tagList, so nothing is added to targetArray.
        sendGroupMsg(toChatId, fileUrl, EnumChatType.CLI_GROUP_AUDIO.type, null)
    }

    /** 发送单聊图片 */
    fun userImage(toChatId: String, fileUrl: String) {
        sendMsg(toChatId, fileUrl, EnumChatType.CLI_USER_IMAGE.type)
    }

    /** 发送单聊键盘GIF */
    fun userKeyboardGif(toChatId: String, fileUrl: String) {
        // Sent with the same image chatType as userImage; only the URL passed in differs.
        sendMsg(toChatId, fileUrl, EnumChatType.CLI_USER_IMAGE.type)
    }

    /** 发送群聊图片 */
    fun groupImage(toChatId: String, fileUrl: String) {
        sendGroupMsg(toChatId, fileUrl, EnumChatType.CLI_GROUP_IMAGE.type, null)
    }

    /** 发送群聊键盘GIF */
    fun groupKeyboardGif(toChatId: String, fileUrl: String) {
        // Uses the group image chatType, exactly like groupImage.
        sendGroupMsg(toChatId, fileUrl, EnumChatType.CLI_GROUP_IMAGE.type, null)
    }

    fun getRecentChat() {
    }

    /** 发送单聊文本信息 */
    private fun sendMsg(chatId: String, msg: String, msgType: String) {
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = msgType
            send.id = UUID.randomUUID().toString()
            send.toChatId = "u" + chatId.replace(".0", "")
            send.text = UtilAES.encrypt(msg)
            val clientMsg = Gson().toJson(send)
            log("$msgType： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送群聊文本信息 */
    private fun sendGroupMsg(chatId: String, msg: String, msgType: String, tagList: ArrayList<String>?) {
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = msgType
            send.id = UUID.randomUUID().toString()
            send.toChatId = "g" + chatId.replace(".0", "")
            send.text = UtilAES.encrypt(msg)
            if (tagList != null) {
                send.targetArray.addAll(tagList)
            }
            val clientMsg = Gson().toJson(send)
            log("$msgType： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /**     语音通话接听 */
    fun userRingAnswer(chatId: String) {
        // Call signalling goes through sendCall, so chatId must already be in the server's form.
        sendCall(chatId, EnumChatType.CLI_RINGS_ANSWER.type, "")
    }

    /** 视频通话 */
    fun userVideoCall(chatId: String) {
        sendCall(chatId, EnumChatType.CLI_VIDEO_CALL.type, "")
    }

    /** 语音通话 */
    fun userVoiceCall(chatId: String) {
        sendCall(chatId, EnumChatType.CLI_VOICE_CALL.type, "")
    }

    /** 群聊历史 */
    fun groupCallHistory(chatId: String, chatType: String) {
        // The caller chooses the history chatType.
        sendCall(chatId, chatType, "")
    }

    /** 挂机 */
    fun userRingOff(chatId: String) {
        sendCall(chatId, EnumChatType.CLI_RINGS_OFF.type, "")
    }

    /** 忙线 */
    fun userRingBusy(chatId: String) {
        sendCall(chatId, EnumChatType.CLI_RINGS_BUSY.type, "")
    }

    /**     通话拒绝接听 */
    fun userDeny(chatId: String) {
        sendCall(chatId, EnumChatType.CLI_MEMBER_DENY.type, "")
    }

    /** 调用群聊人 */
    fun memberCalling() {
        // Sends with an empty toChatId and an encrypted empty text.
        sendCall("", EnumChatType.CLI_MEMBER_CALLING.type, "")
    }

    /** 群聊邀请未入群用户 */
    fun inviteUser(inviteId: String, groupId: String, msgType: String) {
        // Invites inviteId into groupId. Both ids go out unchanged, with the group in forChatId,
        // no text field set, and msgType chosen by the caller.
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = msgType
            send.id = UUID.randomUUID().toString()
            send.toChatId = inviteId
            send.forChatId = groupId
            val clientMsg = Gson().toJson(send)
            log("$msgType： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /**
     * Hangs up one member of a group call. Prefixes are added without ".0" stripping: memberId "5"
     * and groupId "3" give targetId "u5" and toChatId "g3".
     */
    fun endMemberCall(groupId: String, memberId: String) {
        if (webSocket != null) {
            val send = RequestMsgRead()
            send.chatType = EnumChatType.CLI_GROUP_HANG_UP.type
            send.id = UUID.randomUUID().toString()
            send.targetId = "u$memberId"
            send.toChatId = "g$groupId"
            val clientMsg = Gson().toJson(send)
            log("CLI_GROUP_HANG_UP： " + clientMsg)
            webSocket!!.send(clientMsg)
        }
    }

    /** 发送通话消息 */
    private fun sendCall(chatId: String, msgType: String, sendText: String) {
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = msgType
            send.id = UUID.randomUUID().toString()
            send.toChatId = chatId
            send.text = UtilAES.encrypt(sendText)
            val clientMsg = Gson().toJson(send)
            log("$msgType： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }

    /** 通话结束之后，更新通话记录，发给对方通话时长 */
    fun sendCallHistory(chatId: String, msgType: String, timeStr: String) {
        sendCall(chatId, msgType, timeStr)
    }

    /**
     * Aborts the current socket at once and discards queued frames. canceled is set first, so any
     * onFailure that follows does not schedule reConnect.
     */
    fun cancel() {
        if (webSocket != null) {
            canceled = true
            webSocket!!.cancel()
        }
    }

    /**
     * Starts a graceful close with code 1000. canceled stays false, so if this socket then reports
     * onFailure instead of onClosed, a reconnect is still scheduled.
     */
    fun close() {
        if (webSocket != null) {
            webSocket!!.close(1000, null)
        }
    }

    /**
     * Runs on OkHttp's background thread, so callbacks must switch to the main thread before
     * touching UI.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        log("onOpen " + response.body)
        status = ConnectStatus.Open
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack!!.onOpen()
        }
    }

    /**
     * Parses each frame into ModelMessage, then hands it to mSocketIOCallBack twice, as the object
     * and as raw text. Selected types are delivered a third time as HistoryItem. The global and
     * contact callbacks get only specific types. Any exception, from a JSON error or from a
     * callback, is caught and logged so the listener keeps running.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        logResponse("onMessage: $text")

        try {
            val modelMessage: ModelMessage = Gson().fromJson(text, ModelMessage::class.java)
            if (mSocketIOCallBack != null) {
                mSocketIOCallBack!!.onMessage(modelMessage)
                mSocketIOCallBack!!.onMessage(text)
                // For these server chatTypes the same JSON is parsed again as HistoryItem and
                // passed to the third onMessage overload, after the other two calls.
                if (modelMessage.chatType == EnumChatType.SRV_USER_SEND.type || modelMessage.chatType == EnumChatType.SRV_USER_FILE.type || modelMessage.chatType == EnumChatType.SRV_USER_AUDIO.type || modelMessage.chatType == EnumChatType.SRV_USER_VIDEO.type || modelMessage.chatType == EnumChatType.SRV_USER_IMAGE.type || modelMessage.chatType == EnumChatType.SRV_GROUP_SEND.type || modelMessage.chatType == EnumChatType.SRV_GROUP_FILE.type || modelMessage.chatType == EnumChatType.SRV_GROUP_IMAGE.type || modelMessage.chatType == EnumChatType.SRV_GROUP_AUDIO.type || modelMessage.chatType == EnumChatType.SRV_GROUP_VIDEO.type || modelMessage.chatType == EnumChatType.SRV_CHAT_EDIT.type || modelMessage.chatType == EnumChatType.SRV_GROUP_JOIN.type || modelMessage.chatType == EnumChatType.SRV_GROUP_DEL.type || modelMessage.chatType == EnumChatType.SRV_CHAT_PIN.type || modelMessage.chatType == EnumChatType.SRV_CHAT_UNPIN.type || modelMessage.chatType == EnumChatType.SRV_GROUP_DISABLE_WORD.type || modelMessage.chatType == EnumChatType.SRV_GROUP_BAN_POST.type || modelMessage.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_ADMIN_CHANGE.type || modelMessage.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_VIDEO_CALL.type || modelMessage.chatType == EnumChatType.SRV_VOICE_CALL.type || modelMessage.chatType == EnumChatType.SRV_RINGS_ANSWER.type || modelMessage.chatType == EnumChatType.SRV_RINGS_OFF.type || modelMessage.chatType == EnumChatType.SRV_RINGS_BUSY.type || modelMessage.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_CALL_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_VIDEO_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type || modelMessage.chatType == EnumChatType.SRV_MEMBER_CALLING.type || modelMessage.chatType == EnumChatType.SRV_MEMBER_REJECT.type || modelMessage.chatType == EnumChatType.SRV_GROUP_HANG_UP.type ||modelMessage.chatType == EnumChatType.SRV_CONTACT_CARD.type||modelMessage.chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type || modelMessage.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type || modelMessage.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type|| modelMessage.chatType == EnumChatType.SRV_EDIT_CONTACT.type||modelMessage.chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type||modelMessage.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type||modelMessage.chatType == EnumChatType.SRV_GROUP_INVITATION.type||modelMessage.chatType == EnumChatType.SRV_CHAT_ALL_DEL.type) {
                    val item: HistoryItem = Gson().fromJson(text, HistoryItem::class.java)
                    Log.e("mSocketIOCallBack", mSocketIOCallBack!!::class.java.name)
                    mSocketIOCallBack!!.onMessage(item)
                }
            }
            if (mGlobalWebSocketCallBack != null) {

                // An incoming rating request or call sets callOff false before the global callback
                // runs, and SRV_RINGS_OFF sets it true. callOff changes only while a global
                // callback is registered.
                if (modelMessage.chatType == EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type) {
                    LoginInfoData.callOff = false
                    mGlobalWebSocketCallBack!!.showServiceSurveyDialog(text)
                }
                if (modelMessage.chatType == EnumChatType.SRV_VIDEO_CALL.type || modelMessage.chatType == EnumChatType.SRV_VOICE_CALL.type) {
                    LoginInfoData.callOff = false
                    mGlobalWebSocketCallBack!!.toAnswerActivity(text)
                }
                if(modelMessage.chatType == EnumChatType.SRV_RINGS_OFF.type){
                    LoginInfoData.callOff = true
                }
            }
            if(mContactWebSocketCallBack!=null){
                // Only contact edits reach the contact callback, which gets no frame data.
                if (modelMessage.chatType == EnumChatType.SRV_EDIT_CONTACT.type){
                    mContactWebSocketCallBack!!.reloadContactList()
                }
            }
            Log.e("message.chatType", modelMessage.chatType)

            // && binds tighter than ||, so the need-auth text check applies only to SRV_ERROR_MSG,
            // while SRV_NEED_AUTH alone triggers auth().
            if (modelMessage.chatType == EnumChatType.SRV_NEED_AUTH.type || modelMessage.chatType == EnumChatType.SRV_ERROR_MSG.type && modelMessage.text == UtilErrorCode.MESSAGE_NEED_AUTH.code.toString()) {
                auth()
            }
        } catch (e: Exception) {
            logResponse("parse message error: $e")
            e.printStackTrace()
        }

    }

    /**
     * Rereads the token from LoginInfoData when it is called, so it sends the current token even
     * on a socket reopened by reConnect with the older headers.
     */
    private fun auth() {
        if (webSocket != null) {
            val send = RequestAuth()
            send.id = UUID.randomUUID().toString()
            send.token = LoginInfoData.tokenHead + LoginInfoData.token
            val clientMsg = Gson().toJson(send)
            log("CLI_AUTH： $clientMsg")
            webSocket!!.send(clientMsg)
        }
    }


    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        // Events from a replaced socket, such as the one closed in connect(), are dropped so they
        // cannot overwrite the new socket's status.
        if (webSocket !== this.webSocket) return
        status = ConnectStatus.Closing
        log("onClosing")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        log("onClosed")
        // The log line runs for every socket, but status and onClose change only for the current
        // one.
        if (webSocket !== this.webSocket) return
        status = ConnectStatus.Closed
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack!!.onClose()
        }
    }

    /**
     * Sets status to Canceled for any failing socket, even a superseded one, and reports
     * onConnectError before deciding on a retry.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        log("onFailure: " + t.message)
        t.printStackTrace()
        status = ConnectStatus.Canceled
        if (mSocketIOCallBack != null) {
            mSocketIOCallBack!!.onConnectError(t)
        }
        // Every failure of the current socket schedules another attempt, unless cancel() was
        // called, and that attempt reports back here if it fails too. Retries therefore repeat
        // every 2 s until one opens, and status stays Canceled meanwhile.
        if (!canceled && webSocket === this.webSocket) {
            reConnect()
        }
    }

    /**
     * Each slot holds at most one listener; a later set call replaces the earlier one.
     */
    private var mSocketIOCallBack: WebSocketCallBack? = null
    private var mGlobalWebSocketCallBack: GlobalWebSocketCallBack? = null
    private var mContactWebSocketCallBack: ContactWebSocketCallBack? = null
    fun setSocketIOCallBack(callBack: WebSocketCallBack?) {
        Log.e("callBack", callBack!!.javaClass.name)
        mSocketIOCallBack = callBack
    }

    /**
     * Receives lifecycle events and frames. For one frame the order is onMessage(ModelMessage),
     * onMessage(String), then possibly onMessage(HistoryItem).
     */
    interface WebSocketCallBack {
        fun onOpen()

        fun onMessage(text: String)

        fun onMessage(message: ModelMessage)

        fun onMessage(message: HistoryItem)

        fun onClose()

        fun onConnectError(t: Throwable)
    }

    /**
     * Logs the endpoint and the serialized request. Text fields are already encrypted, but ids,
     * sizes and links such as firstScreen appear as sent.
     */
    private fun log(clientMsg: String?) {
        Log.v("wsUrl", wsUrl!!)
        if (clientMsg != null) {
            Log.v("log", clientMsg)
        } else {
            Log.v("clientMsg", "clientMsg null")
        }
    }

    /**
     * Logs incoming frames and parse errors at info level under a single tag.
     */
    private fun logResponse(serverMsg: String?) {
        if (serverMsg != null) {
            Log.i("webSocket ", serverMsg)
        } else {
            Log.i("webSocket ", "webSocket Response null")
        }
    }

    /**
     * Canceled is set by onFailure for every failure, not only after cancel().
     */
    enum class ConnectStatus {
        Connecting, Open, Closing, Closed, Canceled
    }

    fun setGlobalWebSocketCallBack(callBack: GlobalWebSocketCallBack) {
        Log.e("callBack", callBack.javaClass.name)
        mGlobalWebSocketCallBack = callBack
    }
    fun setContactWebSocketCallBack(callBack: ContactWebSocketCallBack) {
        Log.e("callBack", callBack.javaClass.name)
        mContactWebSocketCallBack = callBack
    }

    /**
     * Receives the raw frame text for customer-service rating requests and for incoming voice or
     * video calls.
     */
    interface GlobalWebSocketCallBack {
        fun showServiceSurveyDialog(text: String)

        fun toAnswerActivity(text: String)
    }

    /**
     * Called only for SRV_EDIT_CONTACT frames.
     */
    interface ContactWebSocketCallBack {
        fun reloadContactList()
    }

    companion object {
        @JvmField var instance: UtilWebSocket? = null

        /**
         * 获取一个 [UtilWebSocket] 单例.
         */
        fun getInstance(): UtilWebSocket {
            // Creates the shared instance on first call. instance is also a public field that can
            // be assigned directly.
            if (instance == null) {
                synchronized(UtilWebSocket::class.java) { instance = UtilWebSocket() }
            }
            return instance!!
        }

        /**
         * Set from baseAPI when the companion initializes and set again on every connect().
         */
        private var wsUrl: String? = UtilSavedSettings.baseAPI + "/ws/im/echo"
    }
}
