package app.chat.tasks

import android.view.View
import android.view.inputmethod.InputMethodManager

class SendClickListener(private val owner: SearchGameFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The keyboard is hidden only when owner.H is non-null. The search runs either
                // way.
                val systemService = owner.c0().getSystemService("input_method")
                val inputMethodManager = systemService as InputMethodManager
                val view2 = owner.H
                if (view2 != null) {
                    val windowToken = view2.windowToken
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                }
                owner.search(r_2.t0(owner.mBinding.editText.text.toString()).toString())
            }
            else -> {
                owner.r0()
            }
        }
    }
}
