/*
 * Wraps the chat server's REST API as blocking static calls that each return the response JSON as
 * a string. Every public method builds a path (with any query values) and, for writes, a JSON
 * body, then passes both to doCallApi. doCallApi adds the current base URL, a JSON content type,
 * the token held in LoginInfoData and the device-type header, then sends the request and reads the
 * reply. Replies with a numeric code also get a strRes field looked up through UtilErrorCode. Any
 * failure, whether in building the body or in the network exchange, reaches callers as an empty
 * string rather than an exception, so callers must check for that before parsing and must call
 * from a thread that may block.
 */
package com.py.hichat.util

import android.os.Build
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no instance state. All members live in the companion, so calls are written as
 * UtilAPI.name(...) and share the two mutable companion fields below.
 */
class UtilAPI {
    companion object {

        /**
         * Sent on every request as the X-Device-Type header, and also as deviceType in the login,
         * register, device-info and token-binding bodies. It is a var, but nothing in this class
         * reassigns it.
         */
        private var DEVICE_TYPE = "4"
        /**
         * Initial value only. doCallApi recomputes it from UtilSavedSettings.BaseAPI before each
         * request, so a changed base setting takes effect on the next call without recreating
         * anything.
         */
        private var URL_BASE = UtilSavedSettings.BaseAPI + "/api"

        /**
         * These values go straight into HttpURLConnection.requestMethod. doCallApi also compares
         * against PUT, POST and PATCH to decide whether to write a body, so GET and DELETE never
         * send one.
         */
        private const val REQUEST_METHOD_DELETE = "DELETE"
        private const val REQUEST_METHOD_GET = "GET"
        private const val REQUEST_METHOD_PATCH = "PATCH"
        private const val REQUEST_METHOD_POST = "POST"
        private const val REQUEST_METHOD_PUT = "PUT"

        /**
         * Endpoint paths appended to URL_BASE. Paths ending in '=' or '/' are prefixes that a
         * caller completes by concatenating an id or value. Paths with fixed query strings are
         * used as they stand.
         */
        private const val URL_BLOCK_ADD = "/member/block/add"
        private const val URL_BLOCK_DELETE = "/member/block/delete"
        private const val URL_BLOCK_LIST = "/member/block/list"
        private const val URL_CHAT_DELETE_CHAT_HISTORY = "/chat/oneClickDeleteHistory"
        private const val URL_CHAT_DEL_RECENT_MUL = "/chat/deleteRecentChatMul"
        private const val URL_CHAT_PIN_HISTORY = "/chat/pinHistory"
        private const val URL_CHAT_PIN_LIST = "/chat/pinList"
        private const val URL_CHAT_UNPIN_HISTORY = "/chat/unpinHistory"
        private const val URL_CHECK_PASSWORD = "/sso/checkPassword"
        /**
         * Ends with version= so that checkVersion can append its fixed version string directly.
         */
        private const val URL_CHECK_VERSION = "/version/checkVersion?deviceType=HAILIAO_ANDROID&version="
        private const val URL_CONTACT_ADD = "/member/contact/add"
        /**
         * The trailing slash lets deleteContact and updateContact append the contact id as the
         * last path segment. For example, id 42 gives /member/contact/delete/42.
         */
        private const val URL_CONTACT_DELETE = "/member/contact/delete/"
        /**
         * pageSize=10000 with pageNum=1 requests one large page. No method here asks for a later
         * page.
         */
        private const val URL_CONTACT_LIST = "/member/contact/list?pageSize=10000&pageNum=1"
        private const val URL_CONTACT_UPDATE = "/member/contact/update/"
        private const val URL_CREATE_CUSTOMER_RATING = "/customer/createCustomerRating"
        private const val URL_DELETE_RECENT_CHAT = "/chat/deleteRecentChat"
        private const val URL_DELETE_USER = "/sso/deleteUser"
        private const val URL_DOMAIN_GET_HAILIAO = "/domain/getHailiao"
        private const val URL_FORGET_PASSWORD = "/sso/forgetPasswordByPhone"
        private const val URL_GET_ANDROID_VERSION = "/version/getAndroidVersion"
        private const val URL_GET_AUTH_CODE = "/sso/genPhoneAuthCode"
        /**
         * getChatHistory appends toChatId right after this prefix, then adds historyId and order
         * as further query parameters.
         */
        private const val URL_GET_CHAT_HISTORY = "/chat/getChatHistoryFromMongo?pageSize=200&toChatId="
        private const val URL_GET_COUNTRY_LIST = "/sso/getCountryList"
        private const val URL_GET_CUSTOMER_RATING = "/customer/getCustomerRating?pageSize=10000&pageNum=1"
        private const val URL_GET_END_LIVE_STREAM = "/video/endLiveStream"
        private const val URL_GET_GROUP_ALBUM = "/chat/getGroupAlbum?pageSize=50000&pageNum=1&groupId="
        private const val URL_GET_GROUP_JOIN = "/group/join"
        /**
         * Same text as URL_GROUP_SETTING. getGroupLink turns it into /group/{groupId}/link.
         */
        private const val URL_GET_GROUP_LINK = "/group/"
        private const val URL_GET_GROUP_LINK_VALIDATION =
            "/group/link/validation?text="
        private const val URL_GET_GROUP_LIVE_STREAM = "/video/getGroupLiveStream?groupId="
        /**
         * Shared by the GET and PUT statistics calls, with the group id appended as the final path
         * segment.
         */
        private const val URL_GET_GROUP_VIDEO_STATISTICS = "/video/statistics/"
        private const val URL_GET_LIVE_LIST = "/video/getLiveList?groupId="
        private const val URL_GET_MEMBER_ACTIVITY = "/member/profile/getMemberActivity"
        private const val URL_GET_MEMBER_IS_CALLING = "/sso/getMemberIsCalling?otherMemberId="
        private const val URL_GET_MEMBER_WHO_CALL = "/sso/getMemberWhoCall"
        /**
         * containDeleted=true is fixed here, and getRecentChat supplies the lastTime value.
         */
        private const val URL_GET_RECENT_CHAT = "/chat/getRecentChat?containDeleted=true&lastTime="
        private const val URL_GET_START_LIVE_STREAM = "/video/startLiveStream"
        private const val URL_GET_UNSUBMITTED_CUSTOMER_RATING =
            "/customer/getUnsubmittedCustomerRating?pageSize=10000&pageNum=1"
        private const val URL_GET_USER_ALBUM = "/chat/getUserAlbum?pageSize=50000&pageNum=1&toChatId="
        private const val URL_GROUP_ACCEPT_INVITATION = "/group/acceptInvitation"
        private const val URL_GROUP_ADD = "/group/add"
        private const val URL_GROUP_ADD_DISABLE_WORD = "/group/addGroupDisabledWord"
        private const val URL_GROUP_ADD_MANAGER = "/group/addManager"
        private const val URL_GROUP_ADD_MEMBER = "/group/addMember"
        private const val URL_GROUP_CHANGE_ADMIN = "/group/changeAdmin"
        private const val URL_GROUP_DEL_DISABLE_WORD = "/group/delGroupDisabledWord"
        private const val URL_GROUP_DEL_MANAGER = "/group/delManager"
        private const val URL_GROUP_GET_AUTH = "/group/getGroupAuthoritySetting?groupId="
        private const val URL_GROUP_GET_CALL = "/group/getGroupCall?groupId="
        private const val URL_GROUP_GET_DISABLE_WORD = "/group/getGroupDisabledWord?groupId="
        private const val URL_GROUP_LEAVE = "/group/leaveGroup"
        private const val URL_GROUP_LINK = "/group/link"
        private const val URL_GROUP_LIST = "/group/list?pageSize=10000&pageNum=1"
        private const val URL_GROUP_LIST_MEMBER = "/group/listMember?groupId="
        private const val URL_GROUP_MARKET = "/group/market"
        private const val URL_GROUP_REJECT_INVITATION = "/group/rejectInvitation"
        private const val URL_GROUP_REMOVE_MEMBER = "/group/removeMember"
        private const val URL_GROUP_SEARCH_BY_ID = "/group/searchById?id="
        /**
         * setGroupPrompt builds /group/{groupId}/relation/setting from this prefix.
         */
        private const val URL_GROUP_SETTING = "/group/"
        private const val URL_GROUP_SET_AUTH = "/group/setGroupAuthority"
        private const val URL_GROUP_SET_BAN_POST = "/group/setBanPost"
        private const val URL_GROUP_SET_BAN_POST_PERSONAL = "/group/setBanPostByPersonal"
        private const val URL_GROUP_SET_GROUP_NICKNAME = "/group/setGroupNickname"
        private const val URL_GROUP_SET_MANAGER_AUTH = "/group/setManagerAuthority"
        private const val URL_GROUP_UPDATE = "/group/update"
        private const val URL_MAYBE_KNOW = "/member/contact/maybeKnow"
        /**
         * setContactPrompt builds /member/contact/{contactId}/setting from this prefix.
         */
        private const val URL_MEMBER_CONTACT_SETTING = "/member/contact/"
        private const val URL_MEMBER_CONTACT_SETTING_BATCH = "/member/contact/setting"
        private const val URL_MUTE_BATCH_GROUP = "/group/relation/setting"
        /**
         * These are the same list endpoints as URL_CONTACT_LIST and URL_GROUP_LIST, with
         * isPrompt=false appended as an extra query parameter.
         */
        private const val URL_MUTE_CONTACT_LIST = "/member/contact/list?pageSize=10000&pageNum=1&isPrompt=false"
        private const val URL_MUTE_GROUP_LIST = "/group/list?pageSize=10000&pageNum=1&isPrompt=false"
        private const val URL_PROFILE_MY = "/member/profile/my"
        /**
         * profileSearchContact URL-encodes the search text before appending it after token=.
         */
        private const val URL_PROFILE_SEARCH_CONTACT = "/member/profile/searchByEmailUsername?token="
        private const val URL_REFRESH_TOKEN = "/sso/refreshToken"
        private const val URL_REGISTER = "/sso/registerByPhone"
        private const val URL_SEARCH_BY_ID = "/member/profile/searchById?id="
        private const val URL_SSO_LOGIN = "/sso/loginByPhone"
        private const val URL_SSO_LOGOUT = "/sso/logout"
        private const val URL_SSO_UPDATE_PASSWORD = "/sso/updatePasswordByPhone"
        private const val URL_SUBMIT_CUSTOMER_RATING = "/customer/submitCustomerRating"
        private const val URL_UNLOCK_USER = "/sso/unlockUserByPhone"
        private const val URL_UPDATE_DEVICE_INFO = "/sso/updateDeviceInfo"
        private const val URL_UPDATE_NICKNAME = "/member/profile/updateNickname/my"
        private const val URL_UPDATE_PROFILE = "/member/profile/update/my"
        private const val URL_BIND_DEVICE_TOKEN = "/sso/bindDeviceToken"

        /**
         * Sends a request to the API and returns the response JSON as a string, or "" on failure.
         * param apiUrl           path relative to the API base
         * param method           one of the REQUEST_METHOD_* values
         * param postParas        request body, sent for PUT / POST / PATCH
         * param groupLink        sent as X-Group-Link when not blank
         */
        private fun doCallApi(
            apiUrl: String,
            method: String,
            postParas: String,
            groupLink: String = ""
        ): String {
            // One catch covers URL building, connecting, writing, reading and JSON parsing. Any
            // failure in these steps ends at the empty-string return below instead of propagating
            // to the caller.
            try {
                URL_BASE = UtilSavedSettings.BaseAPI + "/api"
                val postUrl = URL_BASE + apiUrl
                // If the joined base and path do not form a valid URL, a MalformedURLException
                // lands in the catch.
                val urlObj = URL(postUrl)
                Log.v("postUrl", urlObj.toString())
                Log.v("method", method)

                // openConnection does not connect yet. FirebasePerfUrlConnection.instrument wraps
                // the connection so Firebase Performance Monitoring records the request. The cast
                // needs an http or https base; any other scheme throws ClassCastException into the
                // catch.
                val httpUrlConnection =
                    FirebasePerfUrlConnection.instrument(urlObj.openConnection()) as HttpURLConnection

                // Set the connection parameters
                httpUrlConnection.requestMethod = method
                // Set for every method, including GET and DELETE, which carry no body.
                httpUrlConnection.setRequestProperty("Content-Type", "application/json")
                // While LoginInfoData.token is blank, the request goes out with no Authorization
                // header. Otherwise the header is tokenHead followed directly by token, with no
                // separator added here. For example, tokenHead "T " and token "abc" give "T abc".
                if(LoginInfoData.token.isNotBlank()) {
                    httpUrlConnection.setRequestProperty(
                        "Authorization",
                        LoginInfoData.tokenHead + LoginInfoData.token
                    )
                }
                // Added unconditionally, so the server sees the device type on every call,
                // including calls without a token.
                httpUrlConnection.setRequestProperty("X-Device-Type", DEVICE_TYPE)
                // Only getChatHistory passes a groupLink. Every other caller uses the default and
                // sends no X-Group-Link header.
                if(groupLink.isNotBlank()) {
                    httpUrlConnection.setRequestProperty("X-Group-Link", groupLink)
                }
                // Connect timeout in milliseconds. If the server cannot be reached within 5 s, a
                // SocketTimeoutException reaches the catch and the call returns an empty string.
                httpUrlConnection.connectTimeout = 5000
                httpUrlConnection.doInput = true
                // Only PUT, POST and PATCH write postParas. doOutput must be set before
                // outputStream is requested. Requesting it opens the connection and sends the
                // headers, so every request property has to be set above this point.
                if (method == REQUEST_METHOD_PUT || method == REQUEST_METHOD_POST || method == REQUEST_METHOD_PATCH) {
                    // Enable the output stream
                    httpUrlConnection.doOutput = true
                    val outputStream: OutputStream = httpUrlConnection.outputStream
                    // With no charset given, OutputStreamWriter uses the platform default, which
                    // is UTF-8 on Android. Non-ASCII names and nicknames therefore go out as
                    // UTF-8.
                    val outputStreamWriter = OutputStreamWriter(outputStream)

                    // Send the post parameters to the API endpoint
                    outputStreamWriter.write(postParas)
                    // Closing the writer flushes its buffer and closes the underlying stream.
                    // Without it, the body could still be buffered when responseCode is read
                    // below.
                    outputStreamWriter.close()
                    Log.v("postParas", postParas)
                }

                // Reading responseCode completes the exchange. It sends any pending request and
                // blocks until the status line arrives, throwing IOException if the connection
                // fails.
                val responseCode = httpUrlConnection.responseCode
                Log.i("responseCode", "$responseCode")
                var responseObj: JSONObject
                // Any 2xx reply reads the normal body. A blank 2xx body, such as a 204 reply, is
                // replaced by {} so the parse does not throw and the caller still receives valid
                // JSON.
                if (responseCode in 200..299) {
                    // Read the response from the API endpoint
                    val inputStream: InputStream = httpUrlConnection.inputStream
                    val responseStr = getStringFromInputStream(inputStream)
                    responseObj = JSONObject(if (responseStr.isBlank()) "{}" else responseStr)
                } else {
                    // If the response code is outside 2xx, try to read the error stream
                    val errorStream: InputStream = httpUrlConnection.errorStream
                    val errorResponse = getStringFromInputStream(errorStream)
                    responseObj = JSONObject(errorResponse)
                }

                // The code field is read as a number: getInt accepts numeric strings but throws
                // for anything else, which also ends in an empty-string return. The two
                // UtilErrorCode lookups feed the log lines. The value from getStringResByCode is
                // also written into the response under strRes, so callers get the server's fields
                // plus strRes.
                if(responseObj.has("code")) {
                    Log.i("resultStr code", responseObj.getString("code").toString())
                    Log.i("err msg", UtilErrorCode.getErrorCodeByCode(responseObj.getInt("code")).name.toString())
                    Log.i("err msg", UtilErrorCode.getStringResByCode(responseObj.getInt("code")).toString())
                    responseObj.put("strRes", UtilErrorCode.getStringResByCode(responseObj.getInt("code")))
                    Log.i("responseStr", responseObj.toString())
                }
                // The returned text is the JSONObject serialized again, not the raw body, so
                // whitespace and number formatting can differ from what the server sent.
                return responseObj.toString()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returned only when no JSON could be produced. An HTTP error that carries a JSON body
            // still returns that JSON through the line above.
            return ""
        }

        /**
         * Drains the stream in 1024-byte chunks into memory until read returns -1, then decodes
         * all the bytes at once with the platform default charset (UTF-8 on Android). Decoding
         * after collecting everything means a multi-byte character split across two chunks is
         * still decoded correctly. The method closes the input stream itself, and an IOException
         * from read propagates to doCallApi's catch.
         */
        @Throws(IOException::class)
        private fun getStringFromInputStream(inputStream: InputStream): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            // The also block stores the byte count before the comparison. length is how many bytes
            // this read filled, which can be fewer than 1024, and writing only that many keeps
            // stale buffer bytes out of the result.
            while (inputStream.read(buffer).also { length = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, length)
            }
            inputStream.close()
            val responseStr = byteArrayOutputStream.toString()
            byteArrayOutputStream.close()
            return responseStr
        }

        /**
         * Logs in with phone, password and authCode. Phone and password pass through
         * UtilAES.encryptP, and version is the string "2". Device identity comes from
         * ModelDevice.androidId, DEVICE_TYPE and Build.MODEL.
         */
        fun ssoLogin(phone: String, password: String, authCode: String, country: String = "CN"): String {
            // This catch only sees failures that happen before doCallApi, such as an exception
            // from UtilAES.encryptP or JSONObject.put, because doCallApi catches its own. The same
            // holds for every wrapper below.
            try {
                val postObj = JSONObject()
                postObj.put("country", country)
                postObj.put("phone", UtilAES.encryptP(phone))
                postObj.put("password", UtilAES.encryptP(password))
                postObj.put("authCode", authCode)
                postObj.put("version", "2")
                postObj.put("deviceId", ModelDevice.androidId)
                postObj.put("deviceType", DEVICE_TYPE)
                postObj.put("deviceName", Build.MODEL)
                // postObj.toString() produces compact JSON, which doCallApi writes as the POST
                // body.
                return doCallApi(URL_SSO_LOGIN, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * POST with an empty body. doCallApi still opens the output stream and writes nothing, and
         * the request carries the current token in its Authorization header.
         */
        fun logout(): String {
            try {
                return doCallApi(URL_SSO_LOGOUT, REQUEST_METHOD_POST, "")
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * GET with no body, sent with the current token in the Authorization header. The method
         * only returns the reply text, so any token in the reply has to be stored by the caller.
         */
        fun refreshToken(): String {
            try {
                return doCallApi(URL_REFRESH_TOKEN, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Uses the same device fields and encrypted phone and password as ssoLogin, plus username
         * and nickname, which are sent as given.
         */
        fun register(authCode: String, phone: String, password: String, username: String, nickname: String, country: String = "CN"
        ): String {
            try {
                val postObj = JSONObject()
                postObj.put("country", country)
                postObj.put("phone", UtilAES.encryptP(phone))
                postObj.put("password", UtilAES.encryptP(password))
                postObj.put("username", username)
                postObj.put("authCode", authCode)
                postObj.put("nickname", nickname)
                postObj.put("version", "2")
                postObj.put("deviceId", ModelDevice.androidId)
                postObj.put("deviceType", DEVICE_TYPE)
                postObj.put("deviceName", Build.MODEL)
                return doCallApi(URL_REGISTER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Fetches the whole contact list as one page of up to 10000 entries.
         */
        fun contactList(): String {
            try {
                return doCallApi(URL_CONTACT_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun contactAdd(contactId: String): String {
            try {
                val postObj = JSONObject()
                // replace removes every ".0" in the id. For example, an id that arrives as
                // "1234.0" is sent as "1234".
                postObj.put("contactId", contactId.replace(".0", ""))
                return doCallApi(URL_CONTACT_ADD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun profileSearchContact(search: String): String {
            try {
                // URLEncoder form-encodes the search text, so spaces become + and characters such
                // as & or = stay inside the token value.
                return doCallApi(URL_PROFILE_SEARCH_CONTACT + URLEncoder.encode(search, "UTF-8"), REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Both passwords pass through UtilAES.encryptP. version is "1" here, as in deleteUser, and
         * no phone or country is sent.
         */
        fun updatePassword(oldPassword: String, newPassword: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("oldPassword", UtilAES.encryptP(oldPassword))
                postObj.put("newPassword", UtilAES.encryptP(newPassword))
                postObj.put("version", "1")
                return doCallApi(URL_SSO_UPDATE_PASSWORD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sends nickName itself as the PUT body, not wrapped in a JSON object as the other write
         * calls do.
         */
        fun updateNickName(nickName: String): String {
            try {
                return doCallApi(URL_UPDATE_NICKNAME, REQUEST_METHOD_PUT, nickName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun profileMy(): String {
            try {
                return doCallApi(URL_PROFILE_MY, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * PUT to /member/contact/update/{id} with body {"name": name}. The id is appended as
         * given, without the ".0" stripping that contactAdd applies.
         */
        fun updateContact(id: String, name: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("name", name)
                return doCallApi(URL_CONTACT_UPDATE + id, REQUEST_METHOD_PUT, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * DELETE sends no body. The contact id is the last path segment.
         */
        fun deleteContact(id: String): String {
            try {
                return doCallApi(URL_CONTACT_DELETE + id, REQUEST_METHOD_DELETE, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getAuthCode(phone: String, forRegister: Boolean, country: String = "CN"): String {
            try {
                // The query is built inline. The encrypted phone goes through URLEncoder so that
                // whatever characters it contains stay inside phoneNo. country is inserted as
                // given, and forRegister becomes the literal true or false. For example, country
                // CN with forRegister true gives
                // ?country=CN&phoneNo=...&forRegister=true&version=2.
                return doCallApi(URL_GET_AUTH_CODE + "?country=$country&phoneNo=${URLEncoder.encode(UtilAES.encryptP(phone), "UTF-8")}&forRegister=$forRegister&version=2",
                    REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Resets the password using the phone number and auth code, with phone and new password
         * passed through UtilAES.encryptP.
         */
        fun forgetPassword(phoneNo: String, authCode: String, newPwd: String, country: String = "CN"): String {
            try {
                val postObj = JSONObject()
                postObj.put("authCode", authCode)
                postObj.put("country", country)
                postObj.put("phoneNo", UtilAES.encryptP(phoneNo))
                postObj.put("newPassword", UtilAES.encryptP(newPwd))
                // Put as the integer 2, so it serializes as 2, whereas the login and register
                // bodies send the string "2".
                postObj.put("version", 2)

                return doCallApi(URL_FORGET_PASSWORD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same body shape as forgetPassword without a new password: authCode, country, encrypted
         * phoneNo and integer version 2.
         */
        fun unlockUser(phone: String, authCode: String, country: String = "CN"): String {
            try {
                val postObj = JSONObject()
                postObj.put("authCode", authCode)
                postObj.put("country", country)
                postObj.put("phoneNo", UtilAES.encryptP(phone))
                postObj.put("version", 2)
                return doCallApi(URL_UNLOCK_USER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Confirms deletion with the encrypted password. The body names no account; the request
         * carries the Authorization token that doCallApi adds.
         */
        fun deleteUser(password: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("password", UtilAES.encryptP(password))
                postObj.put("version", "1")
                return doCallApi(URL_DELETE_USER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun searchById(id: String): String {
            try {
                // Strips ".0" from the id before appending it to the query, as contactAdd does, so
                // "5.0" is sent as "5".
                return doCallApi(URL_SEARCH_BY_ID + id.replace(".0", ""), REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Fetches all groups as one page of up to 10000.
         */
        fun groupList(): String {
            try {
                return doCallApi(URL_GROUP_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Creates a group with a name, an icon and initial members. idList is copied in order into
         * memberList, and an empty list sends an empty array.
         */
        fun groupAdd(groupName: String, icon: String, idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupName", groupName)
                postObj.put("icon", icon)
                val array = JSONArray()
                for(i in 0 until idList.size) {
                    array.put(idList[i])
                }
                postObj.put("memberList", array)
                return doCallApi(URL_GROUP_ADD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Creates a group and its moderation settings in one request. groupAdminAuthority and
         * groupManagerAuthority are embedded exactly as passed, so their contents must already
         * match what the server expects. The three lists are copied in order into JSON arrays.
         */
        fun groupAdd(
            banPostMemberList: ArrayList<String>,
            groupAdminAuthority: JSONObject,
            groupDisabledWordList: ArrayList<String>,
            groupManagerAuthority: JSONArray,
            groupName: String,
            icon: String,
            idList: ArrayList<String>
        ): String {
            try {
                val postObj = JSONObject()

                val array = JSONArray()
                for(i in 0 until banPostMemberList.size) {
                    array.put(banPostMemberList[i])
                }
                postObj.put("banPostMemberList", array)

                postObj.put("groupAdminAuthority", groupAdminAuthority)

                val arrayGw = JSONArray()
                for(i in 0 until groupDisabledWordList.size) {
                    arrayGw.put(groupDisabledWordList[i])
                }
                postObj.put("groupDisabledWordList", arrayGw)

                postObj.put("groupManagerAuthority", groupManagerAuthority)
                postObj.put("groupName", groupName)
                postObj.put("icon", icon)

                val arrayMem = JSONArray()
                for(i in 0 until idList.size) {
                    arrayMem.put(idList[i])
                }
                postObj.put("memberList", arrayMem)

                return doCallApi(URL_GROUP_ADD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * PUT with groupId, groupName and icon. All three are sent every time, so a caller
         * changing only the name still has to supply the current icon.
         */
        fun groupUpdate(groupId: String, groupName: String, icon: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("groupName", groupName)
                postObj.put("icon", icon)
                return doCallApi(URL_GROUP_UPDATE, REQUEST_METHOD_PUT, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Lists the members of one group, with groupId appended after groupId=.
         */
        fun groupListMember(groupId: String): String {
            try {
                return doCallApi(URL_GROUP_LIST_MEMBER + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same body shape as groupAddMember, sent to the remove endpoint.
         */
        fun groupRemoveMember(groupId: String, idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                val array = JSONArray()
                for(i in 0 until idList.size) {
                    array.put(idList[i])
                }
                postObj.put("memberList", array)
                return doCallApi(URL_GROUP_REMOVE_MEMBER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * idList is copied into memberList in order. groupRemoveMember sends the identical shape.
         */
        fun groupAddMember(groupId: String, idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                val array = JSONArray()
                for(i in 0 until idList.size) {
                    array.put(idList[i])
                }
                postObj.put("memberList", array)
                return doCallApi(URL_GROUP_ADD_MEMBER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts the group and the member to hand the admin role to.
         */
        fun groupChangeAdmin(groupId: String, memberId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("memberId", memberId)
                return doCallApi(URL_GROUP_CHANGE_ADMIN, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts only groupId.
         */
        fun groupLeave(groupId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                return doCallApi(URL_GROUP_LEAVE, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * acceptInvitation and rejectInvitation post the same {groupId} body to different
         * endpoints.
         */
        fun acceptInvitation(groupId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                return doCallApi(URL_GROUP_ACCEPT_INVITATION, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same body as acceptInvitation.
         */
        fun rejectInvitation(groupId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                return doCallApi(URL_GROUP_REJECT_INVITATION, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Blocks one member, sent as blockId. blockDelete, by contrast, takes a list.
         */
        fun blockAdd(blockId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("blockId", blockId)
                return doCallApi(URL_BLOCK_ADD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Unblocks several members at once, sent as the blockIdList array.
         */
        fun blockDelete(idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                val array = JSONArray()
                for(i in 0 until idList.size) {
                    array.put(idList[i])
                }
                postObj.put("blockIdList", array)
                return doCallApi(URL_BLOCK_DELETE, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun blockList(): String {
            try {
                return doCallApi(URL_BLOCK_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Equivalent to the three-argument overload with fullDelete false and an empty historyId.
         * Both overloads post to the same endpoint.
         */
        fun deleteRecentChat(toChatId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("fullDelete", false)
                postObj.put("historyId", "")
                postObj.put("toChatId", toChatId)
                return doCallApi(URL_DELETE_RECENT_CHAT, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sends the caller's fullDelete flag and historyId along with toChatId.
         */
        fun deleteRecentChat(toChatId: String, fullDelete: Boolean, historyId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("fullDelete", fullDelete)
                postObj.put("historyId", historyId)
                postObj.put("toChatId", toChatId)
                return doCallApi(URL_DELETE_RECENT_CHAT, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * deviceId comes from the caller here, while ssoLogin and register read
         * ModelDevice.androidId.
         */
        fun bindDeviceToken(deviceId: String, token: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("deviceId", deviceId)
                postObj.put("deviceType", DEVICE_TYPE)
                // pushType is fixed at 1 and deviceType is DEVICE_TYPE, so only deviceId and token
                // vary between calls.
                postObj.put("pushType", 1)
                postObj.put("token", token)
                return doCallApi(URL_BIND_DEVICE_TOKEN, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * GET with no parameters.
         */
        fun getAndroidVersion(): String {
            try {
                return doCallApi(URL_GET_ANDROID_VERSION, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun pinList(toChatId: String, order: String): String {
            try {
                // toChatId and order are inserted into the query as given, without URL encoding.
                return doCallApi(URL_CHAT_PIN_LIST + "?toChatId=$toChatId&order=$order", REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * pinHistory and unpinHistory send the same {historyId, toChatId} body to different
         * endpoints.
         */
        fun pinHistory(toChatId: String, historyId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("historyId", historyId)
                postObj.put("toChatId", toChatId)
                return doCallApi(URL_CHAT_PIN_HISTORY, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same body as pinHistory.
         */
        fun unpinHistory(toChatId: String, historyId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("historyId", historyId)
                postObj.put("toChatId", toChatId)
                return doCallApi(URL_CHAT_UNPIN_HISTORY, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun checkVersion(): String {
            try {
                // Appends a fixed version string. updateDeviceInfo sends the same string as
                // appVersion, so keep the two in step.
                return doCallApi(URL_CHECK_VERSION + "2.6.0", REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupManagerAuthorityVO is nested as a JSON object. setManagerAuth sends the identical
         * shape to a different endpoint.
         */
        fun addManager(groupId: String, groupManagerAuthorityVO: JSONObject, memberId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("groupManagerAuthorityVO", groupManagerAuthorityVO)
                postObj.put("memberId", memberId)
                return doCallApi(URL_GROUP_ADD_MANAGER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Removes the manager role using groupId and memberId only.
         */
        fun delManager(groupId: String, memberId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("memberId", memberId)
                return doCallApi(URL_GROUP_DEL_MANAGER, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same body as addManager, sent to the authority-update endpoint.
         */
        fun setManagerAuth(groupId: String, groupManagerAuthorityVO: JSONObject, memberId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("groupManagerAuthorityVO", groupManagerAuthorityVO)
                postObj.put("memberId", memberId)
                return doCallApi(URL_GROUP_SET_MANAGER_AUTH, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Adds one word per call. getGroupDisableWord reads the list back.
         */
        fun addGroupDisableWord(groupId: String, word: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("word", word)
                return doCallApi(URL_GROUP_ADD_DISABLE_WORD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after groupId=.
         */
        fun getGroupDisableWord(groupId: String): String {
            try {
                return doCallApi(URL_GROUP_GET_DISABLE_WORD + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Deletion sends the word together with its id and groupId.
         */
        fun delGroupDisableWord(groupId: String, id: String, word: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("id", id)
                postObj.put("word", word)
                return doCallApi(URL_GROUP_DEL_DISABLE_WORD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * The authority object is nested as passed, next to groupId.
         */
        fun setGroupAuth(groupId: String, authority: JSONObject): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("authority", authority)
                return doCallApi(URL_GROUP_SET_AUTH, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after groupId=.
         */
        fun getGroupAuth(groupId: String): String {
            try {
                return doCallApi(URL_GROUP_GET_AUTH + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sends groupId and memberId, where memberId is a JSON array copied in order from the
         * list.
         */
        fun setBanPost(groupId: String, memberId: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("memberId", memberId)

                val array = JSONArray()
                for(i in 0 until memberId.size) {
                    array.put(memberId[i])
                }
                postObj.put("memberId", array)

                return doCallApi(URL_GROUP_SET_BAN_POST, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Bans or unbans one member according to isBanPost, which is sent as a JSON boolean.
         */
        fun setBanPostPersonal(groupId: String, memberId: String, isBanPost: Boolean): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("memberId", memberId)
                postObj.put("isBanPost", isBanPost)
                return doCallApi(URL_GROUP_SET_BAN_POST_PERSONAL, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sets the current user's nickname within one group.
         */
        fun setGroupNickname(groupId: String, nickname: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("nickname", nickname)
                return doCallApi(URL_GROUP_SET_GROUP_NICKNAME, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Uses POST because doCallApi writes a body only for PUT, POST and PATCH, and the member
         * ids travel as a JSON array in that body.
         */
        fun getMemberActivity(memberId: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                val array = JSONArray()
                for(i in 0 until memberId.size) {
                    array.put(memberId[i])
                }
                postObj.put("memberId", array)
                return doCallApi(URL_GET_MEMBER_ACTIVITY, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Multi-message form of deleteRecentChat. historyId becomes an array copied in order, and
         * haveOtherChat is sent as a boolean next to fullDelete.
         */
        fun delRecentMul(fullDelete: Boolean, haveOtherChat: Boolean, historyId: ArrayList<String>, toChatId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("fullDelete", fullDelete)
                postObj.put("haveOtherChat", haveOtherChat)
                val array = JSONArray()
                for(i in 0 until historyId.size) {
                    array.put(historyId[i])
                }
                postObj.put("historyId", array)
                postObj.put("toChatId", toChatId)
                return doCallApi(URL_CHAT_DEL_RECENT_MUL, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * GET with no parameters.
         */
        fun maybeKnow(): String {
            try {
                return doCallApi(URL_MAYBE_KNOW, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getChatHistory(toChatId: String, historyId: String, order: String, groupLink: String = ""): String {
            try {
                // Builds the query from values as given. For example, toChatId 7, historyId 99 and
                // order desc give ...?pageSize=200&toChatId=7&historyId=99&order=desc. groupLink
                // is forwarded as the X-Group-Link header when not blank.
                return doCallApi(URL_GET_CHAT_HISTORY + toChatId + "&historyId=" + historyId + "&order=" + order, REQUEST_METHOD_GET, "", groupLink)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Fetches one page of up to 50000 album entries for a chat.
         */
        fun getUserAlbum(toChatId: String): String {
            try {
                return doCallApi(URL_GET_USER_ALBUM + toChatId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same as getUserAlbum, keyed by groupId.
         */
        fun getGroupAlbum(groupId: String): String {
            try {
                return doCallApi(URL_GET_GROUP_ALBUM + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after id=.
         */
        fun searchGroupById(groupId: String): String {
            try {
                return doCallApi(URL_GROUP_SEARCH_BY_ID + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after groupId=.
         */
        fun getGroupCall(groupId: String): String {
            try {
                return doCallApi(URL_GROUP_GET_CALL + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * otherMemberId is appended after otherMemberId=.
         */
        fun getMemberIsCalling(otherMemberId: String): String {
            try {
                return doCallApi(URL_GET_MEMBER_IS_CALLING + otherMemberId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * GET with no parameters.
         */
        fun getMemberWhoCall(): String {
            try {
                return doCallApi(URL_GET_MEMBER_WHO_CALL, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getHailiaoDomain(): String {
            try {
                // Goes through the same URL_BASE as every other call, so it depends on
                // UtilSavedSettings.BaseAPI already being set.
                return doCallApi(URL_DOMAIN_GET_HAILIAO, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * GET with no parameters. The other phone-based calls default country to "CN" when the
         * caller supplies none.
         */
        fun getCountryList(): String {
            try {
                return doCallApi(URL_GET_COUNTRY_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Takes no arguments. It reports brand, model and OS release from android.os.Build, plus
         * the fixed app version and DEVICE_TYPE.
         */
        fun updateDeviceInfo(): String {
            try {
                val postObj = JSONObject()
                postObj.put("appVersion", "2.6.0")
                postObj.put("deviceBrand", Build.MANUFACTURER)
                postObj.put("deviceModel", Build.MODEL)
                postObj.put("deviceType", DEVICE_TYPE)
                postObj.put("systemVersion", Build.VERSION.RELEASE)
                val param = postObj.toString()
                return doCallApi(URL_UPDATE_DEVICE_INFO, REQUEST_METHOD_POST, param)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts one memberId.
         */
        fun createCustomerRating(memberId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("memberId", memberId)
                return doCallApi(URL_CREATE_CUSTOMER_RATING, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Fetches one page of up to 10000 ratings.
         */
        fun getCustomerRating(): String {
            try {
                return doCallApi(URL_GET_CUSTOMER_RATING, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same paging as getCustomerRating.
         */
        fun getUnsubmittedCustomerRating(): String {
            try {
                return doCallApi(URL_GET_UNSUBMITTED_CUSTOMER_RATING, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * rating is sent as a string, not a number, next to ticketId.
         */
        fun submitCustomerRating(rating: String, ticketId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("rating", rating)
                postObj.put("ticketId", ticketId)
                return doCallApi(URL_SUBMIT_CUSTOMER_RATING, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sends the same encrypted phone and password with version "2" as ssoLogin, but without
         * authCode or device fields. country is required here rather than defaulted.
         */
        fun checkPassword(country: String, phone: String, password: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("country", country)
                postObj.put("password", UtilAES.encryptP(password))
                postObj.put("phone", UtilAES.encryptP(phone))
                postObj.put("version", "2")
                return doCallApi(URL_CHECK_PASSWORD, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after groupId=.
         */
        fun getLiveList(groupId: String): String {
            try {
                return doCallApi(URL_GET_LIVE_LIST + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts groupId and id.
         */
        fun startLiveStream(groupId: String, id: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                postObj.put("id", id)
                return doCallApi(URL_GET_START_LIVE_STREAM, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts only groupId.
         */
        fun endLiveStream(groupId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                return doCallApi(URL_GET_END_LIVE_STREAM, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * groupId is appended after groupId=.
         */
        fun getGroupLiveStream(groupId: String): String {
            try {
                return doCallApi(URL_GET_GROUP_LIVE_STREAM + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * PATCH to /group/link. The link is identified by its own text, and isEnabled is sent as a
         * JSON boolean.
         */
        fun enableGroupLink(invitationLink: String, isEnabled: Boolean): String {
            try {
                val postObj = JSONObject()
                postObj.put("invitationLink", invitationLink)
                postObj.put("isEnabled", isEnabled)
                return doCallApi(URL_GROUP_LINK, REQUEST_METHOD_PATCH, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getGroupLink(groupId: String): String {
            try {
                // Builds /group/{groupId}/link. For example, group 12 gives /group/12/link.
                return doCallApi(URL_GET_GROUP_LINK + groupId + "/link", REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts the invitation link text.
         */
        fun groupJoin(invitationLink: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("invitationLink", invitationLink)
                return doCallApi(URL_GET_GROUP_JOIN, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun groupLinkValidation(text: String): String {
            try {
                // The text is URL-encoded, so pasted content with spaces or & stays within the
                // text parameter.
                return doCallApi(URL_GET_GROUP_LINK_VALIDATION + URLEncoder.encode(text, "UTF-8"), REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getRecentChat(lastTime: String): String {
            try {
                // lastTime is appended as given after the fixed containDeleted=true.
                return doCallApi(URL_GET_RECENT_CHAT + lastTime, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getGroupVideoStatistics(groupId: String): String {
            try {
                // GET on /video/statistics/{groupId}.
                return doCallApi(URL_GET_GROUP_VIDEO_STATISTICS + groupId, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun putGroupVideoStatistics(groupId: String): String {
            try {
                // Same path as getGroupVideoStatistics but PUT with an empty body, so doCallApi
                // opens the output stream and writes nothing.
                return doCallApi(URL_GET_GROUP_VIDEO_STATISTICS + groupId, REQUEST_METHOD_PUT, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Posts only groupId to the one-click history deletion endpoint.
         */
        fun deleteChatHistory(groupId: String): String {
            try {
                val postObj = JSONObject()
                postObj.put("groupId", groupId)
                return doCallApi(URL_CHAT_DELETE_CHAT_HISTORY, REQUEST_METHOD_POST, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * GET with no parameters.
         */
        fun getGroupMarket(): String {
            try {
                return doCallApi(URL_GROUP_MARKET, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Wraps settingObj under a setting key. The caller decides which profile fields it
         * contains.
         */
        fun updateProfile(settingObj: JSONObject): String {
            try {
                val postObj = JSONObject()
                postObj.put("setting", settingObj)
                return doCallApi(URL_UPDATE_PROFILE, REQUEST_METHOD_PUT, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * PATCH /member/contact/{contactId}/setting with {"prompt": prompt}. For example, contact
         * 8 with false sends {"prompt":false}.
         */
        fun setContactPrompt(contactId: String, prompt: Boolean): String {
            try {
                val postObj = JSONObject()
                postObj.put("prompt", prompt)
                return doCallApi(URL_MEMBER_CONTACT_SETTING + contactId + "/setting", REQUEST_METHOD_PATCH, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Same pattern as setContactPrompt, on /group/{groupId}/relation/setting.
         */
        fun setGroupPrompt(groupId: String, prompt: Boolean): String {
            try {
                val postObj = JSONObject()
                postObj.put("prompt", prompt)
                return doCallApi(URL_GROUP_SETTING + groupId + "/relation/setting", REQUEST_METHOD_PATCH, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Contact list with isPrompt=false added.
         */
        fun getMuteContactList(): String {
            try {
                return doCallApi(URL_MUTE_CONTACT_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Sets prompt to true for every id in idList and has no parameter for false.
         * setContactPrompt accepts either value for a single contact.
         */
        fun setBatchContactPrompt(idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                val postArray = JSONArray()
                for(i in idList.indices) {
                    postArray.put(idList[i])
                }
                postObj.put("idList", postArray)

                val postSetObj = JSONObject()
                postSetObj.put("prompt", true)

                postObj.put("setting", postSetObj)
                return doCallApi(URL_MEMBER_CONTACT_SETTING_BATCH, REQUEST_METHOD_PATCH, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Group list with isPrompt=false added.
         */
        fun getMuteGroupList(): String {
            try {
                return doCallApi(URL_MUTE_GROUP_LIST, REQUEST_METHOD_GET, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Like setBatchContactPrompt, but strips ".0" from each group id first, so "31.0" becomes
         * "31". The contact version sends its ids unchanged.
         */
        fun setBatchGroupPrompt(idList: ArrayList<String>): String {
            try {
                val postObj = JSONObject()
                val postArray = JSONArray()
                for(i in idList.indices) {
                    postArray.put(idList[i].replace(".0", ""))
                }
                postObj.put("idList", postArray)

                val postSetObj = JSONObject()
                postSetObj.put("prompt", true)

                postObj.put("setting", postSetObj)
                return doCallApi(URL_MUTE_BATCH_GROUP, REQUEST_METHOD_PATCH, postObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

    }
}
