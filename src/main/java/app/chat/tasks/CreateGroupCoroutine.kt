/*
 * Creates a group on the server via the IO dispatcher, then reports the result through the hosting
 * fragment. An empty reply shows a system error; code 200 shows the server message and opens the
 * new group's chat, 401 closes the creating activity, and any other code shows the server message.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ModelGroupCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createGroupCoroutine(host: CreateGroupFragment, groupName: String, icon: String, memberIds: ArrayList<String>){
    val jsonString = withContext(Dispatchers.IO){
        createGroupRequestCoroutine(groupName, icon, memberIds)
    }
    // The fragment may have been detached during the request, and getString would throw on a
    // detached fragment.
    if (!host.isAdded){
        return
    }
    host.dismissDialog()
    host.mBinding.titleView.isEnabled = true
    if (jsonString.isNotEmpty()){
        val bean = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, jsonString)
        if (bean.code == 200){
            // bean.data is serialized back to JSON so Gson can rebuild it as a ModelGroupCreate.
            val modelGroupCreate = AppUtils.parseJson<ModelGroupCreate>(ModelGroupCreate::class.java, Gson().toJson(bean.data))
            val msg: String = host.getString(bean.strRes)
            host.showToast(msg)
            if (host.listener != null) {
                (host.listener as ActivityCreateGroup).openGroupChat(modelGroupCreate)
            }
        } else if (bean.code == 401){
            if (host.listener != null) {
                (host.listener as ActivityCreateGroup).finish()
            }
        } else {
            val msg: String = host.getString(bean.strRes)
            host.showToast(msg)
        }
    } else {
        val msg: String = host.getString(R.string.err_system)
        host.showToast(msg)
    }
}
