package callui

import androidx.activity.OnBackPressedCallback

/**
 * Back on the call screens (kind 0 incoming, 1 outgoing, 2 group room): swallowed while enabled,
 * so a call is only left through the screen's own hang-up and answer buttons.
 */
class BackPressCallback(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
