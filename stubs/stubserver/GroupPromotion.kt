// Stub server (replacement backend, group promotion): what members do with a promoted group's
// banners and hearts — the banner actions they report (/promote/group/action), the clicks on each
// banner item (/promote/group/clickStuff), the hearts they send, passed on to every member's socket
// as SRV_HEART_ANIMATION (/promote/group/heartAnimation), and the names of the guests who entered
// the group from a promotion (/promote/group/getGuestRecords). GroupChat hands it these paths.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class GroupPromotion(private val backend: Backend) {

    /** Each reported action: memberId, action, groupLink and its properties. */
    val actions = CopyOnWriteArrayList<JsonObject>()
    /** banner item (stuff) id -> how often it was clicked. */
    val stuffClicks = ConcurrentHashMap<String, AtomicInteger>()
    /** groupId -> hearts sent in the group. */
    val hearts = ConcurrentHashMap<String, AtomicInteger>()

    /** Answers the /promote/group paths but the banner list; null for any other path. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val request = Backend.json(body)
        return when {
            method == "POST" && path == "/promote/group/action" -> byLink(request.get("groupLink")?.asString) {
                actions.add(request.deepCopy().apply { addProperty("memberId", me.memberId) })
                Backend.ok(null)
            }
            method == "POST" && path == "/promote/group/clickStuff" -> byLink(request.get("groupLink")?.asString) { group ->
                val stuffId = request.get("stuffId")?.asString.orEmpty()
                val known = backend.groupChat.banners[group.id].orEmpty().any { banner ->
                    banner.getAsJsonArray("stuffList")?.any { it.asJsonObject.get("id")?.asString == stuffId } == true
                }
                if (!known) return Backend.ok(null, 404, "No such banner")
                stuffClicks.getOrPut(stuffId) { AtomicInteger() }.incrementAndGet()
                Backend.ok(null)
            }
            // A member's heart floats up in every member's open chat of the group, the sender's too.
            method == "POST" && path == "/promote/group/heartAnimation" -> byLink(request.get("groupLink")?.asString) { group ->
                if (me.memberId !in group.members) return Backend.ok(null, 30006, "Not in the group")
                hearts.getOrPut(group.id) { AtomicInteger() }.incrementAndGet()
                backend.groupAdmin.push(group.members, JsonObject().apply {
                    addProperty("chatType", "SRV_HEART_ANIMATION"); addProperty("fromChatId", "u${me.memberId}")
                    addProperty("toChatId", "g${group.id}"); addProperty("sendTime", System.currentTimeMillis().toString())
                }.toString())
                Backend.ok(null)
            }
            // The names of the members who entered the group from a promotion (POST /group/promote/enter).
            method == "GET" && path == "/promote/group/getGuestRecords" -> byLink(query["groupLink"]) { group ->
                val names = JsonArray()
                backend.groupChat.promoteEntries.filter { it.startsWith("${group.id}/") }.forEach { entry ->
                    backend.accounts.firstOrNull { it.memberId == entry.substringAfter("/") }?.let { names.add(it.nickname) }
                }
                Backend.ok(JsonObject().apply { add("guestRecords", names) })
            }
            else -> null
        }
    }

    private inline fun byLink(link: String?, answer: (Backend.Group) -> Pair<Int, JsonObject>): Pair<Int, JsonObject> {
        val group = backend.groups.firstOrNull { !link.isNullOrEmpty() && backend.groupAdmin.state(it).link == link }
            ?: return Backend.ok(null, 30018, "Group link expired")
        return answer(group)
    }
}
