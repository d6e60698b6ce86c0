/*
 * Routes clicks on the group edit screen by kind. Kind 0 opens a dialog of two string choices,
 * handled by PhotoSourceClickListener. Kind 1 saves the trimmed group name through
 * GroupNameUpdater behind a progress dialog. Any other kind hands a non-blank icon URI to the
 * listener, then navigates back.
 */
package app.group

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.chat.tasks.PhotoSourceClickListener
import com.py.hichat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentClickListener(private val owner:GroupEditFragment,private val kind:Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when(kind){

            0->{

                val builder =AlertDialog.Builder(owner.requireContext())

                // Not cancelable, so the dialog closes only when an item is picked.
                builder.setCancelable(false)

                builder.setTitle(R.string.group_profile)

                val list = arrayOf(
                    owner.getString(R.string.emoji_on_emoji_off),
                    owner.getString(R.string.text_style)

                )

                builder.setItems(list,PhotoSourceClickListener(1,owner))

                builder.show()


            }

            1->{

                val name= owner.binding.editText.text.toString().trim()

                owner.showProgressDialog()

                CoroutineScope(Dispatchers.Main).launch {
                    GroupNameUpdater(owner, name).run()
                }


            }

            else->{

                // A blank iconUri is not passed on. Back navigation happens either way, and both
                // calls are skipped if the listener is null.
                if(!owner.iconUri.isBlank()) {
                    owner.listener?.setGroupIcon(owner.iconUri)
                }

                owner.listener?.onBackPressed()


            }



        }



    }

}
