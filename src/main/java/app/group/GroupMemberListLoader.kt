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

/**
 * Loads and sorts members, rebuilds their display names, and restarts GroupRefreshJob when
 * refreshInfo is true.
 */
internal class GroupMemberListLoader(private val activity: GroupMemberListFragment,
                                     private val refreshInfo: Boolean
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) { GroupInfoRequest(activity).run() }

        if (!activity.isAdded) return

        // Dismissed before the result is checked, so every outcome closes the dialog unless the
        // fragment detached.
        activity.dismissDialog()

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
                    activity.members.clear()
                    activity.members.addAll(data.list)
                    // The listener's memberList receives the members in the order received,
                    // because it is filled before sorting.
                    activity.listener?.memberList?.run {
                        clear()
                        addAll(activity.members)

                    }

                    // sortWith is stable, so the second sort keeps the first sort's order among
                    // members it ranks equal. Swapping the two sorts changes the result.
                    if (activity.members.size > 1) {
                        activity.members.sortWith(
                            SortComparator(6)
                        )
                    }

                    if (activity.members.size > 1) {
                        activity.members.sortWith(
                            SortComparator(7)
                        )
                    }

                    // The count shown counts entries with invitationStatus above zero, not
                    // members.size.
                    var memberCount = 0

                    for (i in 0 until activity.members.size) {
                        if (data.list[i].invitationStatus > 0) {
                            memberCount++
                        }

                        val mIdTemp =
                            activity.members[i].memberId.replace(".0", "")

                        // If no entry matches the current user, currentMember keeps its previous
                        // value.
                        if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", mIdTemp)) {
                            activity.currentMember = activity.members[i]
                        }
                    }
                    activity.listener?.setMemberCountText(memberCount)


                    // The adapter's unfiltered source is a copy of the sorted list.
                    activity.adapter.showMemberIcon = activity.groupAuth.checkUserInfo
                    activity.adapter.filteredList!!.run { clear(); addAll(activity.members) }

                    // Holds normalized ids of all members, e.g. "123.0" stored as "123".
                    activity.filteredMembers.clear()

                    for (i in 0 until activity.members.size) {
                        val memberId =
                            activity.members[i].memberId.replace(".0", "")
                        activity.filteredMembers.add(memberId)

                        // Without a listener, display names are left unchanged.
                        if (activity.listener != null) {
                            val flag = activity.groupAuth.showGroupNumber

                            // With showGroupNumber off, the plain name is shown. Admins and
                            // managers see the name plus a nickname or number. Others see only a
                            // nickname or number. A nickname is used only when editGroupNickname
                            // is on and it is non-null.
                            if (flag) {
                                val groupItem = activity.listener!!.groupItem

                                if (groupItem != null && (groupItem.isAdmin || groupItem.isManager)) {
                                    if (activity.groupAuth.editGroupNickname) {
                                        if (activity.members[i].groupNickname == null) {
                                            activity.members[i].displayName = String.format(
                                                activity.getString(R.string.video_call_group_tile_format),
                                                activity.members[i].name,
                                                String.format(activity.getString(R.string.group_anonymous_member_number_format), activity.members[i].groupNumber.replace(".0", ""))
                                            )
                                        } else {
                                            activity.members[i].displayName = String.format(
                                                activity.getString(R.string.video_call_group_tile_format),
                                                activity.members[i].name,
                                                activity.members[i].groupNickname!!
                                            )
                                        }
                                    } else {
                                        activity.members[i].displayName = String.format(
                                            activity.getString(R.string.video_call_group_tile_format),
                                            activity.members[i].name,
                                            String.format(activity.getString(R.string.group_anonymous_member_number_format), activity.members[i].groupNumber.replace(".0", ""))
                                        )
                                    }
                                } else {
                                    if (activity.groupAuth.editGroupNickname) {
                                        if (activity.members[i].groupNickname == null) {
                                            activity.members[i].displayName =
                                                String.format(
                                                    activity.getString(R.string.group_anonymous_member_number_format),
                                                    activity.members[i].groupNumber.replace(".0", "")
                                                )
                                        } else {
                                            activity.members[i].displayName =
                                                activity.members[i].groupNickname!!
                                        }
                                    } else {
                                        activity.members[i].displayName =
                                            String.format(
                                                activity.getString(R.string.group_anonymous_member_number_format),
                                                activity.members[i].groupNumber.replace(".0", "")
                                            )
                                    }
                                }
                            } else {
                                activity.members[i].displayName = activity.members[i].name
                            }
                        }
                    }

                    activity.listener?.let { listener ->
                        val searchText = listener.searchText

                        // A null search text redraws nothing here. Blank text redraws the full
                        // list, and other text re-applies the filter.
                        searchText?.let { text ->
                            if (!text.isBlank()) {
                                activity.adapter.filterContacts(text)
                            } else {
                                activity.adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    if (refreshInfo) {
                        // The previous job is cancelled before the new one starts. Cancellation is
                        // cooperative, so the old job stops at its next suspension point.
                        activity.refreshJob?.cancel()
                        activity.refreshJob = null

                        // Runs on Dispatchers.Default, not tied to the fragment's lifecycle.
                        activity.refreshJob = CoroutineScope(Dispatchers.Default).launch {
                            GroupRefreshJob(activity).run()
                        }
                    }
                }

                else -> {
                    val msg = activity.getString(headerBean.strRes)
                    activity.showToast(msg)
                }
            }
        } else {
            // An empty body, including one from a failed request, is reported as a system error.
            val msg = activity.getString(R.string.err_system)
            activity.showToast(msg)
        }
    }
}
