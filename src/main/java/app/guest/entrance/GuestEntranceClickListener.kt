/*
 * Handles clicks on the guest entrance screen, branching on the mode fixed at construction. Mode 0
 * runs the session login flow in the view model's scope, so it is tied to the view model rather
 * than the clicked view; any other mode opens the login screen with no extras, then closes the
 * guest screen.
 */
package app.guest.entrance

import android.view.View
import androidx.lifecycle.viewModelScope
import app.session.loginFlow
import app.util5.ChatUtils
import com.py.hichat.guest.ActivityGuestEntrance
import com.py.hichat.login.ActivityLogin
import kotlinx.coroutines.launch

/**
 * ActivityGuestEntrance 의 View.OnClickListener.
 *
 * 동작:
 *   0: viewModel.viewModelScope.launch { viewModel.loginFlow() }
 *   그 외: 로그인 화면 시작 → guestDialog?.dismiss() → finish()
 */
class GuestEntranceClickListener(
    private val activity: ActivityGuestEntrance,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.loginFlow()
                }
            }
            else -> {
                ChatUtils.startActivityWithExtras(
                    activity,
                    ActivityLogin::class.java,
                    null
                )
                // The dialog is dismissed before finish() so it is not left showing over a
                // finishing activity.
                activity.guestDialog?.dismiss()
                activity.finish()
            }
        }
    }
}
