/*
 * Handles clicks on the contact info screen, and the action code chooses the behaviour. Action 0
 * opens the image viewer with the contact's icon URL. Any other value replaces the activity's
 * content with a name-editing fragment that receives the contact as its argument.
 */
package app.contacts

import android.os.Bundle
import android.view.View
import app.util5.ChatUtils
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem

class ContactAvatarClickListener(private val contactInfo: ActivityContactInfo, private val contact: ContactItem, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activityContactInfo = contactInfo
        val contactItem = contact

        when (action) {
            0 -> {
                ChatUtils.startActivityWithExtras(
                    activityContactInfo, ActivityShowImage::class.java, Bundle().apply {
                        putString("KEY_URL_IMAGE", contactItem.icon)
                    }
                )
            }
            else -> {
                activityContactInfo.replaceFragment(
                    EditContactNameFragment().apply {
                        arguments = Bundle().apply {
                            // putSerializable only accepts Serializable values, so ContactItem has
                            // to stay Serializable for this to compile.
                            putSerializable("ARG_CONTACT", contactItem)
                        }
                    }
                )
            }
        }
    }
}
