/*
 * Runs one of several small UI actions chosen by an integer code, using two untyped arguments that
 * each branch casts to the types it needs. A wrong argument type for a code throws
 * ClassCastException. Branches that start suspending work launch it in the lifecycle scope of the
 * activity or dialog they were given, so the work is cancelled with that owner. Every branch
 * returns Unit.
 */
package app.chat.tasks

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.HandleJoinResult
import app.chat.RecommendGroupDialog
import app.chat.history.GroupSelectViewHolder
import app.forward.MultiTypeAdapter
import app.trading.ui.TradingListAdapter
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityTraderLobby
import com.py.hichat.models.ModelSearchGroup
import com.py.hichat.models.ModelTraderInfo
import com.py.hichat.models.RecommendGroupDataItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.json.JSONArray

class ActionLambda(
    private val actionType: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                // Code 0: first is a trader, second is the lobby activity. A blank copy-trading
                // path does nothing.
                first as ModelTraderInfo
                if (!first.fameExCopyTradingPath.isBlank()) {
                    val copyTradingPath = first.fameExCopyTradingPath
                    val activity = second as ActivityTraderLobby
                    val title = activity.getString(R.string.fame_ex_copy_trading)
                    activity.lifecycleScope.launch {
                        MiniAppLauncher(activity, copyTradingPath, title).invoke()
                    }
                }
                return Unit
            }
            1 -> {
                // Code 1: the group's link is sent as text from the chat page.
                val groupLink = (second as ModelSearchGroup).groupLink
                val activityGroupChatPage = first as ActivityGroupChatPage
                activityGroupChatPage.lifecycleScope.launch {
                    sendTextCoroutine(groupLink)
                }
                return Unit
            }
            2 -> {
                val viewHolder = second as RecyclerView.ViewHolder
                val adapter = first as RecyclerView.Adapter<*>
                // Code 2: asks the adapter to redraw the row the holder is bound to now.
                adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
                return Unit
            }
            7 -> {
                first as RecommendGroupDialog
                val jsonArray: JSONArray = second as JSONArray
                // Code 7: the title view is disabled before the join result is processed.
                first.binding.titleTextView.setEnabled(false)
                first.lifecycleScope.launch {
                    HandleJoinResult(first, jsonArray).invoke()
                }
                return Unit
            }
            8 -> {
                val viewHolder: GroupSelectViewHolder = first as GroupSelectViewHolder
                // Code 8: -1 means the holder has no adapter position, so it returns before
                // anything is toggled.
                if (viewHolder.getBindingAdapterPosition() == -1) {
                    return Unit
                }
                val checkBox: CompoundButton = viewHolder.selectedCheckBox
                checkBox.setChecked(!checkBox.isChecked)
                val multiTypeAdapter: MultiTypeAdapter = second as MultiTypeAdapter
                (multiTypeAdapter.context as List<RecommendGroupDataItem>).get(viewHolder.getBindingAdapterPosition()).isDefault = checkBox.isChecked
                viewHolder.groupNameText.setSelected(checkBox.isChecked)
                (multiTypeAdapter.owner as WeakReference<RecommendGroupDialog>).get()?.updateSelectionState()
                return Unit
            }
            else -> {
                // Every other code, including 3 to 6, hands a non-blank copy-trading path to the
                // trading adapter's owner callback.
                val modelTraderInfo: ModelTraderInfo = first as ModelTraderInfo
                if (!modelTraderInfo.fameExCopyTradingPath.isBlank()) {
                    val lambda: Function1<String, Unit> = (second as TradingListAdapter).owner as Function1<String, Unit>
                    lambda.invoke(modelTraderInfo.fameExCopyTradingPath)
                    return Unit
                }
                return Unit
            }
        }
    }
}
