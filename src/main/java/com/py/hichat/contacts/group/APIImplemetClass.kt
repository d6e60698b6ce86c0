package com.py.hichat.contacts.group

/**
 * The server calls of the older group-information screen, each through its request piece for the
 * group the screen shows. Every call returns the server's raw answer, or "" when the request failed.
 */
class APIImplemetClass(private val fragment: FragmentGroupFunction) {

    suspend fun fetchGroupAuth(): String = GetGroupAuthResult(fragment).call()

    suspend fun fetchGroupListMember(): String = GroupListMemberResult(fragment).call()

    suspend fun leaveGroup(): String = GroupLeaveResult(fragment).call()

    suspend fun fetchGroupCall(): String = GetGroupCallResult(fragment).call()

    suspend fun searchGroupById(): String = SearchGroupByIdResult(fragment).call()

    suspend fun fetchGroupLiveStream(): String = GetGroupLiveStreamResult(fragment).call()

    suspend fun endLiveStream(): String = EndLiveStreamResult(fragment).call()

    suspend fun fetchGroupLink(): String = GetGroupLinkResult(fragment).call()

    suspend fun setContactPrompt(): String = SetContactPromptResult(fragment).call()
}
