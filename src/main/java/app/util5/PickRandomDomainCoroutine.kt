/*
 * Fetches the short-link domain list and stores one randomly picked entry as
 * UtilSavedSettings.slinkDomain; a null result or an empty list leaves the setting unchanged.
 */
package app.util5

import app.util2.AppUtils
import com.py.hichat.models.ModelDomainList
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pickRandomDomain() {
    val response = withContext(Dispatchers.IO) {
        // The task is invoked as a suspend lambda with the IO scope as its receiver.
        @Suppress("UNCHECKED_CAST") (FetchSlinkDomainsTask(2, null) as suspend CoroutineScope.() -> String)(this)
    }
    val modelDomainList = AppUtils.parseJson(ModelDomainList::class.java, response)

    if (modelDomainList != null) {
        val domains = modelDomainList.data
        if (domains != null) {
            if (domains.isNotEmpty()) {
                val domain = domains.random()
                UtilSavedSettings.slinkDomain = domain
            }
        }
    }
}
