/*
 * Sends the prompt flag for a group or single chat id through PromptSettingRequest and reports the
 * outcome with a toast built on the adapter's context.
 */
package app.chat.history

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.widget.Toast
import com.py.hichat.base.ResponseBean
import app.forward.SearchableListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.AppUtils

/**
 * The setting is saved on IO. An empty answer shows nothing; otherwise it is parsed as a ResponseBean
 * and bean.strRes is toasted.
 */
suspend fun showResponseToast(adapter: SearchableListAdapter, isGroup: Boolean, id: String, prompt: Boolean) {
    val data: String = withContext(Dispatchers.IO, PromptSettingRequest(isGroup, id, prompt, null) as suspend CoroutineScope.() -> String)
    if (data.length > 0) {
        val bean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, data) as ResponseBean
        val ctx = adapter.context as Context
        // When the context is an Activity, the toast is skipped once that activity is finishing,
        // since the reply may arrive after it closed; any other context always gets the toast.
        if (ctx is Activity) {
            if (!ctx.isFinishing) {
                Toast.makeText(
                    adapter.context as Context,
                    bean.strRes,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(ctx, bean.strRes, Toast.LENGTH_SHORT).show()
        }
    }
}
