/*
 * Deletes a reservation on the IO dispatcher and, if the fragment is still added, dismisses its
 * dialog, reloads schedules on code 200 and shows the response's message either way.
 */
package app.live

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReservationCancelJob(private val fragment: ReservedLiveFragment, private val reservationId: String) {

    suspend fun execute() {

        val jsonResponse = withContext(Dispatchers.IO) {
            DeleteReservationCoroutine(reservationId, null).invokeSuspend(Unit) as String
        }

        // Coroutine may have continued after Fragment has been detached. Check before processing result

        if (fragment.isAdded().not()) return

        fragment.dismissDialog()
        // An empty response leaves the dialog dismissed but shows no message.
        if(jsonResponse.length > 0) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, jsonResponse)
            if (responseBean.code == 200) {

                fragment.loadSchedules()
                fragment.showToast(fragment.getString(responseBean.strRes))

            } else {
                fragment.showToast(fragment.getString(responseBean.strRes))
            }
        }

    }
}
