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
            // action 0 hands joining to the presenter.
            0 -> activity.presenter().join()
            else -> {
                // An empty groupKey does nothing: no loading indicator and no request.
                if (activity.groupKey.length > 0) {
                    activity.showLoading()
                    MainScope().launch { ItemClickListener2(activity) }
                }
            }
        }
    }
}
