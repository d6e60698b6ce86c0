package app.util5

import app.enums.EnumUtils
import app.state.AppStatus
import app.support.CommonUtils
import com.py.hichat.HiChatApplication
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.ForwardMessage
import com.py.hichat.websocket.request.ForwardObdeLor
import com.py.hichat.websocket.request.RequestAuth
import com.py.hichat.websocket.request.RequestMsgRead
import com.py.hichat.websocket.request.RequestUseSend
import java.lang.ref.WeakReference
import java.net.Socket
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import sd.I_2
import sd.y_2
import wd.k
import wd.l_2

/**
 * state codes: 0 unset, 1 connecting, 2 open, 3 closing, 4 closed, 5 canceled. connect sets 1,
 * onOpen 2, onClosed 4, onFailure 5.
 */
class WebSocketManager {
    var webSocket: I_2? = null
    var state: Int = 0

    var listener: StatusCallback? = null
    /**
     * Listeners are weakly held, keyed by tag, iterated in insertion order.
     */
    val callbacks = LinkedHashMap<String, WeakReference<ChatEventListener>>()
    var reconnectListener: ChatHistoryAdapter? = null

    val client: sd.z

    /**
     * An existing tag keeps its first listener, even if that listener was collected; call
     * removeCallback before registering again.
     */
    fun addCallback(classNameTag: String, callBack: ChatEventListener) {
        if (!this.callbacks.containsKey(classNameTag)) {
            this.callbacks[classNameTag] = WeakReference(callBack)
        }
    }

    fun sendAuth() {
        val webSocket = this.webSocket
        if (webSocket != null) {
            val auth = RequestAuth()
            auth.id = UUID.randomUUID().toString()
            // Uses the same tokenHead + token value as the Authorization header in connect.
            auth.token = "${LoginInfoData.tokenHead}${LoginInfoData.token}"
            val jsonString = P8.n_2().g(auth)
            logMessage("CLI_AUTH： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    /**
     * With no socket, schedules LoadHistoryTask and returns. Otherwise schedules SyncChatTask
     * unless the mapped state is 1 or 2.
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
            hd.F_2.u(hd.F_2.c(), null, null, LoadHistoryTask(this), 3)
            return
        }

        // 0 means no status has been set yet
        val socketState = if (this.state == 0) -1 else EnumMappingTable.socketStates[EnumUtils.ordinalOf(this.state)]
        // The -1 used for state 0 matches neither value, so an unset state always schedules
        // SyncChatTask.
        val isConnecting = socketState == 1 || socketState == 2
        if (!isConnecting) {
            hd.F_2.u(hd.F_2.c(), null, null, SyncChatTask(this), 3)
        }
    }

    /**
     * The client is built once; connect and DelayedReconnect both reuse it.
     */
    init {
        val builder = y_2()
        builder.A = td.c_2.b("interval", 30L, TimeUnit.SECONDS)
        builder.f = true
        client = sd.z(builder)
    }

    /**
     * Opens a new socket with auth and device headers, then closes idle pooled connections. state
     * is set to 1 only after both steps.
     */
    fun connect() {
        val str = "connect: ${ModelDevice.androidId}"
        val builder = Q4.b_2(4)
        builder.b("Authorization", "${LoginInfoData.tokenHead}${LoginInfoData.token}")
        builder.b("device-id", ModelDevice.androidId)
        builder.b("loginType", "USER")
        builder.b("Origin", "file://")
        builder.b("Connection", "Upgrade")
        builder.b("Upgrade", "websocket")
        builder.b("X-Device-Type", "4")
        builder.b("X-Version", "3.8.3a")
        builder.b("X-Hc-Uid", ModelDevice.androidId)
        builder.b("Accept-Language", UtilSavedSettings.getLocale2())
        builder.b("X-System-Language", AppGlobals.localeTag)
        builder.J(CommonUtils.getEchoUrl())
        val request = builder.c()
        this.webSocket = this.client.c(request, this)
        // Close pooled connections that carry no calls
        val pool = this.client.b.a as l_2
        val iterator = pool.e.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as k
            // The connection is removed and marked under its own lock. Its socket is closed after
            // the lock is released.
            val socketToClose: Socket? = synchronized(connection) {
                if (connection.p.isEmpty()) {
                    iterator.remove()
                    connection.j = true
                    connection.d!!
                } else {
                    null
                }
            }
            if (socketToClose != null) {
                td.c_2.e(socketToClose)
            }
        }
        if (pool.e.isEmpty()) {
            pool.c.a()
        }
        this.state = 1
    }

