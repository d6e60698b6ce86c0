// Stub server (replacement backend, part 2 of 2): serves Backend on a loopback port with OkHttp's
// MockWebServer: REST under /api, uploads under /file (kept in memory and served back), the IM
// WebSocket at /ws/im/echo (answers CLI_AUTH with SRV_AUTH, relays each client frame to the
// sockets of the member or group it is addressed to, re-sending forwarded messages), and HEAD on
// any path for the domain check.
// A POST carrying X-HTTP-Method-Override is served as the method it names (the JVM's
// HttpURLConnection cannot send PATCH, so ApiService falls back to that header).
// Tests and the start command point UtilSavedSettings.baseApi (or the domain list) at url().
package stubserver

import com.google.gson.JsonObject
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StubServer(val backend: Backend = Backend()) : Dispatcher() {

    private val server = MockWebServer()
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    /** Open sockets and the member each one authenticated as (null until CLI_AUTH). */
    private val sockets = ConcurrentHashMap<WebSocket, String>()

    fun start(): StubServer {
        server.dispatcher = this
        backend.groupAdmin.push = { members, frame -> sockets.forEach { (socket, member) -> if (member in members) socket.send(frame) } }
        server.start(InetAddress.getLoopbackAddress(), 0)
        if (backend.domains.isEmpty()) backend.domains.add(url())
        return this
    }

    /** The base address, e.g. http://127.0.0.1:40123, the value of UtilSavedSettings.baseApi. */
    fun url(): String = server.url("/").toString().removeSuffix("/")

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        // A kept file's address answers; one the server does not hold is not found.
        if (request.method == "HEAD") return MockResponse().setResponseCode(
            if (path.startsWith("/file/files/") && !files.containsKey(path.removePrefix("/file/files/"))) 404 else 200)
        if (path == "/ws/im/echo") return MockResponse().withWebSocketUpgrade(Relay())
        if (path.startsWith("/file/")) return file(request, path.removePrefix("/file"))
        if (!path.startsWith("/api/")) return MockResponse().setResponseCode(404)
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val (status, body) = backend.handle(request.getHeader("X-HTTP-Method-Override") ?: request.method ?: "GET", path.removePrefix("/api"), query,
            request.body.readUtf8(), request.getHeader("Authorization"))
        return json(status, body)
    }

    /** Uploads (any POST under /file/upload or /file/images) are kept and answered with their URL. */
    private fun file(request: RecordedRequest, path: String): MockResponse {
        if (request.method == "GET" && path.startsWith("/files/")) {
            val (type, bytes) = files[path.removePrefix("/files/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        }
        val member = backend.memberOf(request.getHeader("Authorization"))
            ?: return json(401, Backend.envelope(401, "Unauthorized", null))
        if (path == "/upload/v2/uploadChatImage") return chatImage(member.memberId, request)
        if (path == "/upload/uploadVideoChunk" || path == "/upload/uploadVideoImage") return chatVideo(member.memberId, path, request)
        val (type, bytes, name) = upload(request)
        // The address ends in the uploaded file's own name (the app names a file by its last segment), where the upload gives one.
        val id = UUID.randomUUID().toString() + if (name.isNullOrEmpty()) "" else "/" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")
        files[id] = type to bytes
        return json(200, Backend.envelope(200, "success", com.google.gson.JsonPrimitive("${url()}/file/files/$id")))
    }

    /** An upload's file: of a multipart body, its (first) part with a file name, under that part's type, and that name; another body whole. */
    private fun upload(request: RecordedRequest): Triple<String, ByteArray, String?> {
        val type = request.getHeader("Content-Type") ?: "application/octet-stream"
        if (!type.startsWith("multipart/")) return Triple(type, request.body.readByteArray(), null)
        okhttp3.MultipartReader(request.body, type.substringAfter("boundary=")).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if ("filename=" in disposition) return Triple(part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray(),
                    disposition.substringAfter("filename=\"").substringBefore('"'))
            }
        }
        return Triple(type, ByteArray(0), null)
    }

    /** The parts of a multipart upload by name. */
    private fun parts(request: RecordedRequest): Map<String, ByteArray> {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "").orEmpty()
        val out = HashMap<String, ByteArray>()
        okhttp3.MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                out[part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"')] = part.body.readByteArray()
            }
        }
        return out
    }

    /** A kept file's address. */
    private fun keep(type: String, bytes: ByteArray): String =
        UUID.randomUUID().toString().also { files[it] = type to bytes }.let { "${url()}/file/files/$it" }

    /**
     * A chat picture (multipart: identifier, chat = the message JSON, file): the picture is kept and
     * the message goes on as the socket's messages do, with the picture's URL as its text (coded as
     * the app codes chat texts).
     */
    private fun chatImage(me: String, request: RecordedRequest): MockResponse {
        val parts = parts(request)
        val frame = parts["chat"]?.let { Backend.json(String(it)) } ?: return json(200, Backend.envelope(10001, "chat missing", null))
        val url = keep("image/png", parts["file"] ?: return json(200, Backend.envelope(10001, "file missing", null)))
        relay(me, frame.get("chatType")?.asString ?: "CLI_USER_IMAGE", frame.apply { addProperty("text", Backend.encryptChat(url)) })
        return json(200, Backend.envelope(200, "success", com.google.gson.JsonPrimitive(url)))
    }

    /** Video chunks by upload identifier, then chunk number. */
    private val videoChunks = ConcurrentHashMap<String, java.util.concurrent.ConcurrentSkipListMap<Int, ByteArray>>()

    /**
     * A chat video: its 1 MiB chunks (uploadVideoChunk: identifier, chunkNumber, file), then the
     * cover with the message (uploadVideoImage: identifier, chat, file), which joins the chunks into
     * the video and sends the message on with the video's URL as its text and the cover as firstScreen
     * (both coded as the app codes chat texts, which its rows decode).
     */
    private fun chatVideo(me: String, path: String, request: RecordedRequest): MockResponse {
        val parts = parts(request)
        val identifier = parts["identifier"]?.let { String(it) }.orEmpty()
        if (path.endsWith("uploadVideoChunk")) {
            val number = parts["chunkNumber"]?.let { String(it).toIntOrNull() } ?: return json(200, Backend.envelope(10001, "chunkNumber missing", null))
            videoChunks.getOrPut(identifier) { java.util.concurrent.ConcurrentSkipListMap() }[number] = parts["file"] ?: ByteArray(0)
            return json(200, Backend.envelope(200, "success", null))
        }
        val chunks = videoChunks.remove(identifier) ?: return json(200, Backend.envelope(10001, "No such upload", null))
        val video = keep("video/mp4", chunks.values.fold(ByteArray(0)) { all, chunk -> all + chunk })
        val cover = keep("image/png", parts["file"] ?: ByteArray(0))
        val frame = parts["chat"]?.let { Backend.json(String(it)) } ?: return json(200, Backend.envelope(10001, "chat missing", null))
        relay(me, frame.get("chatType")?.asString ?: "CLI_USER_VIDEO", frame.apply {
            addProperty("text", Backend.encryptChat(video)); addProperty("firstScreen", Backend.encryptChat(cover))
        })
        return json(200, Backend.envelope(200, "success", JsonObject().apply {
            addProperty("fileName", video); addProperty("fileNameFirstScreen", cover); addProperty("fileNameDownload", video)
        }))
    }

    private fun json(status: Int, body: JsonObject) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString())

    private inner class Relay : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets[webSocket] = ""
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = Backend.json(text)
            val type = frame.get("chatType")?.asString.orEmpty()
            if (type == "CLI_AUTH") {
                val member = backend.memberOf(frame.get("token")?.asString)
                if (member == null) {
                    webSocket.send(JsonObject().apply { addProperty("chatType", "SRV_NEED_AUTH") }.toString())
                } else {
                    sockets[webSocket] = member.memberId
                    webSocket.send(JsonObject().apply { addProperty("chatType", "SRV_AUTH"); addProperty("id", frame.get("id")?.asString) }.toString())
                }
                return
            }
            val me = sockets[webSocket].orEmpty()
            if (me.isEmpty()) {
                webSocket.send(JsonObject().apply { addProperty("chatType", "SRV_NEED_AUTH") }.toString())
                return
            }
            // A muted member's or a banned word's group message, or one to a member who blocked the sender, goes back as an error instead.
            (backend.groupAdmin.refusal(me, frame) ?: backend.chatRoutes.refusal(me, frame))?.let { code ->
                webSocket.send(JsonObject().apply {
                    addProperty("chatType", "SRV_ERROR_MSG"); addProperty("id", frame.get("id")?.asString); addProperty("text", code)
                }.toString())
                return
            }
            backend.callRoutes.onFrame(me, type, frame.get("toChatId")?.asString.orEmpty())
            // The in-call keep-alive is state only, not a message to store or relay.
            if (type == "CLI_MEMBER_CALLING") return
            // A feedback's reply was read: it shows as read in the member's feedback list.
            if (type == "CLI_MSG_READ" && frame.has("feedback")) return backend.accountJobs.readFeedback(me, frame.getAsJsonObject("feedback").get("id").asString)
            if (type == "CLI_MSG_READ") return read(me, frame)
            if (type == "CLI_CHAT_EDIT") return edit(me, frame)
            if (type.endsWith("_MESSAGE_FORWARD")) forward(me, frame)
            else if (frame.get("isBatch")?.asBoolean == true) batch(me, type, frame)
            else relay(me, type, frame)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
        }
    }

    /**
     * A client frame CLI_X from member me to toChatId is stored (ChatRoutes.message) and sent on as
     * SRV_X (HistoryItem shape, its chat with the stored text and fields) to every socket of the
     * receiving member, or of each group member but the sender; the sender gets
     * SRV_MESSAGE_SEND_SUCCESS with the new historyId, and each member of the chat SRV_RECENT_UPDATE.
     */
    private fun relay(me: String, type: String, frame: JsonObject, innerType: String? = null) {
        val toChatId = frame.get("toChatId")?.asString ?: return
        // A declined call reaches the caller as SRV_MEMBER_REJECT, the name the app reads (EnumChatType has no SRV_MEMBER_DENY).
        val srvType = if (type == "CLI_MEMBER_DENY") "SRV_MEMBER_REJECT" else if (type.startsWith("CLI_")) "SRV_" + type.removePrefix("CLI_") else type
        val message = backend.chatRoutes.message(srvType, me, toChatId, frame)
        backend.messages.add(message)
        val receivers = if (toChatId.startsWith("g")) {
            backend.groups.firstOrNull { it.id == toChatId.removePrefix("g") }?.members?.filter { it != me }.orEmpty()
        } else listOf(toChatId.removePrefix("u"))
        val chat = frame.deepCopy().apply {
            addProperty("chatType", innerType ?: srvType); addProperty("historyId", message.historyId)
            addProperty("fromChatId", message.fromChatId); addProperty("sendTime", message.sendTime.toString())
            addProperty("sendTimestamp", message.sendTime); addProperty("text", message.text)
            message.fields.entrySet().forEach { (name, value) -> add(name, value) }
        }
        val out = JsonObject().apply {
            addProperty("chatType", srvType); addProperty("historyId", message.historyId)
            addProperty("fromChatId", message.fromChatId); addProperty("toChatId", toChatId)
            addProperty("sendTime", message.sendTime.toString()); addProperty("isRead", false)
            add("chat", chat)
            // A group call hang-up names the member it ends (HistoryItem.targetId).
            frame.get("targetId")?.let { add("targetId", it) }
        }.toString()
        sockets.forEach { (socket, member) -> if (member in receivers) socket.send(out) }
        val ack = JsonObject().apply {
            addProperty("chatType", "SRV_MESSAGE_SEND_SUCCESS"); addProperty("id", frame.get("id")?.asString)
            addProperty("historyId", message.historyId); addProperty("toChatId", toChatId)
        }.toString()
        sockets.forEach { (socket, member) -> if (member == me) socket.send(ack) }
        (receivers + me).forEach { member ->
            val account = backend.accounts.firstOrNull { it.memberId == member } ?: return@forEach
            backend.chatRoutes.recentUpdate(account, if (toChatId.startsWith("g") || member == me) toChatId else "u$me")
        }
    }

    /**
     * CLI_CHAT_EDIT {toChatId, targetId, text}: the sender's stored message takes the new text
     * (ChatRoutes.edit) and both sides of the chat get SRV_CHAT_EDIT, which reloads their history.
     */
    private fun edit(me: String, frame: JsonObject) {
        if (!backend.chatRoutes.edit(me, frame)) return
        val toChatId = frame.get("toChatId")?.asString.orEmpty()
        val members = if (toChatId.startsWith("g")) backend.groups.firstOrNull { it.id == toChatId.removePrefix("g") }?.members.orEmpty()
        else listOf(me, toChatId.removePrefix("u"))
        val out = JsonObject().apply {
            addProperty("chatType", "SRV_CHAT_EDIT"); addProperty("historyId", frame.get("targetId")?.asString)
            addProperty("fromChatId", "u$me"); addProperty("toChatId", toChatId); add("chat", frame.deepCopy())
        }.toString()
        sockets.forEach { (socket, member) -> if (member in members) socket.send(out) }
    }

    /**
     * A broadcast (isBatch with targetArray, e.g. ["u2", "u3"]): the frame is relayed once to each
     * target as if sent to it alone.
     */
    private fun batch(me: String, type: String, frame: JsonObject) {
        frame.getAsJsonArray("targetArray")?.map { it.asString }.orEmpty().forEach { target ->
            relay(me, type, frame.deepCopy().apply { addProperty("toChatId", target); remove("targetArray") })
        }
    }

    /**
     * CLI_USER/GROUP_MESSAGE_FORWARD {forwardMessage{historyIdList, toChatIdList}}: each stored
     * message the sender may see is sent again to each target, as SRV_USER_MESSAGE_FORWARD to a
     * member ("u…") or SRV_GROUP_MESSAGE_FORWARD to a group ("g…"); the wrapped chat keeps the
     * original type and text.
     */
    private fun forward(me: String, frame: JsonObject) {
        val request = frame.getAsJsonObject("forwardMessage") ?: return
        val mine = "u$me"
        val myGroups = backend.groups.filter { me in it.members }.map { "g${it.id}" }.toSet()
        val ids = request.getAsJsonArray("historyIdList")?.map { it.asString }.orEmpty()
        val targets = request.getAsJsonArray("toChatIdList")?.map { it.asString }.orEmpty()
        for (target in targets) for (id in ids) {
            val original = backend.messages.firstOrNull { it.historyId == id } ?: continue
            if (original.fromChatId != mine && original.toChatId != mine && original.toChatId !in myGroups) continue
            val copy = JsonObject().apply {
                addProperty("toChatId", target); addProperty("text", original.text); add("id", frame.get("id"))
                original.fields.entrySet().forEach { (name, value) -> add(name, value) }
            }
            val type = if (target.startsWith("g")) "CLI_GROUP_MESSAGE_FORWARD" else "CLI_USER_MESSAGE_FORWARD"
            relay(me, type, copy, original.chatType)
        }
    }

    /**
     * CLI_MSG_READ {targetId, toChatId} of a one-to-one message: a receipt, never a message. The
     * chat counts as read by me up to it (ChatRoutes.read), and its sender's sockets get
     * SRV_MSG_READ naming the reader (fromChatId) and the message read (targetId). A group's
     * receipt is neither stored nor relayed (the group pages take no SRV_MSG_READ without a chat body).
     */
    private fun read(me: String, frame: JsonObject) {
        if (frame.get("toChatId")?.asString.orEmpty().startsWith("g")) return
        val id = frame.get("targetId")?.asString.orEmpty()
        val reader = backend.accounts.firstOrNull { it.memberId == me } ?: return
        val message = backend.chatRoutes.read(reader, id) ?: return
        val out = JsonObject().apply {
            addProperty("chatType", "SRV_MSG_READ"); addProperty("historyId", id); addProperty("targetId", id)
            addProperty("fromChatId", "u$me"); addProperty("toChatId", message.fromChatId)
        }.toString()
        sockets.forEach { (socket, member) -> if ("u$member" == message.fromChatId) socket.send(out) }
    }

    companion object {
        /** Runs the server with one account until the process is stopped; prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = StubServer()
            stub.backend.addAccount("demo", "Demo", "+86", "13800000000", "demo@example.com", "demo1234")
            stub.start()
            println("stub server at ${stub.url()}")
            Thread.currentThread().join()
        }
    }
}
