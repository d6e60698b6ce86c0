/*
 * Fetches the working domain list on the IO dispatcher and parses it. For each entry it starts a
 * separate main-thread coroutine that health-checks the domain and stores or drops it.
 */
package app.util5

import app.util2.AppUtils
import com.py.hichat.models.ModelDomainList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun fetchDomainList() {
    val response = withContext(Dispatchers.IO) {
        FetchDomainsTask(GET_WORKING_DOMAINS)
    }
    val modelDomainList = AppUtils.parseJson(ModelDomainList::class.java, response)
    if (modelDomainList != null) {
        val domains = modelDomainList.data
        if (domains != null) {
            for (dom in domains) {
                // Trimmed before the check, so the value that is stored or removed has no
                // surrounding whitespace.
                val domain = dom.trim()
                val scope: CoroutineScope = AppUtils.createScope(Dispatchers.Main, Dispatchers.Main)
                scope.launch {
                    saveDomain(domain)
                }
            }
        }
    }
}
