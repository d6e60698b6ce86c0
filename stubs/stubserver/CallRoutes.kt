// Stub server (replacement backend, calls part): who is in a call and who is ringing whom, kept from
// the call frames the WebSocket relays (CLI_VIDEO_CALL/CLI_VOICE_CALL ring the callee, CLI_RINGS_ANSWER
// joins both sides, CLI_RINGS_OFF ends it, CLI_RINGS_BUSY/CLI_MEMBER_DENY turn it away, a group call history frame puts its sender
// in the group's call and the finish frame takes him out), and the paths the call screens ask:
// /sso/getMemberIsCalling (is the caller or the other member busy), /sso/getMemberWhoCall (the
// call ringing for the asking member) and /group/getGroupCall (is a group's call running).
package stubserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class CallRoutes(private val backend: Backend) {

    /** A call ringing for its callee: the caller's member id and "VIDEO" or "VOICE". */
    class Ring(val caller: String, val callType: String)

    /** callee memberId -> the call ringing for him. */
    val ringing = ConcurrentHashMap<String, Ring>()
    /** memberId -> the chat id of the call he is in ("u<other>" or "g<group>"), caller and callee alike. */
    val inCall = ConcurrentHashMap<String, String>()
    /** group id -> the member who started its call and "VIDEO" or "VOICE", until the finish frame. */
    val groupCalls = ConcurrentHashMap<String, Ring>()

    /** Follows one client frame from member [me]; frames of other types leave the state as it is. */
    fun onFrame(me: String, type: String, toChatId: String) {
        val other = toChatId.removePrefix("u")
        when (type) {
            "CLI_VIDEO_CALL", "CLI_VOICE_CALL" -> {
                ringing[other] = Ring(me, if (type == "CLI_VOICE_CALL") "VOICE" else "VIDEO")
                inCall[me] = toChatId
            }
            "CLI_RINGS_ANSWER" -> {
                ringing.remove(me)
                inCall[me] = toChatId
                inCall[other] = "u$me"
            }
            // Hanging up, cancelling or declining: the call between me and other ends on both sides.
            "CLI_RINGS_OFF" -> {
                if (toChatId.startsWith("g")) {
                    inCall.remove(me)
                } else {
                    if (ringing[other]?.caller == me) ringing.remove(other)
                    if (ringing[me]?.caller == other) ringing.remove(me)
                    inCall.remove(me)
                    if (inCall[other] == "u$me") inCall.remove(other)
                }
            }
            // A busy or refusing callee turns other's call away and keeps any call he is in.
            "CLI_RINGS_BUSY", "CLI_MEMBER_DENY" -> {
                if (ringing[me]?.caller == other) ringing.remove(me)
                if (inCall[other] == "u$me") inCall.remove(other)
            }
            "CLI_GROUP_CALL_HISTORY", "CLI_GROUP_VIDEO_HISTORY" -> {
                inCall[me] = toChatId
                groupCalls[toChatId.removePrefix("g")] = Ring(me, if (type == "CLI_GROUP_CALL_HISTORY") "VOICE" else "VIDEO")
            }
            "CLI_GROUP_CALL_FINISH_HISTORY", "CLI_GROUP_VIDEO_FINISH_HISTORY" -> {
                inCall.remove(me)
                groupCalls.remove(toChatId.removePrefix("g"))
            }
            // Sent every few seconds while a member rings out or sits in a group call.
            "CLI_MEMBER_CALLING" -> inCall.putIfAbsent(me, toChatId)
        }
    }

    fun handle(method: String, path: String, query: Map<String, String>, me: Backend.Account): Pair<Int, JsonObject>? = when {
        method == "GET" && path == "/sso/getMemberIsCalling" -> {
            val other = query["otherMemberId"].orEmpty().removePrefix("u")
            Backend.ok(JsonObject().apply {
                addProperty("self", inCall.containsKey(me.memberId) || ringing.containsKey(me.memberId))
                addProperty("other", other.isNotEmpty() && (inCall.containsKey(other) || ringing.containsKey(other)))
            })
        }
        method == "GET" && path == "/sso/getMemberWhoCall" -> {
            val ring = ringing[me.memberId]
            Backend.ok(JsonObject().apply {
                addProperty("isRinging", ring != null)
                addProperty("callType", ring?.callType.orEmpty())
                addProperty("memberId", ring?.caller.orEmpty())
                addProperty("name", backend.accounts.firstOrNull { it.memberId == ring?.caller }?.nickname.orEmpty())
            })
        }
        method == "GET" && path == "/group/getGroupCall" -> {
            val call = groupCalls[query["groupId"].orEmpty()]
            Backend.ok(JsonObject().apply {
                addProperty("isCalling", call != null)
                addProperty("memberId", call?.caller ?: "0")
                addProperty("type", call?.callType.orEmpty())
            })
        }
        else -> null
    }
}
