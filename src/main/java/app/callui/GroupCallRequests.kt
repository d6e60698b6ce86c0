package app.callui

import app.util5.AppGlobals
import com.py.hichat.chat.voip.ActivityZegoGroup
import kotlinx.coroutines.CoroutineScope

/*
 * The request steps of the group call room's loaders, run on IO by GroupAuthLoader,
 * GroupMemberLoader and GroupVideoUserAdder; the group id is the room id without "group_room_".
 */

/** The group's authority settings (GroupAuthLoader). */
internal fun ActivityZegoGroup.GroupAuthRequest(): suspend CoroutineScope.() -> String =
    { AppGlobals.apiClient.getGroupAuthoritySetting(mRoomId.replace("group_room_", "")) }

/** The group's member list (GroupMemberLoader). */
internal fun ActivityZegoGroup.GroupMembersRequest(): suspend CoroutineScope.() -> String =
    { AppGlobals.apiClient.listGroupMembers(mRoomId.replace("group_room_", "")) }

/** The profile of a member who joined the room (GroupVideoUserAdder). */
internal fun MemberProfileRequest(memberId: String): suspend CoroutineScope.() -> String =
    { AppGlobals.apiClient.searchMemberById(memberId) }
