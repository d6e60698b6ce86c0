/*
 * Manages the chat WebSocket. connect opens it through an OkHttp client with auth and device
 * headers, the listener overrides keep a numeric state code and pass incoming frames to registered
 * listeners on the main thread, and the send methods fill a request object, serialize it with Gson
 * and write it to the current socket. Listeners are registered under a string tag and held weakly.
 * A failure schedules DelayedReconnect, and each open sends CLI_AUTH. Most senders call
 * ensureConnected first, and all of them skip sending when no socket exists.
 */
package app.util5

import app.support.CommonUtils
import app.chat.history.ChatHistoryAdapter
import com.google.gson.Gson
import com.py.hichat.HiChatApplication
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.ForwardMessage
import com.py.hichat.websocket.request.ForwardObdeLor
import com.py.hichat.websocket.request.RequestAuth
import com.py.hichat.websocket.request.RequestMsgRead
import com.py.hichat.websocket.request.Feedback
import com.py.hichat.websocket.request.RequestUseSend
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

class WebSocketManager : WebSocketListener() {
    /**
     * Current socket: set by connect, onOpen and DelayedReconnect, and null before the first
     * connect.
     */
    var webSocket: WebSocket? = null
    /**
     * Status code written by the callbacks below: 1 in connect, 2 in onOpen, 4 in onClosed, 5 in
     * onFailure. 0 means it was never set, which ensureConnected treats separately.
     */
    var state: Int = 0

    /**
     * Gets the raw text of every frame on the main thread, before the tagged listeners get it.
     */
    var listener: StatusCallback? = null
    // The contact list page while it is shown (ContactListFragment sets it in onResume).
    var contactCallback: ContactSocketCallback? = null
    /**
     * Tagged listeners are held through WeakReference, so registering does not keep a screen
     * alive. Entries whose referent was collected are skipped during dispatch but stay in the map.
     * LinkedHashMap keeps dispatch in registration order.
     */
    val callbacks = LinkedHashMap<String, WeakReference<ChatEventListener>>()
    var reconnectListener: ChatHistoryAdapter? = null

    val client: OkHttpClient

    /**
     * The first registration for a tag wins. Later calls with the same tag are ignored until
     * removeCallback drops it, even if the earlier listener was already collected.
     */
    fun addCallback(classNameTag: String, callBack: ChatEventListener) {
        if (!this.callbacks.containsKey(classNameTag)) {
            this.callbacks[classNameTag] = WeakReference(callBack)
        }
    }

    /**
     * Sent from onOpen and when the server asks with SRV_NEED_AUTH. The token is prefixed with its
     * head, matching the Authorization header built in connect.
     */
    fun sendAuth() {
        val webSocket = this.webSocket
        if (webSocket != null) {
            val auth = RequestAuth()
            auth.id = UUID.randomUUID().toString()
            auth.token = "${LoginInfoData.tokenHead}${LoginInfoData.token}"
            val jsonString = Gson().toJson(auth)
            logMessage("CLI_AUTH： $jsonString")
            webSocket.send(jsonString)
        }
    }

    /**
     * Without a socket it launches LoadHistoryTask on the main scope and stops. With one, it
     * launches SyncChatTask unless the mapped state is 1 or 2. Neither path opens a socket here.
     */
    fun ensureConnected() {
        val stateTag = when (this.state) {
            1 -> "Connecting"
            2 -> "Open"
            3 -> "Closing"
            4 -> "Closed"
            5 -> "Canceled"
            else -> "null"
        }

        val statusMsg = "Socket status: $stateTag"
        if (this.webSocket == null) {
            MainScope().launch { LoadHistoryTask(this@WebSocketManager).execute() }
            return
        }

        // 0 means no status has been set yet
        val socketState = if (this.state == 0) -1 else EnumMappingTable.mapping[this.state - 1]
        // Only mapped values 1 and 2 skip the sync; the unset -1 and any other value launch
        // SyncChatTask.
        val isConnecting = socketState == 1 || socketState == 2
        if (!isConnecting) {
            MainScope().launch { SyncChatTask(this@WebSocketManager).execute() }
        }
    }

