package app.chat.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.py.hichat.chat.group.ActivityGroupChatPage

/**
 * The assistant list's search bar (AssistantListFragment): kind 0 clears the search text, kind 1
 * closes the picker that holds the list, kind 2 cancels the search (clears it and hides the
 * keyboard).
 */
class AssistantListClickListener(private val fragment: AssistantListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = fragment.binding.backCamera
        when (kind) {
            0 -> input.setText("")
            1 -> ((fragment.listener as? ActivityGroupChatPage)?.lazyHolder?.value as? PickerDialogFragment)?.dismiss()
            else -> {
                input.setText("")
                input.clearFocus()
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(input.windowToken, 0)
            }
        }
    }
}
