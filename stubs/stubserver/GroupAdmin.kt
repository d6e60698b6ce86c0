// Stub server (replacement backend, group administration): what each group keeps beside
// Backend.groups — its owner, managers and their rights, the group's permissions, muted members,
// banned words, invitation link, members' nicknames and numbers and their notification setting —
// and the /group paths that read and change it: info, members, add/remove, owner transfer,
// permissions, managers, mutes, banned words, link, preview and join, nickname, prompt, update,
// leave/dissolve, clearing the group's history, whether a group call is on, the group's live
// stream (start, look up, end) and the shortcut keyboards staff may give a group. refusal() is the
// check the IM relay makes before it passes a group message on.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class GroupAdmin(private val backend: Backend) {

    class State(var ownerId: String) {
        var icon = ""
        /** memberId -> that manager's rights (the keys of groupManagerAuthorityVO). */
        val managers = ConcurrentHashMap<String, JsonObject>()
        val banned: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** id -> word */
        val words = LinkedHashMap<String, String>()
        var link = UUID.randomUUID().toString().replace("-", "").take(12)
        var linkEnabled = true
        var authority = JsonObject().apply {
            addProperty("checkUserInfo", false); addProperty("pin", false); addProperty("sendLink", true)
            addProperty("sendImage", true); addProperty("sendMessage", true); addProperty("showGroupNumber", false)
            addProperty("editGroupNickname", false); addProperty("startGroupCall", false); addProperty("wholeHistory", false)
        }
        val nicknames = ConcurrentHashMap<String, String>()
        val numbers = ConcurrentHashMap<String, Int>()
        val prompts = ConcurrentHashMap<String, Boolean>()
        /** The group's live stream (title and play URLs), null when none is on. */
        var stream: JsonObject? = null
        /** A group the platform promotes: its chat records each member's visit (/group/promote/enter). */
        var majorPromote = false
    }

    /** The shortcut keyboards (id, name, keyboard rows) that /group/update may give a group. */
    val shortcutSets = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    private val states = ConcurrentHashMap<String, State>()
    private var nextWordId = 1

    /** Sends a server frame to the open sockets of the given members; StubServer sets it. */
    var push: (Collection<String>, String) -> Unit = { _, _ -> }

    /** A group's state; the first member (its creator) owns a group the server has not seen yet. */
    fun state(group: Backend.Group): State = states.getOrPut(group.id) { State(group.members.firstOrNull().orEmpty()) }

    /** The group whose enabled invitation link text is: the link alone, or an address ending in it. */
    fun groupOfLink(text: String) = backend.groups.firstOrNull { g ->
        state(g).let { it.linkEnabled && (text == it.link || text.endsWith("=" + it.link) || text.endsWith("/" + it.link)) }
    }

    /** Answers the group administration paths; null for any other path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val request = Backend.json(body)
        val linkPath = Regex("/group/([^/]+)/link").matchEntire(path)
        val settingPath = Regex("/group/([^/]+)/relation/setting").matchEntire(path)
        val groupId = when {
            linkPath != null -> linkPath.groupValues[1]
            settingPath != null -> settingPath.groupValues[1]
            path == "/group/searchById" -> query["id"]
            else -> query["groupId"] ?: request.get("groupId")?.asString
        }
        when ("$method $path") {
            "GET /group/search" -> {
                // The preview a link opens before joining.
                val group = backend.groups.firstOrNull { state(it).link == query["link"] && state(it).linkEnabled }
                    ?: return Backend.ok(null, 30018, "Group link expired")
                return Backend.ok(info(group, me))
            }
            "GET /chat/shortcut" -> return Backend.ok(JsonArray().apply { shortcutSets.forEach { add(it) } })
            "POST /group/join" -> return join(request.get("invitationLink")?.asString.orEmpty(), me)
            "PATCH /group/link" -> {
                val link = request.get("invitationLink")?.asString.orEmpty()
                val group = backend.groups.firstOrNull { state(it).link == link } ?: return Backend.ok(null, 30018, "Group link expired")
                if (!may(group, me, "addUser")) return noPermission()
                state(group).linkEnabled = request.get("isEnabled")?.asBoolean ?: true
                return Backend.ok(null)
            }
        }
        if (groupId == null || !(path.startsWith("/group/") || path.startsWith("/video/") || path == "/chat/oneClickDeleteHistory")) return null
        val group = backend.groups.firstOrNull { it.id == groupId.removeSuffix(".0") }
            ?: return Backend.ok(null, 30003, "Group does not exist")
        if (me.memberId !in group.members) return Backend.ok(null, 30006, "Not in the group")
        val s = state(group)
        return when {
            method == "GET" && path == "/group/searchById" -> Backend.ok(info(group, me))
            method == "GET" && path == "/group/listMember" -> Backend.ok(members(group))
            method == "GET" && path == "/group/getGroupAuthoritySetting" -> Backend.ok(s.authority)
            method == "GET" && path == "/group/getGroupCall" -> Backend.ok(call(group))
            method == "GET" && path == "/video/getGroupLiveStream" -> s.stream?.let { Backend.ok(it) } ?: Backend.ok(null, 404, "No live stream")
            method == "POST" && path == "/video/startLiveStream" -> host(group, me) {
                if (call(group).get("isCalling").asBoolean) return Backend.ok(null, 30002, "A group call is on")
                // id names the game's live room the group shows (LiveRoutes.addRoom).
                val room = backend.liveRoutes.room(request.get("id")?.asString.orEmpty()) ?: return Backend.ok(null, 404, "Live room not found")
                s.stream = JsonObject().apply {
                    addProperty("title", room.get("title").asString)
                    addProperty("flvUrl", room.get("pull").asString); addProperty("m3u8Url", ""); addProperty("m3u8AesUrl", "")
                }
                announce(group, "SRV_GROUP_LIVE_STREAM_ON", me)
            }
            method == "POST" && path == "/video/endLiveStream" -> host(group, me) {
                if (s.stream == null) return Backend.ok(null, 404, "No live stream")
                s.stream = null
                announce(group, "SRV_GROUP_LIVE_STREAM_OFF", me)
            }
            method == "POST" && path == "/group/setGroupAuthority" -> owner(group, me) {
                s.authority = request.getAsJsonObject("authority") ?: s.authority
                announce(group, "SRV_GROUP_AUTHORITY", me)
            }
            method == "POST" && path == "/group/addManager" -> owner(group, me) {
                val member = memberId(request.get("memberId")?.asString)
                if (member !in group.members || member == s.ownerId) return Backend.ok(null, 30006, "Not in the group")
                s.managers[member] = request.getAsJsonObject("groupManagerAuthorityVO") ?: JsonObject()
                s.banned.remove(member)
                announce(group, "SRV_GROUP_MANAGER_AUTHORITY", me)
            }
            method == "POST" && path == "/group/setManagerAuthority" -> owner(group, me) {
                val member = memberId(request.get("memberId")?.asString)
                if (!s.managers.containsKey(member)) return Backend.ok(null, 30006, "Not a manager")
                s.managers[member] = request.getAsJsonObject("groupManagerAuthorityVO") ?: JsonObject()
                announce(group, "SRV_GROUP_MANAGER_AUTHORITY", me)
            }
            method == "POST" && path == "/group/delManager" -> owner(group, me) {
                s.managers.remove(memberId(request.get("memberId")?.asString))
                announce(group, "SRV_GROUP_MANAGER_AUTHORITY", me)
            }
            method == "POST" && path == "/group/setBanPost" -> rights(group, me, "banUserPost") {
                // The list is the whole set of muted members; the owner and managers are never muted.
                s.banned.clear()
                request.getAsJsonArray("memberId")?.forEach { id ->
                    val member = memberId(id.asString)
                    if (member in group.members && member != s.ownerId && !s.managers.containsKey(member)) s.banned.add(member)
                }
                announce(group, "SRV_GROUP_BAN_POST", me)
            }
            method == "POST" && path == "/group/setBanPostByPersonal" -> rights(group, me, "banUserPost") {
                val member = memberId(request.get("memberId")?.asString)
                if (member !in group.members) return Backend.ok(null, 30006, "Not in the group")
                if (request.get("isBanPost")?.asBoolean == true) s.banned.add(member) else s.banned.remove(member)
                announce(group, "SRV_GROUP_BAN_POST", me)
            }
            method == "GET" && path == "/group/getGroupDisabledWord" -> Backend.ok(JsonArray().apply {
                synchronized(s.words) {
                    s.words.forEach { (id, word) ->
                        add(JsonObject().apply { addProperty("id", id); addProperty("groupId", group.id); addProperty("word", word) })
                    }
                }
            })
            method == "POST" && path == "/group/addGroupDisabledWord" -> rights(group, me, "disabledWord") {
                val word = request.get("word")?.asString?.trim().orEmpty()
                synchronized(s.words) {
                    if (word.isEmpty() || word in s.words.values) return Backend.ok(null, 50001, "Repeated word")
                    s.words[(nextWordId++).toString()] = word
                }
                announce(group, "SRV_GROUP_DISABLE_WORD", me)
            }
            method == "POST" && path == "/group/delGroupDisabledWord" -> rights(group, me, "disabledWord") {
                synchronized(s.words) { s.words.remove(request.get("id")?.asString.orEmpty()) }
                announce(group, "SRV_GROUP_DISABLE_WORD", me)
            }
            method == "GET" && linkPath != null -> 200 to Backend.envelope(200, "success", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("groupId", group.id); addProperty("invitationLink", s.link); addProperty("isEnabled", s.linkEnabled)
                })
            })
            method == "POST" && path == "/group/setGroupNickname" -> {
                val nickname = request.get("nickname")?.asString?.trim().orEmpty()
                if (nickname.isEmpty()) s.nicknames.remove(me.memberId) else s.nicknames[me.memberId] = nickname
                Backend.ok(null)
            }
            method == "PATCH" && settingPath != null -> {
                s.prompts[me.memberId] = request.get("prompt")?.asBoolean ?: true
                Backend.ok(null)
            }
            method == "PUT" && path == "/group/update" -> rights(group, me, "updateGroupInfo") {
                val name = request.get("groupName")?.asString?.trim().orEmpty()
                if (name.isEmpty()) return Backend.ok(null, 30001, "Group name is empty")
                group.name = name
                request.get("icon")?.takeIf { !it.isJsonNull }?.let { s.icon = it.asString }
                // The chosen shortcut keyboard becomes the one the group chat page shows.
                request.get("shortcutId")?.takeIf { !it.isJsonNull }?.asString?.let { id ->
                    val set = shortcutSets.firstOrNull { it.get("id")?.asString == id } ?: return Backend.ok(null, 404, "No such shortcut")
                    backend.groupChat.shortcuts[group.id] = mutableListOf(set)
                }
            }
            method == "POST" && path == "/group/addMember" -> rights(group, me, "addUser") {
                request.getAsJsonArray("memberList")?.forEach { id ->
                    val member = memberId(id.asString)
                    if (backend.accounts.any { it.memberId == member } && member !in group.members) group.members.add(member)
                }
                announce(group, "SRV_GROUP_JOIN", me)
            }
            method == "POST" && path == "/group/removeMember" -> rights(group, me, "delUser") {
                val removed = ArrayList<String>()
                request.getAsJsonArray("memberList")?.forEach { id ->
                    val member = memberId(id.asString)
                    if (member != s.ownerId && (me.memberId == s.ownerId || !s.managers.containsKey(member)) && member in group.members) {
                        forget(group, member)
                        removed.add(member)
                    }
                }
                announce(group, "SRV_GROUP_DEL", me, removed)
            }
            method == "POST" && path == "/group/changeAdmin" -> owner(group, me) {
                val member = memberId(request.get("memberId")?.asString)
                if (member !in group.members || member == me.memberId) return Backend.ok(null, 30006, "Not in the group")
                s.ownerId = member
                s.managers.remove(member)
                s.banned.remove(member)
                announce(group, "SRV_GROUP_ADMIN_CHANGE", me)
            }
            method == "POST" && path == "/chat/oneClickDeleteHistory" -> rights(group, me, "delUserMessage") {
                backend.messages.removeIf { it.toChatId == "g${group.id}" }
                announce(group, "SRV_CHAT_ALL_DEL", me, keep = false)
            }
            method == "POST" && path == "/group/leaveGroup" -> {
                // The owner leaving dissolves the group.
                if (me.memberId == s.ownerId) {
                    announce(group, "SRV_GROUP_DEL", me)
                    backend.groups.remove(group)
                    states.remove(group.id)
                } else {
                    forget(group, me.memberId)
                    announce(group, "SRV_GROUP_DEL", me, listOf(me.memberId))
                }
                Backend.ok(null)
            }
            else -> null
        }
    }

    /**
     * The error code (the text of SRV_ERROR_MSG, looked up in the app's error table) for a client
     * frame to a group that may not be passed on, or null: 30005 when the sender is muted, 403 when
     * its text holds one of the group's banned words (the app sends message text AES-encrypted).
     */
    fun refusal(me: String, frame: JsonObject): String? {
        val toChatId = frame.get("toChatId")?.asString ?: return null
        if (!toChatId.startsWith("g")) return null
        val group = backend.groups.firstOrNull { it.id == toChatId.removePrefix("g") } ?: return null
        val s = state(group)
        if (me in s.banned) return "30005"
        val text = decrypt(frame.get("text")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
        val banned = synchronized(s.words) { s.words.values.any { text.contains(it, ignoreCase = true) } }
        return if (banned) "403" else null
    }

    private fun join(link: String, me: Backend.Account): Pair<Int, JsonObject> {
        val group = backend.groups.firstOrNull { state(it).link == link && state(it).linkEnabled }
            ?: return Backend.ok(null, 30018, "Group link expired")
        if (me.memberId !in group.members) {
            group.members.add(me.memberId)
            announce(group, "SRV_GROUP_JOIN", me)
        }
        return Backend.ok(info(group, me))
    }

    /**
     * Records a group event in the group's history (unless [keep] is false) and sends it, in the
     * HistoryItem shape, to the members (and to those it removed, who no longer are).
     */
    private fun announce(group: Backend.Group, type: String, me: Backend.Account, removed: Collection<String> = emptyList(), keep: Boolean = true) {
        val message = Backend.Message(UUID.randomUUID().toString(), type, "u${me.memberId}", "g${group.id}", "", System.currentTimeMillis())
        if (keep) backend.messages.add(message)
        val chat = JsonObject().apply {
            addProperty("chatType", type); addProperty("historyId", message.historyId); addProperty("fromChatId", message.fromChatId)
            addProperty("toChatId", message.toChatId); addProperty("sendTime", message.sendTime.toString()); addProperty("text", "")
        }
        val frame = chat.deepCopy().apply { addProperty("isRead", false); add("chat", chat) }
        push(group.members + removed, frame.toString())
    }

    /** A member id as the app may send it ("u12", "12.0") in the form the server keeps ("12"). */
    private fun memberId(value: String?) = value.orEmpty().removePrefix("u").removeSuffix(".0")

    private fun forget(group: Backend.Group, member: String) {
        group.members.remove(member)
        state(group).run { managers.remove(member); banned.remove(member); nicknames.remove(member); prompts.remove(member) }
    }

    fun may(group: Backend.Group, me: Backend.Account, right: String): Boolean {
        val s = state(group)
        return me.memberId == s.ownerId || s.managers[me.memberId]?.get(right)?.asBoolean == true
    }

    private inline fun owner(group: Backend.Group, me: Backend.Account, change: () -> Unit): Pair<Int, JsonObject> {
        if (me.memberId != state(group).ownerId) return noPermission()
        change()
        return Backend.ok(null)
    }

    private inline fun rights(group: Backend.Group, me: Backend.Account, right: String, change: () -> Unit): Pair<Int, JsonObject> {
        if (!may(group, me, right)) return noPermission()
        change()
        return Backend.ok(null)
    }

    /** The owner or a manager may start and end the group's live stream. */
    private inline fun host(group: Backend.Group, me: Backend.Account, change: () -> Unit): Pair<Int, JsonObject> {
        if (me.memberId != state(group).ownerId && !state(group).managers.containsKey(me.memberId)) return noPermission()
        change()
        return Backend.ok(null)
    }

    /** A group call is on from its start message (voice or video) in the group's history until its finish message. */
    private fun call(group: Backend.Group) = JsonObject().apply {
        val types = listOf("SRV_GROUP_CALL_HISTORY", "SRV_GROUP_VIDEO_HISTORY", "SRV_GROUP_CALL_FINISH_HISTORY", "SRV_GROUP_VIDEO_FINISH_HISTORY")
        val last = backend.messages.lastOrNull { it.toChatId == "g${group.id}" && it.chatType in types }
        val calling = last != null && !last.chatType.endsWith("_FINISH_HISTORY")
        addProperty("isCalling", calling)
        addProperty("type", if (!calling) "" else if (last!!.chatType.contains("VIDEO")) "video" else "voice")
        addProperty("memberId", if (calling) last!!.fromChatId.removePrefix("u") else "0")
    }

    private fun noPermission() = Backend.ok(null, 30002, "No admin permission")

    private fun info(group: Backend.Group, me: Backend.Account) = JsonObject().apply {
        val s = state(group)
        addProperty("id", group.id); addProperty("groupName", group.name); addProperty("icon", s.icon)
        addProperty("isStreamable", group.id in backend.liveRoutes.streamGroups); addProperty("groupLink", if (s.linkEnabled) s.link else "")
        add("setting", JsonObject().apply { addProperty("prompt", s.prompts[me.memberId] ?: true) })
        addProperty("isCertified", false); addProperty("memberCount", group.members.size); addProperty("isMajorPromoteGroup", s.majorPromote)
        addProperty("isAdmin", me.memberId == s.ownerId); addProperty("isManager", s.managers.containsKey(me.memberId))
        // The trader the group is bound to (ModelTraderInfo), which the group's chat shows.
        backend.tradingRoutes.boundTraders[group.id]?.let { id -> backend.tradingRoutes.traders.firstOrNull { it.get("exchangeTraderId")?.asString == id } }
            ?.let { add("traderInfo", it) }
    }

    private fun members(group: Backend.Group): JsonObject {
        val s = state(group)
        val list = JsonArray()
        group.members.forEach { id ->
            val account = backend.accounts.firstOrNull { it.memberId == id } ?: return@forEach
            val number = s.numbers.getOrPut(id) { (s.numbers.values.maxOrNull() ?: 0) + 1 }
            list.add(JsonObject().apply {
                addProperty("memberId", id); addProperty("id", id); addProperty("username", account.username)
                addProperty("name", account.nickname); addProperty("icon", "")
                addProperty("isAdmin", id == s.ownerId); addProperty("isManager", s.managers.containsKey(id))
                addProperty("isBanPost", id in s.banned); add("authority", s.managers[id])
                addProperty("invitationStatus", 1); addProperty("groupNumber", number.toString())
                addProperty("groupNickname", s.nicknames[id])
                addProperty("lastActivityTime", backend.lastActivity(id))
                addProperty("currentTime", System.currentTimeMillis())
            })
        }
        return JsonObject().apply {
            addProperty("pageNum", 1); addProperty("pageSize", list.size()); addProperty("totalPage", 1)
            addProperty("total", list.size()); add("list", list)
        }
    }

    private fun decrypt(value: String): String = try {
        val bytes = java.util.Base64.getDecoder().decode(value)
        require(bytes.isNotEmpty() && bytes.size % 16 == 0)
        val key = "AES_KEY_16_BYTES".toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        String(cipher.doFinal(bytes)).trimEnd('\u0000')
    } catch (e: Exception) {
        value
    }
}
