package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelExchangesFollow
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Page 1 replaces the list, and any later page appends to it. cursor and reverse are read but
 * never updated here.
 */
suspend fun followListLoadContinuation(
    list4: ListFilterFragment,
    page: Int,
    cursor: Ref.LongRef,
    reverse: Ref.LongRef
) {
    // Marked busy before the request. It is reset once the request ends, whatever its outcome.
    list4.loading = true
    val res = try {
        withContext(Dispatchers.IO) {
            val res = FollowOrderRequestCoroutine(page, list4, cursor, reverse).invokeSuspend()
            res
        } as String
    } catch (e: Throwable) {
        list4.loading = false
        throw e
    }
    // 判断页面是否被销毁
    val attached = list4.isAdded
    // When y() is false, the result is discarded.
    if (!attached) {
        list4.loading = false
        return
    }
    if (res.isNotEmpty()) {
        val parseJson = AppUtils.parseJson(
            ResponseBean::class.java, res
        ) as ResponseBean
        if (parseJson.code == 200) {
            val jsonSerializer = Gson()
            val dataJson = jsonSerializer.toJson(parseJson.data)
            val modelExchangesFollow = AppUtils.parseJson(
                ModelExchangesFollow::class.java,
                dataJson
            ) as ModelExchangesFollow
            val extraList3 = modelExchangesFollow.list
            if (page == 1) {
                // An empty first page shows the empty-state layout instead of the list.
                if (extraList3.isEmpty()) {
                    list4.mBinding.relativeLayout.visibility = View.VISIBLE
                    list4.mBinding.recyclerView.visibility = View.INVISIBLE
                } else {
                    list4.mBinding.relativeLayout.visibility = View.INVISIBLE
                    list4.mBinding.recyclerView.visibility = View.VISIBLE
                }
                val adapter = list4.mAdapter
                val dataList = adapter.items
                dataList.clear()
                dataList.addAll(extraList3)
                adapter.notifyDataSetChanged()
            } else {
                val adapter = list4.mAdapter
                val dataList = adapter.items
                dataList.addAll(extraList3)
                // The start index is computed after addAll. For example, 20 old rows plus 10 new
                // ones gives size 30, so the insert is at 20 with count 10.
                adapter.notifyItemRangeInserted(dataList.size - extraList3.size, extraList3.size)
            }
            list4.loading = false
            // An empty page marks the end, and the page number only advances while more may
            // remain.
            list4.reachedEnd = extraList3.isEmpty()
            // 还有更多
            if (!list4.reachedEnd) {
                list4.page = page + 1
            }
        } else {
            // 请求异常，loading修改状态，重新请求
            list4.loading = false
            val errMsg = list4.getString(parseJson.strRes)
            list4.showToast(errMsg)
        }
    } else {
        list4.loading = false
    }
}
