// Stand-in for the app's backend (part of the local stub server in stubs/): the accounts. It keeps
// members in memory with their checked passwords, issued tokens, verification codes, locks,
// profiles and block lists, and answers the /sso, /member/profile and /member/block paths that
// the login, register, security and Me jobs call. Sensitive fields arrive AES-encrypted the way
// the app's own UtilAES / AppUtils.encryptWithStaticKey send them; they are decoded with the same
// placeholder keys the code holds.
package server

import org.json.JSONArray
import org.json.JSONObject
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Accounts {
    class Member(
        val id: String,
        var username: String,
        var nickname: String,
        var country: String = "",
        var phone: String = "",
        var email: String = "",
        var password: String,
        var deviceId: String = "",
    ) {
        var icon = ""
        var signature = ""
        var failedLogins = 0
        var locked = false
        var setting = JSONObject("{\"hint\":true,\"privateMessage\":true,\"groupInvite\":true,\"ring\":true,\"vibrate\":true,\"sound\":true,\"privateSound\":true,\"groupSound\":true}")
        val blocked = LinkedHashSet<String>()
    }

    /** Wrong passwords in a row that lock an account (unlocked with a verification code). */
    const val MAX_FAILED_LOGINS = 5

    val members = LinkedHashMap<String, Member>()
    private val tokens = HashMap<String, String>()          // token -> member id
    private val codes = HashMap<String, String>()           // "country:phone" or e-mail -> code
    private val registerTokens = HashMap<String, String>()  // register token -> "country:phone" or e-mail
    private var nextId = 100001

    @Synchronized fun reset() {
        members.clear(); tokens.clear(); codes.clear(); registerTokens.clear(); nextId = 100001
    }

    @Synchronized fun add(username: String, nickname: String, password: String, country: String = "", phone: String = "", email: String = ""): Member {
        val m = Member((nextId++).toString(), username, nickname, country, phone, email, password)
        members[m.id] = m
        return m
    }

    /** The member a request's Authorization header ("Bearer <token>") belongs to, if any. */
    @Synchronized fun memberForToken(authorization: String?): Member? {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
        return tokens[token]?.let { members[it] }
    }

    /** The last verification code sent to a phone ("country:phone") or e-mail; the stand-in for the SMS/e-mail. */
    @Synchronized fun lastCode(key: String): String? = codes[key]

    /** Decodes a field sent through UtilAES.encryptP or AppUtils.encryptWithStaticKey; plain text stays as it is. */
    fun decode(value: String): String {
        for (key in arrayOf("AES_KEY_P_16BYTE", "PLACEHOLDER_KEY2")) {
            try {
                val bytes = Base64.getDecoder().decode(value)
                if (bytes.isEmpty() || bytes.size % 16 != 0) return value
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(ByteArray(16) { '0'.code.toByte() }))
                val plain = cipher.doFinal(bytes).dropLastWhile { it == 0.toByte() }.toByteArray()
                val text = String(plain, Charsets.UTF_8)
                if (text.isNotEmpty() && text.all { it >= ' ' && it != '\uFFFD' }) return text
            } catch (e: Exception) {
                return value
            }
        }
        return value
    }

    private fun ok(data: Any? = JSONObject.NULL) = JSONObject().put("code", 200).put("message", "success").put("data", data)
    private fun fail(code: Int, message: String) = JSONObject().put("code", code).put("message", message).put("data", JSONObject.NULL)

    private fun login(m: Member): JSONObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = m.id
        return ok(JSONObject().put("token", token).put("tokenHead", "Bearer ").put("memberId", m.id)
            .put("username", m.username).put("nickname", m.nickname))
    }

    fun profile(m: Member): JSONObject = JSONObject().put("id", m.id).put("username", m.username).put("password", "")
        .put("nickname", m.nickname).put("countryCallingCode", m.country).put("phone", m.phone).put("email", m.email)
        .put("status", if (m.locked) 0 else 1).put("createTime", "").put("isCustomerService", false).put("icon", m.icon)
        .put("personalizedSignature", m.signature).put("platformCode", "").put("isStreamHost", false).put("setting", m.setting)
        .put("marketCode", "").put("isRecommendedGroup", false).put("fameExAssetsPath", "").put("memberType", 0)

    private fun byPhone(country: String, phone: String) = members.values.firstOrNull { it.phone.isNotEmpty() && it.phone == phone && (country.isEmpty() || it.country == country) }
    private fun byEmail(email: String) = members.values.firstOrNull { it.email.isNotEmpty() && it.email.equals(email, true) }

    private fun checkPassword(m: Member?, password: String): JSONObject? {
        if (m == null) return fail(10012, "user does not exist")
        if (m.locked) return fail(10009, "user disabled")
        if (m.password != password) {
            if (++m.failedLogins >= MAX_FAILED_LOGINS) m.locked = true
            return fail(10002, "wrong password")
        }
        m.failedLogins = 0
        return null
    }

    private fun sendCode(key: String): JSONObject {
        codes[key] = (100000 + (Math.random() * 900000).toInt()).toString()
        return ok()
    }

    private fun takeCode(key: String, code: String): Boolean {
        if (code.isEmpty() || codes[key] != code) return false
        codes.remove(key)
        return true
    }

    /**
     * Answers one request of the account paths, or returns null for a path it does not serve.
     * path is without "/api" and query; body is the JSON body (or {"raw": text} for a plain one).
     */
    @Synchronized
    fun handle(method: String, path: String, query: Map<String, String>, body: JSONObject, authorization: String?): JSONObject? {
        val me = memberForToken(authorization)
        fun needMe(block: (Member) -> JSONObject): JSONObject = if (me == null) fail(401, "not logged in") else block(me)
        return when ("$method $path") {
            "POST /sso/loginByPhone" -> {
                val m = byPhone(body.optString("country"), decode(body.optString("phone")))
                checkPassword(m, decode(body.optString("password"))) ?: login(m!!)
            }
            "POST /sso/loginByEmail" -> {
                val m = byEmail(decode(body.optString("email")))
                checkPassword(m, decode(body.optString("password"))) ?: login(m!!)
            }
            "GET /sso/genPhoneAuthCode" -> sendCode(query["country"].orEmpty() + ":" + decode(query["phoneNo"].orEmpty()))
            "GET /sso/genEmailAuthCode" -> sendCode(decode(query["email"].orEmpty()))
            "POST /sso/loginByPhoneSms" -> {
                val country = body.optString("country"); val phone = decode(body.optString("phone"))
                if (!takeCode("$country:$phone", body.optString("authCode"))) return fail(10003, "wrong code")
                val m = byPhone(country, phone)
                when {
                    m == null -> {
                        val token = UUID.randomUUID().toString()
                        registerTokens[token] = "$country:$phone"
                        ok(JSONObject().put("registerToken", token))
                    }
                    m.locked -> fail(10009, "user disabled")
                    else -> login(m)
                }
            }
            "POST /sso/loginByDeviceId" -> {
                val deviceId = body.optString("deviceId")
                val m = members.values.firstOrNull { it.deviceId == deviceId && it.phone.isEmpty() && it.email.isEmpty() }
                    ?: add("guest$nextId", "Guest", UUID.randomUUID().toString()).also { it.deviceId = deviceId }
                login(m)
            }
            "GET /sso/registration/type" -> ok(3)
            "GET /sso/getCountryList" -> ok(JSONArray()
                .put(JSONObject().put("countryCode", "86").put("countryName", "中国").put("regionCode", "CN"))
                .put(JSONObject().put("countryCode", "852").put("countryName", "Hong Kong").put("regionCode", "HK"))
                .put(JSONObject().put("countryCode", "63").put("countryName", "Philippines").put("regionCode", "PH"))
                .put(JSONObject().put("countryCode", "1").put("countryName", "United States").put("regionCode", "US"))
                .put(JSONObject().put("countryCode", "").put("countryName", "Other").put("regionCode", "other")))
            "POST /sso/getRegisterToken" -> {
                val key = if (body.has("phone")) body.optString("country") + ":" + decode(body.optString("phone")) else decode(body.optString("email"))
                if (!takeCode(key, body.optString("authCode"))) return fail(10003, "wrong code")
                val token = UUID.randomUUID().toString()
                registerTokens[token] = key
                ok(token)
            }
            "GET /sso/generateRandomUsername" -> ok("user" + (100000 + (Math.random() * 900000).toInt()))
            "POST /sso/v2/registerByPhone", "POST /sso/registerByPhone", "POST /sso/registerByEmail" -> {
                val byPhone = path.endsWith("Phone")
                val key = registerTokens.remove(body.optString("registerToken"))
                    ?: return fail(10008, "register token expired")
                val username = body.optString("username")
                if (members.values.any { it.username == username }) return fail(10004, "user exists")
                val m = if (byPhone) add(username, body.optString("nickname", username), decode(body.optString("password")),
                    key.substringBefore(":"), key.substringAfter(":"))
                else {
                    if (byEmail(key) != null) return fail(10005, "e-mail exists")
                    add(username, body.optString("nickname", username), decode(body.optString("password")), email = key)
                }
                login(m)
            }
            "POST /sso/forgetPasswordByPhone", "POST /sso/forgetPasswordByEmail" -> {
                val byPhone = path.endsWith("Phone")
                val key = if (byPhone) body.optString("country") + ":" + decode(body.optString("phoneNo")) else decode(body.optString("email"))
                val m = (if (byPhone) byPhone(body.optString("country"), key.substringAfter(":")) else byEmail(key))
                    ?: return fail(if (byPhone) 10012 else 10006, "user does not exist")
                if (!takeCode(key, body.optString("authCode"))) return fail(10003, "wrong code")
                m.password = decode(body.optString("newPassword"))
                m.failedLogins = 0
                ok()
            }
            "POST /sso/unlockUserByPhone", "POST /sso/unlockUser" -> {
                val byPhone = body.has("phoneNo")
                val key = if (byPhone) body.optString("country") + ":" + decode(body.optString("phoneNo")) else decode(body.optString("email"))
                val m = (if (byPhone) byPhone(body.optString("country"), key.substringAfter(":")) else byEmail(key))
                    ?: return fail(10012, "user does not exist")
                if (!m.locked) return fail(10014, "user is not disabled")
                if (!takeCode(key, body.optString("authCode"))) return fail(10003, "wrong code")
                m.locked = false
                m.failedLogins = 0
                ok()
            }
            "POST /sso/updatePasswordByPhone" -> needMe { m ->
                if (m.password != decode(body.optString("oldPassword"))) fail(10002, "wrong password")
                else { m.password = decode(body.optString("newPassword")); ok() }
            }
            "POST /sso/checkPassword" -> needMe { m ->
                if (m.password == decode(body.optString("password"))) ok() else fail(10002, "wrong password")
            }
            "POST /sso/deleteUser" -> needMe { m ->
                if (m.password != decode(body.optString("password"))) fail(10002, "wrong password")
                else {
                    members.remove(m.id)
                    tokens.values.removeAll { it == m.id }
                    ok()
                }
            }
            "POST /sso/logout" -> { tokens.remove(authorization?.removePrefix("Bearer ")?.trim()); ok() }
            "GET /sso/refreshToken" -> needMe { login(it) }
            "POST /sso/updateDeviceInfo", "POST /sso/bindDeviceToken" -> needMe { ok() }
            "GET /member/profile/my" -> needMe { ok(profile(it)) }
            "PUT /member/profile/updateNickname/my" -> needMe { m ->
                val name = body.optString("raw").trim()
                if (name.isEmpty()) fail(10001, "empty nickname") else { m.nickname = name; ok() }
            }
            "PUT /member/profile/updateUsername/my" -> needMe { m ->
                val name = body.optString("username", body.optString("raw")).trim()
                when {
                    name.isEmpty() -> fail(10001, "empty username")
                    members.values.any { it !== m && it.username == name } -> fail(10004, "user exists")
                    else -> { m.username = name; ok() }
                }
            }
            "PUT /member/profile/update/my" -> needMe { m ->
                body.optJSONObject("setting")?.let { s -> s.keys().forEach { k -> m.setting.put(k, s.get(k)) } }
                if (body.has("personalizedSignature")) m.signature = body.optString("personalizedSignature")
                if (body.has("icon")) m.icon = body.optString("icon")
                ok()
            }
            "GET /member/block/list" -> needMe { m ->
                val list = JSONArray()
                m.blocked.mapNotNull { members[it] }.forEach { b ->
                    list.put(JSONObject().put("memberId", m.id).put("blockId", b.id).put("username", b.username).put("name", b.nickname).put("icon", b.icon))
                }
                ok(list)
            }
            "POST /member/block/add" -> needMe { m ->
                val id = body.optString("blockId")
                when {
                    id == m.id -> fail(20003, "cannot block yourself")
                    !members.containsKey(id) -> fail(10012, "user does not exist")
                    !m.blocked.add(id) -> fail(20004, "already blocked")
                    else -> ok()
                }
            }
            "POST /member/block/delete" -> needMe { m ->
                val ids = body.optJSONArray("blockIdList") ?: JSONArray()
                for (i in 0 until ids.length()) m.blocked.remove(ids.get(i).toString())
                ok()
            }
            else -> null
        }
    }
}
