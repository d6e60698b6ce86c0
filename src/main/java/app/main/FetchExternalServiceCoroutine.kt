package app.main

import app.call.BaseActivity
import app.util2.AppUtils
import com.py.hichat.MainActivity
import com.py.hichat.models.ModelExternalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MainActivity.fetchExternalServiceCoroutine() {
    val service = withContext(Dispatchers.IO) {
        FetchVersionCoroutine()
    }

    // Nothing more runs once the activity is finishing.
    if (isFinishing) return

    // parse the JSON response
    if (service.isNotEmpty()) {
        AppUtils.parseJson(ModelExternalService::class.java, service).also {
            // isPaused changes only on code 200; otherwise it keeps its value.
            if (it.code == 200) {
                BaseActivity.isPaused = it.data.enabled
            }
        }
    }

    loadBannerData()
}
