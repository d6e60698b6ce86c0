package app.main

import app.call.BaseActivity
import app.util2.AppUtils
import com.py.hichat.MainActivity
import com.py.hichat.models.ModelExternalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.fetchExternalServiceCoroutine() {
    @Suppress("UNCHECKED_CAST")
    val service = withContext(Dispatchers.IO, FetchVersionCoroutine(2, null) as suspend CoroutineScope.() -> String)

    // Nothing more runs once the activity is finishing.
    if (isFinishing) return

    // parse the JSON response
    if (service.isNotEmpty()) {
        AppUtils.parseJson(ModelExternalService::class.java, service).also {
            // isResumed (the external service's switch) changes only on code 200; otherwise it keeps its value.
            if (it.code == 200) {
                BaseActivity.isResumed = it.data.enabled
            }
        }
    }

    loadBannerData()
}
