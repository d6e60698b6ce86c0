package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.ErrorResult
import result.ErrorState
import result.State
import result.SuccessResult
import result.SuccessState
import state.StateHolder

/**
 * `mode` decides how each emitted value is read and what `activity` is cast to. A mismatched pair
 * fails with ClassCastException at the first emit.
 */
class ChatFlowCollector(
    val mode: Int,
    val activity: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                    val targetActivity = activity as ActivityGroupChatPage
                    // Only values equal to this activity's groupId refresh the chat view; all
                    // others are ignored.
                    if (value == targetActivity.groupId) {
                        targetActivity.getBinding().chatView.refresh()
                        targetActivity.getBinding().chatView.refresh()
                        targetActivity.getBinding().chatView.refresh()
                    }

            }

            1 -> {
                    val message = value as String
                    // Only messages that pass the "SRV_RECENT_UPDATE" check are parsed. Loading
                    // runs in a new coroutine, so emit returns without waiting for it.
                    if (message.contains("SRV_RECENT_UPDATE")) {
                        val model = AppUtils.parseJson(
                            ResponseRecentChatList::class.java,
                            message
                        )
                        val fragment = activity as RecentChatFragment
                        androidx.lifecycle.a0_2.f(fragment).launch {
                            loadRecentChats(fragment, model)
                        }
                    }

            }

            2 -> {
                    val state = value as State
                    val stateLive = activity as StateHolder
                    // A state that is neither success nor error leaves resultData unchanged.
                    if (state is SuccessState) {
                        stateLive.resultData.k(SuccessResult(state.data))
                    } else if (state is ErrorState) {
                        stateLive.resultData.k(ErrorResult(state.throwable))
                    }

            }

            3 -> {
                    // Unwraps a stored state: failures are rethrown, data is passed on downstream
                    when (val state = value as H0.I_2) {
                        is H0.k -> throw state.a
                        is H0.j -> throw state.a
                        is H0.c_2 -> {
                            val data = state.a
                            // In this mode `activity` is the downstream collector, and unwrapped
                            // data is forwarded to it in order.
                            val collector = activity as FlowCollector<Any?>
                            collector.emit(data)
                        }

                        is H0.J_2 -> throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString()
                        )
                    }

            }

            4 -> {
                    val owner = activity as L8.F_2
                    val data = value as L8.n_2
                    owner.c.set(data)

            }

            5 -> {
                    val ref = activity as Ref.ObjectRef<Any?>
                    // The value is stored in the ref before the throw, so it is kept even though
                    // emit never returns normally.
                    ref.element = value
                    throw ld.a_2(this)

            }

            else -> {
                    val targetActivity = activity as ActivityChatPage
                    // History is requested, with an empty argument, only when chatId is exactly
                    // "0".
                    if (targetActivity.chatId == "0") {
                        targetActivity.requestHistory("")
                    }

            }
        }
    }
}