    /**
     * Pings every 30 seconds keep the connection alive, and OkHttp fails the socket through
     * onFailure when a pong doesn't arrive in time.
     */
    init {
        client = OkHttpClient.Builder()
            .pingInterval(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Opens a new socket with auth and device headers, then closes idle pooled connections. state
     * is set to 1 before the socket opens, so that its onOpen (2) comes after it.
     */
    fun connect() {
        val str = "connect: ${ModelDevice.androidId}"
        val builder = Request.Builder()
        // The upgrade request carries the same token format as sendAuth, so the handshake carries
        // credentials as well.
        builder.addHeader("Authorization", "${LoginInfoData.tokenHead}${LoginInfoData.token}")
        builder.addHeader("device-id", ModelDevice.androidId)
        builder.addHeader("loginType", "USER")
        builder.addHeader("Origin", "file://")
        builder.addHeader("Connection", "Upgrade")
        builder.addHeader("Upgrade", "websocket")
        builder.addHeader("X-Device-Type", "4")
        builder.addHeader("X-Version", "3.8.3a")
        builder.addHeader("X-Hc-Uid", ModelDevice.androidId)
        builder.addHeader("Accept-Language", UtilSavedSettings.locale2)
        builder.addHeader("X-System-Language", AppGlobals.localeTag)
        builder.url(CommonUtils.echoUrl)
        val request = builder.build()
        this.state = 1
        // newWebSocket returns at once and connects in the background; onOpen or onFailure later
        // reports the outcome on OkHttp's thread.
        this.webSocket = this.client.newWebSocket(request, this)
        // Close pooled connections that carry no calls
        this.client.connectionPool.evictAll()
    }

    /**
     * Forwards the listed history ids to the listed chats in a single frame tagged with a fresh
     * UUID.
     */
    fun sendForwardMessage(chatType: String, historyIdList: ArrayList<String>, toChatIdList: ArrayList<String>) {
        ensureConnected()
        val forward = ForwardMessage(historyIdList, toChatIdList)
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = chatType
            send.id = UUID.randomUUID().toString()
            send.forwardMessage = forward
            val jsonString = Gson().toJson(send)
            logMessage("sendBroadcast： $jsonString")
            webSocket.send(jsonString)
        }
    }

    /**
     * Builds the same frame shape as sendForwardMessage, carrying the ids in forwardObdeLor
     * instead of forwardMessage.
     */
    fun sendForwardObdeLor(chatType: String, odfIdList: ArrayList<String>, toChatIdList: ArrayList<String>) {
        ensureConnected()
        val forward = ForwardObdeLor(odfIdList, toChatIdList)
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = chatType
            send.id = UUID.randomUUID().toString()
            send.forwardObdeLor = forward
            val jsonString = Gson().toJson(send)
            logMessage("sendBroadcast： $jsonString")
            webSocket.send(jsonString)
        }
    }

    /**
     * A read receipt is sent only while the application is in the foreground. It names the message
     * in targetId and its chat in toChatId.
     */
    fun sendMessageRead(msgId: String, chatId: String) {
        val application = HiChatApplication.instance
        val isLoggedIn = application.isInForeground
        if (isLoggedIn) {
            val webSocket = this.webSocket
            if (webSocket != null) {
                val readIds = ArrayList<String>()
                readIds.add(msgId)
                val read = RequestMsgRead()
                read.id = UUID.randomUUID().toString()
                read.targetId = msgId
                read.toChatId = chatId
                val jsonString = Gson().toJson(read)
                logMessage("CLI_MSG_READ：$jsonString")
                webSocket.send(jsonString)
            }
        }
    }

