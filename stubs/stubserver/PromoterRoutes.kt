// Stub server (replacement backend, contacts part): adding a promoter (an agent or assistant who
// brings members in) as a contact. POST /promoter/contact {nickname} and POST
// /promoter/contact/username {username} find that member, put him in the asking member's
// contacts (the set ChatRoutes keeps) and answer the new contact record
// {id, memberId, contactId, name, createTime, setting} that the app reads as PromoterDetail.
package stubserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class PromoterRoutes(private val backend: Backend) {

    /** The next contact record's id. */
    private val nextId = java.util.concurrent.atomic.AtomicLong(1)

    fun handle(method: String, path: String, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        if (method != "POST") return null
        val request = Backend.json(body)
        val promoter = when (path) {
            "/promoter/contact" -> request.get("nickname")?.asString.orEmpty().trim().let { name ->
                backend.accounts.firstOrNull { name.isNotEmpty() && it.nickname == name }
            }
            "/promoter/contact/username" -> request.get("username")?.asString.orEmpty().trim().let { name ->
                backend.accounts.firstOrNull { name.isNotEmpty() && it.username == name }
            }
            else -> return null
        } ?: return Backend.ok(null, 10012, "User does not exist")
        if (promoter.memberId == me.memberId) return Backend.ok(null, 20001, "Cannot add yourself")
        backend.chatRoutes.contacts.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }.add(promoter.memberId)
        return Backend.ok(JsonObject().apply {
            addProperty("id", nextId.getAndIncrement()); addProperty("memberId", me.memberId.toLong())
            addProperty("contactId", promoter.memberId.toLong()); addProperty("name", promoter.nickname)
            addProperty("createTime", System.currentTimeMillis().toString()); addProperty("setting", "")
        })
    }
}
