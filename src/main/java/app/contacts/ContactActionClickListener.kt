/*
 * Routes clicks in the contact-name editor by a fixed action code: 0 saves the typed name, 1 saves
 * an empty name, and any other code asks the host to go back.
 */
package app.contacts

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ContactActionClickListener(
    private val fragment: EditContactNameFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val name = fragment.binding.editText.text.toString()
                fragment.showProgressDialog()
                // The save runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed while the progress dialog is showing.
                fragment.lifecycleScope.launch {
                    fragment.saveContactName(name)
                }
            }

            1 -> {
                fragment.showProgressDialog()
                fragment.lifecycleScope.launch {
                    fragment.saveContactName("")
                }
            }

            else -> {
                fragment.listener?.onBackPressed()
            }
        }
    }
}
