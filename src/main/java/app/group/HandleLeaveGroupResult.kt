/*
 * Sends a POST to "/group/leaveGroup" with the group id as JSON on the IO dispatcher, then
 * dismisses the fragment's dialog and handles the reply. On code 200 it deletes the group's local
 * chat messages and sets adminLeft on the listener. It then shows a dialog that cannot be
 * cancelled, whose OK button goes to GroupInfoClickListener. A 401 finishes the listener, other
 * codes show a toast, and an empty reply shows a system error.
 */
package app.group

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util5.ApiService
import app.util5.AppGlobals
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.contacts.group.ActivityGroupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HandleLeaveGroupResult(val fragment: GroupInfoFragment) {

    suspend operator fun invoke()= fragment.apply {
      val result =  withContext(Dispatchers.IO){
            // The empty default stays in place when sendRequest throws, so a failed request
            // reaches the system-error branch.
            var result=""

            val apiClient: ApiService = AppGlobals.apiClient

            val groupId=groupItem.groupId.replace(".0","")

            try {

                val jsonObject= JSONObject()
                jsonObject.put("groupId",groupId)


                val jsonInput=jsonObject.toString()

                result= ApiService.sendRequest("/group/leaveGroup", "POST",jsonInput, "")

            }catch (e:Exception){
                e.printStackTrace()
            }

            result
        }

        // This returns before any UI work if the fragment was detached during the request.
        if(!isAdded){
            return@apply
        }

        // The dialog is dismissed before the result is checked, so it closes on success and on
        // failure alike.
        dismissDialog()

        if (result.isNotEmpty()){

            val resBean= AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean

            if (resBean.code==200){

                // The launch is bound to the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                lifecycleScope.launch{

                    withContext(Dispatchers.IO){

                        val chatMsgDao = ChatMsgDatabase.getInstance(requireContext()).getChatMsgDao()

                       // group chats are stored under the group id prefixed with "g"
                       chatMsgDao.deleteByToChatId("g" +
                           groupItem.groupId.replace(".0",""))

                    }


                    // Nothing happens when listener is null. Otherwise the listener is cast to
                    // ActivityGroupInfo.
                    listener?.let {
                        (it as ActivityGroupInfo).adminLeft= true
                    }



                    val dialogBuilder= DialogBuilder(requireActivity())
                    // Because the dialog cannot be cancelled, the user must press OK.
                    dialogBuilder.cancelable=false
                    dialogBuilder.iconType = 2
                    dialogBuilder.setTitle(R.string.group_has_been_left)

                    dialogBuilder.setPositiveButton(R.string.ok, GroupInfoClickListener(
                        this@apply,
                        18
                    ))

                    dialogBuilder.show()


                }

            }
            else if (resBean.code==401){
                listener?.let {
                    it.finish()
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
