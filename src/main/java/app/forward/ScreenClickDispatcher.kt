/*
 * Routes view clicks to many different screens, picking the action by the integer type code given
 * at construction and casting target to the class that code expects. Each branch reads state from
 * its target, such as bindings, selected ids or flags, and then acts. Actions include sending
 * forward requests through the shared WebSocketManager instance, backing out of or finishing a
 * screen, clearing an input field, toggling selection in a row, opening a filter dialog, or
 * launching a coroutine that saves group settings. Type and target must agree, because every
 * branch casts without checking and a mismatch throws ClassCastException on click. Some branches
 * hand the same target on to CallbackDispatcher or DateFilterCursorLambda so that dialog results
 * come back to it.
 */
package app.forward

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.tasks.CreateGroupManagerFragment
import app.chat.tasks.DateFilterCursorLambda
import app.chat.tasks.DateFilterDialog
import app.chat.tasks.GroupManagerFragment
import app.chat.tasks.GroupPermissionFragment
import app.chat.tasks.GroupWordFragment
import app.chat.tasks.ListFilterFragment
import app.chat.tasks.PagedListFragment
import app.chat.tasks.ContractFilterDialog
import app.chat.tasks.ShortCutDialogFragment
import app.chat.tasks.SortsDialogFragment
import app.chat.tasks.TradeTabsFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.group.GroupMemberListFragment
import app.group.GroupNicknameFragment
import app.group.GroupNicknameUpdater
import app.group.mute.addManagerResponse
import app.group.mute.GroupMemberPermissionFragment
import app.group.mute.GroupWordSettingFragment
import app.group.mute.setAuthorityResponse
import androidx.core.os.bundleOf
import app.util.pair.ExtraPair
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.chat.group.ActivityMarketLives
import com.py.hichat.chat.group.ActivityTraderLobby
import com.py.hichat.chat.official.ActivityObdeLor
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.feedback.ActivityFeedback
import com.py.hichat.feedback.ActivityFeedbackAdd
import com.py.hichat.feedback.ActivityFeedbackDetail
import com.py.hichat.forum.ActivityForum
import com.py.hichat.models.ModelGroupManagerPermission
import com.py.hichat.websocket.enum_.EnumChatType
import feedback.FeedbackFragment
import com.google.gson.Gson
import org.json.JSONObject

/**
 * One listener instance serves one screen action: callers choose the action with type and pass in
 * the object that action works on.
 */