    /** Tells the server that the reply to this feedback was read (CLI_MSG_READ with the feedback). */
    fun sendFeedbackRead(feedbackId: String) {
        // Unlike most senders it skips ensureConnected; without a socket the receipt is built and
        // dropped.
        val read = RequestMsgRead()
        read.id = UUID.randomUUID().toString()
        read.feedback = Feedback(feedbackId)
        val jsonString = Gson().toJson(read)
        logMessage("CLI_MSG_READ：$jsonString")
        webSocket?.send(jsonString)
    }

    /**
     * OkHttp calls this off the main thread, so the refresh is posted to the main scope. Looping
     * over a copy of the entries lets a listener add or remove callbacks inside onRefresh without
     * a ConcurrentModificationException.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        logMessage("onClosed")
        this.state = 4
        MainScope().launch {
            for (entry in callbacks.entries.toList()) {
                entry.value.get()?.onRefresh()
            }
        }
    }

    /**
     * Marks state 5, schedules a domain check for the socket failure, and schedules one
     * DelayedReconnect per failure.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val str = "onFailure: ${t.message}"
        logMessage(str)
        t.printStackTrace()
        this.state = 5
        val application = HiChatApplication.instance
        application.scheduleDomainCheck(true)
        // The reconnect reports to this same listener, so if it fails too, another one is
        // scheduled. That gives one attempt about every two seconds for as long as connecting
        // keeps failing.
        MainScope().launch(block = DelayedReconnect(this))
    }

    /**
     * Moves state to 2 and authenticates the new socket with CLI_AUTH (it may open before connect
     * has kept it).
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val str = "onOpen ${response.body}"
        logMessage(str)
        this.state = 2
        // Storing the socket passed in makes sendAuth write to the one that just opened.
        this.webSocket = webSocket
        sendAuth()
    }

    /**
     * A server frame: SRV_NEED_AUTH is answered with CLI_AUTH; every frame then goes, on the main
     * thread, to the activity listener as text and to each registered listener: frames addressed
     * to a chat (with toChatId) as HistoryItem and ModelMessage, and every frame as raw text
     * through onError, which the listeners match by type.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        logMessage("onMessage： $text")
        // A frame that isn't a JSON object leaves frame null; it is still dispatched as raw text
        // but never deserialized.
        val frame = try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
        if (frame?.optString("chatType") == EnumChatType.SRV_NEED_AUTH.type) {
            // Auth is re-sent here, on OkHttp's thread, before the frame is dispatched.
            sendAuth()
        }
        val addressed = frame != null && frame.has("toChatId")
        // Deserializing happens before the main-thread block, so that block only dispatches; an
        // addressed frame is parsed into both models.
        val history = if (addressed) Gson().fromJson(text, HistoryItem::class.java) else null
        val message = if (addressed) Gson().fromJson(text, ModelMessage::class.java) else null
        MainScope().launch {
            listener?.onMessage(text)
            for (entry in callbacks.entries.toList()) {
                val callback = entry.value.get() ?: continue
                if (history != null) callback.onHistoryLoaded(history)
                if (message != null) callback.onMessageReceived(message)
                callback.onError(text)
            }
        }
    }

    fun checkConnection() = ensureConnected()

    /**
     * Clearing the reference as well means a dispatch loop already iterating a copy of the entries
     * skips this listener.
     */
    fun removeCallback(classNameTag: String) {
        val callback = this.callbacks.remove(classNameTag)
        if (callback != null) {
            callback.clear()
        }
    }

    companion object {
        @JvmStatic
        var instance: WebSocketManager? = null

        @JvmStatic
        fun logMessage(message: String) {
            val urlMsg = "wsUrl = ${CommonUtils.echoUrl}"
            val clientMsg = "clientMsg = $message"
        }

        @JvmStatic
        fun log(message: String) = logMessage(message)
    }

