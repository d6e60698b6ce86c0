package app.chat

import com.py.hichat.base.ResponseBean
import hd.F_2
import hd.O_2
import app.util2.JsonUtils

suspend fun RecentChatFragment.handleResponse(tabType: Int) {
    val upload = F_2.A(
        O_2.b
    ) {
        markAllChatRead(tabType = tabType)
    } as String?
    if (!isReady) {
        return
    }
    if (upload!!.isNotEmpty()) {
        val responseBean = JsonUtils.parseJson(
            ResponseBean::class.java,
            upload
        ) as ResponseBean?
        showToast(getString(responseBean!!.strRes!!))
    }
}
