/*
 * Sends the trimmed edit-text value depending on fragment.isNickname: as a nickname, or to the
 * username endpoint with PUT. It returns the raw response and switches no dispatcher itself.
 */
package app.profile

import app.util5.ApiService
import app.util5.AppGlobals

object UsernameUpdateCoroutine {
    suspend fun updateUsername(fragment: EditNameFragment): String {
        var response = ""
        if (fragment.isNickname) {
            val `val` = fragment.binding.editText.getText().toString()
            // This call has no catch, so its exceptions reach the caller.
            response = AppGlobals.apiClient.updateNickname(`val`.trim())
        } else {
            val `val` = fragment.binding.editText.getText().toString()
            val textTrim: String = `val`.trim()
            try {
                response = ApiService.sendRequest(
                    "/member/profile/updateUsername/my",
                    "PUT",
                    textTrim,
                    ""
                )
            } catch (ex: Exception) {
                // A failed username request is only logged, and response stays empty.
                ex.printStackTrace()
            }
        }
        return response
    }
}
