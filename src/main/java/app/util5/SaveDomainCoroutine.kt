/*
 * Health-checks one domain on IO, then on the caller's dispatcher adds it to urls2 if it is
 * healthy or removes it otherwise.
 */
package app.util5

import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDomain(domain: String) {
    if (withContext(Dispatchers.IO) {
            CheckDomainHealthTask(domain, null).invokeSuspend(Unit) as Boolean
        }) {
        UtilSavedSettings.urls2.add(domain)
    } else {
        UtilSavedSettings.urls2.remove(domain)
    }
}
