/*
 * Builds a JSON body with invitationLink and isEnabled and sends it as a PATCH to /group/link,
 * returning the raw response text. The call blocks, so SaveInvitationLinkCoroutine runs it on the
 * IO dispatcher. Any exception is printed and gives an empty string, which the caller shows as a
 * system error.
 */
package app.group

import app.util5.AppGlobals
import org.json.JSONObject

class SetInvitationLinkCoroutine(private val invitationLink: String, private val enabled : Boolean){
    fun invokeSuspend(): String {
        var json = ""
        val api = AppGlobals.apiClient
        try {
            val body = JSONObject()
            body.put("invitationLink", invitationLink)
            body.put("isEnabled", enabled)
            json = api.sendRequest(
                "/group/link",
                "PATCH",
                body.toString(), ""
            )
        }catch (e: Exception){
            e.printStackTrace()
        }
        return json
    }
}
