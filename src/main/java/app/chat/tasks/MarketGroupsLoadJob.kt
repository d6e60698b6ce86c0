/*
 * Loads the market group list on the IO dispatcher and, if the fragment is still added, parses it.
 * On code 200 it replaces posts and shows the list. When the list is empty it shows the image view
 * instead. Other codes toast the bean's message, and an empty response does nothing.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import com.py.hichat.models.ModelGroupMarket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MarketGroupFragment.loadMarketGroups() {
    val response = withContext(Dispatchers.IO, FetchMarketCoroutine(2, null) as suspend CoroutineScope.() -> String)
    if (!isAdded) return
    if (response.isNotEmpty()) {
        val beanDa = AppUtils.parseJson(ModelGroupMarket::class.java, response)
        if (beanDa.code == 200) {
            posts.clear()
            posts.addAll(beanDa.data)
            adapter.notifyDataSetChanged()
            // The list and the image view always have opposite visibility.
            binding.recyclerView.visibility = if (posts.isEmpty()) View.GONE else View.VISIBLE
            binding.imageView.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        } else {
            showToast(getString(beanDa.strRes))
        }
    }
}
