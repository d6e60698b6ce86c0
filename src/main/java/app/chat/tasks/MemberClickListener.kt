/*
 * Click handler for one member row: passes that member's display name to stream.completeMention
 * and, in mode 0, also hides the scroll view.
 */
package app.chat.tasks

import android.view.View
import com.py.hichat.chat.group.ActivityGroupStream

class MemberClickListener(
    private val stream: ActivityGroupStream, 
    private val position: Int, 
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        stream.completeMention(stream.memberList[position].displayName)
        if (mode == 0) {
            stream.mBinding.scrollView.visibility = View.GONE
        }
    }
}
