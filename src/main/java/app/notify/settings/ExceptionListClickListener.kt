package app.notify.settings

import android.util.Log
import android.view.View
import com.py.hichat.R

class ExceptionListClickListener(
    private val fragment: ContactListFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 clears the search box. Any other value confirms and leaves.
                fragment.binding.searchInput.setText("")
            }
            else -> {
                Log.e("mSelectedList", fragment.selectedContacts.size.toString())
                // The toast always shows, but with a null listener the screen stays open.
                fragment.apply {
                    // Confirmation text for the added notification exceptions
                    showToast(getString(R.string.exception_list_updated))
                    listener?.onBackPressed()
                }

            }
        }
    }
}