    /**
     * ensureConnected only schedules work. If webSocket is still null afterwards, nothing is sent
     * or queued.
     */
    fun sendForwardMessage(chatType: String, historyIdList: ArrayList<String>, toChatIdList: ArrayList<String>) {
        ensureConnected()
        val forward = ForwardMessage(historyIdList, toChatIdList)
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(chatType)
            send.id = UUID.randomUUID().toString()
            send.setForwardMessage(forward)
            val jsonString = P8.n_2().g(send)
            logMessage("sendBroadcast： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    fun sendForwardObdeLor(chatType: String, odfIdList: ArrayList<String>, toChatIdList: ArrayList<String>) {
        ensureConnected()
        val forward = ForwardObdeLor(odfIdList, toChatIdList)
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(chatType)
            send.id = UUID.randomUUID().toString()
            send.setForwardObdeLor(forward)
            val jsonString = P8.n_2().g(send)
            logMessage("sendBroadcast： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    /**
     * Sends only when AppStatus is ready and a socket exists. It does not call ensureConnected, so
     * a missing socket is never followed up here.
     */
    fun sendMessageRead(msgId: String, chatId: String) {
        val application = HiChatApplication.instance
        val isLoggedIn = AppStatus.getInstance().isReady
        if (isLoggedIn) {
            val webSocket = this.webSocket
            if (webSocket != null) {
                val readIds = ArrayList<String>()
                readIds.add(msgId)
                val read = RequestMsgRead()
                read.id = UUID.randomUUID().toString()
                read.targetId = msgId
                read.toChatId = chatId
                val jsonString = P8.n_2().g(read)
                logMessage("CLI_MSG_READ：$jsonString")
                (webSocket as Fd.g_2).g(jsonString)
            }
        }
    }

    /**
     * Calls onRefresh on every listener still reachable; cleared references are skipped.
     */
    fun onClosed(webSocket: I_2, reason: String) {
        logMessage("onClosed")
        this.state = 4
        for (entry in this.callbacks.entries) {
            entry.value.get()?.onRefresh()
        }
    }

    /**
     * Marks state 5, updates AppStatus with true, and schedules one DelayedReconnect per failure.
     */
    fun onFailure(webSocket: I_2, t: Throwable) {
        val str = "onFailure: ${t.message}"
        logMessage(str)
        t.printStackTrace()
        this.state = 5
        for (entry in this.callbacks.entries) {
            val callback = entry.value.get()
        }
        val application = HiChatApplication.instance
        AppStatus.getInstance().update(true)
        hd.F_2.u(hd.F_2.c(), null, null, DelayedReconnect(this), 3)
    }

    /**
     * Only moves state to 2 here.
     */
    fun onOpen(webSocket: I_2, response: sd.E_2) {
        val str = "onOpen ${response.g}"
        logMessage(str)
        this.state = 2
        for (entry in this.callbacks.entries) {
            val callback = entry.value.get()
        }
    }

    /**
     * An unknown tag is a no-op. A removed reference is cleared, so no other holder of it still
     * reaches the listener.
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
            val urlMsg = "wsUrl = ${CommonUtils.getEchoUrl()}"
            val clientMsg = "clientMsg = $message"
        }
    }

    fun sendBatchText(type: String, text: String, uids: ArrayList<String>) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(type)
            send.id = UUID.randomUUID().toString()
            // Text is encrypted before serializing. isBatch together with uids in the target array
            // makes this a multi-recipient send.
            send.text = AppUtils.encrypt(text)
            send.isBatch = true
            send.getTargetArray().addAll(uids)
            val jsonString = P8.n_2().g(send)
            logMessage("sendBroadcast： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    fun sendMessage(toChatId: String, type: String, text: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(type)
            send.id = UUID.randomUUID().toString()
            send.setToChatId(toChatId)
            send.text = AppUtils.encrypt(text)
            val jsonString = P8.n_2().g(send)
            val str = "$type： $jsonString"
            logMessage(str)
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    /**
     * timeStr is sent as the message text and encrypted like any other text.
     */
    fun sendChatMessage(chatId: String, msgType: String, timeStr: String) {
        sendMessage(chatId, msgType, timeStr)
    }

    fun sendGroupText(groupId: String, text: String, type: String, uids: ArrayList<String>?) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(type)
            send.id = UUID.randomUUID().toString()
            // Group targets get the "g" prefix, while user targets use "u".
            send.setToChatId("g" + fd.r_2.c0(groupId, ".0", ""))
            send.text = AppUtils.encrypt(text)
            // A null uids adds no targets; an empty list does the same.
            if (uids != null) {
                send.getTargetArray().addAll(uids)
            }
            val jsonString = P8.n_2().g(send)
            val str = "$type： $jsonString"
            logMessage(str)
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    fun sendUserText(toChatId: String, text: String, type: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(type)
            send.id = UUID.randomUUID().toString()
            send.setToChatId("u" + fd.r_2.c0(toChatId, ".0", ""))
            send.text = AppUtils.encrypt(text)
            val jsonString = P8.n_2().g(send)
            logMessage("$type： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    fun sendUserFile(toChatId: String, fileUrl: String, size: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(EnumChatType.CLI_USER_FILE.getType())
            send.id = UUID.randomUUID().toString()
            send.setFileSize(size)
            send.setToChatId("u" + fd.r_2.c0(toChatId, ".0", ""))
            send.text = AppUtils.encrypt(fileUrl)
            val jsonString = P8.n_2().g(send)
            logMessage("CLI_USER_FILE： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }

    fun sendCallBusy(chatId: String) {
        // The busy signal carries empty text, which still goes through encryption in sendMessage.
        sendMessage(chatId, EnumChatType.CLI_RINGS_BUSY.getType(), "")
    }

    fun sendCallOff(chatId: String) {
        sendMessage(chatId, EnumChatType.CLI_RINGS_OFF.getType(), "")
    }

    /**
     * Uses the caller's randomId as the request id, unlike the other senders, which generate a
     * UUID.
     */
    fun sendUserMessage(chatId: String, msg: String, randomId: String) {
        ensureConnected()
        val webSocket = this.webSocket
        if (webSocket != null) {
            val send = RequestUseSend()
            send.setChatType(EnumChatType.CLI_USER_SEND.getType())
            send.id = randomId
            send.setToChatId("u" + fd.r_2.c0(chatId, ".0", ""))
            send.text = AppUtils.encrypt(msg)
            val jsonString = P8.n_2().g(send)
            logMessage("userSendV2： $jsonString")
            (webSocket as Fd.g_2).g(jsonString)
        }
    }
}
