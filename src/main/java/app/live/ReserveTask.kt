/*
 * Reserves a schedule by fetching the raw reservation response on the IO dispatcher, then updates
 * the search fragment. Success marks the schedule reserved and redraws its row; any other code
 * resets paging and reloads the search.
 */
package app.live

import android.widget.Toast
import app.util2.AppUtils
import com.py.hichat.models.ModelLiveReservation
import com.py.hichat.models.SchedulesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReserveTask(
    private val fragment: SearchGameDialogFragment,
    private val schedules: SchedulesList,
    private val position: Int,
    ) {

    suspend fun run() {

        val result = withContext(Dispatchers.IO) {
            SearchGameReserveVideoCoroutine(fragment, schedules, null).invokeSuspend(Unit) as String
        }

        if (!fragment.isAdded) {
            return
        }

        try {
            fragment.bottomSheet?.dismiss()
        } catch (e: Exception) { e.printStackTrace() }

        if (result.isNotEmpty()) {
            val liveReservation =
                AppUtils.parseJson(ModelLiveReservation::class.java, result) as ModelLiveReservation

            if (liveReservation.code == 200) {
                schedules.isReserved = true
                // The stored id is what ReserveCancelTask later sends to cancel this reservation.
                schedules.reservationId = liveReservation.data.reservationId

                fragment.searchAdapter.notifyItemChanged(position)
            }
            else {
                // Resetting hasMore, setting pageNum to 1 and clearing schedules before reloading
                // makes SchedulesLoader treat the reply as page 1 and rebuild the list from the
                // server's current state.
                fragment.hasMore = true
                fragment.pageNum = 1
                fragment.schedules = null
                fragment.results.clear()
                fragment.searchAdapter.notifyDataSetChanged()
                fragment.loadGames(fragment.searchKey)

                Toast.makeText(fragment.requireContext(), liveReservation.strRes,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }
}
