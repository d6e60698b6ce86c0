/*
 * Deletes the activity's selected block entries and reports the result. The request runs on the IO
 * dispatcher. The rest runs back on the caller's dispatcher, which is Main when launched from
 * BlockListClickListener, so views can be touched directly. The caller shows the loading indicator
 * and this coroutine dismisses it.
 */
package app.blocklist

import app.chat.tasks.GroupPageClickListener
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.DialogBuilder
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.block.ActivityBlockList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.R

class BlockListClearCoroutine(private val activity: ActivityBlockList) {

        suspend fun run() {
            val result = withContext(Dispatchers.IO) { AppGlobals.apiClient.deleteBlocks(activity.selectedIds) }
            activity.dismissLoading()
            // An empty response body counts as a system error and only shows a toast.
            if (result.length > 0) {
                val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
                if (responseBean.code == 200) {
                    val builder = DialogBuilder(activity).apply {
	                    // These steps run while the dialog is being configured, before it is
	                    // shown: the list is reloaded, the selection is emptied and the footer
	                    // button is disabled because nothing is selected.
	                    this@BlockListClearCoroutine.activity.loadBlockList()
	                    this@BlockListClearCoroutine.activity.selectedIds.clear()

	                    this@BlockListClearCoroutine.activity.mBinding.footerText.isEnabled = false
	                    cancelable = false
	                    iconType = 2
	                    setTitle(R.string.block_list_clear_title)
	                    setPositiveButton(
		                    R.string.dialog_ok,
		                    GroupPageClickListener(8)
	                    )
                    }
                    builder.show()
                    return
                } else if (responseBean.code == 401) {
                    activity.finish()
                } else {
	                activity.showMessageDialog(activity.getString(responseBean.strRes))
                }
            } else {
                activity.showToast(activity.getString(R.string.err_system))
            }
        }
    }
