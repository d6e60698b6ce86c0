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

    override fun onClick(v: View?) {
        // Type 0 and any unknown type dismiss the fragment.
        when (type) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                // Runs the update on IO, off the main thread; the returned response is not used.
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        UsernameUpdateCoroutine.updateUsername(fragment)
                    }
                }
            }
            else -> fragment.dismiss()
        }
    }
}
