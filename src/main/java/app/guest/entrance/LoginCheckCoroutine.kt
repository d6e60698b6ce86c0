/*
 * Collects the view model's login events, passing each to the collector in mode 0.
 */
package app.guest.entrance

import com.py.hichat.guest.ActivityGuestEntrance

/**
 * viewModel.loginEvent 를 GuestStateCollector mode 0 으로 수집.
 */
class LoginCheckCoroutine(private val activity: ActivityGuestEntrance) {
    suspend operator fun invoke() {
        activity.viewModel.loginEvent.collect(GuestStateCollector(activity, 0))
    }
}
