/*
 * Handles clicks on the contact info screen: action 0 triggers the back-press dispatcher, and any
 * other value opens the remark dialog.
 */
package app.contacts

import android.view.View
import com.py.hichat.contacts.ActivityContactInfo

class ContactInfoClickListener(private val contactInfo: ActivityContactInfo, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                contactInfo.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                contactInfo.showRemarkDialog()
            }
        }
    }
}
