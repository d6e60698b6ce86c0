/*
 * Loads one page of the follow list for a ListFilterFragment: the request runs on the IO
 * dispatcher, and after resuming the reply is parsed twice, first as a ResponseBean envelope and
 * then, from its data field, as ModelExchangesFollow. Page 1 replaces the adapter items and
 * switches between the empty-state layout and the list. Later pages append to the list. The
 * fragment fields loading, reachedEnd and page hold the paging state from one call to the next.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelExchangesFollow
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun followListLoadContinuation(
    fragment: ListFilterFragment,
    page: Int,
    cursor: Ref.LongRef,
    reverse: Ref.LongRef
) {
    // Marked busy before the request. It is reset once the request ends, whatever its outcome.
    fragment.loading = true
    // When the request throws, loading is cleared before the exception is rethrown, so the busy
    // flag does not stay set.
    val res = try {
        withContext(Dispatchers.IO) {
            val res = FollowOrderRequestCoroutine(page, fragment, cursor, reverse).invokeSuspend()
            res
        } as String
    } catch (e: Throwable) {
        fragment.loading = false
        throw e
    }
    // 判断页面是否被销毁
    val attached = fragment.isAdded
    // When isAdded is false, the result is discarded.
    if (!attached) {
        fragment.loading = false
        return
    }
    if (res.isNotEmpty()) {
        val parseJson = AppUtils.parseJson(
            ResponseBean::class.java, res
        ) as ResponseBean
        if (parseJson.code == 200) {
            val jsonSerializer = Gson()
            // The envelope's data is turned back into JSON with Gson so it can be parsed a second
            // time as ModelExchangesFollow.
            val dataJson = jsonSerializer.toJson(parseJson.data)
            val modelExchangesFollow = AppUtils.parseJson(
                ModelExchangesFollow::class.java,
                dataJson
            ) as ModelExchangesFollow
            val follows = modelExchangesFollow.list
            if (page == 1) {
                if (follows.isEmpty()) {
                    fragment.mBinding.relativeLayout.visibility = View.VISIBLE
                    fragment.mBinding.recyclerView.visibility = View.INVISIBLE
                } else {
                    fragment.mBinding.relativeLayout.visibility = View.INVISIBLE
                    fragment.mBinding.recyclerView.visibility = View.VISIBLE
                }
                val adapter = fragment.mAdapter
                val dataList = adapter.items
                dataList.clear()
                dataList.addAll(follows)
                adapter.notifyDataSetChanged()
            } else {
                val adapter = fragment.mAdapter
                val dataList = adapter.items
                dataList.addAll(follows)
                // The start index is the old size. For example, 20 items plus 10 new ones gives a
                // size of 30, so the insert covers positions 20 to 29.
                adapter.notifyItemRangeInserted(dataList.size - follows.size, follows.size)
            }
            fragment.loading = false
            // An empty page marks the end of the list. The page number moves forward only when
            // items came back, so a filled page 3 sets page to 4.
            fragment.reachedEnd = follows.isEmpty()
            // 还有更多
            if (!fragment.reachedEnd) {
                fragment.page = page + 1
            }
        } else {
            // 请求异常，loading修改状态，重新请求
            fragment.loading = false
            // Non-200 replies show the string resource that the response itself carries.
            val errMsg = fragment.getString(parseJson.strRes)
            fragment.showToast(errMsg)
        }
    } else {
        fragment.loading = false
        fragment.showToast(fragment.getString(R.string.err_system))
    }
}
