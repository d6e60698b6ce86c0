// Stub server (replacement backend, part 1 of 2): the in-memory state and REST handlers of the
// app's server for the local runs and tests: accounts with checked passwords and tokens,
// profiles, device and push-token records, domains, the version check, recent chats and groups.
// StubServer serves it over HTTP and WebSocket on loopback.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Backend {

    class Account(
        val memberId: String, var username: String, var nickname: String,
        val country: String, val phone: String, val email: String, var password: String,
    ) {
        val devices = ConcurrentHashMap<String, JsonObject>()
        val pushTokens = ConcurrentHashMap<String, String>()
        /** The market the member registered from (the app's channel), "" for none; the profile names it. */
        var marketCode = ""
    }

    class Group(val id: String, var name: String, val members: MutableList<String>)

    /** One stored message between two chats ("u<id>" or "g<id>"). */
    class Message(val historyId: String, val chatType: String, val fromChatId: String, val toChatId: String, val text: String, val sendTime: Long) {
        /** Its fields beside the text, as the app sent them and its rows read them (a video's firstScreen and videoSeconds, a file's fileSize, a card's contactCard). */
        val fields = JsonObject()
    }

    val tokenHead = "Bearer "
    val accounts = CopyOnWriteArrayList<Account>()
    val sessions = ConcurrentHashMap<String, String>() // token -> memberId
    /** A renewed session's new token -> its old one, which stays valid until the new one is first used. */
    val renewed = ConcurrentHashMap<String, String>()
    val groups = CopyOnWriteArrayList<Group>()
    val messages = CopyOnWriteArrayList<Message>()
    /** The API domains the server names in /domain/getHailiao and /domain/appSlinkDomains. */
    val domains = CopyOnWriteArrayList<String>()
    val slinkDomains = CopyOnWriteArrayList<String>()
    /** The newest app version; the version check offers it to older clients. */
    var latestVersion = "3.8.3"
    var forceUpdate = false
    var downloadUrl = ""
    var externalServiceEnabled = true
    /** Each group's owner, managers, rights, mutes, banned words and link (GroupAdmin). */
    val groupAdmin by lazy { GroupAdmin(this) }
    val groupChat by lazy { GroupChat(this) }
    /** Open invitations to groups (GroupInvites). */
    val groupInvites by lazy { GroupInvites(this) }
    /** The exchange's traders and the groups' bound traders (TradingRoutes). */
    val tradingRoutes by lazy { TradingRoutes(this) }
    /** Pins, deletes, read state, contacts and blocks of the one-to-one chat and the chat list (ChatRoutes). */
    val chatRoutes by lazy { ChatRoutes(this) }
    /** Wallets, transfers, trade records and the mini-app lists (WalletRoutes). */
    val walletRoutes by lazy { WalletRoutes(this) }
    /** Stream hosts, live streams, programmes, follows and banners (LiveRoutes). */
    val liveRoutes by lazy { LiveRoutes(this) }
    /** The contact list, search by e-mail or username, remark names and mute setting (ContactRoutes). */
    val contactRoutes by lazy { ContactRoutes(this) }
    /** Who rings whom and who is in a call, from the relayed call frames (CallRoutes). */
    val callRoutes by lazy { CallRoutes(this) }
    /** The member ids of promoters (assistants): their chats are marked isPromoter in the recent chats. */
    val promoters: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Promoters added as contacts by nickname or username (PromoterRoutes). */
    val promoterRoutes by lazy { PromoterRoutes(this) }
    /** Usage events posted to /event/track (before login and after; each names its userId), oldest first. */
    val trackedEvents = CopyOnWriteArrayList<JsonObject>()
    /** Official post push stats from /obdeLor/stats/postPush: obfId -> times opened from a push. */
    val postPushClicks = ConcurrentHashMap<String, Int>()

    fun addAccount(username: String, nickname: String, country: String, phone: String, email: String, password: String): Account =
        Account((accounts.size + 1001).toString(), username, nickname, country, phone, email, password).also { accounts.add(it) }

    /** Logs [account] in without a request, as a client that logged in earlier; returns the token. */
    fun openSession(account: Account): String = UUID.randomUUID().toString().also { sessions[it] = account.memberId }

    /** When the member last sent a message (0 if never), as the members' online lines read it. */
    fun lastActivity(memberId: String): Long = messages.filter { it.fromChatId == "u$memberId" }.maxOfOrNull { it.sendTime } ?: 0L

    fun memberOf(authorization: String?): Account? {
        val token = authorization?.removePrefix(tokenHead) ?: return null
        val id = sessions[token] ?: return null
        renewed.remove(token)?.let { sessions.remove(it) }
        return accounts.firstOrNull { it.memberId == id }
    }

    /** The account jobs (login, register, codes, locks, password, profile edits, blocks). */
    val accountJobs = AccountJobs(this)

    /** Answers one REST call under /api: the HTTP status and the JSON body. */
    fun handle(method: String, path: String, query: Map<String, String>, body: String, authorization: String?): Pair<Int, JsonObject> {
        accountJobs.handle(method, path, query, body, authorization)?.let { return it }
        when ("$method $path") {
            "GET /domain/getHailiao" -> return ok(strings(domains))
            "GET /domain/appSlinkDomains" -> return ok(strings(slinkDomains))
            "GET /version/checkVersion" -> return ok(checkVersion(query["version"].orEmpty(), query["deviceType"].orEmpty()))
            "GET /version/externalService" -> return ok(JsonObject().apply { addProperty("enabled", externalServiceEnabled) })
            "POST /sso/loginByPhone", "POST /sso/loginByEmail" -> return login(path.endsWith("Phone"), json(body))
            "POST /event/track" -> return json(body).let { event ->
                if (event.get("eventId")?.asString.isNullOrEmpty()) ok(null, 400, "eventId missing") else { trackedEvents.add(event); ok(null) }
            }
        }
        val me = memberOf(authorization) ?: return 401 to envelope(401, "Unauthorized", null)
        return when ("$method $path") {
            "GET /sso/refreshToken" -> {
                val token = openSession(me).also { renewed[it] = authorization!!.removePrefix(tokenHead) }
                ok(JsonObject().apply { addProperty("token", token); addProperty("tokenHead", tokenHead) })
            }
            "POST /sso/logout" -> {
                sessions.remove(authorization!!.removePrefix(tokenHead))
                ok(null)
            }
            "POST /sso/updateDeviceInfo" -> {
                val info = json(body)
                me.devices[info.get("deviceModel")?.asString ?: "device"] = info
                ok(null)
            }
            "POST /sso/bindDeviceToken" -> {
                val bind = json(body)
                me.pushTokens[bind.get("deviceId")?.asString.orEmpty()] = bind.get("token")?.asString.orEmpty()
                ok(null)
            }
            "GET /member/profile/my" -> ok(profile(me))
            "GET /member/contact/maybeKnow" -> ok(JsonArray().apply {
                accounts.filter { it !== me }.forEach { other ->
                    add(JsonObject().apply {
                        addProperty("memberId", other.memberId); addProperty("nickname", other.nickname)
                        addProperty("isCustomerService", false)
                    })
                }
            })
            "GET /chat/getRecentChat" -> ok(recentChats(me))
            "PUT /obdeLor/stats/postPush" -> {
                val stat = json(body)
                val obfId = stat.get("obfId")?.asString.orEmpty()
                if (obfId.isEmpty()) ok(null, 400, "obfId missing") else {
                    if (stat.get("isClick")?.asBoolean == true) postPushClicks.merge(obfId, 1, Int::plus)
                    ok(null)
                }
            }
            "GET /group/list" -> ok(groupList(me))
            "GET /group/recommend/list" -> ok(JsonArray().apply {
                groups.filter { me.memberId !in it.members }.forEach { g ->
                    add(JsonObject().apply { addProperty("groupId", g.id); addProperty("groupName", g.name); addProperty("isDefault", true) })
                }
            })
            else -> groupInvites.handle(method, path, body, me) ?: groupAdmin.handle(method, path, query, body, me) ?: chatRoutes.handle(method, path, query, body, me)
                ?: contactRoutes.handle(method, path, query, body, me)
                ?: promoterRoutes.handle(method, path, body, me)
                ?: groupChat.handle(method, path, query, body, me)
                ?: walletRoutes.handle(method, path, query, body, me)
                ?: callRoutes.handle(method, path, query, me)
                ?: liveRoutes.handle(method, path, query, body, me)
                ?: tradingRoutes.handle(method, path, query, body, me)
                ?: (404 to envelope(404, "No such path: $method $path", null))
        }
    }

    private fun login(byPhone: Boolean, request: JsonObject): Pair<Int, JsonObject> {
        val password = decryptP(request.get("password")?.asString.orEmpty())
        val account = if (byPhone) {
            val phone = decryptP(request.get("phone")?.asString.orEmpty())
            val country = request.get("country")?.asString.orEmpty()
            accounts.firstOrNull { it.phone == phone && (country.isEmpty() || it.country == country) }
        } else {
            val email = decryptP(request.get("email")?.asString.orEmpty())
            accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
        }
        // 10012: no such user, 10002: wrong password (the codes the app's error table maps).
        if (account == null) return ok(null, 10012, "User does not exist")
        if (account.password != password) return ok(null, 10002, "Wrong password")
        return ok(JsonObject().apply {
            addProperty("token", openSession(account)); addProperty("tokenHead", tokenHead)
            addProperty("memberId", account.memberId); addProperty("username", account.username)
            addProperty("nickname", account.nickname)
        })
    }

    private fun checkVersion(version: String, deviceType: String): JsonObject? {
        if (compareVersions(latestVersion, version) <= 0) return null
        return JsonObject().apply {
            addProperty("deviceType", deviceType); addProperty("forceUpdate", forceUpdate)
            addProperty("version", latestVersion); addProperty("downloadUrl", downloadUrl)
            addProperty("versionCode", latestVersion.filter { it.isDigit() }.toIntOrNull() ?: 0)
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun profile(me: Account) = JsonObject().apply {
        addProperty("id", me.memberId); addProperty("username", me.username); addProperty("nickname", me.nickname)
        addProperty("countryCallingCode", me.country); addProperty("phone", me.phone); addProperty("email", me.email)
        addProperty("status", 0); addProperty("memberType", 0); addProperty("isCustomerService", false)
        addProperty("isStreamHost", false); addProperty("isRecommendedGroup", false)
        addProperty("fameExAssetsPath", walletRoutes.assetsPath); addProperty("marketCode", me.marketCode)
        add("setting", JsonObject())
    }

    /**
     * The newest message of each chat this member takes part in, newest chat first, in the
     * RecentChatItem shape: the other member's or the group's name (and whether the group is live), pin, mute and unread state
     * (ChatRoutes); a chat whose messages this member has all deleted comes as isDeleted. With
     * only, just that chat's entry.
     */
    fun recentChats(me: Account, only: String? = null): JsonObject {
        val mine = "u${me.memberId}"
        val myGroups = groups.filter { me.memberId in it.members }.map { "g${it.id}" }.toSet()
        val gone = chatRoutes.hidden[me.memberId].orEmpty()
        val latest = messages.filter { it.fromChatId == mine || it.toChatId == mine || it.toChatId in myGroups }
            .groupBy { if (it.toChatId.startsWith("g")) it.toChatId else if (it.fromChatId == mine) it.toChatId else it.fromChatId }
            .filter { only == null || it.key == only }
            .map { (chatId, list) -> Triple(chatId, list.maxBy { it.sendTime }, list.filter { it.historyId !in gone }) }
            .sortedByDescending { it.second.sendTime }
        val list = JsonArray()
        latest.forEach { (chatId, newest, shown) ->
            val read = chatRoutes.readTime(me, chatId)
            val m = shown.maxByOrNull { it.sendTime } ?: newest
            val unread = shown.count { it.fromChatId != mine && it.sendTime > read }
            val group = groups.firstOrNull { "g${it.id}" == chatId }
            list.add(JsonObject().apply {
                addProperty("id", chatId); addProperty("toChatId", chatId); addProperty("forChatId", mine)
                addProperty("platformCode", "hichat"); addProperty("isGroup", group != null)
                addProperty("isStreaming", group != null && groupAdmin.state(group).stream != null)
                addProperty("name", group?.name ?: accounts.firstOrNull { "u${it.memberId}" == chatId }?.nickname.orEmpty())
                addProperty("isContact", chatRoutes.contacts[me.memberId]?.contains(chatId.removePrefix("u")) == true)
                addProperty("isPromoter", chatId.removePrefix("u") in promoters)
                addProperty("isDeleted", shown.isEmpty())
                addProperty("unread", unread > 0); addProperty("unreadCount", unread)
                val pinned = chatRoutes.pinnedChats[me.memberId]?.contains(chatId) == true
                addProperty("isPin", pinned); if (pinned) addProperty("pinTime", m.sendTime.toString())
                add("setting", JsonObject().apply { addProperty("prompt", chatRoutes.mutedChats[me.memberId]?.contains(chatId) != true) })
                addProperty("lastChatTime", m.sendTime.toString()); addProperty("updateTime", m.sendTime.toString())
                val lastChat = JsonObject().apply {
                    addProperty("historyId", m.historyId); addProperty("id", m.historyId); addProperty("chatType", m.chatType)
                    addProperty("platformCode", "hichat"); addProperty("forChatId", ""); addProperty("fromChatId", m.fromChatId)
                    addProperty("toChatId", m.toChatId); addProperty("sendTime", m.sendTime.toString()); addProperty("text", m.text)
                }
                add("lastChat", lastChat)
                add("lastChatHistory", JsonObject().apply {
                    addProperty("chatType", m.chatType); addProperty("forChatId", ""); addProperty("toChatId", m.toChatId)
                    addProperty("historyId", m.historyId); addProperty("isRead", (unread == 0).toString()); addProperty("isRemove", "false")
                    addProperty("sendTime", m.sendTime.toString()); addProperty("sendTimestamp", m.sendTime)
                    add("chat", lastChat.deepCopy().apply {
                        addProperty("sendTimestamp", m.sendTime); add("contactCard", JsonObject())
                        addProperty("fromChatNickname", accounts.firstOrNull { "u${it.memberId}" == m.fromChatId }?.nickname.orEmpty())
                    })
                })
            })
        }
        return JsonObject().apply {
            add("recentChat", list)
            addProperty("sendTime", (messages.maxOfOrNull { it.sendTime } ?: System.currentTimeMillis()).toString())
        }
    }

    private fun groupList(me: Account): JsonObject {
        val list = JsonArray()
        groups.filter { me.memberId in it.members }.forEach { g ->
            list.add(JsonObject().apply { addProperty("id", g.id); addProperty("groupId", g.id); addProperty("groupName", g.name); addProperty("memberCount", g.members.size) })
        }
        groupInvites.rows(me).forEach { list.add(it) }
        return JsonObject().apply {
            addProperty("pageNum", 1); addProperty("pageSize", list.size()); addProperty("totalPage", 1)
            addProperty("total", list.size()); add("list", list)
        }
    }

    companion object {
        private val gson = Gson()

        fun envelope(code: Int, message: String, data: JsonElement?) = JsonObject().apply {
            addProperty("code", code); addProperty("message", message)
            if (data != null) add("data", data)
        }

        fun ok(data: JsonElement?, code: Int = 200, message: String = "success") = 200 to envelope(code, message, data)

        fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

        fun json(body: String): JsonObject =
            runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()

        /**
         * The app sends phone, e-mail and password AES-CBC encrypted with zero padding, Base64
         * coded (UtilAES.encryptP); where the client could not encrypt it sent the plain value,
         * which is taken as it is.
         */
        fun decryptP(value: String): String = try {
            val bytes = Base64.getDecoder().decode(value)
            require(bytes.isNotEmpty() && bytes.size % 16 == 0)
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("AES_KEY_P_16BYTE".toByteArray(), "AES"), IvParameterSpec("0000000000000000".toByteArray()))
            String(cipher.doFinal(bytes)).trimEnd('\u0000')
        } catch (e: Exception) {
            value
        }

        /** The app's chat-text code (AppUtils.encrypt/decrypt): AES-CBC, zero padded, under its placeholder chat key, Base64. */
        private fun chatCipher(mode: Int) = Cipher.getInstance("AES/CBC/NoPadding").apply {
            init(mode, SecretKeySpec("PLACEHOLDER_KEY1".toByteArray(), "AES"), IvParameterSpec("PLACEHOLDER_KEY1".toByteArray()))
        }

        /** A chat text the app sent, in plain; a text it could not encrypt is taken as it is. */
        fun decryptChat(value: String): String = try {
            String(chatCipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(value)).dropLastWhile { it == 0.toByte() }.toByteArray())
        } catch (e: Exception) {
            value
        }

        fun encryptChat(value: String): String =
            value.toByteArray().let { Base64.getEncoder().encodeToString(chatCipher(Cipher.ENCRYPT_MODE).doFinal(it.copyOf((it.size / 16 + 1) * 16))) }
    }
}
