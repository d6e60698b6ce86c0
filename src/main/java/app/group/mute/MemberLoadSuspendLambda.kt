/*
 * Loads the current group's members off the main thread, then filters, labels and sorts them and
 * hands them to the mute list adapter. Members that are neither admin nor manager and have
 * invitationStatus above zero fill memberList. Every fetched member flagged isBanPost is marked
 * selected, even one filtered out of the list. Display names depend on the group's authority flags
 * and the host group's admin and manager flags. A 401 finishes the host, and any other failure
 * shows a toast.
 */
package app.group.mute

import app.R
import app.audio.ChatHelper
import app.chat.tasks.SortComparator
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupMuteListFragment.loadMembers() {
    val loadMembersResponse: String
    // The group id is read and the request made on Dispatchers.IO. ".0" is stripped, so "42.0" is
    // sent as "42".
    loadMembersResponse = withContext(Dispatchers.IO) {
        val groupId = if (listener != null) (listener as ActivityGroupPermission).currentGroupId() else null
        AppGlobals.apiClient.listGroupMembers(groupId!!.replace(".0", ""))
    }
    // The fragment may have been detached while the request ran. Returning here keeps getString
    // and the binding from being used without a host.
    if (!isAdded) {
        return
    }
    // The dialog is dismissed before any outcome, so success, error and empty responses all close
    // it.
    dismissDialog()
    if (loadMembersResponse.isNotEmpty()) {
        val bean = Gson().fromJson(loadMembersResponse, ResponseBean::class.java)
        if (bean.code == 200) {
            // data is serialised back to JSON and parsed again, so Gson builds a typed
            // ModelGroupListMember from whatever it made for ResponseBean.data.
            val listMember = Gson().fromJson(
                Gson().toJson(bean.data),
                ModelGroupListMember::class.java
            )
            // The list is rebuilt on each load, so a repeated call doesn't duplicate members.
            memberList!!.clear()
            var i = 0
            val loadedCount = listMember.list.size
            while (i < loadedCount) {
                if (!listMember.list[i].isAdmin && !listMember.list[i].isManager
                    && listMember.list[i].invitationStatus > 0
                ) {
                    memberList!!.add(listMember.list[i])
                }
                if (listMember.list[i].isBanPost) {
                    setMemberSelected(listMember.list[i], true)
                }
                i++
            }
            // emptyText is enabled only when at least one member passed the filter.
            mBinding.emptyText.isEnabled = memberList!!.size > 0
            if (listener != null && (listener as ActivityGroupPermission).group != null) {
                val gp = (listener as ActivityGroupPermission).group
                if (gp!!.groupAuthority != null) {
                    val ga = gp.groupAuthority
                    i = 0
                    val memberCount = memberList!!.size
                    while (i < memberCount) {
                        // Without showGroupNumber, the display name is just the member's name.
                        // With it, group numbers and nicknames are added as below.
                        if (ga.showGroupNumber) {
                            // True when the current user is neither admin nor manager of the group
                            val isRegularMember = if (listener != null) {
                                val group = (listener as ActivityGroupPermission).group
                                group == null || !group.isAdmin && !group.isManager
                            } else {
                                null
                            }

                            // When the group flags neither isAdmin nor isManager, only the
                            // nickname is shown if editGroupNickname allows it and one is set;
                            // otherwise the label_number text is used. For example, groupNumber
                            // "15.0" is formatted into label_number as "15".
                            if (isRegularMember!!) {
                                if (ga.editGroupNickname) {
                                    if (memberList!![i].groupNickname == null) {
                                        memberList!![i].displayName = String.format(
                                            getString(R.string.label_number),
                                            memberList!![i].groupNumber.replace(".0", "")
                                        )
                                    } else {
                                        memberList!![i].displayName = memberList!![i].groupNickname!!
                                    }
                                } else {
                                    memberList!![i].displayName = String.format(
                                        getString(R.string.label_number),
                                        memberList!![i].groupNumber.replace(".0", "")
                                    )
                                }
                            } else {
                                // Otherwise, video_call_group_tile_format combines the name with
                                // the nickname if editing is allowed and one is set, or else with
                                // the label_number text.
                                if (ga.editGroupNickname) {
                                    if (memberList!![i].groupNickname == null) {
                                        memberList!![i].displayName = String.format(
                                            getString(R.string.video_call_group_tile_format),
                                            memberList!![i].name,
                                            String.format(
                                                getString(R.string.label_number),
                                                memberList!![i].groupNumber.replace(".0", "")
                                            )
                                        )
                                    } else {
                                        memberList!![i].displayName = String.format(
                                            getString(R.string.video_call_group_tile_format),
                                            memberList!![i].name,
                                            memberList!![i].groupNickname!!
                                        )
                                    }
                                } else {
                                    memberList!![i].displayName = String.format(
                                        getString(R.string.video_call_group_tile_format),
                                        memberList!![i].name,
                                        String.format(
                                            getString(R.string.label_number),
                                            memberList!![i].groupNumber.replace(".0", "")
                                        )
                                    )
                                }
                            }
                        } else {
                            memberList!![i].displayName = memberList!![i].name
                        }
                        i++
                    }
                }
            }
            ChatHelper.logListSize("mMemberList", memberList)
            // Sorting with SortComparator(10) is skipped for zero or one member.
            if (memberList!!.size > 1) {
                memberList!!.sortWith(SortComparator(10))
            }
            // The adapter is given memberList and fully redrawn, since entries anywhere in the
            // list may have changed.
            mGroupMuteListRecyclerViewAdapter.setOriList(memberList!!)
            mGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
        } else if (bean.code == 401) {
            if (listener != null) {
                listener!!.finish()
            }
        } else {
            // Any other code shows the message whose resource id the bean carries in strRes.
            showToast(getString(bean.strRes))
        }
    } else {
        showToast(getString(R.string.err_system))
    }
}
