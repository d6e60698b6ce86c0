/*
 * Loads the group's member list, derives each member's display name from mModelGroupAuth, then
 * creates the Zego engine and logs the local user into mRoomId. It needs GroupAuthLoader to have
 * set mModelGroupAuth first. It fills mMemberList, mMemberItem and currentVideoUser, and
 * GroupVideoUserAdder later reads mMemberList for role flags.
 */
package app.callui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.chat.voip.zego.ZegoClass
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.models.ProfileMyData
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivityZegoGroup.GroupMemberLoader() {
    val resultRequest : String
    resultRequest = withContext(Dispatchers.IO, GroupMembersRequest())
    if (this.isFinishing) {
        return
    }
    if (resultRequest.length > 0) {
        val result = Gson().fromJson(resultRequest, ResponseBean::class.java) as ResponseBean
        if (result.code == 200) {
            val memberInfo = Gson().fromJson(Gson().toJson(result.data), ModelGroupListMember::class.java) as ModelGroupListMember
            // The list is rebuilt on every load and keeps only members whose invitationStatus is
            // above zero, so a reload from the change observer replaces the entries rather than
            // appending to them.
            mMemberList.clear()
            val size = memberInfo.list.size
            for (i in 0 until size) {
                if (memberInfo.list[i].invitationStatus > 0) {
                    mMemberList.add(memberInfo.list[i])
                }
            }
            // count tallies invited members for the title set at the end of this method.
            var count = 0
            var memberCount = mMemberList.size
            for (i in 0 until memberCount) {
                if (mMemberList[i].invitationStatus > 0) {
                    count++
                }
                // Ids are compared with ".0" removed on both sides, so "1050.0" and "1050" match.
                // The matching entry becomes mMemberItem for the logged-in user.
                val memberId = mMemberList[i].memberId.replace(".0", "")

                if (LoginInfoData.memberId.replace(".0", "") == memberId) {
                    mMemberItem = mMemberList[i]
                }

                // When group numbers are shown, a member's own group nickname is used only if
                // nickname editing is allowed and a nickname is set. Otherwise the number is
                // formatted into a resource string, so groupNumber "7.0" is passed as "7". Without
                // group numbers the plain name is used.
                if (mModelGroupAuth.showGroupNumber) {
                    if (mModelGroupAuth.editGroupNickname) {
                        if (mMemberList[i].groupNickname == null) {
                            mMemberList[i].displayName =
                                java.lang.String.format(
                                    getString(2131952106),
                                    mMemberList[i].groupNumber.replace(".0", "")
                                )
                        } else {
                            mMemberList[i].displayName = mMemberList[i].groupNickname!!
                        }
                    } else {
                        mMemberList[i].displayName =
                            java.lang.String.format(
                                getString(2131952106),
                                mMemberList[i].groupNumber.replace(".0", "")
                            )
                    }
                } else {
                    mMemberList[i].displayName = mMemberList[i].name
                }
            }

            // Camera and microphone are requested if either one is missing. The request is
            // asynchronous, and the engine setup below continues without waiting for the answer.
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // do not have permission to use the device
                requestPermissions(permissions, 101)
            }

            zegoEngine = ZegoClass
                .createEngine(application)

            zegoEngine?.setEventHandler(
                ZegoEventHandler(this, 0)
            )

            // A blank mDisplayName, including one made only of spaces, falls back to the login
            // nickname.
            var displayName: String? = mDisplayName
            if (mDisplayName.isBlank()) {
                displayName = LoginInfoData.nickname
            }

            val user =
                ZegoUser(LoginInfoData.memberId.replace(".0", ""), displayName)


            // currentVideoUser describes the local participant. It publishes on mPushStreamId, and
            // a voice call starts it with the camera marked muted.
            currentVideoUser = GroupVideoUser()
            currentVideoUser!!.id = LoginInfoData.memberId.replace(".0", "")
            currentVideoUser!!.username = LoginInfoData.username
            currentVideoUser!!.name = displayName
            currentVideoUser!!.icon = ProfileMyData.icon
            currentVideoUser!!.streamId = mPushStreamId
            currentVideoUser!!.mIsCameraMute = mIsVoiceCall
            val config = ZegoRoomConfig()
            // User status notification is turned on so the event handler registered above hears
            // about other users in the room.
            config.isUserStatusNotify = true
            zegoEngine?.loginRoom(
                mRoomId,
                user,
                config,
                RoomLoginCallback(this, 0)
            )
            mGroupCallMemberListRecyclerViewAdapter.notifyDataSetChanged()

            // The title combines mTitle with the count of invited members.
            mBinding.tvChatTitle.text = String.format(
                getString(2131952105),
                mTitle,
                count.toString()
            )
        } else {
            showToast(getString(result.strRes))
        }
    } else {
        val message = getString(2131951902)
        showToast(message)
    }
}
