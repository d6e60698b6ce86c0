/*
 * Routes each value of a collected Flow to a screen chosen by mode, casting both the screen and
 * the value to the types that mode expects. Mode 0 animates likes on a group chat page. Mode 1
 * parses recent-chat updates for an assistant list fragment. Mode 2 wraps State results into
 * LiveData for a StateHolder. Any other mode asks a one-to-one chat page for history. A value or
 * screen of the wrong type makes emit throw ClassCastException.
 */
package app.chat.tasks

import app.databinding.*
import app.util2.AppUtils
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.ResponseRecentChatList
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.ErrorResult
import result.ErrorState
import result.State
import result.SuccessResult
import result.SuccessState
import state.StateHolder

class ChatFlowCollector(
    val mode: Int,
    val activity: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                    val targetActivity = activity as ActivityGroupChatPage
                    // Only values equal to this activity's groupId add hearts to the like view; all
                    // others are ignored.
                    if (value == targetActivity.groupId) {
                        targetActivity.binding.likeView.addFavor()
                        targetActivity.binding.likeView.addFavor()
                        targetActivity.binding.likeView.addFavor()
                    }

            }

            1 -> {
                    val message = value as String
                    if (message.contains("SRV_RECENT_UPDATE")) {
                        val model = AppUtils.parseJson(
                            ResponseRecentChatList::class.java,
                            message
                        )
                        val fragment = activity as AssistantListFragment
                        // Loading runs in a new coroutine on the fragment's lifecycleScope, so
                        // emit returns without waiting, and the work is cancelled when that
                        // lifecycle ends.
                        fragment.lifecycleScope.launch {
                            RecentChatLoadTask(fragment, model).run()
                        }
                    }

            }

            2 -> {
                    val state = value as State
                    val stateLive = activity as StateHolder
                    if (state is SuccessState) {
                        // postValue lets results be set from whatever thread the flow emits on; a
                        // State that is neither SuccessState nor ErrorState posts nothing.
                        stateLive.resultData.postValue(SuccessResult(state.data))
                    } else if (state is ErrorState) {
                        stateLive.resultData.postValue(ErrorResult(state.throwable))
                    }

            }

            else -> {
                    val targetActivity = activity as ActivityChatPage
                    if (targetActivity.chatId == "0") {
                        targetActivity.requestHistory("")
                    }

            }
        }
    }
}
