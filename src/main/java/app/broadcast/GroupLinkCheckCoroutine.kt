/*
 * Sends the comma-joined links to validateGroupLink off the main thread, then acts on the response
 * code. If a 200 response carries an empty data list, the invitation link goes to the host
 * fragment's selected users over the WebSocket, and then the host activity finishes and the dialog
 * closes. A non-empty list is shown in textView2 as one formatted line per entry. A 401 code only
 * dismisses the dialog, other codes show the response's message as a toast, and an empty body
 * shows a system-error toast.
 */
package app.broadcast

import android.view.View
import android.widget.Toast
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.models.ModelGroupLinkCheck
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupLinkCheckCoroutine(private val fragment: GroupLinkDialogFragment, val link: String) {
    suspend fun run(){
        val result = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.validateGroupLink(link)
        }
        if (!fragment.isAdded){return}
        val safeResult = result
        if (safeResult.isNotEmpty()){
            val response = AppUtils.parseJson(ModelGroupLinkCheck::class.java, safeResult)
            when(response.code){
                200->{
                    // A non-empty data list keeps the dialog open so its entries can be shown.
                    if (response.data.isEmpty()){
                        fragment.mBinding.textView2.visibility = View.GONE
                        fragment.hostFragment?.let {
                            // Recipients go out in groups of at most 100. For example, 250 user
                            // IDs become batches of 100, 100 and 50, which means three
                            // sendBatchText calls.
                            val batchList = it.selectedUserIds.chunked(100)
                            val subList = ArrayList<String>()
                            for (i in batchList.indices){
                                subList.clear()
                                subList.addAll(batchList[i])
                                val manager = WebSocketManager.instance
                                // If no WebSocket instance exists, every batch is skipped, but the
                                // activity still finishes.
                                manager?.sendBatchText(EnumChatType.CLI_USER_GROUP_INVITATION_LINK.type, link, subList)
                            }
                            it.listener?.finish()
                        }
                        fragment.dismiss()
                    }else{
                        val linkBuilder = StringBuilder()
                        for (i in response.data.indices){
                            // A newline is added only between entries. Three entries produce
                            // newlines after the first two, so the text has no trailing blank
                            // line.
                            if (response.data.size == 1 || i == response.data.size - 1){
                                linkBuilder.append(String.format(fragment.getString(R.string.group_link_error_format), response.data[i]))
                            }else{
                                linkBuilder.append(String.format(fragment.getString(R.string.group_link_error_format), response.data[i])).append("\n")
                            }
                        }
                        fragment.mBinding.textView2.setText(linkBuilder.toString())
                        fragment.mBinding.textView2.visibility = View.VISIBLE
                    }
                }
                401->{
                    fragment.dismiss()
                }
                else->{
                    Toast.makeText(fragment.requireContext(), fragment.getString(response.strRes), Toast.LENGTH_SHORT).show()
                }
            }
        }else{
            Toast.makeText(fragment.requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
        }
    }
}
