package app.guest.entrance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.py.hichat.guest.ActivityGuestEntrance
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * STARTED 상태 동안 LoginCheckCoroutine 과 ProfileLoadCoroutine 을 실행.
 * 각 수집은 끝나지 않으므로 별도 코루틴에서 돌린다.
 */
class GuestLaunchCoroutine(private val activity: ActivityGuestEntrance) {
    /**
     * Returns only after both launched collectors end, so the caller stays suspended while they
     * run.
     */
    suspend operator fun invoke() = coroutineScope {
        launch {
            // Below STARTED the collection is cancelled. A fresh collector starts each time the
            // activity returns to STARTED.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoginCheckCoroutine(activity).invoke()
            }
        }
        launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ProfileLoadCoroutine(activity).invoke()
            }
        }
    }
}
