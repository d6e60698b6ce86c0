/*
 * Cancels a schedule's reservation on the IO dispatcher. If the fragment is still attached, it
 * then closes the bottom sheet and either clears the schedule's reserved state and redraws its
 * row, or shows the server's message.
 */
package app.live

import android.widget.Toast
import app.util2.AppUtils
import app.util5.ApiService
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.SchedulesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReserveCancelTask(
    private val fragment: SearchGameDialogFragment,
    private val schedules: SchedulesList,
    private val position: Int,
    ) {

    suspend fun run() {

        val result = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.deleteReservation(schedules.reservationId!!)
        }

        // The request can outlive the fragment, and touching its views or requireContext after
        // detach would throw, so the result is dropped.
        if (!fragment.isAdded)
            return

        try {
            fragment.bottomSheet?.dismiss()
        } catch (e: Exception) { e.printStackTrace() }

        if (result.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

            if (responseBean.code == 200) {
                schedules.isReserved = false
                // Only code 200 clears the local state; the row at position is then redrawn from
                // the changed schedule.
                schedules.reservationId = ""

                fragment.searchAdapter.notifyItemChanged(position)
            }
            else {
                Toast.makeText(fragment.requireContext(), responseBean.strRes,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
