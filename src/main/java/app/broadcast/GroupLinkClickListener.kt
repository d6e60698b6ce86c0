/*
 * Action 0 validates the typed links before any network call. The input is split on newlines and
 * empty lines are dropped. Zero links or more than 20 produce an inline error, while 1 to 20 are
 * joined with commas and passed to GroupLinkCheckCoroutine. Any other action dismisses the dialog.
 */
package app.broadcast

import android.text.TextUtils
import android.view.View
import com.py.hichat.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupLinkClickListener(private val fragment: GroupLinkDialogFragment,
                             private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
       when(action){
           0->{
               if (fragment.mBinding.messageInput.text.toString().isNotEmpty()){
                   val lineArray = fragment.mBinding.messageInput.text.toString().split("\n").toTypedArray()
                   val linkList = ArrayList<String>()
                   for (i in lineArray.indices){
                       // Only zero-length lines are dropped. A line of spaces still counts as a
                       // link.
                       if (lineArray[i].isNotEmpty()){
                           linkList.add(lineArray[i])
                       }
                   }
                   // Input such as "\n\n" passes the earlier emptiness check but yields zero
                   // links, so it ends here.
                   if (linkList.size == 0){
                       fragment.mBinding.textView2.setText(R.string.invalid_group_link)
                       fragment.mBinding.textView2.visibility = View.VISIBLE
                   } else if (linkList.size > 20){
                       fragment.mBinding.textView2.setText(R.string.maximum_group_link)
                       fragment.mBinding.textView2.visibility = View.VISIBLE
                   }else{
                       val linkStr = TextUtils.join(",", linkList)
                       // Each click starts a new MainScope, which is not tied to the fragment. The
                       // coroutine's own isAdded check is what keeps it from using a detached
                       // fragment.
                       MainScope().launch { GroupLinkCheckCoroutine(fragment, linkStr).run() }
                   }
               }else{
                   fragment.mBinding.textView2.setText(R.string.invalid_group_link)
                   fragment.mBinding.textView2.visibility = View.VISIBLE
               }
           }
           else->{
               fragment.dismiss()
           }
       }
    }
}
