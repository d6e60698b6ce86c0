package app.chat.tasks

import android.view.View
import com.py.hichat.chat.group.ActivityGroupJoin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupJoinClickListener(
    private val activity: ActivityGroupJoin,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // action 0 is the back button.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // An empty groupLink does nothing: no loading indicator and no request.
                if (activity.groupLink.length > 0) {
                    activity.showLoading()
                    MainScope().launch { joinGroupSuspend(activity) }
                }
            }
        }
    }
}
