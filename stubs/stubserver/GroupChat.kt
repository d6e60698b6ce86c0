// Stub server (replacement backend, group chat): a chat's stored history in pages, creating a
// group with its first members, managers, muted members, banned words and rights, a group's quick
// replies, the promotion banners, the record of who entered a promoted group and the group market.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class GroupChat(private val backend: Backend) {

    /** groupId -> its quick replies (id, text), as the group's admins set them. */
    val shortcuts = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** groupId -> the promotion banners shown in that group's chat (BannerListData: id, branch, stuffList). */
    val banners = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** "groupId/memberId" of every member who entered a group from a promotion. */
    val promoteEntries: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The ids of the groups listed on the group market, in market order. */
    val marketGroups = CopyOnWriteArrayList<String>()
    /** Banner actions, banner clicks, hearts and guest records of promoted groups. */
    val promotion = GroupPromotion(backend)
    /** The market's league schedule. */
    val leagues = LeagueRoutes(backend)

    /** Answers the group chat paths; null for any other path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val shortcutPath = Regex("/chat/group/([^/]+)/shortcut").matchEntire(path)
        return when {
            method == "GET" && path == "/chat/getChatHistoryFromMongo" -> history(query, me)
            method == "POST" && path == "/group/add" -> create(Backend.json(body), me)
            // The group's one quick-reply keyboard (id, name, keyboard rows); a group without one answers 404.
            method == "GET" && shortcutPath != null -> member(shortcutPath.groupValues[1], me) { group ->
                shortcuts[group.id]?.firstOrNull()?.let { Backend.ok(it) } ?: Backend.ok(null, 404, "No shortcut")
            }
            // The market's groups with the link a visitor joins by.
            method == "GET" && path == "/group/market" -> Backend.ok(JsonArray().apply {
                marketGroups.mapNotNull { id -> backend.groups.firstOrNull { it.id == id } }.forEach { g ->
                    val link = backend.groupAdmin.state(g).link
                    add(JsonObject().apply {
                        addProperty("groupId", g.id); addProperty("groupName", g.name); addProperty("groupLink", link)
                        addProperty("invitationLink", link); addProperty("memberCount", g.members.size.toString())
                        addProperty("icon", backend.groupAdmin.state(g).icon)
                    })
                }
            })
            // The banners of the group whose link is asked for; an unknown or switched-off link is refused.
            method == "GET" && path == "/promote/group/getBannerList" -> {
                val group = backend.groups.firstOrNull { g -> backend.groupAdmin.state(g).let { it.linkEnabled && it.link == query["groupLink"] } }
                    ?: return Backend.ok(null, 30018, "Group link expired")
                Backend.ok(JsonArray().apply { banners[group.id].orEmpty().forEach { add(it) } })
            }
            method == "POST" && path == "/group/promote/enter" -> {
                val groupId = Backend.json(body).get("groupId")?.asString ?: query["groupId"].orEmpty()
                member(groupId, me) { group ->
                    promoteEntries.add("${group.id}/${me.memberId}")
                    Backend.ok(null)
                }
            }
            else -> promotion.handle(method, path, query, body, me) ?: leagues.handle(method, path, query)
        }
    }

    /**
     * Up to pageSize messages of toChatId, newest first: the newest ones for an empty historyId,
     * else the ones sent before that message. Only members of a group may read it.
     */
    private fun history(query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject> {
        val toChatId = query["toChatId"].orEmpty()
        val mine = "u${me.memberId}"
        val messages = if (toChatId.startsWith("g")) {
            val group = backend.groups.firstOrNull { it.id == toChatId.removePrefix("g") }
                ?: return Backend.ok(null, 30003, "Group does not exist")
            if (me.memberId !in group.members) return Backend.ok(null, 30006, "Not in the group")
            backend.messages.filter { it.toChatId == toChatId }
        } else {
            backend.messages.filter { (it.fromChatId == mine && it.toChatId == toChatId) || (it.fromChatId == toChatId && it.toChatId == mine) }
        }.sortedByDescending { it.sendTime }
        val anchor = query["historyId"].orEmpty()
        val before = if (anchor.isEmpty()) messages else messages.dropWhile { it.historyId != anchor }.drop(1)
        val page = before.take(query["pageSize"]?.toIntOrNull() ?: 50)
        return Backend.ok(JsonArray().apply { page.forEach { add(historyItem(it)) } })
    }

    /** A stored message in the shape of the app's HistoryItem, as the IM relay sends it. */
    private fun historyItem(m: Backend.Message) = JsonObject().apply {
        val sender = backend.accounts.firstOrNull { "u${it.memberId}" == m.fromChatId }
        val chat = JsonObject().apply {
            addProperty("chatType", m.chatType); addProperty("historyId", m.historyId); addProperty("id", m.historyId)
            addProperty("fromChatId", m.fromChatId); addProperty("toChatId", m.toChatId); addProperty("text", m.text)
            addProperty("sendTime", m.sendTime.toString()); addProperty("sendTimestamp", m.sendTime)
            addProperty("fromChatNickname", sender?.nickname.orEmpty())
            backend.sentExtras[m.historyId]?.entrySet()?.forEach { (k, v) -> add(k, v) }
        }
        addProperty("chatType", m.chatType); addProperty("historyId", m.historyId)
        addProperty("fromChatId", m.fromChatId); addProperty("toChatId", m.toChatId)
        addProperty("sendTime", m.sendTime.toString()); addProperty("isRead", false)
        add("chat", chat)
    }

    /**
     * A new group of the creator and the listed members. Managers, muted members, banned words and
     * the group's rights from the request go to its administration state; unknown members are left
     * out. An empty name is refused.
     */
    private fun create(request: JsonObject, me: Backend.Account): Pair<Int, JsonObject> {
        val name = request.get("groupName")?.asString?.trim().orEmpty()
        if (name.isEmpty()) return Backend.ok(null, 30001, "Group name is empty")
        val known = backend.accounts.map { it.memberId }.toSet()
        val members = mutableListOf(me.memberId)
        request.getAsJsonArray("memberList")?.forEach { id ->
            val member = id.asString.removeSuffix(".0")
            if (member in known && member !in members) members.add(member)
        }
        val id = ((backend.groups.maxOfOrNull { it.id.toIntOrNull() ?: 0 } ?: 0) + 1).toString()
        val group = Backend.Group(id, name, CopyOnWriteArrayList(members))
        backend.groups.add(group)
        val state = backend.groupAdmin.state(group)
        state.icon = request.get("icon")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        request.getAsJsonObject("groupAdminAuthority")?.let { rights ->
            rights.entrySet().forEach { (key, value) -> state.authority.add(key, value) }
        }
        request.getAsJsonArray("groupManagerAuthority")?.forEach { entry ->
            val rights = entry.asJsonObject
            val member = rights.get("memberId")?.asString?.removeSuffix(".0").orEmpty()
            if (member in members && member != me.memberId) state.managers[member] = rights
        }
        request.getAsJsonArray("banPostMemberList")?.forEach { entry ->
            val member = entry.asString.removeSuffix(".0")
            if (member in members && member != me.memberId && !state.managers.containsKey(member)) state.banned.add(member)
        }
        request.getAsJsonArray("groupDisabledWordList")?.forEachIndexed { i, word ->
            synchronized(state.words) { state.words["${id}_$i"] = word.asString }
        }
        return Backend.ok(JsonObject().apply {
            addProperty("id", id); addProperty("groupName", name); addProperty("groupLink", state.link)
            addProperty("icon", state.icon); addProperty("createTime", System.currentTimeMillis().toString())
            addProperty("platformCode", "")
        })
    }

    private inline fun member(groupId: String, me: Backend.Account, answer: (Backend.Group) -> Pair<Int, JsonObject>): Pair<Int, JsonObject> {
        val group = backend.groups.firstOrNull { it.id == groupId.removePrefix("g").removeSuffix(".0") }
            ?: return Backend.ok(null, 30003, "Group does not exist")
        if (me.memberId !in group.members) return Backend.ok(null, 30006, "Not in the group")
        return answer(group)
    }
}