class ScreenClickDispatcher(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    /**
     * v is read only by the row-selection branch (type 4); every other branch acts on target
     * alone.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Forwards to the selected contacts. When nothing is selected, nothing happens at all,
            // not even closing the screen.
            0 -> {
                val fragment = target as ForwardContactsFragment
                if (fragment.selectedIds.isNotEmpty()) {
                    // isOfficial decides what is sent: odfIds with the official-post message type,
                    // or else historyIds with the plain message type. The toast count comes from
                    // the same list that was sent.
                    if (fragment.isOfficial) {
                        // Creates the shared manager on first use. The null check sits outside the
                        // lock, so the lock only guards the assignment itself.
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendForwardObdeLor(EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type, fragment.odfIds, fragment.selectedIds)
                        // The format string gets the number of forwarded items; for example, three
                        // odfIds produce a toast built from 3.
                        fragment.showToast(String.format(fragment.getString(R.string.forward_msg_count_format), fragment.odfIds.size))
                    } else {
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendForwardMessage(EnumChatType.CLI_USER_MESSAGE_FORWARD.type, fragment.historyIds, fragment.selectedIds)
                        fragment.showToast(String.format(fragment.getString(R.string.forward_msg_count_format), fragment.historyIds.size))
                    }
                    // After sending, backs out through the hosting activity's dispatcher and then
                    // dismisses the static instance if one is still held, so both the screen and
                    // the dialog close.
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    if (ForwardContactsFragment.instance != null) {
                        ForwardContactsFragment.instance!!.dismiss()
                    }
                }
            }

            // Same flow as type 0, but the group variants of both forward message types are sent
            // to the selected group ids.
            1 -> {
                val fragment = target as ForwardGroupsFragment
                if (fragment.selectedIds.isNotEmpty()) {
                    if (fragment.isOfficial) {
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendForwardObdeLor(EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type, fragment.odfIds, fragment.selectedIds)
                        fragment.showToast(String.format(fragment.getString(R.string.forward_msg_count_format), fragment.odfIds.size))
                    } else {
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendForwardMessage(EnumChatType.CLI_GROUP_MESSAGE_FORWARD.type, fragment.historyIds, fragment.selectedIds)
                        fragment.showToast(String.format(fragment.getString(R.string.forward_msg_count_format), fragment.historyIds.size))
                    }
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    if (ForwardGroupsFragment.instance != null) {
                        ForwardGroupsFragment.instance!!.dismiss()
                    }
                }
            }

            // Types 2 and 3 go through the back dispatcher instead of calling finish(), so any
            // registered back callbacks still run first.
            2 -> {
                val fragment = target as ActivityMarketLives
                fragment.onBackPressedDispatcher.onBackPressed()
            }

            3 -> {
                val fragment = target as ActivityTraderLobby
                fragment.onBackPressedDispatcher.onBackPressed()
            }

            // Turns the row into a single choice that can be cleared: the clicked child flips its
            // own state and every sibling is deselected. For example, clicking the selected child
            // leaves all children unselected, while clicking an unselected child selects only that
            // one.
            4 -> {
                val container = target as LinearLayout
                val count = container.childCount
                for (i in 0 until count) {
                    val child = container.getChildAt(i)
                    // v!! is evaluated only after child == v has matched, so a null v simply
                    // deselects every child.
                    child.isSelected = (child == v) && !v!!.isSelected
                }
            }

            5 -> {
                val dialog = target as ShortCutDialogFragment
                dialog.dismissSafely()
            }

            6 -> {
                val dialog = target as SortsDialogFragment
                // The callback receives an empty string before the dialog closes, so listeners see
                // a reset value even though no sort was picked.
                dialog.callback?.invoke("")
                dialog.dismissSafely()
            }

            7 -> {
                // Types 7, 8, 17, 20, 21 and 23 do nothing but empty one search or input field on
                // their target.
                val fragment = target as GroupManagerFragment
                fragment.binding.searchInput.setText("")
            }

            8 -> {
                val fragment = target as CreateGroupManagerFragment
                fragment.mBinding.searchInput.setText("")
            }

            9 -> {
                val fragment = target as GroupPermissionFragment
                // Does nothing when no member is chosen. contactId becomes the memberId of the
                // permission record built below.
                if (fragment.contactId != null) {
                    Log.e("mGroupMemberId", fragment.contactId!!)

                    // The twelve switch states are passed by position, so their order must match
                    // the constructor's parameter order.
                    val infoMe = ModelGroupManagerPermission(
                        fragment.binding.syncSwitch.isChecked,
                        fragment.binding.saveDataSwitch.isChecked,
                        fragment.binding.notifySwitch.isChecked,
                        fragment.binding.autoPlaySwitch.isChecked,
                        fragment.binding.pinSwitch.isChecked,
                        fragment.binding.soundSwitch.isChecked,
                        fragment.binding.darkModeSwitch.isChecked,
                        fragment.binding.showAvatarSwitch.isChecked,
                        fragment.binding.wifiOnlySwitch.isChecked,
                        fragment.binding.nightSwitch.isChecked,
                        fragment.binding.vibrateSwitch.isChecked,
                        fragment.binding.lockSwitch.isChecked,
                        fragment.contactId!!
                    )

                    // listener is cast to ActivityCreateGroup without a check whenever it is
                    // non-null.
                    val button = fragment.listener

                    // In edit mode, any existing record for this member is removed and the new one
                    // appended, so the entry is replaced and moves to the end of managers. With no
                    // match, the record is simply appended.
                    if (fragment.isEdit) {
                        if (button != null) {
                            val activity = button as ActivityCreateGroup
                            val its = activity.managers
                            var i = 0
                            val len = its.size
                            while (i < len) {
                                if (its[i].memberId == infoMe.memberId) {
                                    // Breaking right after removeAt keeps the loop from indexing
                                    // past the shrunk list, because len was taken before the
                                    // removal.
                                    its.removeAt(i)
                                    break
                                }
                                i++
                            }
                            its.add(infoMe)
                        }
                    } else {
                        // When adding, every contact with this id is flagged as a manager. A
                        // record is appended only if managers has none for this member yet, so
                        // repeated clicks add no duplicates.
                        if (button != null) {
                            val activity = button as ActivityCreateGroup
                            val contacts = activity.contacts
                            for (x in contacts.indices) {
                                if (contacts[x].contactId == infoMe.memberId) {
                                    contacts[x].isManager = true
                                }
                            }
                            val its = activity.managers

                            var i = 0
                            val len = its.size
                            while (i < len) {
                                if (its[i].memberId == infoMe.memberId) {
                                    break
                                }
                                i++
                            }
                            // i reaches len only when the search loop finished without finding the
                            // member.
                            if (i == len) {
                                its.add(infoMe)
                            }
                        }
                    }

                    // Leaves the permission screen in both modes; the call is skipped when
                    // listener is null.
                    button?.onBackPressed()
                }
            }

            10 -> {
                val fragment = target as GroupWordFragment
                fragment.binding.inputField.setText("")
                val adapter = fragment.wordAdapter
                // Restore the full word list after clearing the search input
                val words = adapter.items as ArrayList<Any?>
                // Changes the adapter's backing list in place, which requires items to really be
                // an ArrayList; notifyDataSetChanged then redraws every row.
                words.clear()
                words.addAll(adapter.originalList)
                adapter.notifyDataSetChanged()
            }

            11 -> {
                val fragment = target as TradeTabsFragment
                val currentFrag = fragment.currentFragment
                // Which filter dialog opens depends on the page currently shown; any other page
                // type opens nothing.
                if (currentFrag is ListFilterFragment) {
                    // A null filter is sent as an empty string rather than the JSON text null.
                    val optional = if (fragment.filter != null) Gson().toJson(fragment.filter) else ""
                    val dialog = ContractFilterDialog()
                    val args = bundleOf("arg_contract_filter" to optional)
                    dialog.arguments = args
                    // Results from the dialog are handled by CallbackDispatcher type 4, with this
                    // fragment as its target.
                    dialog.callback = { CallbackDispatcher(4, fragment).invoke(it) }
                    dialog.show(fragment.parentFragmentManager, "ContractFilter")
                } else if (currentFrag is PagedListFragment) {
                    val filter = fragment.selectedTag
                    val dialog = DateFilterDialog()
                    val args = bundleOf("arg_filter_json" to filter)
                    dialog.arguments = args
                    // DateFilterCursorLambda type 0 receives the chosen date filter for this
                    // fragment.
                    dialog.callback = DateFilterCursorLambda(0, fragment)
                    dialog.show(fragment.parentFragmentManager, "SpotFilter")
                }
            }

            12 -> {
                val fragment = target as ListFilterFragment
                // Types 12 and 13 scroll their list back to the first item with animation.
                fragment.binding.recyclerView.smoothScrollToPosition(0)
            }

            13 -> {
                val fragment = target as PagedListFragment
                fragment.mBinding.recyclerView.smoothScrollToPosition(0)
            }

            14 -> {
                // Forward the click to the nearest clickable ancestor
                var parent = (target as TextView).parent

                // Climbs the view tree and stops at the first parent that is not a View. The first
                // clickable ancestor receives the click; if no ancestor is clickable, the click is
                // dropped.
                while (parent != null && parent is View) {
                    val view = parent as View
                    if (view.isClickable) {
                        view.performClick()
                        break
                    }
                    parent = view.parent
                }

            }

            15 -> {
                val activity = target as ActivityObdeLor
                // Web history is used up first; the activity closes only when the WebView has no
                // earlier page to go back to.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }

            17 -> {
                val fragment = target as GroupMemberListFragment
                fragment.binding.searchField.setText("")
            }

            18 -> {
                val fragment = target as GroupNicknameFragment
                val name = fragment.binding.editText.text
                // An empty or whitespace-only name shows an error toast and sends nothing. A null
                // groupItem also sends nothing, and in that case no toast is shown.
                if (name.isBlank()) {
                    fragment.showToast(fragment.getString(R.string.err_not_input))
                } else if (fragment.groupItem != null) {
                    fragment.showProgressDialog()
                    // The update runs in a new MainScope coroutine, so onClick returns before the
                    // update finishes.
                    MainScope().launch { GroupNicknameUpdater(fragment, fragment.groupItem!!).run() }
                }
            }

            20 -> {
                val fragment = target as app.group.mute.GroupManagerFragment
                fragment.binding.editText.setText("")
            }

            21 -> {
                val fragment = target as app.group.mute.GroupManagerAddFragment
                fragment.binding.inputEdit.setText("")
            }

            22 -> {
                val fragment = target as GroupMemberPermissionFragment
                // isEdit chooses the request: edit mode calls setAuthorityResponse, otherwise
                // addManagerResponse. The JSON body is built the same way in both branches.
                if (fragment.isEdit) {
                    if (fragment.groupMemberId != null) {
                        fragment.showProgressDialog()
                        // listener is cast as nullable, so a null listener or a missing current
                        // group id skips the request, though the progress dialog has already been
                        // shown.
                        val activity = fragment.listener as ActivityGroupPermission?
                        if (activity != null && activity.currentGroupId() != null) {
                            val json = JSONObject()
                            // Keys are paired with switches by line, not by name: for example,
                            // addUser reads rememberSwitch. Keep each pairing when editing the
                            // layout.
                            json.put("addUser", fragment.binding.rememberSwitch.isChecked)
                            json.put("checkUserInfo", fragment.binding.emailSwitch.isChecked)
                            json.put("delUser", fragment.binding.shareSwitch.isChecked)
                            json.put("delUserMessage", fragment.binding.modeSwitch.isChecked)
                            json.put("banUserPost", fragment.binding.vibrateSwitch.isChecked)
                            json.put("disabledWord", fragment.binding.privateSwitch.isChecked)
                            json.put("pin", fragment.binding.onlineSwitch.isChecked)
                            json.put("sendMessage", fragment.binding.smsSwitch.isChecked)
                            json.put("sendImage", fragment.binding.notifySwitch.isChecked)
                            json.put("sendLink", fragment.binding.soundSwitch.isChecked)
                            json.put("updateGroupInfo", fragment.binding.readSwitch.isChecked)
                            json.put("startGroupCall", fragment.binding.syncSwitch.isChecked)
                            // The request is launched in a MainScope coroutine, so the click
                            // handler returns right away while the request runs.
                            MainScope().launch { setAuthorityResponse(fragment, json) }
                        }
                    }
                } else {
                    if (fragment.groupMemberId != null) {
                        fragment.showProgressDialog()
                        val activity = fragment.listener as ActivityGroupPermission?
                        if (activity != null && activity.currentGroupId() != null) {
                            val json = JSONObject()
                            json.put("addUser", fragment.binding.rememberSwitch.isChecked)
                            json.put("checkUserInfo", fragment.binding.emailSwitch.isChecked)
                            json.put("delUser", fragment.binding.shareSwitch.isChecked)
                            json.put("delUserMessage", fragment.binding.modeSwitch.isChecked)
                            json.put("banUserPost", fragment.binding.vibrateSwitch.isChecked)
                            json.put("disabledWord", fragment.binding.privateSwitch.isChecked)
                            json.put("pin", fragment.binding.onlineSwitch.isChecked)
                            json.put("sendMessage", fragment.binding.smsSwitch.isChecked)
                            json.put("sendImage", fragment.binding.notifySwitch.isChecked)
                            json.put("sendLink", fragment.binding.soundSwitch.isChecked)
                            json.put("updateGroupInfo", fragment.binding.readSwitch.isChecked)
                            json.put("startGroupCall", fragment.binding.syncSwitch.isChecked)
                            MainScope().launch { addManagerResponse(fragment, json) }
                        }
                    }
                }
            }

            23 -> {
                val fragment = target as GroupWordSettingFragment
                fragment.mBinding.searchInput.setText("")
            }

            26 -> {
                // Types 26 and 27 leave through the back dispatcher, so registered back callbacks
                // can still step in before the exit.
                val activity = target as ActivityFeedback
                activity.onBackPressedDispatcher.onBackPressed()
            }

            27 -> {
                val activity = target as ActivityFeedbackDetail
                activity.onBackPressedDispatcher.onBackPressed()
            }

            28 -> {
                val fragment = target as FeedbackFragment

                // Opens the add-feedback screen without any extras.
                ChatUtils.startActivity(fragment.requireContext(), ActivityFeedbackAdd::class.java, null)

            }

            else -> {
                // Fallback for every unmatched type code; a target that is not an ActivityForum
                // throws ClassCastException here.
                val activity = target as ActivityForum
                activity.finish()
            }
        }
    }
}
