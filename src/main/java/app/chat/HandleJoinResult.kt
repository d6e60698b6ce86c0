/*
 * Sends the join request for the chosen recommended groups on the IO dispatcher, then updates the
 * dialog on the caller's dispatcher only if its fragment is still added. The submit button is
 * re-enabled first; a response with code 200 dismisses the dialog, any other code shows an error
 * toast, and an empty result shows nothing.
 */
package app.chat

import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import org.json.JSONArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理加入推荐群的请求结果
 */
class HandleJoinResult(
    private val owner: RecommendGroupDialog,
    private val selectedGroupIdList: JSONArray
) {

    suspend operator fun invoke() {
        // 在IO线程中执行网络请求
        val result = withContext(Dispatchers.IO) {
            JoinRecommendGroup(selectedGroupIdList).invoke()
        }

        // 检查 Fragment 是否仍然活跃
        if (owner.isAdded) {
            owner.binding.titleTextView.isEnabled = true

            // 处理结果
            if (result.isNotEmpty()) {
                val responseBean = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, result)
                if (responseBean.code == 200) {
                    // 成功
                    owner.dismiss()
                } else {
                    // 失败：显示错误提示
                    ChatMessageHelper.showErrorToast(responseBean.code, owner.requireContext())
                }
            }
        }
    }
}
