package app.livehome

import api.instance
import com.py.hichat.base.ResponseBean
import json.tree.JsonParser

/**
 * Every exception, including from the request itself, is swallowed here. Nothing is returned or
 * posted.
 */
suspend fun closeNewMemberAdCoroutine(tag: String, type: Int) {
    runCatching {
        val apiService = instance
        val responseJson = apiService.closeBanner(type, tag)

        if (responseJson.isNotEmpty()) {
            val responseBean = JsonParser().parse(ResponseBean::class.java, responseJson)
            when (responseBean.code) {
                200 -> {
                    // Success needs no further handling
                }
            }
        }
    }
}