    /**
     * Sends one encrypted text to many users in one frame: isBatch marks it and targetArray
     * carries the user ids, with no toChatId set.
     */
    fun sendBatchText(type: String, text: String, uids: ArrayList<String>) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = type
            send.id = UUID.randomUUID().toString()
            send.text = AppUtils.encrypt(text)
            send.isBatch = true
            send.targetArray.addAll(uids)
            val jsonString = Gson().toJson(send)
            logMessage("sendBroadcast： $jsonString")
            webSocket.send(jsonString)
        }
    }

    /**
     * Sends to toChatId exactly as given, with no u or g prefix, and encrypts the text through
     * AppUtils. The call-signalling helpers below go through here.
     */
    fun sendMessage(toChatId: String, type: String, text: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = type
            send.id = UUID.randomUUID().toString()
            send.toChatId = toChatId
            send.text = AppUtils.encrypt(text)
            val jsonString = Gson().toJson(send)
            val str = "$type： $jsonString"
            logMessage(str)
            webSocket.send(jsonString)
        }
    }

    fun sendChatMessage(chatId: String, msgType: String, timeStr: String) {
        // timeStr travels as the message text.
        sendMessage(chatId, msgType, timeStr)
    }

    fun sendGroupText(groupId: String, text: String, type: String, uids: ArrayList<String>?) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = type
            send.id = UUID.randomUUID().toString()
            // Every ".0" is removed before the g prefix is added, so an id printed as a double
            // such as "12.0" becomes "g12". The removal applies to each occurrence, so "3.05"
            // becomes "g35".
            send.toChatId = "g" + groupId.replace(".0", "")
            send.text = AppUtils.encrypt(text)
            // With null uids, targetArray is left as RequestUseSend created it.
            if (uids != null) {
                send.targetArray.addAll(uids)
            }
            val jsonString = Gson().toJson(send)
            val str = "$type： $jsonString"
            logMessage(str)
            webSocket.send(jsonString)
        }
    }

    fun sendUserText(toChatId: String, text: String, type: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = type
            send.id = UUID.randomUUID().toString()
            // Same normalisation as sendGroupText, with a u prefix: "7.0" becomes "u7".
            send.toChatId = "u" + toChatId.replace(".0", "")
            send.text = AppUtils.encrypt(text)
            val jsonString = Gson().toJson(send)
            logMessage("$type： $jsonString")
            webSocket.send(jsonString)
        }
    }

    fun sendUserFile(toChatId: String, fileUrl: String, size: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            // The file URL is encrypted into text, while the size goes out as given.
            send.chatType = EnumChatType.CLI_USER_FILE.getType()
            send.id = UUID.randomUUID().toString()
            send.fileSize = size
            send.toChatId = "u" + toChatId.replace(".0", "")
            send.text = AppUtils.encrypt(fileUrl)
            val jsonString = Gson().toJson(send)
            logMessage("CLI_USER_FILE： $jsonString")
            webSocket.send(jsonString)
        }
    }

    fun sendCallBusy(chatId: String) {
        // Busy and hang-up signals are plain sendMessage frames of their call type, and chatId is
        // used without adding a prefix.
        sendMessage(chatId, EnumChatType.CLI_RINGS_BUSY.getType(), "")
    }

    fun sendCallOff(chatId: String) {
        sendMessage(chatId, EnumChatType.CLI_RINGS_OFF.getType(), "")
    }

    /** Hanging up an incoming call (ActivityCallIn's close button) ends it like sendCallOff. */
    fun sendCallOver(chatId: String) = sendCallOff(chatId)

    fun sendUserMessage(chatId: String, msg: String, randomId: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.chatType = EnumChatType.CLI_USER_SEND.getType()
            // The frame id is the caller's randomId rather than a fresh UUID, so the caller holds
            // it before sending.
            send.id = randomId
            send.toChatId = "u" + chatId.replace(".0", "")
            send.text = AppUtils.encrypt(msg)
            val jsonString = Gson().toJson(send)
            logMessage("userSendV2： $jsonString")
            webSocket.send(jsonString)
        }
    }
}
