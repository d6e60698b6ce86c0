/*
 * Builds the schedules query from the fragment's page, day and keyword plus the host's group id.
 * It sends the query as a blocking GET and returns the body, or an empty string if sending throws.
 */
package app.live

import app.util5.ApiService
import app.util5.AppGlobals
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2

fun LiveGameListFragment.fetchSchedules(listener: StreamSettingsView, fragment: LiveGameListFragment): String {
        var res = ""
        val app = AppGlobals.apiClient
        // This cast sits outside the try, so a wrong listener type is not caught here.
        val groupId = (listener as ActivityGroupStreamSettingV2).groupId
        try {
            // For example, groupId 7, page 2 and day "1" give
            // "?groupId=7&pageNum=2&liveType=1&timestamp=" plus the keyword.
            val apiUrl = "?groupId=$groupId&pageNum=${fragment.currentPage}" +
                    "&liveType=${fragment.selectedDay}&timestamp=${fragment.searchKeyword}"
            res = ApiService.sendRequest("/video/schedules$apiUrl", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }
