// Stub server (replacement backend, chat part): the REST paths of the one-to-one chat and the chat
// list over Backend's accounts and stored messages: history pages, pinned messages, deleting one
// or several messages or a whole chat, pinned chats, read state, contacts and blocks, member
// lookups and activity. Backend hands it every path it does not answer itself.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class ChatRoutes(private val backend: Backend) {

    /** historyIds hidden for one member ("delete for me"), by memberId. */
    val hidden = ConcurrentHashMap<String, MutableSet<String>>()
    /** Pinned messages by the chat key of the pair or group (see chatKey). */
    val pins = ConcurrentHashMap<String, MutableList<String>>()
    /** Pinned chats, chat settings and read marks of each member: memberId -> chat id ("u<id>"/"g<id>"). */
    val pinnedChats = ConcurrentHashMap<String, MutableSet<String>>()
    val mutedChats = ConcurrentHashMap<String, MutableSet<String>>()
    val readUntil = ConcurrentHashMap<String, Long>()
    /** Chats marked read as a whole: memberId -> chat id -> the time up to which its messages count as read. */
    val readChats = ConcurrentHashMap<String, MutableMap<String, Long>>()
    /** Contacts and blocks: memberId -> the member ids. */
    val contacts = ConcurrentHashMap<String, MutableSet<String>>()
    val blocks = ConcurrentHashMap<String, MutableSet<String>>()
    /** Presses of bot buttons (POST /bot/callbackQuery), as the bot that sent the message gets them. */
    val callbackQueries = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    /** Answers a chat path for the logged-in member me, or null when the path is not a chat path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val request = Backend.json(body)
        val mine = "u${me.memberId}"
        return when {
            // Group histories are GroupChat's.
            method == "GET" && path == "/chat/getChatHistoryFromMongo" && !query["toChatId"].orEmpty().startsWith("g") ->
                Backend.ok(history(me, query["toChatId"].orEmpty(), query["historyId"].orEmpty(), query["pageSize"]?.toIntOrNull() ?: 50))
            method == "GET" && path == "/chat/pinList" -> {
                val toChatId = query["toChatId"].orEmpty()
                val ids = pins[chatKey(mine, toChatId)].orEmpty()
                Backend.ok(JsonArray().apply { visible(me, toChatId).filter { it.historyId in ids }.forEach { add(pinned(it)) } })
            }
            method == "POST" && (path == "/chat/pinHistory" || path == "/chat/unpinHistory") -> {
                val toChatId = request.get("toChatId")?.asString.orEmpty()
                val historyId = request.get("historyId")?.asString.orEmpty()
                if (visible(me, toChatId).none { it.historyId == historyId }) return Backend.ok(null, NO_SUCH_MESSAGE, "History non exist")
                val list = pins.getOrPut(chatKey(mine, toChatId)) { mutableListOf() }
                list.remove(historyId)
                if (path == "/chat/pinHistory") list.add(0, historyId)
                tell(me, toChatId, if (path == "/chat/pinHistory") "SRV_CHAT_PIN" else "SRV_CHAT_UNPIN", historyId, true)
                Backend.ok(null)
            }
            method == "POST" && path == "/chat/deleteRecentChat" -> {
                val toChatId = request.get("toChatId")?.asString.orEmpty()
                val historyId = request.get("historyId")?.asString
                if (historyId.isNullOrEmpty()) {
                    // The whole chat leaves this member's list and history.
                    visible(me, toChatId).forEach { hide(me, it.historyId) }
                    pinnedChats[me.memberId]?.remove(toChatId)
                    recentUpdate(me, toChatId)
                    Backend.ok(null)
                } else {
                    val message = visible(me, toChatId).firstOrNull { it.historyId == historyId }
                        ?: return Backend.ok(null, NO_SUCH_MESSAGE, "History non exist")
                    val fullDelete = request.get("fullDelete")?.asBoolean ?: false
                    // Only the sender recalls a message for both sides.
                    if (fullDelete && message.fromChatId != mine) return Backend.ok(null, 10003, "Not your message")
                    if (fullDelete) backend.messages.remove(message) else hide(me, historyId)
                    if (fullDelete) tell(me, toChatId, "SRV_CHAT_DEL", historyId, true)
                    Backend.ok(null)
                }
            }
            method == "POST" && path == "/chat/deleteRecentChatMul" -> {
                val toChatId = request.get("toChatId")?.asString.orEmpty()
                val fullDelete = request.get("fullDelete")?.asBoolean ?: false
                val ids = request.getAsJsonArray("historyId")?.map { it.asString }.orEmpty()
                // A group's owner, or a manager with the right, deletes others' messages for all too.
                val admin = backend.groups.firstOrNull { "g${it.id}" == toChatId }?.let { backend.groupAdmin.may(it, me, "delUserMessage") } == true
                var completely = true
                val removed = ArrayList<String>()
                for (id in ids) {
                    val message = visible(me, toChatId).firstOrNull { it.historyId == id }
                    if (message == null) { completely = false; continue }
                    if (fullDelete && (message.fromChatId == mine || admin)) { backend.messages.remove(message); removed.add(id) }
                    else { hide(me, id); if (fullDelete) completely = false }
                }
                // The frame's targetArray names the messages gone for those it reaches: all of them for all, else me's.
                tell(me, toChatId, "SRV_CHAT_MUL_DEL", ids.joinToString(","), fullDelete, if (fullDelete) removed else ids)
                Backend.ok(JsonObject().apply { addProperty("isCompletely", completely) })
            }
            method == "POST" && (path == "/chat/setPinnedChat" || path == "/chat/cancelPinnedChat") -> {
                val chatId = request.get("toChatId")?.asString ?: query["toChatId"].orEmpty()
                val set = pinnedChats.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }
                if (path == "/chat/setPinnedChat") set.add(chatId) else set.remove(chatId)
                recentUpdate(me, chatId)
                Backend.ok(null)
            }
            method == "POST" && path == "/chat/setAllChatAsRead" -> {
                // tabType follows the chat list's tabs: 0 every chat, 1 the one-to-one chats, 2 the groups.
                val tabType = request.get("tabType")?.asInt ?: 0
                val chats = chatIdsOf(me).filter { tabType == 0 || it.startsWith("g") == (tabType == 2) }
                val now = System.currentTimeMillis()
                chats.forEach { readChats.getOrPut(me.memberId) { ConcurrentHashMap() }[it] = now }
                chats.forEach { recentUpdate(me, it) }
                Backend.ok(null)
            }
            method == "PATCH" && path == "/chat/updateAllChatSetting" -> {
                val prompt = request.getAsJsonObject("setting")?.get("prompt")?.asBoolean ?: true
                val set = mutedChats.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }
                val tabType = request.get("tabType")?.asInt ?: 0
                val chats = chatIdsOf(me).filter { tabType == 0 || it.startsWith("g") == (tabType == 2) }
                chats.forEach { if (prompt) set.remove(it) else set.add(it) }
                chats.forEach { recentUpdate(me, it) }
                Backend.ok(null)
            }
            method == "GET" && path == "/member/profile/searchById" -> {
                val other = backend.accounts.firstOrNull { it.memberId == query["id"].orEmpty().removeSuffix(".0") }
                    ?: return Backend.ok(null, 10012, "User does not exist")
                Backend.ok(contact(me, other))
            }
            method == "POST" && path == "/member/profile/getMemberActivity" -> {
                val now = System.currentTimeMillis()
                Backend.ok(JsonArray().apply {
                    request.getAsJsonArray("memberId")?.forEach { id ->
                        add(JsonObject().apply {
                            addProperty("memberId", id.asString); addProperty("lastActivityTime", backend.lastActivity(id.asString))
                            addProperty("currentTime", now)
                        })
                    }
                })
            }
            method == "POST" && path == "/member/contact/add" -> {
                val id = request.get("contactId")?.asString.orEmpty()
                if (backend.accounts.none { it.memberId == id } || id == me.memberId) return Backend.ok(null, 10012, "User does not exist")
                contacts.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }.add(id)
                Backend.ok(null)
            }
            method == "DELETE" && path.startsWith("/member/contact/delete/") -> {
                contacts[me.memberId]?.remove(path.substringAfterLast('/'))
                Backend.ok(null)
            }
            method == "POST" && path == "/member/block/add" -> {
                val id = request.get("blockId")?.asString.orEmpty()
                if (backend.accounts.none { it.memberId == id }) return Backend.ok(null, 10012, "User does not exist")
                blocks.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }.add(id)
                Backend.ok(null)
            }
            method == "POST" && path == "/member/block/delete" -> {
                request.getAsJsonArray("blockIdList")?.forEach { blocks[me.memberId]?.remove(it.asString) }
                Backend.ok(null)
            }
            method == "POST" && path == "/bot/callbackQuery" -> {
                // {callbackData, groupId, historyId}: a button of a message the member's group holds goes to the message's sender.
                val message = backend.messages.firstOrNull { it.historyId == request.get("historyId")?.asString && it.toChatId == "g" + request.get("groupId")?.asString }
                    ?: return Backend.ok(null, NO_SUCH_MESSAGE, "History non exist")
                if (backend.groups.none { "g" + it.id == message.toChatId && me.memberId in it.members }) return Backend.ok(null, 30006, "Not in the group")
                callbackQueries.add(request.deepCopy().apply { addProperty("memberId", me.memberId); addProperty("botId", message.fromChatId) })
                Backend.ok(null)
            }
            method == "POST" && path == "/group/recommend/join" -> {
                // The body is the JSON array of the chosen recommended groups' ids.
                val ids = runCatching { com.google.gson.JsonParser.parseString(body).asJsonArray.map { it.asString } }.getOrDefault(emptyList())
                val chosen = backend.groups.filter { it.id in ids }
                if (chosen.isEmpty()) return Backend.ok(null, 10001, "No such group")
                chosen.forEach { if (me.memberId !in it.members) it.members.add(me.memberId) }
                Backend.ok(null)
            }
            else -> album(method, path, query, me)
        }
    }

    /**
     * CLI_CHAT_EDIT {toChatId, targetId, text} from member me: the sender's own stored message takes
     * the new text; false (nothing relayed) for another's or an unknown message.
     */
    fun edit(me: String, frame: JsonObject): Boolean {
        val targetId = frame.get("targetId")?.asString.orEmpty()
        val index = backend.messages.indexOfFirst { it.historyId == targetId && it.fromChatId == "u$me" }
        if (index < 0) return false
        val m = backend.messages[index]
        backend.messages[index] = Backend.Message(m.historyId, m.chatType, m.fromChatId, m.toChatId, frame.get("text")?.asString.orEmpty(), m.sendTime)
            .apply { m.fields.entrySet().forEach { (name, value) -> fields.add(name, value) } }
        return true
    }

    /**
     * A client's message from member me as the server stores it (StubServer.relay): its text and the fields the rows read
     * beside it as the app sent them; a contact card (its text the member's id) gets that member's contactCard, a group
     * invitation (its text one or more links, comma-joined) becomes the JSON array of the linked groups' cards that its row
     * parses (ModelLinkMsgItem).
     */
    fun message(srvType: String, me: String, toChatId: String, frame: JsonObject): Backend.Message {
        var text = frame.get("text")?.asString.orEmpty()
        val card = if (srvType == "SRV_CONTACT_CARD") backend.accounts.firstOrNull { it.memberId == Backend.decryptChat(text) } else null
        if (srvType.endsWith("_INVITATION_LINK")) text = Backend.encryptChat(JsonArray().apply {
            Backend.decryptChat(text).split(',').mapNotNull { backend.groupAdmin.groupOfLink(it.trim()) }.distinct().forEach { g ->
                val s = backend.groupAdmin.state(g)
                add(JsonObject().apply {
                    addProperty("groupId", g.id); addProperty("groupName", g.name); addProperty("groupIcon", s.icon)
                    addProperty("invitationLink", s.link)
                })
            }
        }.toString())
        return Backend.Message(java.util.UUID.randomUUID().toString(), srvType, "u$me", toChatId, text, System.currentTimeMillis()).apply {
            listOf("firstScreen", "videoSeconds", "fileSize", "contactCard").forEach { name -> frame.get(name)?.let { fields.add(name, it) } }
            if (card != null) fields.add("contactCard", JsonObject().apply {
                addProperty("chatId", "u${card.memberId}"); addProperty("icon", backend.accountJobs.extra(card).icon)
                addProperty("username", card.username); addProperty("nickname", card.nickname)
                addProperty("isCustomerService", backend.accountJobs.extra(card).customerService)
                addProperty("platformCode", "hichat"); addProperty("status", "0")
            })
        }
    }

    /** A read receipt of member me for the message historyId sent to me: the chat counts as read up to it. */
    fun read(me: Backend.Account, historyId: String): Backend.Message? {
        val message = backend.messages.firstOrNull { it.historyId == historyId && it.toChatId == "u${me.memberId}" } ?: return null
        readChats.getOrPut(me.memberId) { ConcurrentHashMap() }.merge(message.fromChatId, message.sendTime, ::maxOf)
        return message
    }

    /** The time up to which me has read the chat toChatId as a whole. */
    fun readTime(me: Backend.Account, toChatId: String) = maxOf(readUntil[me.memberId] ?: 0L, readChats[me.memberId]?.get(toChatId) ?: 0L)

    /** SRV_RECENT_UPDATE to all of me's devices: the changed entry of me's chat list. */
    fun recentUpdate(me: Backend.Account, chatId: String) {
        backend.groupAdmin.push(listOf(me.memberId), backend.recentChats(me, chatId).apply { addProperty("chatType", "SRV_RECENT_UPDATE") }.toString())
    }

    /** Whether the relay may hand a message from sender to member: a member who blocked the sender gets nothing. */
    fun accepts(member: String, sender: String) = blocks[member]?.contains(sender) != true

    /**
     * The error code (the text of SRV_ERROR_MSG, looked up in the app's error table) for a member's
     * own message (CLI_USER_…) to a member who blocked the sender, or null: 20005, not a two-way contact.
     */
    fun refusal(me: String, frame: JsonObject): String? {
        val to = frame.get("toChatId")?.asString.orEmpty()
        val own = frame.get("chatType")?.asString.orEmpty().startsWith("CLI_USER_")
        return if (own && to.startsWith("u") && !accepts(to.removePrefix("u"), me)) "20005" else null
    }

    /** One page of the chat between me and toChatId, newest first, before historyId when given. */
    private fun history(me: Backend.Account, toChatId: String, historyId: String, pageSize: Int): JsonArray {
        var list = visible(me, toChatId).sortedByDescending { it.sendTime }
        if (historyId.isNotEmpty()) {
            val index = list.indexOfFirst { it.historyId == historyId }
            list = if (index < 0) emptyList() else list.drop(index + 1)
        }
        val read = readTime(me, toChatId)
        // Me's own messages are read once the other member's receipt came.
        val theirs = backend.accounts.firstOrNull { "u${it.memberId}" == toChatId }?.let { readTime(it, "u${me.memberId}") } ?: 0L
        return JsonArray().apply { list.take(pageSize).forEach { add(item(it, it.sendTime <= if (it.fromChatId == "u${me.memberId}") theirs else read)) } }
    }

    /** The messages of the chat between me and toChatId ("u<id>" or "g<id>") that me has not hidden. */
    private fun visible(me: Backend.Account, toChatId: String): List<Backend.Message> {
        val mine = "u${me.memberId}"
        val gone = hidden[me.memberId].orEmpty()
        return backend.messages.filter {
            it.historyId !in gone && if (toChatId.startsWith("g")) it.toChatId == toChatId
            else (it.fromChatId == mine && it.toChatId == toChatId) || (it.fromChatId == toChatId && it.toChatId == mine)
        }
    }

    private fun hide(me: Backend.Account, historyId: String) {
        hidden.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }.add(historyId)
    }

    private fun chatIdsOf(me: Backend.Account): Set<String> {
        val mine = "u${me.memberId}"
        return backend.messages.mapNotNull {
            when {
                it.toChatId.startsWith("g") -> it.toChatId.takeIf { _ -> backend.groups.any { g -> "g${g.id}" == it.toChatId && me.memberId in g.members } }
                it.fromChatId == mine -> it.toChatId
                it.toChatId == mine -> it.fromChatId
                else -> null
            }
        }.toSet()
    }

    /** A pair of members shares one key whichever side asks; a group is its own key. */
    private fun chatKey(mine: String, toChatId: String) =
        if (toChatId.startsWith("g")) toChatId else listOf(mine, toChatId).sorted().joinToString("-")

    /** A stored message in the HistoryItem shape the app reads. */
    private fun item(m: Backend.Message, isRead: Boolean = false) = JsonObject().apply {
        addProperty("chatType", m.chatType); addProperty("historyId", m.historyId)
        addProperty("fromChatId", m.fromChatId); addProperty("toChatId", m.toChatId); addProperty("forChatId", "")
        addProperty("sendTime", m.sendTime.toString()); addProperty("sendTimestamp", m.sendTime)
        addProperty("isRead", isRead); addProperty("isRemove", false); addProperty("isAdmin", false); addProperty("isManager", false)
        add("chat", JsonObject().apply {
            addProperty("historyId", m.historyId); addProperty("id", m.historyId); addProperty("chatType", m.chatType)
            addProperty("platformCode", "hichat"); addProperty("forChatId", ""); addProperty("fromChatId", m.fromChatId)
            addProperty("toChatId", m.toChatId); addProperty("sendTime", m.sendTime.toString())
            addProperty("sendTimestamp", m.sendTime); addProperty("text", m.text)
            add("contactCard", JsonObject())
            m.fields.entrySet().forEach { (name, value) -> add(name, value) }
        })
    }

    /** A pinned message as the pinned lists read it (ModelPinHistory): sendTime as "yyyy-MM-dd HH:mm:ss". */
    private fun pinned(m: Backend.Message) = item(m).apply {
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(m.sendTime))
        addProperty("sendTime", time); getAsJsonObject("chat").addProperty("sendTime", time)
    }

    private fun contact(me: Backend.Account, other: Backend.Account): JsonObject {
        val mineHas = contacts[me.memberId]?.contains(other.memberId) == true
        return JsonObject().apply {
            addProperty("id", other.memberId); addProperty("memberId", other.memberId); addProperty("contactId", other.memberId)
            addProperty("username", other.username); addProperty("name", other.nickname); addProperty("isCustomerService", false)
            addProperty("isBlock", blocks[me.memberId]?.contains(other.memberId) == true)
            addProperty("isContact", mineHas)
            addProperty("isTwoWayContact", mineHas && contacts[other.memberId]?.contains(me.memberId) == true)
            addProperty("isOfficialAccount", false); addProperty("isCertified", false); addProperty("memberType", "0")
            add("setting", JsonObject().apply { addProperty("prompt", mutedChats[me.memberId]?.contains("u${other.memberId}") != true) })
        }
    }

    /**
     * The frame the server sends after a recall, a delete or a pin: to the sockets of me (all my
     * devices) and, when both sides are concerned, of the other member or the group's members.
     */
    private fun tell(me: Backend.Account, toChatId: String, type: String, historyId: String, bothSides: Boolean, targets: List<String>? = null) {
        val others = if (!bothSides) emptyList()
            else if (toChatId.startsWith("g")) backend.groups.firstOrNull { "g${it.id}" == toChatId }?.members.orEmpty()
            else listOf(toChatId.removePrefix("u"))
        backend.groupAdmin.push(others + me.memberId, JsonObject().apply {
            addProperty("chatType", type); addProperty("historyId", historyId)
            addProperty("fromChatId", "u${me.memberId}"); addProperty("toChatId", toChatId)
            targets?.let { add("targetArray", JsonArray().apply { it.forEach(::add) }) }
            // A pin is also a line of the chat (a group shows who pinned): its time and body.
            if (type == "SRV_CHAT_PIN") System.currentTimeMillis().let { now ->
                addProperty("sendTime", now.toString())
                add("chat", JsonObject().apply {
                    addProperty("chatType", type); addProperty("historyId", historyId); addProperty("fromChatId", "u${me.memberId}")
                    addProperty("toChatId", toChatId); addProperty("sendTime", now.toString()); addProperty("sendTimestamp", now)
                })
            }
        }.toString())
    }

    /**
     * The chat album: the pictures and videos of one chat (GET /chat/getUserAlbum?toChatId) or
     * group (GET /chat/getGroupAlbum?groupId) that me may see, newest first, one page of pageSize.
     */
    private fun album(method: String, path: String, query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject>? {
        if (method != "GET" || (path != "/chat/getUserAlbum" && path != "/chat/getGroupAlbum")) return null
        val toChatId = if (path == "/chat/getGroupAlbum") "g" + query["groupId"].orEmpty() else query["toChatId"].orEmpty()
        if (toChatId.startsWith("g") && backend.groups.none { "g${it.id}" == toChatId && me.memberId in it.members })
            return Backend.ok(null, 10001, "Not a member")
        val media = visible(me, toChatId).filter { it.chatType.endsWith("_IMAGE") || it.chatType.endsWith("_VIDEO") }
            .sortedByDescending { it.sendTime }
        val size = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 500
        val page = query["pageNum"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return Backend.ok(JsonObject().apply {
            addProperty("pageNum", page); addProperty("pageSize", size); addProperty("total", media.size)
            addProperty("totalPage", (media.size + size - 1) / size)
            add("list", JsonArray().apply {
                media.drop((page - 1) * size).take(size).forEach { m ->
                    add(JsonObject().apply {
                        addProperty("historyId", m.historyId); addProperty("chatType", m.chatType)
                        addProperty("sendTime", m.sendTime); addProperty("text", m.text)
                    })
                }
            })
        })
    }

    companion object {
        /** The app's code for a message the server does not hold (MESSAGE_HISTORY_NON_EXIST). */
        const val NO_SUCH_MESSAGE = 50006
    }
}
