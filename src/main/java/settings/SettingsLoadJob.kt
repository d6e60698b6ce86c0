package settings

import app.menu.SettingsFragment
import app.profile.ProfileFetchCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Me tab's reload: fetches the member's profile into ProfileMyData, then shows the refreshed
 * nickname, id and picture if the tab is still attached. Started on the tab's lifecycleScope
 * (DispatchLambda kind 20); the continuation argument of the decompiled form is not used.
 */
class SettingsLoadJob(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileFetchCoroutine.fetchProfile()
        if (!fragment.isAdded) return
        fragment.updateUserId()
        fragment.updateProfileIcon()
    }
}
