/*
 * Deletes a reservation on the IO dispatcher. If the fragment is still attached, it dismisses the
 * dialog, and on code 200 clears the item's reserved state and redraws that row; other codes show
 * the response's message.
 */
package app.live

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.SchedulesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveGameListFragment.cancelReservation(schedulesList: SchedulesList, position: Int) {
        val resultString = withContext(Dispatchers.IO) {
            val app = AppGlobals.apiClient
            // A null reservationId throws here, before any request is made.
            app.deleteReservation(schedulesList.reservationId!!)
        }
        if (!isAdded) return
        dismissDialog()
        // An empty response changes nothing and shows no message.
        if (resultString.isNotEmpty()) {
            val list = AppUtils.parseJson(ResponseBean::class.java, resultString)
            if (list.code == 200) {
                schedulesList.isReserved = false
                schedulesList.reservationId = ""
                gameAdapter.notifyItemChanged(position)
            } else {
                showToast(getString(list.strRes))
            }
        }
    }
