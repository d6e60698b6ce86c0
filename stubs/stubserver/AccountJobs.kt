// Stub server (replacement backend): the account jobs on Backend's accounts and sessions. Log in
// by phone or e-mail with a checked password (five wrong ones in a row lock the account), by SMS
// code, by device id (guest); verification codes (kept here in place of the SMS or e-mail, see
// lastCode), register by phone or e-mail, reset a forgotten password, unlock, change or check the
// password, delete the account, profile edits and the block list. Sensitive fields are decoded
// with the placeholder keys the app's UtilAES and AppUtils.encryptWithStaticKey hold.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubserver.Backend.Companion.json
import stubserver.Backend.Companion.ok
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AccountJobs(private val backend: Backend) {

    /** What the account jobs keep per member beyond Backend.Account. */
    class Extra {
        /**
         * Wrong passwords in a row. checkPassword raises it and locks the account at
         * MAX_FAILED_LOGINS. A right password, a code-checked reset or a code-checked unlock sets
         * it back to 0.
         */
        var failedLogins = 0
        /**
         * While true, password and SMS logins answer 10009. Only the unlock routes clear it.
         */
        var locked = false
        var icon = ""
        var signature = ""
        var deviceId = ""
        /**
         * handle only reads this flag. It decides who may be chosen in createCustomerRating and
         * who may read the rating lists.
         */
        var customerService = false
        var memberType = 0
        var streamerCode = ""
        /**
         * profile/update merges into this key by key. The profile sends out a deep copy, so the
         * response does not share the stored object.
         */
        val setting = JsonObject()
        /**
         * Blocked member ids, kept in the order they were added. A second add of the same id
         * returns false, which block/add turns into 20004.
         */
        val blocked = LinkedHashSet<String>()
    }

    /**
     * Keyed by memberId. extra() fills it on first use.
     */
    val extras = HashMap<String, Extra>()
    /**
     * One code per key. A new sendCode for the same key overwrites the old code, and a successful
     * takeCode removes it, so each code works once. An example key is "852:91234567".
     */
    private val codes = HashMap<String, String>()          // "country:phone" or e-mail -> code
    /**
     * The register routes take the phone or e-mail from this map, not from the form. The address
     * registered is therefore the one whose code was checked.
     */
    private val registerTokens = HashMap<String, String>() // register token -> "country:phone" or e-mail

    /** A customer-service conversation that its member may rate once (1 to 5). */
    class Ticket(val id: String, val serviceId: String, val memberId: String, val createTime: Long) {
        // Stays null until submitCustomerRating stores a value from 1 to 5. After that, a second
        // submit gets 50001.
        var rating: Int? = null
        var ratingTime: Long? = null
    }

    /**
     * Tickets of all services. ratings() picks out one service's tickets by serviceId.
     */
    val tickets = ArrayList<Ticket>()

    /** One feedback or report a member sent; status 0 new, 1 being handled, 2 replied (see reply). */
    class Feedback(val id: String, val memberId: String, val request: JsonObject, val createTime: Long) {
        // Starts at 0. reply sets it to 2, and nothing here sets 1.
        var status = 0
        var replyContent: String? = null
        var replyTime: Long? = null
        var isRead = false
    }

    val feedbacks = ArrayList<Feedback>()

    /** The member read the reply to one of their feedbacks (CLI_MSG_READ with the feedback). */
    @Synchronized fun readFeedback(memberId: String, feedbackId: String) {
        // The feedback must match both the id and its owner. Another member's id, or an unknown
        // one, changes nothing.
        feedbacks.firstOrNull { it.id == feedbackId && it.memberId == memberId }?.isRead = true
    }

    /** Answers a member's feedback, as the service staff would: it shows as replied and unread. */
    @Synchronized fun reply(feedbackId: String, content: String) {
        // first throws NoSuchElementException for an unknown id, unlike readFeedback.
        val feedback = feedbacks.first { it.id == feedbackId }
        // isRead goes back to false, so a second reply shows as new again.
        feedback.status = 2; feedback.replyContent = content; feedback.replyTime = System.currentTimeMillis(); feedback.isRead = false
    }

    /**
     * Creates the Extra on first use, so callers never see null for a known account.
     */
    fun extra(account: Backend.Account) = extras.getOrPut(account.memberId) { Extra() }

    /** The last verification code sent to a phone ("country:phone") or an e-mail address. */
    @Synchronized fun lastCode(key: String): String? = codes[key]

    /**
     * A failure is the same pair that ok builds, with null data and the given app error code and
     * message.
     */
    private fun fail(code: Int, message: String) = ok(null, code, message)

    /**
     * An empty country matches any country, so the first account with that phone wins. Accounts
     * without a phone never match, even an empty phone.
     */
    private fun byPhone(country: String, phone: String) =
        backend.accounts.firstOrNull { it.phone.isNotEmpty() && it.phone == phone && (country.isEmpty() || it.country == country) }

    private fun byEmail(email: String) = backend.accounts.firstOrNull { it.email.isNotEmpty() && it.email.equals(email, true) }

    /**
     * Each login opens a new session through backend.openSession. Its token goes back with
     * tokenHead and the member's ids and names.
     */
    private fun login(account: Backend.Account) = ok(JsonObject().apply {
        addProperty("token", backend.openSession(account)); addProperty("tokenHead", backend.tokenHead)
        addProperty("memberId", account.memberId); addProperty("username", account.username)
        addProperty("nickname", account.nickname)
    })

    /**
     * Returns null only when the account exists, is not locked and the password matches. Otherwise
     * it returns the failure to send. Example: four wrong passwords, then a right one, resets the
     * count. Five wrong in a row locks the account on the fifth, which still answers 10002. A
     * sixth try gets 10009, even with the right password.
     */
    private fun checkPassword(account: Backend.Account?, password: String): Pair<Int, JsonObject>? {
        if (account == null) return fail(10012, "User does not exist")
        val extra = extra(account)
        // The lock check comes before the password check, so a locked account's counter stops
        // rising.
        if (extra.locked) return fail(10009, "User disabled")
        if (account.password != password) {
            if (++extra.failedLogins >= MAX_FAILED_LOGINS) extra.locked = true
            return fail(10002, "Wrong password")
        }
        extra.failedLogins = 0
        return null
    }

    private fun sendCode(key: String): Pair<Int, JsonObject> {
        // Math.random() is below 1, so the product truncates to 0..899999. The code is always six
        // digits, from 100000 to 999999.
        codes[key] = (100000 + (Math.random() * 900000).toInt()).toString()
        return ok(null)
    }

    private fun takeCode(key: String, code: String): Boolean {
        // An empty code never matches, even when none was sent. A wrong code leaves the stored one
        // in place, so the member can try again.
        if (code.isEmpty() || codes[key] != code) return false
        codes.remove(key)
        return true
    }

    /**
     * A missing field or a JSON null becomes "", so the routes compare against empty strings and
     * never against null.
     */
    private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** Answers one account call, or null when the path is not an account job's. */
    @Synchronized
    fun handle(method: String, path: String, query: Map<String, String>, body: String, authorization: String?): Pair<Int, JsonObject>? {
        val request = json(body)
        // The routes in this first when work without a session. The rest look up a member first. A
        // path neither block knows gives null.
        when ("$method $path") {
            "POST /sso/loginByPhone" -> {
                // The phone and password are decoded. The country is used as sent.
                val account = byPhone(request.str("country"), decode(request.str("phone")))
                // checkPassword returns null only for a non-null account, so the !! cannot fail
                // here.
                return checkPassword(account, decode(request.str("password"))) ?: login(account!!)
            }
            "POST /sso/loginByEmail" -> {
                val account = byEmail(decode(request.str("email")))
                return checkPassword(account, decode(request.str("password"))) ?: login(account!!)
            }
            "GET /sso/genPhoneAuthCode" -> return sendCode(query["country"].orEmpty() + ":" + decode(query["phoneNo"].orEmpty()))
            "GET /sso/genEmailAuthCode" -> return sendCode(decode(query["email"].orEmpty()))
            "POST /sso/loginByPhoneSms" -> {
                val country = request.str("country")
                val phone = decode(request.str("phone"))
                // The code is spent before the account lookup. When no account has that phone, the
                // answer is a register token for the same key instead of a login.
                if (!takeCode("$country:$phone", request.str("authCode"))) return fail(10003, "Wrong verification code")
                val account = byPhone(country, phone)
                    ?: return ok(JsonObject().apply { addProperty("registerToken", registerToken("$country:$phone")) })
                // SMS login skips the wrong-password counter but still refuses a locked account.
                return if (extra(account).locked) fail(10009, "User disabled") else login(account)
            }
            "POST /sso/loginByDeviceId" -> {
                val deviceId = request.str("deviceId")
                // A device id reuses only a guest account made for it, one with no phone and no
                // e-mail. Otherwise a new guest is added, named from the account count: with 2
                // accounts it is "guest3", with a random UUID as its password.
                val guest = backend.accounts.firstOrNull { extra(it).deviceId == deviceId && it.phone.isEmpty() && it.email.isEmpty() }
                    ?: backend.addAccount("guest${backend.accounts.size + 1}", "Guest", "", "", "", UUID.randomUUID().toString())
                        .also { extra(it).deviceId = deviceId }
                return login(guest)
            }
            "GET /sso/registration/type" -> return ok(com.google.gson.JsonPrimitive(3))
            "GET /sso/getCountryList" -> return ok(JsonArray().apply {
                // Each Triple is destructured into code, name and region. The "Other" entry goes
                // out with an empty country code.
                for ((code, name, region) in COUNTRIES) add(JsonObject().apply {
                    addProperty("countryCode", code); addProperty("countryName", name); addProperty("regionCode", region)
                })
            })
            "POST /sso/getRegisterToken" -> {
                // The presence of "phone" chooses the phone key, built the same way
                // genPhoneAuthCode built it. Otherwise the decoded e-mail is the key. A code sent
                // to a phone cannot open an e-mail token.
                val key = if (request.has("phone")) request.str("country") + ":" + decode(request.str("phone")) else decode(request.str("email"))
                if (!takeCode(key, request.str("authCode"))) return fail(10003, "Wrong verification code")
                // Here the token is the bare data value. The SMS login route wraps it in an object
                // instead.
                return ok(com.google.gson.JsonPrimitive(registerToken(key)))
            }
            "GET /sso/generateRandomUsername" -> return ok(com.google.gson.JsonPrimitive("user" + (100000 + (Math.random() * 900000).toInt())))
            "POST /sso/v2/registerByPhone", "POST /sso/registerByEmail" -> {
                // The token holds until an account is made with it: a refused form may be sent again.
                val key = registerTokens[request.str("registerToken")] ?: return fail(10029, "Register token expired")
                // The username must be non-empty and not held by any account.
                val username = request.str("username")
                if (username.isEmpty() || backend.accounts.any { it.username == username }) return fail(10004, "User exists")
                // An empty nickname falls back to the username.
                val nickname = request.str("nickname").ifEmpty { username }
                val password = decode(request.str("password"))
                // The path suffix chooses the kind. The phone key splits at its first colon:
                // "852:91234567" gives country "852" and phone "91234567".
                val account = if (path.endsWith("Phone")) {
                    backend.addAccount(username, nickname, key.substringBefore(":"), key.substringAfter(":"), "", password)
                } else {
                    // The e-mail route refuses an address some account already has, and the token
                    // stays usable.
                    if (byEmail(key) != null) return fail(10005, "E-mail exists")
                    backend.addAccount(username, nickname, "", "", key, password)
                }
                registerTokens.remove(request.str("registerToken"))
                // Stored as sent, or "" when the form has no marketCode.
                account.marketCode = request.str("marketCode")
                return login(account)
            }
            "POST /sso/forgetPasswordByPhone", "POST /sso/forgetPasswordByEmail", "POST /sso/unlockUserByPhone", "POST /sso/unlockUser" -> {
                // A "phoneNo" field chooses the phone flow. Its key has the same "country:phone"
                // form sendCode used.
                val isPhone = request.has("phoneNo")
                val key = if (isPhone) request.str("country") + ":" + decode(request.str("phoneNo")) else decode(request.str("email"))
                // The phone lookup uses the decoded phone, the part of the key after the colon.
                val account = (if (isPhone) byPhone(request.str("country"), key.substringAfter(":")) else byEmail(key))
                    ?: return fail(if (isPhone) 10012 else 10006, "User does not exist")
                val extra = extra(account)
                // Unlock and reset share one flow: the same lookups and one code check. They
                // differ only in step 720.
                val unlock = path.contains("unlock")
                // This check, like the account lookup, comes before takeCode, so a refused request
                // does not spend the code.
                if (unlock && !extra.locked) return fail(10014, "User is not disabled")
                if (!takeCode(key, request.str("authCode"))) return fail(10003, "Wrong verification code")
                // Unlock clears the lock. A reset sets the decoded new password and leaves the
                // lock as it is.
                if (unlock) extra.locked = false else account.password = decode(request.str("newPassword"))
                // Both flows clear the wrong-password count.
                extra.failedLogins = 0
                return ok(null)
            }
        }
        // Without a member for the authorization, no route below answers and handle gives null.
        val me = backend.memberOf(authorization) ?: return null
        val extra = extra(me)
        return when ("$method $path") {
            "POST /sso/updatePasswordByPhone" ->
                if (me.password != decode(request.str("oldPassword"))) fail(10002, "Wrong password")
                else { me.password = decode(request.str("newPassword")); ok(null) }
            "POST /sso/checkPassword" -> if (me.password == decode(request.str("password"))) ok(null) else fail(10002, "Wrong password")
            "POST /sso/deleteUser" ->
                if (me.password != decode(request.str("password"))) fail(10002, "Wrong password")
                else {
                    // Drops the account and every session whose value is its memberId.
                    backend.accounts.remove(me)
                    backend.sessions.values.removeAll { it == me.memberId }
                    ok(null)
                }
            "GET /member/profile/my" -> ok(backend.profile(me).apply {
                addProperty("icon", extra.icon); addProperty("personalizedSignature", extra.signature)
                addProperty("isCustomerService", extra.customerService)
                addProperty("memberType", extra.memberType)
                add("setting", extra.setting.deepCopy())
            })
            "PUT /member/profile/updateNickname/my" -> {
                // The body is read raw. A JSON string "\"Ann\"" becomes Ann, and plain text Ann
                // works too.
                val name = body.trim().removeSurrounding("\"")
                if (name.isEmpty()) fail(10001, "Empty nickname") else { me.nickname = name; ok(null) }
            }
            "PUT /member/profile/updateUsername/my" -> {
                // Takes either an object with "username" or a bare string, trimmed. The !== test
                // lets a member keep their own name.
                val name = (if (request.has("username")) request.str("username") else body.trim().removeSurrounding("\"")).trim()
                when {
                    name.isEmpty() -> fail(10001, "Empty username")
                    backend.accounts.any { it !== me && it.username == name } -> fail(10004, "User exists")
                    else -> { me.username = name; ok(null) }
                }
            }
            "PUT /member/profile/update/my" -> {
                // Incoming setting keys replace stored ones, and other keys stay. Each other field
                // changes only when present; an explicit "" or JSON null clears it, since str
                // gives "" for both.
                request.getAsJsonObject("setting")?.entrySet()?.forEach { (k, v) -> extra.setting.add(k, v) }
                if (request.has("personalizedSignature")) extra.signature = request.str("personalizedSignature")
                if (request.has("nickname")) me.nickname = request.str("nickname")
                if (request.has("icon")) extra.icon = request.str("icon")
                ok(null)
            }
            "GET /member/block/list" -> ok(JsonArray().apply {
                // Blocked ids whose account is gone are skipped, but they stay in the set.
                extra.blocked.mapNotNull { id -> backend.accounts.firstOrNull { it.memberId == id } }.forEach { b ->
                    add(JsonObject().apply {
                        // The blocked member's icon comes from their own Extra, or is "" when they
                        // have none.
                        addProperty("memberId", me.memberId); addProperty("blockId", b.memberId)
                        addProperty("username", b.username); addProperty("name", b.nickname); addProperty("icon", extras[b.memberId]?.icon.orEmpty())
                    })
                }
            })
            "POST /member/block/add" -> {
                val id = request.str("blockId")
                when {
                    id == me.memberId -> fail(20003, "Cannot block yourself")
                    backend.accounts.none { it.memberId == id } -> fail(10012, "User does not exist")
                    // add returns false when the id is already in the set.
                    !extra.blocked.add(id) -> fail(20004, "Already blocked")
                    // The relay and the profiles read ChatRoutes' blocks, so they follow this list.
                    else -> ok(null).also { backend.chatRoutes.blocks.getOrPut(me.memberId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(id) }
                }
            }
            "POST /member/block/delete" -> {
                // Ids that are not blocked are ignored. A missing blockIdList removes nothing and
                // still answers ok.
                request.getAsJsonArray("blockIdList")?.forEach { extra.blocked.remove(it.asString); backend.chatRoutes.blocks[me.memberId]?.remove(it.asString) }
                ok(null)
            }
            "POST /customer/createCustomerRating" -> {
                // The target must be an account flagged as customer service.
                val service = backend.accounts.firstOrNull { it.memberId == request.str("memberId") && extra(it).customerService }
                    ?: return fail(10012, "No such customer service")
                val ticket = Ticket(UUID.randomUUID().toString(), service.memberId, me.memberId, System.currentTimeMillis())
                tickets.add(ticket)
                ok(JsonObject().apply { addProperty("ticketId", ticket.id) })
            }
            "POST /customer/submitCustomerRating" -> {
                // Only the member who opened the ticket can rate it.
                val ticket = tickets.firstOrNull { it.id == request.str("ticketId") && it.memberId == me.memberId }
                    ?: return fail(10012, "No such rating")
                // The rating is read as text: "4" and 4 parse, but "4.5" gives null and is
                // refused.
                val rating = request.str("rating").toIntOrNull()
                when {
                    // An earlier rating is checked before the range, so re-rating always answers
                    // 50001.
                    ticket.rating != null -> fail(50001, "Already rated")
                    rating == null || rating !in 1..5 -> fail(404, "Rating must be 1 to 5") // the app's VALIDATE_FAILED
                    else -> { ticket.rating = rating; ticket.ratingTime = System.currentTimeMillis(); ok(null) }
                }
            }
            "POST /sso/forgetLoginPassword" ->
                if (me.email.isNotEmpty()) sendCode(me.email) else sendCode(me.country + ":" + me.phone)
            "POST /feedback/add" -> {
                val content = request.str("content").trim()
                // A missing or null type becomes -1, so step 810 refuses it.
                val type = request.get("type")?.takeIf { !it.isJsonNull }?.asInt ?: -1
                when {
                    content.isEmpty() -> fail(10001, "Empty feedback")
                    type !in 0..2 -> fail(10001, "Unknown feedback type")
                    else -> {
                        // The whole request is kept, so the list can later send back fields such
                        // as reportedNickname and sourceId.
                        feedbacks.add(Feedback(UUID.randomUUID().toString(), me.memberId, request, System.currentTimeMillis()))
                        ok(null)
                    }
                }
            }
            "GET /feedback/list" -> ok(JsonArray().apply {
                // Only the caller's feedback, newest first.
                feedbacks.filter { it.memberId == me.memberId }.sortedByDescending { it.createTime }.forEach { f ->
                    add(JsonObject().apply {
                        addProperty("id", f.id); addProperty("content", f.request.str("content"))
                        // type is present here because feedback/add checked it on the way in.
                        addProperty("type", f.request.get("type").asInt); addProperty("status", f.status)
                        addProperty("createTime", f.createTime); addProperty("isRead", f.isRead)
                        addProperty("reportedNickname", f.request.str("reportedNickname"))
                        // sourceId goes back under the name "source".
                        if (f.request.has("sourceId")) addProperty("source", f.request.str("sourceId"))
                        f.replyContent?.let { addProperty("replyContent", it) }
                        // Only a replied feedback carries these fields. Its reply time fills both
                        // replyTime and updateTime.
                        f.replyTime?.let { addProperty("replyTime", it); addProperty("updateTime", it) }
                    })
                }
            })
            "GET /member/contact" -> {
                // The contacts whose chats the member muted (mute=true) or all of them, without the blocked ones when block=false.
                val chat = backend.chatRoutes
                // Muted chat ids are "u" plus a member id for people and "g" plus a group id for
                // groups.
                val muted = chat.mutedChats[me.memberId].orEmpty()
                val list = JsonArray()
                // Contacts whose accounts are gone are dropped. The block filter checks both this
                // Extra's set and ChatRoutes' blocks.
                chat.contacts[me.memberId].orEmpty().mapNotNull { id -> backend.accounts.firstOrNull { it.memberId == id } }
                    .filter { query["mute"] != "true" || "u${it.memberId}" in muted }
                    .filter { query["block"] != "false" || (it.memberId !in extra.blocked && chat.blocks[me.memberId]?.contains(it.memberId) != true) }
                    .forEach { other ->
                        list.add(JsonObject().apply {
                            addProperty("contactId", other.memberId); addProperty("memberId", other.memberId)
                            addProperty("username", other.username); addProperty("name", other.nickname)
                            addProperty("icon", extras[other.memberId]?.icon.orEmpty())
                            // prompt is true unless the contact's chat is muted.
                            add("setting", JsonObject().apply { addProperty("prompt", "u${other.memberId}" !in muted) })
                        })
                    }
                // Everything comes back as one page: pageSize and total are both the list size.
                ok(JsonObject().apply {
                    addProperty("pageNum", 1); addProperty("pageSize", list.size()); addProperty("totalPage", 1)
                    addProperty("total", list.size()); add("list", list)
                })
            }
            "GET /group/relation" -> {
                // The member's groups whose chats are muted.
                val muted = backend.chatRoutes.mutedChats[me.memberId].orEmpty()
                val list = JsonArray()
                // Only groups the member belongs to and has muted. So prompt is always false, and
                // isAdmin and isManager are fixed to false.
                backend.groups.filter { me.memberId in it.members && "g${it.id}" in muted }.forEach { g ->
                    list.add(JsonObject().apply {
                        addProperty("memberId", me.memberId); addProperty("groupId", g.id); addProperty("groupName", g.name)
                        addProperty("groupNumber", g.id); addProperty("memberCount", g.members.size.toString())
                        addProperty("isAdmin", false); addProperty("isManager", false)
                        add("setting", JsonObject().apply { addProperty("prompt", false) })
                    })
                }
                ok(JsonObject().apply {
                    addProperty("pageNum", 1); addProperty("pageSize", list.size()); addProperty("totalPage", 1)
                    addProperty("total", list.size()); add("list", list)
                })
            }
            "PATCH /member/contact/setting", "PATCH /group/relation/setting" -> {
                // Turns the chats' notifications on (prompt true: unmuted) or off for every id in idList.
                val prompt = request.getAsJsonObject("setting")?.get("prompt")?.asBoolean ?: true
                // The path chooses "g" for groups and "u" for members, matching the keys in
                // mutedChats.
                val prefix = if (path.startsWith("/group")) "g" else "u"
                val set = backend.chatRoutes.mutedChats.getOrPut(me.memberId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
                // An id that reads as "12.0" is trimmed to "12", so it gives "u12" or "g12" like
                // the other keys.
                request.getAsJsonArray("idList")?.forEach { id ->
                    val chatId = prefix + id.asString.removeSuffix(".0")
                    // A missing setting or prompt counts as true, which unmutes the chat.
                    if (prompt) set.remove(chatId) else set.add(chatId)
                }
                ok(null)
            }
            "GET /member/streamer" -> ok(com.google.gson.JsonPrimitive(extra.streamerCode))
            "POST /member/streamer" -> {
                val code = request.str("streamerCode").trim()
                // The code is trimmed before it is stored; an empty one is refused.
                if (code.isEmpty()) fail(10001, "Empty streamer code") else { extra.streamerCode = code; ok(null) }
            }
            "GET /customer/getCustomerRating", "GET /customer/getUnsubmittedCustomerRating" ->
                if (!extra.customerService) fail(10010, "Not a customer service account")
                else ok(ratings(me, rated = path.endsWith("getCustomerRating")))
            else -> null
        }
    }

    /** A customer-service member's rated (or still unrated) conversations, in the shape of ModelRateList.data. */
    private fun ratings(service: Backend.Account, rated: Boolean): JsonObject {
        // A missing account gives empty fields. memberType is the string "0" here.
        fun member(a: Backend.Account?) = JsonObject().apply {
            addProperty("memberId", a?.memberId.orEmpty()); addProperty("username", a?.username.orEmpty())
            addProperty("nickname", a?.nickname.orEmpty()); addProperty("memberType", "0"); addProperty("icon", extras[a?.memberId]?.icon.orEmpty())
        }
        val serviceJson = member(service).apply {
            // For the service itself, memberId and memberType become numbers; an id that is not
            // numeric gives 0.
            addProperty("memberId", service.memberId.toIntOrNull() ?: 0); addProperty("memberType", 0); addProperty("status", 1)
            addProperty("account", service.username); addProperty("isCustomerService", true)
        }
        // The count and average cover every rated ticket of the service, while the list holds only
        // rated or only unrated ones, as asked.
        val mine = tickets.filter { it.serviceId == service.memberId }
        val done = mine.mapNotNull { it.rating }
        val list = JsonArray()
        mine.filter { (it.rating != null) == rated }.sortedByDescending { it.createTime }.forEach { t ->
            list.add(JsonObject().apply {
                add("customerService", serviceJson); add("ratingMember", member(backend.accounts.firstOrNull { it.memberId == t.memberId }))
                // For unrated tickets, rating and ratingTime go out as JSON null.
                addProperty("ticketId", t.id); addProperty("rating", t.rating?.toString()); addProperty("ratingTime", t.ratingTime?.toString())
                addProperty("createTime", t.createTime.toString())
            })
        }
        return JsonObject().apply {
            addProperty("customerServiceId", service.memberId.toIntOrNull() ?: 0); add("customerService", serviceJson)
            addProperty("ratingCount", done.size.toString())
            // Null when nothing is rated. Ratings 4, 5 and 5 average 4.666…, sent as "4.7" in a
            // locale with a decimal point.
            addProperty("ratingAverage", if (done.isEmpty()) null else String.format("%.1f", done.average()))
            add("ratingDetails", JsonObject().apply {
                addProperty("pageNum", 1); addProperty("pageSize", list.size()); addProperty("totalPage", 1)
                addProperty("total", list.size()); add("list", list)
            })
        }
    }

    /** The service closes a conversation: its member's open sockets get SRV_CUSTOMER_SERVICE_RATING asking to rate it. */
    @Synchronized fun askRating(ticketId: String) {
        // first throws when the ticket, its service account or its unrated entry is missing. An
        // already rated ticket therefore throws at 926.
        val ticket = tickets.first { it.id == ticketId }
        val entry = ratings(backend.accounts.first { it.memberId == ticket.serviceId }, rated = false)
            .getAsJsonObject("ratingDetails").getAsJsonArray("list").first { it.asJsonObject.get("ticketId").asString == ticketId }
        // The entry has the same shape as in getUnsubmittedCustomerRating and is sent to the
        // ticket's member alone.
        backend.groupAdmin.push(listOf(ticket.memberId), JsonObject().apply {
            addProperty("chatType", "SRV_CUSTOMER_SERVICE_RATING"); addProperty("id", UUID.randomUUID().toString())
            addProperty("fromChatId", "u${ticket.serviceId}"); addProperty("toChatId", "u${ticket.memberId}")
            add("ratings", JsonArray().apply { add(entry) })
        }.toString())
    }

    /**
     * A fresh UUID for each call. Older tokens for the same key stay valid until one is used to
     * register.
     */
    private fun registerToken(key: String) = UUID.randomUUID().toString().also { registerTokens[it] = key }

    companion object {
        /** Wrong passwords in a row that lock an account until it is unlocked with a code. */
        const val MAX_FAILED_LOGINS = 5

        /**
         * Sent in this order by getCountryList.
         */
        val COUNTRIES = listOf(
            Triple("86", "中国", "CN"), Triple("852", "Hong Kong", "HK"), Triple("63", "Philippines", "PH"),
            Triple("1", "United States", "US"), Triple("", "Other", "other"),
        )

        /** Decodes a field the app sent through UtilAES.encryptP or AppUtils.encryptWithStaticKey; plain text stays. */
        fun decode(value: String): String {
            // Text that is not valid Base64, such as "hello", comes back unchanged.
            val bytes = try { Base64.getDecoder().decode(value) } catch (e: IllegalArgumentException) { return value }
            // Data that is not a whole number of 16-byte AES blocks is treated as plain text.
            if (bytes.isEmpty() || bytes.size % 16 != 0) return value
            // Tries each key in turn and returns the first readable result.
            for (key in arrayOf("AES_KEY_P_16BYTE", "PLACEHOLDER_KEY2")) {
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec("0000000000000000".toByteArray()))
                // With NoPadding, trailing zero bytes are filler, so they are stripped before
                // UTF-8 decoding.
                val text = String(cipher.doFinal(bytes).dropLastWhile { it == 0.toByte() }.toByteArray(), Charsets.UTF_8)
                // Readable means no control characters and no replacement character. If no key
                // gives readable text, the value is kept as sent.
                if (text.isNotEmpty() && text.all { it >= ' ' && it != '\uFFFD' }) return text
            }
            return value
        }
    }
}
