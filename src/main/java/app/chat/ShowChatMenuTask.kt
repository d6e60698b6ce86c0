package app.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.py.hichat.R
import com.py.hichat.websocket.response.RecentChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the chats of the given tab, then shows the chat menu popup below the anchor view
 */
suspend fun showChatMenuTask(host: RecentChatFragment, anchorView: View, position: Int) {
    withContext(Dispatchers.IO) {
        val tempList = ArrayList<RecentChatItem>()
        // The positions are the tabs' (all, contacts, groups). Only positions 0, 1 and 2 have a
        // source list; any other position leaves tempList empty, so isLoading ends false and
        // isFirstLoad true.
        val sourceList = when (position) {
            0 -> host.viewModel.mAllChatList.value
            1 -> host.viewModel.mContactChatList.value
            2 -> host.viewModel.mGroupChatList.value
            else -> null
        }
        if (sourceList != null) {
            tempList.clear()
            tempList.addAll(sourceList)
        }

        // Check if there are unread messages
        host.isLoading = false
        for (item in tempList) {
            if (item.unread) {
                host.isLoading = true
                break
            }
        }

        // Check whether no group or two-way contact chat has its prompt setting on
        host.isFirstLoad = true
        for (item in tempList) {
            if (item.isGroup) {
                val groupSetting = item.setting
                if (groupSetting != null && groupSetting.prompt) {
                    host.isFirstLoad = false
                    break
                }
            } else if (!item.isOfficialAccount && item.isTwoWayContact) {
                val contactSetting = item.setting
                if (contactSetting != null && contactSetting.prompt) {
                    host.isFirstLoad = false
                    break
                }
            }
        }
    }

    // This runs after the IO block has returned to the calling context, before the popup is
    // inflated.
    host.dismissDialog()

    // Show popup menu
    val popupView = View.inflate(host.requireContext(), R.layout.popup_message_settings, null)
    val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow.elevation = 20.0f

    val contentLayout = popupView.findViewById<LinearLayout>(R.id.content_layout)
    val clearHistoryText = popupView.findViewById<TextView>(R.id.item_clear_history)
    contentLayout.visibility = if (host.isLoading) View.VISIBLE else View.GONE
    // The last argument, 0 here and 1 below, tells the two menu items apart.
    clearHistoryText.setOnClickListener(PopupClickListener(host, position, popupWindow, 0))

    val allNotifyText = popupView.findViewById<TextView>(R.id.item_all_chat_notify)
    val allNotifyIcon = popupView.findViewById<ImageView>(R.id.image)
    // Label and icon both follow isFirstLoad: true gives chat_menu_alert_switch_off with
    // ic_notify_on.
    allNotifyText.setText(if (host.isFirstLoad) R.string.chat_menu_alert_switch_off else R.string.chat_menu_alert_switch_on)
    allNotifyIcon.setImageResource(if (host.isFirstLoad) R.drawable.ic_notify_on else R.drawable.ic_notify_off)

    allNotifyText.setOnClickListener(PopupClickListener(host, position, popupWindow, 1))

    popupWindow.showAsDropDown(anchorView)
}
