/*
 * Fetches group authority settings as a string, removing every ".0" from the group id.
 */
package app.group

import app.util5.AppGlobals

internal fun GroupAuthorityFetcher(fragment: GroupInfoFragment): String {
    return AppGlobals.apiClient.getGroupAuthoritySetting(
        fragment.groupItem.groupId.replace(
            ".0",
            ""
        )
    )
}
