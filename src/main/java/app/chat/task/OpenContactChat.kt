package app.chat.task

import android.content.Context
import androidx.core.os.bundleOf
import app.util5.ChatUtils
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ContactItem

/**
 * Opens the one-to-one chat with a contact found by ContactLookup (the assistant just added), with
 * the contact's state as the chat page reads it from its extras.
 */
fun openContactChat(context: Context, contact: ContactItem) {
    val bundle = bundleOf(
        // A profile read by id may leave contactId out; the member id then names the chat.
        Pair("KEY_CONTACT", (contact.contactId as String?)?.ifEmpty { null } ?: contact.id),
        Pair("KEY_CONTACT_NAME", contact.name),
        Pair("KEY_CONTACT_IS_CONTACT", contact.isContact),
        Pair("KEY_CONTACT_IS_TWO_WAY_CONTACT", contact.isTwoWayContact),
        Pair("KEY_CONTACT_IS_BLOCK", contact.isBlock),
        Pair("KEY_CONTACT_IS_CUSTOMER_SERVICE", contact.isCustomerService),
        Pair("KEY_CONTACT_IS_OFFICIAL_ACCOUNT", contact.isOfficialAccount)
    )
    contact.icon?.let { bundle.putString("KEY_CONTACT_ICON", it) }
    ChatUtils.startActivityWithExtras(context, ActivityChatPage::class.java, bundle)
}
