/*
 * Launches a member list reload every 300000 ms until the calling coroutine is cancelled, without
 * waiting for each reload to finish.
 */
package app.group

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupRefreshJob(private val owner: GroupMemberListFragment) {

    suspend fun run() {

        // Reload the member list every five minutes
        while (true) {

            MainScope().launch { GroupMemberListLoader(owner, false).run() }

            delay(300000)

        }

    }

}
