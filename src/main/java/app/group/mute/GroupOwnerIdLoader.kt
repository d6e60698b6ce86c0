/*
 * Returns the raw member-list response for the host's current group, throwing if there is no
 * listener or id.
 */
package app.group.mute

import app.util5.AppGlobals

internal suspend fun GroupManagerAddFragment.loadGroupOwnerId(): String {
    return AppGlobals.apiClient.listGroupMembers(listener?.currentGroupId()!!
        .replace(".0", ""))
}
