/*
 * Click listener for EditNameFragment buttons, chosen by type: 0 and any unknown value dismiss the
 * fragment, while 1 launches saveName in a new MainScope coroutine.
 */
package app.profile

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClickRouter constructor(fragment: EditNameFragment, type: Int) : View.OnClickListener {
    val type: Int
    val fragment: EditNameFragment

    init {
        this.fragment = fragment
        this.type = type
    }

    /**
     * The type is fixed at construction, so each listener instance always takes the same branch.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                // saveName sends the name on IO and reports the result.
                MainScope().launch { saveName(fragment) }
            }
            else -> fragment.dismiss()
        }
    }
}
