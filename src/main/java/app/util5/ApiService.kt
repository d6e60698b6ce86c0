/*
 * Wraps the app's HTTP API: each endpoint method builds a path with its query string, or a JSON
 * body, and passes it to request. request opens an instrumented HttpURLConnection to
 * UtilSavedSettings.baseApi + "/api" + path and adds shared headers from LoginInfoData,
 * ModelDevice and the saved locale settings. It writes the body for write methods, parses the
 * reply as a JSONObject and returns it as text, adding a "strRes" resource id when the reply has a
 * "code". Errors never reach callers: request returns "" on any exception, and each wrapper also
 * catches and returns "". request can ask HiChatApplication for a domain check at three points: a
 * stale AppGlobals.cachedTime, a non-2xx status, and a failure.
 */
package app.util5

import android.os.Build
import app.audio.ChatHelper
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.py.hichat.HiChatApplication
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.PlatformCode
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getPlatformCode
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilSavedSettings
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ApiService {
    companion object {

        /**
         * Copies the stream in 1024-byte chunks until read returns -1, writing only count bytes
         * each time because a chunk can be partly filled. The bytes are decoded with the platform
         * default charset. An empty stream gives "". The input is closed here, so callers must not
         * reuse it.
         */
        @JvmStatic
        fun readStream(input: InputStream): String {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var count = 0
            while (-1 != input.read(buffer).also { count = it }) {
                output.write(buffer, 0, count)
            }
            input.close() // Close the input stream.
            val string = output.toString()
            output.close()
            return string
        }

        fun checkPlatformCode() {
            if (getPlatformCode(ProfileMyData.memberType) != PlatformCode.HQJ) {
            }
        }

        /**
         * Passes the arguments to AppGlobals.apiClient in the order (phone, forRegister, country,
         * isByPhoneSms), with isByPhoneSms fixed to false.
         */
        fun genPhoneAuthCode(phone: String, country: String = "CN", forRegister: Boolean): String = AppGlobals.apiClient.genPhoneAuthCode(phone, forRegister, country,false)

        /**
         * A non-blank phone selects /sso/unlockUserByPhone and adds country plus the encrypted
         * phone. Otherwise /sso/unlockUser is used, and any non-blank email is encrypted and sent.
         * For example, phone "" and email "a@b" send authCode, the encrypted email and version 2
         * (as a number) to /sso/unlockUser. If both are blank, only authCode and version are sent.
         */
        fun unlockUser(phone: String = "", authCode: String, country: String = "CN", email: String = ""): String {
            return try {
                val array = JSONObject().apply {
                    put("authCode", authCode)
                    if (!phone.isBlank()) {
                        put("country", country)
                        put("phoneNo", UtilAES.encryptP(phone))
                    }
                    if (!email.isBlank()) {
                        put("email", UtilAES.encryptP(email))
                    }
                    put("version", 2)
                }
                val api = if (!phone.isBlank())
                    "/sso/unlockUserByPhone"
                else
                    "/sso/unlockUser"
                // The empty groupLink means no X-Group-Link header is sent.
                request(api, "POST", array.toString(), "")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Sends one call to baseApi + "/api" + api. The api argument carries the path and any
         * query string already joined. The result is the response JSON as text, or "" on any
         * exception. A domain check is scheduled when the cache is stale, on any non-2xx status, and
         * on failure.
         */
        @JvmStatic
        fun sendRequest(api: String, method: String, body: String, groupLink: String): String = request(api, method, body, groupLink)

        /**
         * Steps must stay in this order. The staleness check runs first, the method and every
         * header are set before the output stream or responseCode opens the connection, and the
         * reply is parsed last. A call that is both stale and failing schedules a domain check
         * twice. For example, a cachedTime 20 minutes old gives 1,200,000 ms, which is more than
         * 900,000.
         */
        @JvmStatic
        fun request(api: String, method: String, body: String, groupLink: String): String {
            // cached data older than 15 minutes
            if (System.currentTimeMillis() - AppGlobals.cachedTime > 900000L)
                HiChatApplication.instance.scheduleDomainCheck(false)

            try {
                val requestUrl = UtilSavedSettings.baseApi + "/api"

                // The api text is appended unchanged, with no encoding here. Callers that put free
                // text in a query encode it themselves, as searchContacts and validateGroupLink
                // do.
                val realUrl = "$requestUrl$api"
                val url = URL(realUrl)

                // setRequestProperty
                val createConnection: URLConnection = url.openConnection()
                // Firebase Performance's instrument wraps the connection so the call is measured.
                // The cast needs an http or https URL; any other scheme throws ClassCastException,
                // which the catch below turns into "".
                val connection = FirebasePerfUrlConnection
                    .instrument(createConnection) as HttpURLConnection

                // The method has to be set before the connection opens, because HttpURLConnection
                // rejects a method change once it is connected.
                setMethod(connection, method)
                connection.setRequestProperty("Content-Type", "application/json")

                // A blank token sends no Authorization header at all. tokenHead and token are
                // joined with nothing in between, so any separator must already be in tokenHead.
                if (!LoginInfoData.token.isBlank())
                    connection.setRequestProperty("Authorization", "${LoginInfoData.tokenHead}${LoginInfoData.token}")

                // "4" is the same device type that login, updateDeviceInfo and bindDeviceToken put
                // in their JSON bodies.
                connection.setRequestProperty("X-Device-Type", "4")

                if (!groupLink.isBlank()) {
                    connection.setRequestProperty("X-Group-Link", groupLink)
                }

                connection.setRequestProperty("Accept-Language", UtilSavedSettings.locale2)
                connection.setRequestProperty("X-System-Language", AppGlobals.localeTag)
                connection.setRequestProperty("X-Version", "3.8.3a")
                // The same androidId is sent as deviceId in login and trackEvent bodies.
                connection.setRequestProperty("X-Hc-Uid", ModelDevice.androidId)
                connection.setRequestProperty("X-Auth-Open", "YOUR_X_AUTH_OPEN_KEY")

                for (key in connection.requestProperties.keys) {
                    if (key != null && connection.requestProperties[key] != null)
                        for (value in connection.requestProperties[key]!!) {
                        }
                }

                // The 5000 ms limit covers only opening the connection. The read timeout is not
                // set here, so it keeps the connection's default.
                connection.connectTimeout = 5000
                connection.doInput = true
                // The body is chosen by the method string the caller passed, not by
                // connection.requestMethod. So a PATCH that setMethod turned into POST still sends
                // its body. Only these four methods send a body, and an empty body is still
                // written, as in logout and deleteContact.
                when (method) {
                    "PUT", "POST", "PATCH", "DELETE" -> {
                        connection.doOutput = true
                        // Getting the output stream opens the connection, which is why every
                        // header is set above this point.
                        val outputStream = connection.outputStream
                        val writer = OutputStreamWriter(outputStream)
                        writer.write(body)
                        writer.close()
                    }
                    else -> {
                    }
                }

                // For GET this call sends the request. It blocks until the status line arrives.
                val responseCode: Int = connection.responseCode

                if(200<=responseCode && responseCode<300){

                }else{
                    // Any status outside 200..299 schedules a domain check, and the body is still
                    // parsed below.
                    HiChatApplication.instance.scheduleDomainCheck(false)
                }

                val response: JSONObject
                // Statuses 200..299 read the normal body; every other status reads
                // errorStream. HttpURLConnection gives a null errorStream when there is no error
                // body, and assigning null to this non-null type throws, which lands in the catch
                // below.
                if (responseCode in 200..299) {
                    val inputStream = connection.inputStream
                    val string = readStream(inputStream)
                    // An empty body (for example a 204) is read as an empty object. JSONObject
                    // throws on a body that is not a JSON object (for example a bare array);
                    // that also ends in the catch and returns "".
                    response = JSONObject(if (string.isBlank()) "{}" else string)
                } else {
                    val errorStream: InputStream = connection.errorStream
                    val string = readStream(errorStream)
                    // Unlike the success branch, a blank error body is not replaced by "{}".
                    // JSONObject("") throws, so the call returns "".
                    response = JSONObject(string)
                }
                // Both success and error bodies are checked. getInt throws JSONException if "code"
                // is not numeric, which ends in the catch and returns "".
                if (response.has("code")) {
                    val errorCode = response.getString("code").toString()
                    val code = response.getInt("code")
                    val errorType = (1..88).firstOrNull { ChatHelper.toErrorCode(it) == code } ?: 88
                    val errorName = ChatHelper.getErrorMessageKey(errorType)
                    // string resource matching the response code, with a fallback resource
                    val strResCode = response.getInt("code")
                    // Tries types 1 through 88 in order and takes the first whose
                    // ChatHelper.toErrorCode equals the reply code. For example, if toErrorCode(5)
                    // matches, strRes becomes toStringResId(5). If none matches, the fixed
                    // fallback id is used.
                    val strRes = (1..88).firstOrNull { ChatHelper.toErrorCode(it) == strResCode }
                        ?.let { ChatHelper.toStringResId(it) } ?: 2131951972
                    // The resource id is stored in the returned JSON, so callers can show a
                    // message without doing the mapping themselves.
                    response.put("strRes", strRes)
                }
                return response.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This line is reached only after an exception, because the try block always returns.
            HiChatApplication.instance.scheduleDomainCheck(false)
            return ""
        }

        /**
         * Sets the request method. A connection that refuses PATCH (the JVM's own HttpURLConnection
         * knows only GET, POST, HEAD, OPTIONS, PUT, DELETE and TRACE) sends the call as POST, with
         * X-HTTP-Method-Override naming the real method.
         */
        private fun setMethod(connection: HttpURLConnection, method: String) {
            try {
                connection.requestMethod = method
            } catch (e: java.net.ProtocolException) {
                // Changing only the method line and adding the header lets the server see the real
                // method, while request still writes the body because it checks the original
                // method string.
                connection.requestMethod = "POST"
                connection.setRequestProperty("X-HTTP-Method-Override", method)
            }
        }

        /**
         * pageSize is fixed at 50. toChatId, historyId and order go into the query unencoded.
         * groupLink is sent as the X-Group-Link header when it is not blank.
         */
        @JvmStatic
        fun getChatHistory(toChatId: String, historyId: String, order: String, groupLink: String): String {
            return try {
                val param = "?pageSize=50&toChatId=$toChatId&historyId=$historyId&order=$order"
                request("/chat/getChatHistoryFromMongo$param", "GET", "", groupLink)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    }

    @JvmName("sendRequestOnInstance")
    fun sendRequest(api: String, method: String, body: String, groupLink: String): String = request(api, method, body, groupLink)

    /**
     * isPhoneLogin picks phone plus country and /sso/loginByPhone, or email and /sso/loginByEmail.
     * Phone, email and password are encrypted with UtilAES.encryptP, and authCode is sent as
     * given. version is sent as the string "2", while unlockUser sends the number 2.
     */
    fun login(phone: String, password: String, authCode: String, country: String, email: String, isPhoneLogin: Boolean): String {
        return try {
            val jsonObject = JSONObject().apply {
                if (isPhoneLogin) {
                    put("country", country)
                    put("phone", UtilAES.encryptP(phone))
                } else
                    put("email", UtilAES.encryptP(email))
                put("password", UtilAES.encryptP(password))
                put("authCode", authCode)
                put("version", "2")
                put("deviceId", ModelDevice.androidId)
                put("deviceType", "4")
                put("deviceName", Build.MODEL)
            }
            val api = if (isPhoneLogin) "/sso/loginByPhone" else "/sso/loginByEmail"
            request(api, "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * groupId goes into the query unencoded, as it does in the other groupId GET wrappers below.
     */
    fun getGroupLiveStream(groupId: String): String {
        return try {
            val param = "?groupId=$groupId"
            request("/video/getGroupLiveStream$param", "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The name argument is sent under the JSON key "id".
     */
    fun startLiveStream( groupId: String, name: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("groupId", groupId)
                put("id", name)
            }
            request("/video/startLiveStream", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The return sits inside the try, so the result is the same as in the expression-bodied
     * wrappers: the reply text, or "" on an exception.
     */
    fun getGroupAuthoritySetting(groupId: String): String {
        try {
            val param = "?groupId=$groupId"
            return request("/group/getGroupAuthoritySetting$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getLiveList(groupId: String): String {
        return try {
            val param = "?groupId=$groupId"
            request("/video/getLiveList$param", "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun endLiveStream(groupId: String): String {

        return try {
            val jsonObject = JSONObject().apply {
                put("groupId", groupId)
            }
            request("/video/endLiveStream", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * This reads the same path that updateVideoStatistics writes with PUT.
     */
    fun getVideoStatistics(groupId: String): String {
        return try {
            request("/video/statistics/$groupId","GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Shares /chat/deleteRecentChat with deleteRecentChat, which fixes fullDelete to false and
     * historyId to "".
     */
    fun deleteRecentChatHistory(toChatId: String, historyId: String, fullDelete: Boolean): String {

        return try {
            val jsonObject = JSONObject().apply {
                put("fullDelete", fullDelete)
                put("historyId", historyId)
                put("toChatId", toChatId)
            }
            request("/chat/deleteRecentChat", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Locale.ENGLISH with %s inserts groupId exactly as given, for example
     * "/chat/group/42/shortcut".
     */
    fun getGroupShortcut(groupId: String): String {
        return try {
            val api = String.format(Locale.ENGLISH, "/chat/group/%s/shortcut", groupId)
            request(api, "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getMaybeKnowContacts(): String {
        return try {
            request("/member/contact/maybeKnow", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * bannerType is an Int, so the query holds only digits, for example "?bannerType=1".
     */
    fun getBannerList(bannerType: Int): String {
        return try {
            val param = "?bannerType=$bannerType"
            request("/b2b/bannerList$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Only pageNum is sent; no page size is set here.
     */
    fun getB2bLiveList(pageNum: Int): String {
        return try {
            val param = "?pageNum=$pageNum"
            request("/b2b/liveList$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A GET with no parameters. The Authorization header from request identifies the user.
     */
    fun getOneTimeToken(): String {

        return try {
            request("/fameEx/oneTimeToken/v2","GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * appVersion is "3.8.3", while request's X-Version header is "3.8.3a". Build fields describe
     * the device this runs on.
     */
    fun updateDeviceInfo(isRegister: Boolean): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("isRegister", isRegister)
                put("appVersion", "3.8.3")
                put("deviceBrand", Build.MANUFACTURER)
                put("deviceModel", Build.MODEL)
                put("deviceType", "4")
                put("systemVersion", Build.VERSION.RELEASE)
            }
            request("/sso/updateDeviceInfo", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * pushType is sent as the number 2, while deviceType is sent as the string "4".
     */
    fun bindDeviceToken(deviceId: String, token: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("deviceId", deviceId)
                put("deviceType", "4")
                put("pushType", 2)
                put("token", token)
            }
            request("/sso/bindDeviceToken", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A GET with no parameters; the user comes from the Authorization header.
     */
    fun getMyProfile(): String {
        return try {
            request("/member/profile/my", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * %s writes the booleans as text. For example, lastTime "0" gives
     * "/chat/getRecentChat?containDeleted=true&containOfficialAccount=false&lastTime=0".
     */
    fun getRecentChat(lastTime: String): String {
        return try {
            val containOfficialAccount = false
            checkPlatformCode()
            val api = String.format(Locale.ENGLISH, "/chat/getRecentChat?containDeleted=%s&containOfficialAccount=%s&lastTime=%s", true, containOfficialAccount, lastTime)
            request(api, "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A blank keyword leaves out the nickname filter. Otherwise the keyword is URL-encoded, so "a
     * b" becomes "&nickname=a+b". Each page holds 300 contacts.
     */
    fun searchContacts(pageNum: Int, keyword: String): String {
        return try {
            val param = "?pageSize=300&pageNum=$pageNum" + if (keyword.isBlank()) "" else "&nickname=" + URLEncoder.encode(keyword, Charsets.UTF_8.name())
            request("/member/contact/list$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * DELETE is one of request's write methods, so an empty body is written.
     */
    fun deleteContact(id: String): String {
        return try {
            request("/member/contact/delete/$id", "DELETE", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * groupId is placed in the path unencoded.
     */
    fun getGroupLink(groupId: String): String {
        return try {
            val api = "/group/$groupId/link"
            request(api, "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A GET that passes groupId in the query.
     */
    fun getGroupCall(groupId: String): String {
        return try {
            val param = "?groupId=$groupId"
            request("/group/getGroupCall$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * replace removes every ".0" in the text, not just a trailing one. For example, "123.0"
     * becomes "123".
     */
    fun searchMemberById(id: String): String {
        return try {
            val param = "?id=" + id.replace(".0","")
            request("/member/profile/searchById$param", "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A GET that passes groupId in the query.
     */
    fun listGroupMembers(groupId: String): String {
        return try {
            val param = "?groupId=$groupId"
            request("/group/listMember$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The group id is sent under the query key "id".
     */
    fun searchGroupById(groupId: String): String {
        return try {
            val param = "?id=$groupId"
            request("/group/searchById$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The same ".0" removal as searchMemberById, applied before the id goes into the JSON body.
     */
    fun addContact(id: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("contactId", id.replace(".0",""))
            }
            request("/member/contact/add", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The invitation link goes in the JSON body, not in the X-Group-Link header.
     */
    fun joinGroup(invitationLink: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("invitationLink", invitationLink)
            }
            request("/group/join", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The body has the same shape as pinHistory; only the endpoint differs.
     */
    fun unpinHistory(toChatId: String, historyId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("historyId", historyId)
                put("toChatId", toChatId)
            }
            request("/chat/unpinHistory", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The body has the same shape as unpinHistory; only the endpoint differs.
     */
    fun pinHistory(toChatId: String, historyId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("historyId", historyId)
                put("toChatId", toChatId)
            }
            request("/chat/pinHistory", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * PATCH goes through setMethod, which may send it as POST with X-HTTP-Method-Override.
     */
    fun setGroupPrompt(groupId: String, prompt: Boolean): String {
        return try {
             val jsonObject = JSONObject().apply {
                put("prompt", prompt)
            }
            val api = "/group/$groupId/relation/setting"
            request(api, "PATCH", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The text is URL-encoded, so spaces and reserved characters survive in the query.
     */
    fun validateGroupLink(text: String): String {
        return try {
            request("/group/link/validation?text=" + URLEncoder.encode(text, Charsets.UTF_8.name()), "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * toChatId and order go into the query unencoded.
     */
    fun getPinList(toChatId: String, order: String): String {
        return try {
            val param = "?toChatId=$toChatId&order=$order"
            request("/chat/pinList$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same PATCH handling as setGroupPrompt, with contactId in the path.
     */
    fun setContactPrompt(contactId: String, prompt: Boolean): String {
        return try {
             val jsonObject = JSONObject().apply {
                put("prompt", prompt)
            }
            val api = "/member/contact/$contactId/setting"
            request(api, "PATCH", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun updateNickname(nickname: String): String {
        return try {
            // The nickname is sent as the raw body, not wrapped in a JSON object, even though
            // request labels it application/json.
            request("/member/profile/updateNickname/my", "PUT", nickname, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * pageID fills both eventId and pageId, and pageName fills both eventName and pageName.
     * eventTime is the current epoch time in milliseconds.
     */
    fun trackEvent(pageID: String, pageName: String, userId: String, memberType: Int): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("appId", "hichat")
                put("appVersion", "3.8.3")
                put("deviceId", ModelDevice.androidId)
                put("eventId", pageID)
                put("eventName", pageName)
                put("eventTime", System.currentTimeMillis())
                put("os", "Android")
                put("pageId", pageID)
                put("pageName", pageName)
                put("platform", "android")
                put("sessionId", UtilSavedSettings.sessionId)
                put("userId", userId)
                put("memberType", memberType)
            }
            request("/event/track", "POST", jsonObject.toString(), "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * requestJson is sent unchanged; the caller must supply valid body text.
     */
    fun postTraderRequest(requestJson: String): String {
        return try {
            request("/exchanges/traders", "POST", requestJson, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * bannerId is sent as a string and branch as a number.
     */
    fun closeBanner(branch: Int, bannerId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("bannerId", bannerId)
                put("branch", branch)
            }
            request("/banner/close", "PUT", jsonObject.toString(), "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * One page of up to 10000 groups is requested, so the full list usually comes back in one
     * call.
     */
    fun getGroupList(): String {
        return try {
            request("/group/list?pageSize=10000&pageNum=1", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * otherMemberId goes into the query unencoded.
     */
    fun getMemberIsCalling(otherMemberId: String): String {
        return try {
            val param = "?otherMemberId=$otherMemberId"
            request("/sso/getMemberIsCalling$param", "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** The call ringing for this user now (isRinging, callType, memberId of the caller). */
    fun getMemberWhoCall(): String = try {
        request("/sso/getMemberWhoCall", "GET", "", "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * historyId is sent as "", and fullDelete is fixed to false.
     */
    fun deleteRecentChat(toChatId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("fullDelete", false)
                put("historyId", "")
                put("toChatId", toChatId)
            }
            request("/chat/deleteRecentChat", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The body carries a single blockId; deleteBlocks takes a list.
     */
    fun addBlock(blockId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("blockId", blockId)
            }
            request("/member/block/add", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Each element is added with JSONArray.put in list order. An empty list sends "blockIdList":
     * [].
     */
    fun deleteBlocks(idList: ArrayList<*>): String {
        return try {
            val jsonObject = JSONObject().apply {
                val arrayList = JSONArray()
                for (id in idList) {
                    arrayList.put(id)
                }
                put("blockIdList", arrayList)
            }
            request("/member/block/delete", "POST", jsonObject.toString(), "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A POST with an empty body; the session comes from the Authorization header.
     */
    fun logout(): String {
        return try {
            request("/sso/logout", "POST", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The list is sent as a JSONArray under the key "historyId" to /chat/deleteRecentChatMul.
     * haveOtherChat is passed through unchanged.
     */
    fun deleteRecentChats(fullDelete: Boolean, haveOtherChat: Boolean, historyId: ArrayList<*>, toChatId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("fullDelete", fullDelete)
                put("haveOtherChat", haveOtherChat)
                put("historyId", JSONArray().also { list ->
                    for (id in historyId) {
                        list.put(id)
                    }
                })
                put("toChatId", toChatId)
            }
            request("/chat/deleteRecentChatMul", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses the same endpoint as searchContacts, but asks for one page of up to 10000 contacts with
     * no nickname filter.
     */
    fun getContactList(): String {
        return try {
            request("/member/contact/list?pageSize=10000&pageNum=1", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The phone is encrypted and then URL-encoded, so characters reserved in a query reach the
     * server intact. The booleans are written as "true" or "false".
     */
    fun genPhoneAuthCode(phone: String, forRegister: Boolean, country: String, isByPhoneSms: Boolean): String {
        return try {
            val encryptedPhone = URLEncoder.encode(UtilAES.encryptP(phone), Charsets.UTF_8.name())
            val param = "?country=$country&phoneNo=$encryptedPhone&forRegister=$forRegister&isByPhoneSms=$isByPhoneSms&version=2"
            request("/sso/genPhoneAuthCode$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same encrypt-then-encode steps as genPhoneAuthCode, with the email and no country.
     */
    fun genEmailAuthCode(email: String, forRegister: Boolean): String {
        return try {
            val encryptedEmail = URLEncoder.encode(UtilAES.encryptP(email), Charsets.UTF_8.name())
            val param = "?email=$encryptedEmail&forRegister=$forRegister&version=2"
            request("/sso/genEmailAuthCode$param", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A GET that passes groupId in the query.
     */
    fun getGroupDisabledWord(groupId: String): String {
        return try {
            val param = "?groupId=$groupId"
            request("/group/getGroupDisabledWord$param", "GET", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * A null shortcutId leaves the key out, while an empty string is still sent.
     */
    fun updateGroup(groupId: String, groupName: String, icon: String, shortcutId: String?): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("groupId", groupId)
                put("groupName", groupName)
                put("icon", icon)
                shortcutId?.let {
                    put("shortcutId", it)
                }
            }
            request("/group/update", "PUT", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The body carries the click flag and the given id; the method is PUT.
     */
    fun reportPostPush(obfId: String, isClick: Boolean): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("isClick", isClick)
                put("obfId", obfId)
            }
            request("/obdeLor/stats/postPush", "PUT", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The reservation id is in the path, and the DELETE writes an empty body.
     */
    fun deleteReservation(reservationId: String): String {
        return try {
            request("/video/reservations/$reservationId","DELETE", "", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The three fields are sent as given in a POST body.
     */
    fun reserveVideo(groupId: String, liveType: String, matchId: String): String {
        return try {
            val jsonObject = JSONObject().apply {
                put("groupId", groupId)
                put("liveType", liveType)
                put("matchId", matchId)
            }
            request("/video/reservations", "POST", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The reply is discarded, and request already returns "" on failure, so callers get no result
     * from this method.
     */
    fun updateVideoStatistics(groupId: String) {
        try {
            request("/video/statistics/$groupId", "PUT", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
