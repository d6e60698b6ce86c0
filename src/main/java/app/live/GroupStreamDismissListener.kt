/*
 * When a dialog is dismissed, returns the settings activity to chat only while the shared
 * ActivityGroupStreamSettingV2.isOpen flag is set.
 */
package app.live

import android.content.DialogInterface
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2

class GroupStreamDismissListener(private val activity: ActivityGroupStreamSettingV2)
    : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {

        if (ActivityGroupStreamSettingV2.isOpen)
            activity.returnToChat()
    }
}
