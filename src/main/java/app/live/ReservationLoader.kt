/*
 * Sends a reservation request for one schedule entry on the IO dispatcher, then dismisses the
 * fragment's dialog if it is still attached. With code 200 it marks that entry reserved, records
 * the returned reservationId, and redraws only the row at position. Any other code resets and
 * reloads the game list and shows the model's message.
 */
package app.live

import app.util2.AppUtils
import com.py.hichat.models.ModelLiveReservation
import com.py.hichat.models.SchedulesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 경기 예약 요청을 I/O 디스패처에서 보내고 결과를 목록 항목에 반영합니다.
 */
class ReservationLoader(
    private val fragment: LiveGameListFragment,
    private val schedules: SchedulesList,
    private val position: Int,
    private val activity: StreamSettingsView
) {

    suspend fun execute() {
        val json = withContext(Dispatchers.IO) {
            reserveGame(activity, fragment, schedules)
        }
        if (!fragment.isAdded) return

        fragment.dismissDialog()
        if (json.isNotEmpty()) {
            // This cast is to a non-null type, so a null parse result throws here.
            val model = AppUtils.parseJson(ModelLiveReservation::class.java, json) as ModelLiveReservation
            when (model.code) {
                200 -> {
                    schedules.isReserved = true
                    schedules.reservationId = model.data.reservationId
                    // The entry is changed in place, so position must be its current adapter index
                    // for the right row to redraw.
                    fragment.gameAdapter.notifyItemChanged(position)
                }
                else -> {
                    // resetGameList runs before loadNextPage, so the reload starts from the
                    // fragment's reset list state.
                    fragment.resetGameList()
                    fragment.loadNextPage()
                    val msg = fragment.getString(model.strRes)
                    fragment.showToast(msg)
                }
            }
        }
    }
}
