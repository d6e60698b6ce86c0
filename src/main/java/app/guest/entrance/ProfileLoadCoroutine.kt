/*
 * Collects the view model's message events, passing each to the collector in mode 1.
 */
package app.guest.entrance

import com.py.hichat.guest.ActivityGuestEntrance

/**
 * viewModel.messageEvent 를 GuestStateCollector mode 1 로 수집.
 */
class ProfileLoadCoroutine(private val activity: ActivityGuestEntrance) {
    suspend operator fun invoke() {
        activity.viewModel.messageEvent.collect(GuestStateCollector(activity, 1))
    }
}
