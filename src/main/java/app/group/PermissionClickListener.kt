/*
 * Handles the buttons of the group permission screen, chosen by action. Actions 0 to 2 open the
 * manager, mute-list and word-setting pages in the host, 3 saves the permission switches, and 4
 * asks to confirm clearing the chat. Any other value clears the current group's history. The
 * confirm dialog's OK reuses this class with action 5, so the clear path runs only after that
 * second click.
 */
package app.group

import android.view.View
import app.group.mute.GroupManagerFragment
import app.group.mute.GroupMuteListFragment
import app.group.mute.GroupWordSettingFragment
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.withContext
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean

// action selects which button of the permission screen this listener serves
class PermissionClickListener(
    private val owner: GroupPermissionFragment,
    private  val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                (owner.listener as ActivityGroupPermission?)?.replaceFragmentWithAnimation(GroupManagerFragment())
            }
            1 -> {
                (owner.listener as ActivityGroupPermission?)?.run {
                    GroupMuteListFragment().also {
                        pageHelper = it
                        replaceFragmentWithAnimation(it)
                    }
                }
            }
            2 -> {
                (owner.listener as ActivityGroupPermission?)?.run {
                    GroupWordSettingFragment().also {
                        pageFragment = it
                        replaceFragmentWithAnimation(it)
                    }
                }
            }
            3 -> {
                // Only an HQJ_MANAGER member with a loaded group item also pushes the group info;
                // the switch save below runs for every member type.
                if (getManagerType(ProfileMyData.memberType) == ManagerType.HQJ_MANAGER) {
                    owner.groupItem?.let {
                        owner.showProgressDialog()
                        CoroutineScope(Dispatchers.Main).launch {
                            owner.updateGroupInfo(it)
                        }
                    }
                }

                (owner.listener as ActivityGroupPermission?)?.run {
                    // Without a current group id nothing is saved and no progress dialog is shown.
                    if (currentGroupId() != null) {
                        owner.showProgressDialog()
                        owner.binding.run {
                            val json = JSONObject().also {
                                it.put("sendMessage", switchFour.isChecked)
                                it.put("sendImage", switchFive.isChecked)
                                it.put("sendLink", switchSix.isChecked)
                                it.put("checkUserInfo", switchThree.isChecked)
                                it.put("pin", switchSeven.isChecked)
                            }
                            json.put("showGroupNumber", switchOne.isChecked)
                            // Nickname editing can only be on while the group number is shown:
                            // with switchOne off and switchTwo on, false is sent.
                            json.put(
                                "editGroupNickname",
                                if (switchOne.isChecked)
                                    switchTwo.isChecked
                                else
                                    false
                            )
                            json.put("startGroupCall", switchEight.isChecked)
                            (owner.listener as ActivityGroupPermission?)?.group?.let {
                                // wholeHistory is sent only when the host's group has isAdmin
                                // true; false or null leaves the key out.
                                if (it.isAdmin == true)
                                    json.put("wholeHistory", switchNine.isChecked)
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                GroupPermissionSaver(owner, json)
                            }
                        }
                    }
                }
            }
            4 -> {
                DialogBuilder(owner.requireActivity()).apply {
                    iconType = 1
                    setTitle(R.string.clear_chat_title)
                    message = owner.getString(R.string.clear_chat_message)
                    setNegativeButton(R.string.cancel, null)
                    setPositiveButton(R.string.ok, PermissionClickListener(owner, 5))
                }.show()
            }
            else -> {
                (owner.listener as ActivityGroupPermission?)?.run {
                    currentGroupId()?.let {
                        owner.showProgressDialog()
                        // MainScope is not tied to the fragment, so the coroutine may finish after
                        // the fragment is gone; the isAdded check below guards that.
                        MainScope().launch {
                            val json = withContext(Dispatchers.IO) { ClearHistoryTask(it).run() }
                            if (!owner.isAdded) return@launch
                            owner.dismissDialog()
                            // An empty body, which ClearHistoryTask returns on any exception,
                            // gives a null bean and falls back to the system error text.
                            val bean = if (json.isEmpty()) null else AppUtils.parseJson(ResponseBean::class.java, json) as ResponseBean
                            // The toast shows the server's message for any code, success or
                            // failure.
                            owner.showToast(owner.getString(bean?.strRes ?: R.string.err_system))
                        }
                    }
                }
            }
        }
    }
}
