/*
 * Requests the group's member list off the main thread and, if the fragment is still attached,
 * rebuilds its member state. On code 200 the fetched list replaces both fragment.members and the
 * listener's memberList. The list is then sorted and scanned to count members with a positive
 * invitationStatus and to find the logged-in user's entry. Each member's displayName is set from
 * groupAuth and the viewer's role, and the adapter and filteredMembers are refilled. Any search
 * text is reapplied, and when refreshInfo is set a new GroupRefreshJob replaces the old one. Other
 * codes and empty responses only toast an error.
 */
package app.group

import com.google.gson.Gson
import android.util.Log
import app.R
import app.chat.tasks.SortComparator
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GroupMemberListLoader(private val fragment: GroupMemberListFragment,
                                     private val refreshInfo: Boolean
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) { GroupInfoRequest(fragment).run() }

        if (!fragment.isAdded) return

        // Dismissed before the result is checked, so every attached outcome closes the loading
        // dialog, including the one GroupMemberAuthLoader left open.
        fragment.dismissDialog()

        if (result.isNotEmpty()) {
            val headerBean = AppUtils.parseJson(
                ResponseBean::class.java,
                result
            )

            when (headerBean.code) {
                200 -> {
                    val jsonParser = Gson()
                    val true_data = jsonParser.toJson(headerBean.data)
                    val data = AppUtils.parseJson(
                        ModelGroupListMember::class.java,
                        true_data
                    )
                    fragment.members.clear()
                    fragment.members.addAll(data.list)
                    // Filled before the sorts below, from the list as the server returned it.
                    fragment.listener?.memberList?.run {
                        clear()
                        addAll(fragment.members)

                    }

                    if (fragment.members.size > 1) {
                        fragment.members.sortWith(
                            SortComparator(6)
                        )
                    }

                    // sortWith on a MutableList is stable, so this second pass sets the main order
                    // and the order from comparator 6 breaks ties within it.
                    if (fragment.members.size > 1) {
                        fragment.members.sortWith(
                            SortComparator(7)
                        )
                    }

                    var memberCount = 0

                    for (i in 0 until fragment.members.size) {
                        // This counts over data.list by index. Because members has the same number
                        // of entries, each entry of data.list is checked once.
                        if (data.list[i].invitationStatus > 0) {
                            memberCount++
                        }

                        val mIdTemp =
                            fragment.members[i].memberId.replace(".0", "")

                        // The logged-in user's entry becomes currentMember. If several entries
                        // match, the last one wins; if none match, the earlier value stays.
                        if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", mIdTemp)) {
                            fragment.currentMember = fragment.members[i]
                        }
                    }
                    fragment.listener?.setMemberCountText(memberCount)


                    fragment.adapter.showMemberIcon = fragment.groupAuth.checkUserInfo
                    // filteredList holds the same member objects, so the displayName values set in
                    // the loop below show through it.
                    fragment.adapter.filteredList!!.run { clear(); addAll(fragment.members) }

                    fragment.filteredMembers.clear()

                    // filteredMembers is rebuilt in sorted order with ".0" stripped from each id.
                    for (i in 0 until fragment.members.size) {
                        val memberId =
                            fragment.members[i].memberId.replace(".0", "")
                        fragment.filteredMembers.add(memberId)

                        // Display names are computed only while a listener is attached; otherwise
                        // each entry keeps the displayName it was parsed with.
                        if (fragment.listener != null) {
                            val flag = fragment.groupAuth.showGroupNumber

                            if (flag) {
                                val groupItem = fragment.listener!!.groupItem

                                // Admins and managers see the real name joined to a group label
                                // through video_call_group_tile_format, while other viewers see
                                // only the label.
                                if (groupItem != null && (groupItem.isAdmin || groupItem.isManager)) {
                                    // With editGroupNickname on, the label is the groupNickname
                                    // when one is set. Otherwise it is the number format applied
                                    // to groupNumber, so "12.0" is formatted as "12".
                                    if (fragment.groupAuth.editGroupNickname) {
                                        if (fragment.members[i].groupNickname == null) {
                                            fragment.members[i].displayName = String.format(
                                                fragment.getString(R.string.video_call_group_tile_format),
                                                fragment.members[i].name,
                                                String.format(fragment.getString(R.string.group_anonymous_member_number_format), fragment.members[i].groupNumber.replace(".0", ""))
                                            )
                                        } else {
                                            fragment.members[i].displayName = String.format(
                                                fragment.getString(R.string.video_call_group_tile_format),
                                                fragment.members[i].name,
                                                fragment.members[i].groupNickname!!
                                            )
                                        }
                                    } else {
                                        fragment.members[i].displayName = String.format(
                                            fragment.getString(R.string.video_call_group_tile_format),
                                            fragment.members[i].name,
                                            String.format(fragment.getString(R.string.group_anonymous_member_number_format), fragment.members[i].groupNumber.replace(".0", ""))
                                        )
                                    }
                                } else {
                                    // Same label rule as for admins, without the real name.
                                    if (fragment.groupAuth.editGroupNickname) {
                                        if (fragment.members[i].groupNickname == null) {
                                            fragment.members[i].displayName =
                                                String.format(
                                                    fragment.getString(R.string.group_anonymous_member_number_format),
                                                    fragment.members[i].groupNumber.replace(".0", "")
                                                )
                                        } else {
                                            fragment.members[i].displayName =
                                                fragment.members[i].groupNickname!!
                                        }
                                    } else {
                                        fragment.members[i].displayName =
                                            String.format(
                                                fragment.getString(R.string.group_anonymous_member_number_format),
                                                fragment.members[i].groupNumber.replace(".0", "")
                                            )
                                    }
                                }
                            } else {
                                // With showGroupNumber off, every member is shown by plain name
                                // whatever the viewer's role.
                                fragment.members[i].displayName = fragment.members[i].name
                            }
                        }
                    }

                    fragment.listener?.let { listener ->
                        val searchText = listener.searchText

                        // A null search text skips any refresh here, and a blank one only redraws.
                        // Any other text is reapplied through filterContacts to the new list.
                        searchText?.let { text ->
                            if (!text.isBlank()) {
                                fragment.adapter.filterContacts(text)
                            } else {
                                fragment.adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    if (refreshInfo) {
                        // The previous job is cancelled before being replaced, so repeated loads
                        // through this path do not stack refresh jobs.
                        fragment.refreshJob?.cancel()
                        fragment.refreshJob = null

                        // Runs in its own scope on the Default dispatcher, so it ends only when
                        // refreshJob is cancelled or GroupRefreshJob returns.
                        fragment.refreshJob = CoroutineScope(Dispatchers.Default).launch {
                            GroupRefreshJob(fragment).run()
                        }
                    }
                }

                else -> {
                    // Code 401 also lands here and only shows a toast.
                    val msg = fragment.getString(headerBean.strRes)
                    fragment.showToast(msg)
                }
            }
        } else {
            val msg = fragment.getString(R.string.err_system)
            fragment.showToast(msg)
        }
    }
}
