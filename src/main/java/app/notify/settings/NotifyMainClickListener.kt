/*
 * Moves the host to another settings screen: mode 0 opens NotifyOptionsFragment and any other mode
 * opens NotifySettingsFragment. The listener is cast to ActivityNotifyV2, so a host of another
 * type throws ClassCastException; a null listener does nothing.
 */
package app.notify.settings

import android.view.View
import com.py.hichat.settings.notify.ActivityNotifyV2

class NotifyMainClickListener(
    private val fragment: NotifyMainFragment,
    private val mode: Int,
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.listener?.let {
                    it as ActivityNotifyV2
                    it.replaceFragmentWithAnimation(NotifyOptionsFragment())
                }
            }

            else -> {
                fragment.listener?.let {
                    it as ActivityNotifyV2
                    it.replaceFragmentWithAnimation(NotifySettingsFragment())
                }
            }
        }
    }
}
