// Stub server (replacement backend, contacts part): the contact list in pages with its keyword, the
// search by e-mail or username, adding and deleting a contact, remark names, a contact's mute setting
// and the check of the group links a broadcast sends, over the contacts,
// blocks and muted chats that ChatRoutes keeps. Backend hands it the paths ChatRoutes does not answer.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class ContactRoutes(private val backend: Backend) {

    /** Remark names: memberId -> (contact id -> name). */
    val remarks = ConcurrentHashMap<String, MutableMap<String, String>>()

    fun handle(method: String, path: String, query: Map<String, String>, body: String, me: Backend.Account): Pair<Int, JsonObject>? {
        val request = Backend.json(body)
        val chat = backend.chatRoutes
        return when {
            method == "GET" && path == "/member/contact/list" -> {
                val keyword = (query["keyword"] ?: query["nickname"]).orEmpty()
                val pageNum = query["pageNum"]?.toIntOrNull() ?: 1
                val pageSize = query["pageSize"]?.toIntOrNull() ?: 20
                val all = chat.contacts[me.memberId].orEmpty().mapNotNull { id -> backend.accounts.firstOrNull { it.memberId == id } }
                    .map { contact(me, it) }
                    .filter { keyword.isBlank() || it.get("name").asString.contains(keyword, true) || it.get("username").asString.contains(keyword, true) }
                val page = all.drop((pageNum - 1) * pageSize).take(pageSize)
                Backend.ok(JsonObject().apply {
                    addProperty("pageNum", pageNum); addProperty("pageSize", pageSize)
                    addProperty("totalPage", (all.size + pageSize - 1) / pageSize); addProperty("total", all.size)
                    add("list", JsonArray().apply { page.forEach { add(it) } })
                })
            }
            method == "GET" && path == "/member/profile/searchByEmailUsername" -> {
                val token = query["token"].orEmpty().trim()
                val other = backend.accounts.firstOrNull { it.username == token || it.email.equals(token, true) }
                    ?: return Backend.ok(null, 10012, "User does not exist")
                Backend.ok(contact(me, other).apply { addProperty("isGroup", false) })
            }
            method == "POST" && path == "/member/contact/add" -> {
                val id = request.get("contactId")?.asString.orEmpty()
                val other = backend.accounts.firstOrNull { it.memberId == id } ?: return Backend.ok(null, 10012, "User does not exist")
                if (id == me.memberId) return Backend.ok(null, 20001, "Cannot add yourself")
                chat.contacts.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }.add(id)
                Backend.ok(contact(me, other))
            }
            method == "DELETE" && path.startsWith("/member/contact/delete/") -> {
                val id = path.substringAfterLast('/')
                if (chat.contacts[me.memberId]?.remove(id) != true) return Backend.ok(null, 10012, "User does not exist")
                remarks[me.memberId]?.remove(id)
                Backend.ok(null)
            }
            method == "PUT" && path.startsWith("/member/contact/update/") -> {
                val id = path.substringAfterLast('/')
                val other = backend.accounts.firstOrNull { it.memberId == id }
                if (other == null || chat.contacts[me.memberId]?.contains(id) != true) return Backend.ok(null, 10012, "User does not exist")
                remarks.getOrPut(me.memberId) { ConcurrentHashMap() }[id] = request.get("name")?.asString.orEmpty()
                Backend.ok(contact(me, other))
            }
            method == "GET" && path == "/group/link/validation" -> {
                // The broadcast's group links, comma-joined: the answer lists those that open no
                // group (unknown or disabled link), an empty list when all of them are good.
                val bad = query["text"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() && backend.groupAdmin.groupOfLink(it) == null }
                Backend.ok(JsonArray().apply { bad.forEach { add(it) } })
            }
            method == "PATCH" && Regex("/member/contact/([^/]+)/setting").matches(path) -> {
                val id = path.removePrefix("/member/contact/").substringBefore('/')
                val muted = chat.mutedChats.getOrPut(me.memberId) { ConcurrentHashMap.newKeySet() }
                if (request.get("prompt")?.asBoolean != false) muted.remove("u$id") else muted.add("u$id")
                Backend.ok(null)
            }
            else -> null
        }
    }

    /** One contact as the app's ContactItem reads it, under the remark name when one is set. */
    private fun contact(me: Backend.Account, other: Backend.Account): JsonObject {
        val chat = backend.chatRoutes
        val mineHas = chat.contacts[me.memberId]?.contains(other.memberId) == true
        return JsonObject().apply {
            addProperty("id", other.memberId); addProperty("memberId", other.memberId); addProperty("contactId", other.memberId)
            addProperty("username", other.username)
            addProperty("name", remarks[me.memberId]?.get(other.memberId) ?: other.nickname)
            addProperty("isCustomerService", false)
            addProperty("isBlock", chat.blocks[me.memberId]?.contains(other.memberId) == true)
            addProperty("isContact", mineHas)
            addProperty("isTwoWayContact", mineHas && chat.contacts[other.memberId]?.contains(me.memberId) == true)
            addProperty("isOfficialAccount", false); addProperty("memberType", "0")
            add("setting", JsonObject().apply { addProperty("prompt", chat.mutedChats[me.memberId]?.contains("u${other.memberId}") != true) })
        }
    }
}
