/*
 * Handles two GroupListFragment buttons. Mode 0 clears the search field; any other mode logs the
 * picked-group count, shows a done toast and, when a listener is set, asks the host to go back.
 */
package app.notify.settings

import android.util.Log
import android.view.View
import com.py.hichat.R

class FragmentClickListener(private val fragment: GroupListFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.binding.apply { searchField.setText("") }
            }

            else -> {
                Log.e("mSelectedList", "${fragment.selectedGroups.size}")
                fragment.showToast(fragment.getString(R.string.notification_exception_add_done))
                fragment.listener?.let {
                    it.onBackPressed()
                }
            }
        }
    }
}
