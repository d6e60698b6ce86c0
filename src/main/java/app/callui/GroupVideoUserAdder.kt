/*
 * Fetches one member's profile and appends that member to mUserList as a GroupVideoUser, then
 * refreshes both adapters and the participant count. Role flags come only from a matching entry in
 * mMemberList as filled by GroupMemberLoader. Errors are shown in a dialog rather than a toast.
 */
package app.callui

import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivityZegoGroup.GroupVideoUserAdder(name: String, receiverId: String) {
    val resultRequest = withContext(Dispatchers.IO, MemberProfileRequest(receiverId))
    if (this.isFinishing) {
        return
    }

    if (resultRequest.length > 0) {
        val result = Gson().fromJson(resultRequest, ResponseBean::class.java) as ResponseBean
        if (result.code == 200) {
            val user = Gson().fromJson(Gson().toJson(result.data), ContactItem::class.java) as ContactItem?
            user?.let {
                val item = GroupVideoUser()
                item.id = it.id.replace(".0", "")
                item.username = it.username
                item.name = name
                // The icon is replaced only when the profile has one; otherwise GroupVideoUser's
                // own value stays.
                if (it.icon != null) {
                    item.icon = it.icon
                }
                // The stream id is built from the room id, so mRoomId "group_room_55" with id "9"
                // gives "group_55_9".
                val streamId = "group_" + mRoomId.replace("group_room_", "") + "_" + item.id
                item.streamId = streamId
                var i = 0
                val size = mMemberList.size
                while (i < size) {
                    val id = mMemberList[i].memberId.replace(".0", "")
                    // receiverId is compared as passed against member ids with ".0" removed. Every
                    // matching entry sets the flags, so the last match wins.
                    if (id == receiverId) {
                        item.mIsAdmin = mMemberList[i].isAdmin
                        item.mIsManager = mMemberList[i].isManager
                        item.mIsCustomerService = mMemberList[i].isCustomerService
                    }
                    ++i
                }
                mUserList.add(item)
                mZEGOGroupVideoAdapter.notifyItemInserted(mUserList.size)
                mZEGOGroupVideoAdapter.notifyDataSetChanged()
                mGroupCallMemberListRecyclerViewAdapter.setUserList(mUserList)
                mBinding.tvChatCount.text = mUserList.size.toString()
            }
        } else {
            showMessageDialog(getString(result.strRes))
        }
    } else {
        val message = getString(2131951902)
        showMessageDialog(message)
    }
}
