/*
 * Checks the group's live-stream status on an IO thread and toggles the info screen rows. On 200
 * it hides secondRowLayout, and nameView is shown only to admins or managers; any other code hides
 * nameView. Every non-empty reply wires the fifth item's click with code 5 and shows
 * firstRowLayout.
 */
package app.group

import android.view.View
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.models.ModelGroupStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupInfoFragment.checkGroupStreamStatus() {
     val response = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.getGroupLiveStream(groupItem.groupId.replace(".0",""))
    }
    if (!isAdded) return
    if(response.isNotEmpty()) {
        val modelStream = AppUtils.parseJson(ModelGroupStream::class.java, response) as ModelGroupStream
        if(modelStream.code==200) {
            binding.secondRowLayout.visibility = View.GONE
            // Either role is enough: isAdmin false with isManager true still shows nameView.
            if(groupItem.isAdmin || groupItem.isManager) {
                binding.nameView.visibility = View.VISIBLE
            }else{
                binding.nameView.visibility = View.GONE
            }
        }else{
            binding.nameView.visibility = View.GONE
        }
        binding.fifthItemLayout.setOnClickListener(GroupInfoClickListener(this,5))
        binding.firstRowLayout.visibility = View.VISIBLE
    }else{
        // An empty reply leaves every row and click handler unchanged.
        val resMsg = getString(R.string.err_system)
        showToast(resMsg)
    }
}
