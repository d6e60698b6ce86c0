/*
 * Handles clicks for LiveGameListFragment in one of two modes fixed at construction. Type 0 hides
 * the keyboard and opens a game search dialog seeded with the typed keyword and the host's group
 * details. Any other type submits the fragment's pending query through submitStreamSetting. The
 * search path needs the fragment's listener to be an ActivityGroupStreamSettingV2, because the
 * code casts it both to read group data and to get the fragment manager that shows the dialog.
 */
package app.live

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2

class ActionClickListener(
    private val fragment: LiveGameListFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                fragment.view?.let { view ->
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // With no listener the dialog is not opened, but the keyboard has still been
                // hidden.
                val listener = fragment.listener
                if (listener != null) {
                    val keywords = fragment.binding.searchField.text.toString().trim().toString()
                    // This cast throws ClassCastException if the listener is any other
                    // StreamSettingsView.
                    val streamingSetting = listener as ActivityGroupStreamSettingV2
                    val groupId = streamingSetting.groupId
                    val groupIcon = streamingSetting.groupIcon
                    val groupName = streamingSetting.groupName
                    val dialog = SearchGameDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString(SearchGameDialogFragment.ARG_GROUP_ID, groupId)
                            putString(SearchGameDialogFragment.ARG_GROUP_ICON, groupIcon)
                            putString(SearchGameDialogFragment.ARG_GROUP_NAME, groupName)
                            putString(SearchGameDialogFragment.ARG_SEARCH_KEY, keywords)
                        }
                    }
                    (listener).supportFragmentManager.also {
                        dialog.show(it, "")
                    }
                    // The one-second delay lets the dialog attach and inflate its binding before
                    // its field is focused. The isAdded check skips the work if the dialog was
                    // dismissed in the meantime.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!dialog.isAdded) return@postDelayed
                        dialog.binding.etSearchGame.requestFocus()
                        val imm = ContextCompat.getSystemService(
                            dialog.requireContext(), InputMethodManager::class.java
                        )
                        imm?.showSoftInput(dialog.binding.etSearchGame, InputMethodManager.SHOW_IMPLICIT)
                    }, 1000)
                    // The keyword was already copied into the arguments, so clearing it here only
                    // empties the list screen's box.
                    fragment.binding.searchField.setText("")
                }
            }
            else -> {
                fragment.submitStreamSetting(fragment.pendingQuery)
            }
        }
    }

}
