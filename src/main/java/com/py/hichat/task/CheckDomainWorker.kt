/*
 * Runs as a WorkManager coroutine worker that probes each saved API domain through ServerProbe, in
 * the order ServerProbe.shuffleUrls returns, and then stamps AppGlobals.cachedTime. Each probe
 * starts in its own coroutine on the main dispatcher and is not awaited, so the timestamp and
 * success result follow the launches, not the probe results. fetchDomains sends server-list
 * domains down the same checkDomain path with the site flag set.
 */
package com.py.hichat.task

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import android.content.Context

import com.py.hichat.util.UtilSavedSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util5.AppGlobals
import app.probe.ServerProbe

/**
 * 后台逐个检测已保存的接口域名
 */
class CheckDomainWorker(context: Context, private val workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams)  {

    var domainAvailable = false
    var checkCount = 0

    override suspend fun doWork(): Result {
        val domains = ServerProbe.shuffleUrls(UtilSavedSettings.urls)

        // 逐个检测 apiDomains 的有效性
        domains.forEach {
            checkDomain(it, false)
        }

        //检测完成之后，更新缓存时间
        AppGlobals.cachedTime = System.currentTimeMillis()

        return Result.success()
    }

    fun checkDomain(domain: String, isSiteSource: Boolean) {
        // A new scope is built per call, so each probe is independent of the worker's own
        // coroutine and keeps running after doWork returns.
        CoroutineScope(Dispatchers.Main).launch {
            ServerProbe.instance.probe(
                domain = domain,
                siteDomain = isSiteSource,
            )
        }
    }

    companion object {
        // 从服务器列表获取域名并逐个检测，失败时忽略
        suspend fun fetchDomains(worker: CheckDomainWorker) {
            // runCatching swallows any exception from fetching the list or launching probes, so a
            // failed fetch simply probes nothing.
            kotlin.runCatching {
                val domains = ServerProbe.instance.fetchServerList()
                domains.forEach {
                    worker.checkDomain(it, true)
                }
            }
        }
    }
}
