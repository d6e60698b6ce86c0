/*
 * Routes a click from the register-method dialog by its mode: 0 picks phone registration, 1 picks
 * non-phone registration, and any other value only dismisses the dialog.
 */
package app.register

import android.view.View

class ClickListener(private val owner: RegisterMethodDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                owner.switchRegisterMode(isPhone = true)
                owner.dismiss()
            }
            1 -> {
                owner.switchRegisterMode(isPhone = false)
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
            }
        }
    }

}
