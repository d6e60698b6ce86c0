/*
 * Dispatches clicks on SecurityFragment rows by actionId. Id 0 asks the host to swap in a new
 * PinFragment with animation. Id 1 opens a logout dialog whose confirm button calls clearLoginData
 * on the host. Any other id starts ActivityDelAccount with no extras. The host calls go through a
 * safe call on listener, so they do nothing while the fragment is detached.
 */
package app.settings.pwd

import com.py.hichat.R
import android.view.View
import app.util5.DialogBuilder
import app.util5.ChatUtils
import com.py.hichat.settings.del_acc.ActivityDelAccount

class SecurityClickListener(private val owner: SecurityFragment,private val actionId: Int): View.OnClickListener {


    override fun onClick(view: View) {
        owner.apply {
            when(actionId){
                0 ->{
                    listener?.replaceFragmentWithAnimation(PinFragment())
                }
                1 ->{
                    // show dialog
                    val dialogBuilder = DialogBuilder(requireActivity())
                    dialogBuilder.iconType = 1
                    dialogBuilder.setTitle(R.string.log_out_tip)
                    dialogBuilder.setNegativeButton(R.string.cancel, null)
                    dialogBuilder.setPositiveButton(R.string.confirm) {
                        listener?.clearLoginData()
                    }
                    dialogBuilder.show()
                }
                else ->{
                    ChatUtils.startActivityWithExtras(requireContext(),ActivityDelAccount::class.java,null)
                }
            }
        }

    }

}
