/*
 * Editor-action listener shared by two screens, with kind picking both the expected host type and
 * the behaviour. Kind 0 runs a contact search on ActivityAddContact, and any other kind turns the
 * search key into a click on NewLiveScheduleActivity.
 */
package app.contacts

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.live.NewLiveScheduleActivity
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData

class EditorActionHandler(
    val host: BaseActivity,
    val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (kind) {
            0 -> {
                // Kind 0 requires the host to be an ActivityAddContact, otherwise this cast throws
                // ClassCastException.
                val activity = host as ActivityAddContact
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = activity.binding?.commentEdit?.text
                    // Returning false on blank input leaves the search action to the editor's
                    // default handling, so nothing is searched.
                    return if (query.toString().isBlank()) {
                        false
                    } else {
                        // The keyboard is hidden only when some view has focus, because the window
                        // token comes from that view.
                        val currentFocusedView = activity.currentFocus
                        if (currentFocusedView != null) {
                            val inputMethodManager =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            inputMethodManager?.hideSoftInputFromWindow(
                                currentFocusedView.windowToken,
                                0
                            )
                        }
                        // The user may not add themselves by username or e-mail
                        if (activity.binding?.commentEdit?.text?.toString()
                                ?.let { it.trim().toString() } == LoginInfoData.username
                            || activity.binding?.commentEdit?.text?.toString()
                                ?.let { it.trim().toString() } == ProfileMyData.email
                        ) {
                            val msg = activity.getString(R.string.contacts_self_add)
                            activity.showMessageDialog(msg)
                            true
                        } else {
                            // The search receives the raw field text, while the self-check above
                            // compares the trimmed text.
                            activity.searchContact(activity.binding?.commentEdit?.text.toString())
                            true
                        }
                    }
                }
                return false
            }

            else -> {
                // Any kind other than 0 requires a NewLiveScheduleActivity host.
                val activity = host as NewLiveScheduleActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                    // The search key is forwarded as a click on recyclerViewback; false is
                    // returned either way, so the editor's default handling still runs.
                    activity.binding.recyclerViewback.performClick()
                return false
            }
        }
    }
}
