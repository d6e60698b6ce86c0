/*
 * Requests /video/reservations for the host group's id and returns the raw body; request
 * exceptions are printed and give an empty string, but the cast sits outside the try.
 */
package app.live

import app.util5.ApiService
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2

class ReservationsFetchJob(private val group: TitleSettable) {

    suspend fun execute(): String {

        var jsonResponse = ""

        val groupId = (group as ActivityGroupStreamSettingV2).groupId
        try {
            val endpoint = "/video/reservations" + "?groupId=$groupId"
            jsonResponse = ApiService.sendRequest(endpoint, "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonResponse
    }
}
