/*
 * Click handler for the forward sheet: kind 0 dismisses it, any other kind empties the search box.
 */
package app.forward

import android.view.View

class ButtonClickListener(val fragment: ForwardBottomSheet, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0)
            fragment.dismiss()
        else fragment.binding.searchInput.setText("")
    }
}
