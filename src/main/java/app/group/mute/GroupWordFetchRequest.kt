/*
 * Fetches the disabled words of the host's current group through the global API client; a missing
 * host or group id throws, and "12.0" becomes "12".
 */
package app.group.mute

import app.util5.AppGlobals
import com.py.hichat.contacts.group.permission.ActivityGroupPermission

class GroupWordFetchRequest(private val fragment: GroupWordSettingFragment) {

    suspend fun invokeSuspend(): String {
        val apiService = AppGlobals.apiClient
        val listener = fragment.listener

        val data =
            (listener as ActivityGroupPermission?)?.currentGroupId()!!.replace(".0", "")

        return apiService.getGroupDisabledWord(data)
    }
}
