/*
 * Dispatches the streamer home screen's clicks by action code. Code 0 closes the screen, 1 brings
 * the streaming history card into view, and 2 and 3 launch updateFollowState in the view-model
 * scope with false and true.
 */
package app.chat.task

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import com.py.hichat.live.StreamerHomeActivity
import com.py.hichat.R
import app.livehome.updateFollowState
import kotlinx.coroutines.launch

class StreamerHomeClickListener(private val activity: StreamerHomeActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
                return
            }

            1 -> {
                val scrollContainer = activity.binding.scrollContainer
                // If the container can still scroll down, it scrolls to the card's top; otherwise
                // the card is already as far into view as scrolling allows, so the card shakes
                // instead.
                if (scrollContainer.canScrollVertically(1)) {
                    scrollContainer.smoothScrollTo(0, activity.binding.streamingHistoryCard.top)
                } else {
                    val shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake)
                    activity.binding.streamingHistoryCard.startAnimation(shakeAnimation)
                }
                return
            }

            // StreamerHomeUpdateLambda attaches this action to the follow button when the streamer
            // is already followed, and attaches action 3 when not.
            2 -> {
                activity.viewModel.viewModelScope.launch {
                    updateFollowState(activity.viewModel, false)
                }
                return
            }

            else -> {
                activity.viewModel.viewModelScope.launch {
                    updateFollowState(activity.viewModel, true)
                }
                return
            }
        }
    }
}
