// Stub server (replacement backend, group invitations): members invited to a group who have not
// answered yet. An invited member sees the group in /group/list with invitationStatus 0 and the
// inviter's name; /group/acceptInvitation makes them a member, /group/rejectInvitation drops the
// invitation.
package stubserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class GroupInvites(private val backend: Backend) {

    /** "groupId/memberId" of each open invitation -> the inviting member's id. */
    val pending = ConcurrentHashMap<String, String>()

    fun invite(group: Backend.Group, member: Backend.Account, inviter: Backend.Account) {
        pending["${group.id}/${member.memberId}"] = inviter.memberId
    }

    /** The groups me is invited to, as rows of /group/list. */
    fun rows(me: Backend.Account): List<JsonObject> = backend.groups.mapNotNull { g ->
        val inviter = pending["${g.id}/${me.memberId}"] ?: return@mapNotNull null
        JsonObject().apply {
            addProperty("id", g.id); addProperty("groupId", g.id); addProperty("groupName", g.name)
            addProperty("memberCount", g.members.size); addProperty("invitationStatus", 0); addProperty("inviterId", inviter)
            addProperty("inviterName", backend.accounts.firstOrNull { it.memberId == inviter }?.nickname.orEmpty())
        }
    }

    /** Answers accept and reject of an invitation; null for any other path. */
    fun handle(method: String, path: String, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        if (method != "POST" || (path != "/group/acceptInvitation" && path != "/group/rejectInvitation")) return null
        val groupId = Backend.json(body).get("groupId")?.asString?.removeSuffix(".0").orEmpty()
        val group = backend.groups.firstOrNull { it.id == groupId } ?: return Backend.ok(null, 30003, "Group does not exist")
        pending.remove("${group.id}/${me.memberId}") ?: return Backend.ok(null, 30003, "No invitation to this group")
        if (path == "/group/acceptInvitation" && me.memberId !in group.members) group.members.add(me.memberId)
        return Backend.ok(null)
    }
}
