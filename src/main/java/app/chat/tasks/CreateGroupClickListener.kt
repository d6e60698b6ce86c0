/*
 * A click handler whose kind picks the action: kinds 0, 1 and 2 open a sub-page in the group
 * creation activity, and any other kind reads nine permission switches into a JSON object and
 * starts group creation. Every branch does nothing when the owner fragment's listener is null.
 * Every branch casts that listener to ActivityCreateGroup, which throws ClassCastException for any
 * other type.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import com.py.hichat.chat.group.ActivityCreateGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject

class CreateGroupClickListener(val owner: CreateGroupPermissionFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = this.owner
        when (this.kind) {
            0 -> fragment.listener?.let { (it as ActivityCreateGroup).showFragment(GroupManagerFragment()) }
            1 -> fragment.listener?.let {
                val group = it as ActivityCreateGroup
                val page = GroupWordFragment()
                // The page is stored on the activity before it is shown, so the activity keeps a
                // reference to the page it displays.
                group.optionsFragment = page
                group.showFragment(page)
            }
            2 -> fragment.listener?.let {
                val group = it as ActivityCreateGroup
                val page = GroupMuteFragment()
                // Same pattern as kind 1, but the reference goes into detailsFragment.
                group.detailsFragment = page
                group.showFragment(page)
            }
            else -> fragment.listener?.let {
                val sendMessage = fragment.mBinding.switchButton4.isChecked
                val pin = fragment.mBinding.switchButton7.isChecked
                val checkUserInfo = fragment.mBinding.switchButton3.isChecked
                val sendImage = fragment.mBinding.switchButton5.isChecked
                val sendLink = fragment.mBinding.switchButton6.isChecked
                val showGroupNumber = fragment.mBinding.switchButton1.isChecked
                val editGroupNickname = fragment.mBinding.switchButton2.isChecked
                val startGroupCall = fragment.mBinding.switchButton8.isChecked
                val wholeHistory = fragment.mBinding.switchButton9.isChecked
                val group = it as ActivityCreateGroup
                val permissions = JSONObject()
                // Each key holds the checked state its switch had at the moment of the click, so
                // later toggles do not change this object.
                permissions.put("checkUserInfo", checkUserInfo); permissions.put("pin", pin); permissions.put("sendMessage", sendMessage); permissions.put("sendImage", sendImage); permissions.put("sendLink", sendLink); permissions.put("showGroupNumber", showGroupNumber); permissions.put("editGroupNickname", editGroupNickname); permissions.put("startGroupCall", startGroupCall); permissions.put("wholeHistory", wholeHistory)
                val memberList = group.memberList
                val managerList = group.wordList
                val adminList = group.managers
                val groupName = group.groupName
                val groupDescription = group.groupIcon
                // Member ids in the same order as memberList, copied into a new ArrayList.
                val tagList = ArrayList(group.memberList.map { it.memberId })
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                group.lifecycleScope.launch {
                    CreateGroupTask(adminList, group, group.muteIdList, permissions, managerList, groupName, groupDescription, tagList)
                }
            }
        }
    }
}
