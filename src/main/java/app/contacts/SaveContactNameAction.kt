/*
 * Sends the new contact name on the IO dispatcher, then applies the server's reply to the
 * contact-info screen back on the caller's context. A 200 reply updates the host's stored name,
 * its body text and its initial-letter avatar. It then shows a non-cancelable dialog whose OK
 * button returns through ContactActionClickListener action 2. A 401 finishes the host, and other
 * codes or an empty reply show an error message.
 */
package app.contacts

import android.graphics.Color
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditContactNameFragment.saveContactName(name: String) {
    val jsonStr = withContext(Dispatchers.IO) {
        updateContactName(name = name)
    }
    // If the fragment was detached during the request, this returns before dismissDialog or
    // getString, which need an attached fragment.
    if (isAdded.not()) return

    dismissDialog()
    if (jsonStr.isNotEmpty()) {
        val info = Gson().fromJson(jsonStr, ResponseBean::class.java)
        if (info.code == 200) {
            // Turns data, whatever type Gson parsed it as, into a ContactItem by serializing it to
            // JSON and parsing it again.
            val item = Gson().fromJson(Gson().toJson(info.data), ContactItem::class.java)
            listener?.run {
                val newName = item?.name!!
                val activity = this as ActivityContactInfo
                activity.contactItem?.name = newName
                activity.binding?.bodyText?.text = newName
                // The avatar shows the first character of the name.
                activity.binding?.captionText?.text = String(Character.toChars(newName.codePointAt(0)))
                activity.binding?.captionText?.setBackgroundColor(
                    Color.parseColor(ChatUtils.stringToColor(newName)))
            }

            DialogBuilder(requireActivity()).also {
                it.cancelable = false
                it.iconType = 2
                it.setTitle(info.strRes)
                it.setPositiveButton(
                    R.string.btn_ok,
                    ContactActionClickListener(this, 2))
            }.show()

        } else if (info.code == 401) listener?.finish()
        else {
            val msg = getString(info.strRes)
            showMessageDialog(msg)
        }
    } else {
        val msg = getString(R.string.err_system)
        showMessageDialog(msg)
    }
}
