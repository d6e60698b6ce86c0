/*
 * Dispatches clicks on the group info screen by an action code fixed at construction, so one
 * listener class serves the rows, buttons and dialog buttons of GroupInfoFragment. Most codes open
 * another activity with extras taken from owner.groupItem, swap in a fragment through the host
 * ActivityGroupInfo, or call back into the fragment. Confirmations chain. CLICK_ITEM_EXIT and
 * CLICK_BUTTON_STOP_LIVE show a dialog whose confirm button is a new listener carrying
 * CLICK_BUTTON_DELETE, CLICK_BUTTON_LEAVE or CLICK_LIVE_STOP. Stopping a live stream calls the API
 * off the main thread and, on success, rebinds a row to CLICK_LIVE_SETTING.
 */
package app.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.contacts.group.ActivityGroupMember
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.pictures.ActivityPictureList
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the owner and the code, so a fresh instance is created wherever a view or
 * dialog button needs a different action.
 */
class GroupInfoClickListener(val owner: GroupInfoFragment, val clickType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            CLICK_REPORT -> {
                // Only shows a toast; no request is sent.
                Toast.makeText(owner.context, R.string.report_group, Toast.LENGTH_SHORT).show()
            }

            CLICK_ITEM_GALLERY -> {
                val context = owner.requireContext()
                // Every ".0" is removed from the contact id, so a group id held as "42.0" is
                // passed as "42". The true flag marks the target as a group.
                ChatUtils.startActivityWithExtras(
                    context,
                    ActivityPictureList::class.java,
                    bundleOf(
                        Pair("KEY_CONTACT_ID", owner.groupItem.groupId.replace(".0", "")),
                        Pair("KEY_DISPLAY_NAME", owner.groupItem.groupName),
                        Pair("KEY_IS_GROUP", true)
                    )
                )
            }

            CLICK_ITEM_GROUP_MEMBER -> {
                val intent = Intent()
                intent.putExtras(bundleOf(Pair("KEY_GROUP_ITEM", owner.groupItem)))
                intent.setClass(owner.requireContext(), ActivityGroupMember::class.java)
                // The member screen is started through the fragment's imagePickerLauncher, so its
                // result reaches that launcher's callback. CLICK_ITEM_GROUP_AUTHORITY uses the
                // same launcher.
                owner.imagePickerLauncher.launch(intent)
            }

            CLICK_GROUP_LINK -> {
                // The safe call does nothing when listener is null, but the cast throws
                // ClassCastException if the host is some other activity type.
                val fragment = GroupLinkFragment()
                (owner.listener as ActivityGroupInfo?)?.replaceFragmentWithAnimation(fragment)
            }

            CLICK_LIVE_SETTING -> {
                val listener = owner.listener
                // Skipped when the fragment has no listener. Otherwise the host must be
                // ActivityGroupInfo, since its isFromChat flag and liveSettingLauncher are used.
                if (listener != null) {
                    val groupId = owner.groupItem.groupId
                    val groupName = owner.groupItem.groupName
                    val icon = owner.groupItem.icon
                    val info = listener as ActivityGroupInfo
                    // Here the groupId is passed as stored, without removing ".0".
                    val intent = Intent()
                        .putExtras(
                            bundleOf(
                                Pair("KEY_GROUP", groupId),
                                Pair("KEY_GROUP_NAME", groupName),
                                Pair("KEY_GROUP_ICON", icon),
                                Pair("KEY_IS_FROM_CHAT", info.isFromChat),
                                Pair("KEY_IS_SHOW_RESERVE_BTN", true)
                            )
                        )
                        .setClass(info, ActivityGroupStreamSettingV2::class.java)
                    info.liveSettingLauncher.launch(intent)
                }
            }

            CLICK_LIVE_STOP -> {
                // The progress dialog is shown before the coroutine starts. It is dismissed only
                // after the request returns and only while the fragment is still added.
                owner.showProgressDialog()

                MainScope().launch {
                    // The network call runs on the IO dispatcher. The rest of the block resumes on
                    // the main thread, because MainScope uses Dispatchers.Main.
                    val result = withContext(Dispatchers.IO) {
                        val groupId = owner.groupItem.groupId.replace(".0", "")
                        AppGlobals.apiClient.endLiveStream(groupId)
                    }

                    val isAlive = owner.isAdded

                    // If the fragment was detached while waiting, the result is dropped, since
                    // getString and binding access need an attached fragment.
                    if (!isAlive) {
                        return@launch
                    }

                    owner.dismissDialog()

                    // An empty result means there is no response body to parse, and it is reported
                    // as a generic system error.
                    if (result.isNotEmpty()) {
                        val responseBean =
                            AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
                        if (responseBean.code == HttpURLConnection.HTTP_OK) {
                            // After a successful stop, the name view is hidden and the fifth row
                            // is rebound to open live settings, then group info is refreshed.
                            owner.binding.nameView.visibility = View.GONE
                            owner.binding.fifthItemLayout.setOnClickListener(
                                GroupInfoClickListener(owner, CLICK_LIVE_SETTING)
                            )
                            owner.refreshGroupInfo()
                        } else if (responseBean.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // A 401 code in the response body closes the host activity instead of
                            // showing a message.
                            owner.listener?.finish()
                        } else {
                            // Any other code shows the string resource carried in the response.
                            val message = owner.getString(responseBean.strRes)
                            owner.showToast(message)
                        }
                    } else {
                        val message = owner.getString(R.string.err_system)
                        owner.showToast(message)
                    }

                }

            }

            CLICK_BUTTON_DELETE -> {
                // Delete and leave confirmations reach the same call; this listener sends no
                // request for either.
                owner.reloadGroupData()
            }

            CLICK_BUTTON_LEAVE -> {
                owner.reloadGroupData()
            }

            CLICK_ITEM_GROUP_AUTHORITY -> {
                val intent = Intent()
                intent.putExtras(bundleOf(Pair("KEY_GROUP_ITEM", owner.groupItem)))
                intent.setClass(owner.requireContext(), ActivityGroupPermission::class.java)
                owner.imagePickerLauncher.launch(intent)
            }

            CLICK_AVATAR -> {
                val context = owner.requireContext()
                val bundle = Bundle()
                // The icon URL is normalized before it is handed to the image viewer.
                bundle.putString("KEY_URL_IMAGE", ChatUtils.normalizeUrl(owner.groupItem.icon))
                ChatUtils.startActivityWithExtras(context, ActivityShowImage::class.java, bundle)
            }

            CLICK_ITEM_EXIT -> {
                // Admins get a remove-group dialog with a message, whose confirm leads to
                // CLICK_BUTTON_DELETE. Other members get a leave dialog with a title only, whose
                // confirm leads to CLICK_BUTTON_LEAVE.
                if (owner.groupItem.isAdmin) {
                    val builderDialog = DialogBuilder(owner.requireActivity())
                    builderDialog.iconType = 1
                    builderDialog.setTitle(R.string.title_remove_group)
                    builderDialog.message = owner.getString(R.string.message_remove_group)
                    builderDialog.setNegativeButton(R.string.button_cancel, null)
                    builderDialog.setPositiveButton(R.string.btn_confirm, GroupInfoClickListener(owner, CLICK_BUTTON_DELETE))
                    builderDialog.show()
                } else {
                    val builderDialog = DialogBuilder(owner.requireActivity())
                    builderDialog.iconType = 1
                    builderDialog.setTitle(R.string.title_leave_group)
                    builderDialog.setNegativeButton(R.string.button_cancel, null)
                    builderDialog.setPositiveButton(R.string.btn_confirm, GroupInfoClickListener(owner, CLICK_BUTTON_LEAVE))
                    builderDialog.show()
                }
            }

            CLICK_ITEM_GROUP_ADMIN -> {
                val fragment = ChangeManagementFragment()
                (owner.listener as ActivityGroupInfo?)?.replaceFragmentWithAnimation(fragment)
            }

            CLICK_BUTTON_STOP_LIVE -> {
                // This is only the confirmation step; the stop request runs when the confirm
                // button fires CLICK_LIVE_STOP.
                val builderDialog = DialogBuilder(owner.requireActivity())
                builderDialog.iconType = 5
                builderDialog.setTitle(R.string.str_end_live_title)
                builderDialog.setNegativeButton(R.string.button_cancel, null)
                builderDialog.setPositiveButton(
                    R.string.btn_confirm,
                    GroupInfoClickListener(owner, CLICK_LIVE_STOP)
                )
                builderDialog.show()
            }

            CLICK_ITEM_EDIT -> {
                val fragment = GroupEditFragment()
                (owner.listener as ActivityGroupInfo?)?.replaceFragmentWithAnimation(fragment)
            }

            CLICK_ITEM_PRIVACY_POLICY -> {
                val listener = owner.listener
                if (listener != null) {
                    val groupId = owner.groupItem.groupId
                    val groupName = owner.groupItem.groupName
                    // Privacy policy and politics both open the group chat with the same id, name
                    // and normalized icon. They differ only in the final flag, which is false here
                    // and true for CLICK_ITEM_POLITICS.
                    val imageUrl = ChatUtils.normalizeUrl(owner.groupItem.icon)
                    (listener as ActivityGroupInfo).openGroupChat(
                        groupId,
                        groupName,
                        imageUrl,
                        false
                    )
                }
            }

            CLICK_ITEM_POLITICS -> {
                val listener = owner.listener
                if (listener != null) {
                    val groupId = owner.groupItem.groupId
                    val groupName = owner.groupItem.groupName
                    val imageUrl = ChatUtils.normalizeUrl(owner.groupItem.icon)
                    (listener as ActivityGroupInfo).openGroupChat(
                        groupId,
                        groupName,
                        imageUrl,
                        true
                    )
                }
            }

            CLICK_LIVE_START -> {
                // Start and end only pass true or false to the fragment's updateLiveState.
                owner.updateLiveState(true)
            }

            CLICK_LIVE_END -> {
                owner.updateLiveState(false)
            }

            else -> {
                // Any code without a branch, such as -1 or 18, falls here and triggers back
                // navigation on the host.
                owner.listener?.onBackPressed()
            }
        }
    }

    // Click actions handled by this listener
    companion object {
        /**
         * Codes 0 to 17 are each used once. Value 0 is CLICK_LIVE_START and starts live, so it
         * does not fall to the back-navigation branch.
         */
        const val CLICK_LIVE_START = 0
        const val CLICK_REPORT = 1
        const val CLICK_ITEM_GALLERY = 2
        const val CLICK_ITEM_GROUP_MEMBER = 3
        const val CLICK_GROUP_LINK = 4
        const val CLICK_LIVE_SETTING = 5
        const val CLICK_LIVE_STOP = 6
        const val CLICK_BUTTON_DELETE = 7
        const val CLICK_BUTTON_LEAVE = 8
        const val CLICK_ITEM_GROUP_AUTHORITY = 9
        const val CLICK_AVATAR = 10
        const val CLICK_ITEM_EXIT = 11
        const val CLICK_ITEM_GROUP_ADMIN = 12
        const val CLICK_BUTTON_STOP_LIVE = 13
        const val CLICK_ITEM_EDIT = 14
        const val CLICK_ITEM_PRIVACY_POLICY = 15
        const val CLICK_ITEM_POLITICS = 16
        const val CLICK_LIVE_END = 17
    }
}
