/*
 * Routes clicks from RegisterFormFragment views by the action code fixed at construction. Codes 0
 * and 1 toggle the owner's field visibility flags, 2 and 3 open host terms pages 1 and 2, and any
 * other code starts MainActivity and finishes the host.
 */
package app.register

import android.view.View
import app.util5.ChatUtils
import com.py.hichat.MainActivity
import com.py.hichat.login.ActivityLogin

class RegisterFormClickListener(val owner: RegisterFormFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The flag is flipped first, so togglePasswordVisibility receives the new state.
                owner.isPhoneMode = !owner.isPhoneMode
                owner.togglePasswordVisibility(
                    owner.binding.addressField,
                    owner.isPhoneMode,
                    owner.binding.profileImageView
                )
            }
            1 -> {
                owner.isEmailMode = !owner.isEmailMode
                owner.togglePasswordVisibility(
                    owner.binding.cityField,
                    owner.isEmailMode,
                    owner.binding.imageView
                )
            }
            2 -> {
                // Nothing happens while listener is null; otherwise the host must be an
                // ActivityLogin.
                owner.listener?.let { (it as ActivityLogin).openTerm(1) }
            }
            3 -> {
                owner.listener?.let { (it as ActivityLogin).openTerm(2) }
            }
            else -> {
                ChatUtils.startActivityWithExtras(owner.requireContext(), MainActivity::class.java, null)
                owner.listener?.finish()
            }
        }
    }
}
