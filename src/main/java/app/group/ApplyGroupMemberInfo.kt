/*
 * Loads the group's member list on the IO dispatcher, finds the signed-in user's entry and copies
 * that member's admin and manager flags into groupItem. It also sets draftText and shows or hides
 * the second and fourth rows according to the user's role, the member's authority and the
 * group-wide groupAuth settings. It counts members whose invitationStatus is positive and writes
 * that count into thirdTextView. After the member loop it starts a second request for the group
 * details, which sets the fifth row and the prompt switch. It checks isAdded after each network
 * return before touching the view.
 */
package app.group

import android.view.View
import app.util2.AppUtils
import com.google.gson.Gson
import app.util5.ApiService
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelGroupAuthority
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.models.ModelSearchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyGroupMemberInfo(val fragment: GroupInfoFragment, val groupAuth: ModelGroupAuth
)
{
    /**
     * The body runs with the fragment as receiver, so groupItem, binding and getString belong to
     * the fragment. The call returns the fragment and must be made from a coroutine, because it
     * suspends on the IO request.
     */
    suspend operator fun invoke()= fragment.apply{
        val result = withContext(Dispatchers.IO){

            val apiClient: ApiService = AppGlobals.apiClient

            // This removes every ".0" substring from the id, so "123.0" becomes "123".
            val groupId=groupItem.groupId.replace(".0","")

            apiClient.listGroupMembers(
                groupId
            )

        }

        // The fragment may have been detached while the request ran, and getString or binding
        // would then fail, so processing stops here.
        if(!isAdded){
            return@apply
        }
        // An empty response is treated as a system error in the final else branch.
        if (result.isNotEmpty()){

            val resBean= AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
            if (resBean.code==200){
                // resBean.data is turned back into JSON text and then parsed as
                // ModelGroupListMember.
                val lModelGroupListMember= AppUtils.parseJson(ModelGroupListMember::class.java, Gson().toJson(resBean.data)) as ModelGroupListMember


                // This counts the members whose invitationStatus is above zero. For example,
                // statuses 0, 1 and 2 give a count of 2.
                var count=0

                for (i in 0 until lModelGroupListMember.list.size){

                    if (lModelGroupListMember.list[i].invitationStatus > 0)
                        count += 1
                    // Only the entry whose username matches the signed-in user changes state. If
                    // no entry matches, the flags, draftText and row visibility stay as they were.
                    // If several entries match, the last one wins.
                    if (lModelGroupListMember.list[i].username == LoginInfoData.username){
                        groupItem.isAdmin= lModelGroupListMember.list[i].isAdmin
                        groupItem.isManager= lModelGroupListMember.list[i].isManager




                        // If editGroupNickname is set and the member has a nickname, the nickname
                        // is used. Otherwise the group number is formatted with ".0" removed, so
                        // "7.0" becomes "7". When showGroupNumber is off, the login nickname is
                        // used.
                        if (groupAuth.showGroupNumber) {

                            val text =
                                if (groupAuth.editGroupNickname)
                                lModelGroupListMember.list[i].groupNickname ?: getString(R.string.group_anonymous_member_number_format).format(lModelGroupListMember.list[i].groupNumber.replace(".0",""))
                            else
                            getString(R.string.group_anonymous_member_number_format).format(lModelGroupListMember.list[i].groupNumber.replace(".0",""))



                            draftText= text
                        } else
                            draftText= LoginInfoData.nickname


                        // isAdmin is tested first, so a member who is both admin and manager gets
                        // the admin layout.
                        if (lModelGroupListMember.list[i].isAdmin) {

                            binding.secondRowLayout.visibility= View.VISIBLE

                            binding.fourthItemLayout.visibility= View.VISIBLE

                            // This starts loadGroupLinkStatus in its own main-thread scope, and
                            // invoke does not wait for it.
                            MainScope().launch { loadGroupLinkStatus() }

                        }
                        else if (lModelGroupListMember.list[i].isManager) {

                            val authority: ModelGroupAuthority? = lModelGroupListMember.list[i].authority

                            // a manager without an authority entry keeps the current layout state
                            if (authority != null) {

                                // The second row is hidden only when both the member's authority
                                // and the group setting deny startGroupCall. For example, false
                                // and true still show it.
                                if (!authority.startGroupCall && !groupAuth.startGroupCall)
                                    binding.secondRowLayout.visibility= View.GONE
                                else
                                    binding.secondRowLayout.visibility= View.VISIBLE

                                // addUser alone decides both the link-status load and the
                                // visibility of the fourth row.
                                if (authority.addUser)
                                    MainScope().launch { loadGroupLinkStatus() }

                                binding.fourthItemLayout.visibility=
                                    if (authority.addUser) View.VISIBLE else View.GONE
                            }

                        }
                        else {
                            // For a plain member the fourth row is always hidden, and the second
                            // row follows only the group-wide startGroupCall.
                            binding.fourthItemLayout.visibility= View.GONE

                            if (groupAuth.startGroupCall)
                                binding.secondRowLayout.visibility= View.VISIBLE
                            else
                                binding.secondRowLayout.visibility= View.GONE

                        }

                    }
                }
                // This runs after the loop even when no entry matched the user.
                binding.thirdTextView.text=  String.format(
                    getString(R.string.group_anonymous_manager_nickname_format)
                    , groupItem.groupName, count.toString())


                // The detail request is launched only after the loop, so the isAdmin and isManager
                // values read below are the ones just set. invoke can return before this finishes.
                MainScope().launch {
                    val rslt= withContext(Dispatchers.IO){

                        val apiClient: ApiService = AppGlobals.apiClient

                        val groupId=groupItem.groupId.replace(".0","")

                        apiClient.searchGroupById(
                            groupId
                        )

                    }

                    // This repeats the detach check after the second IO wait.
                    if(!isAdded){
                        return@launch
                    }

                    if (rslt.isNotEmpty()){
                        val lResult=AppUtils.parseJson(ResponseBean::class.java, rslt) as ResponseBean
                        if (lResult.code==200){
                            // Null data skips every update here without showing a message.
                            lResult.data?.let { Gson().toJson(it) }?.let {
                                val groupDetailResult=AppUtils.parseJson(ModelSearchGroup::class.java, it)
                                        as ModelSearchGroup



                               val isStreamGroup= groupDetailResult.isStreamable


                                // The fifth row appears only for an admin or manager of a group
                                // whose isStreamable is true.
                                if (groupItem.isAdmin || groupItem.isManager) {


                                    if (isStreamGroup)
                                        binding.fifthItemLayout.visibility = View.VISIBLE
                                    else
                                        binding.fifthItemLayout.visibility = View.GONE

                                } else
                                    binding.fifthItemLayout.visibility = View.GONE


                                // The switch shows the server's prompt value, and
                                // SaveGroupPromptSetting later sends whatever state the switch
                                // holds.
                                binding.switchView.isChecked=
                                    groupDetailResult.setting.prompt

                                MainScope().launch { checkGroupStreamStatus() }


                            }

                        }
                        else if (lResult.code==401)
                        {
                            // A 401 closes the host activity.
                            requireActivity().finish()
                        }
                        else{
                            // Other codes show the string resource named by strRes.
                            val msg = getString(lResult.strRes)
                            showToast(msg)
                        }

                    }
                    else {
                        val msg = getString(R.string.err_system)
                        showToast(msg)
                    }



                }



            }
            else{
                val msg = getString(resBean.strRes)
                showToast(msg)
            }



        }
        else{
            val msg = getString(R.string.err_system)
            showToast(msg)
        }


    }
}
