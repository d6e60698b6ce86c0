/*
 * Routes ZegoExpressEngine callbacks to one of two call screens, chosen by the mode given at
 * construction. Mode 1 drives a private call activity and mode 0 a group call activity; any other
 * value makes every override do nothing, not even the base call. Each override first forwards to
 * the base handler. For the few events it acts on, it then casts owner to the screen type for its
 * mode and updates that screen's binding, user list and adapters. In group mode, user additions go
 * to GroupVideoUserAdder, stream additions attach a stream ID to the matching list entry, and
 * later mic and camera events find entries by that stream ID.
 */
package app.callui

import android.view.View
import app.call.BaseActivity
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.ActivityZegoPrivate
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The owner must be the activity type matching mode. A null owner or the wrong type throws at the
 * first event that touches it, through either !! or the cast.
 */
class ZegoEventHandler(val owner: BaseActivity?, val mode: Int) : IZegoEventHandler() {

    /**
     * Both branches only forward to the base handler, so network quality changes never reach the
     * UI.
     */
    override fun onNetworkQuality(streamID: String?, upstreamQuality: ZegoStreamQualityLevel, downstreamQuality: ZegoStreamQualityLevel) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
            }
        }
    }

    override fun onRemoteMicStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onRemoteMicStateUpdate(streamID, state)
                // MUTE selects the muted icon and OPEN or IN_BACKGROUND the open icon. Any other
                // state leaves both icon views as they were.
                val isMuted = state == ZegoRemoteDeviceState.MUTE
                val activity = owner as ActivityZegoPrivate?
                if (isMuted) {
                    // icon for the muted remote microphone
                    activity!!.mBinding.imgVoiceCallMic.setImageResource(2131231454)
                    activity.mBinding.imgVoiceCallMicTop.setImageResource(2131231454)
                } else if (state == ZegoRemoteDeviceState.OPEN || state == ZegoRemoteDeviceState.IN_BACKGROUND) {
                    // icon for the open remote microphone
                    activity!!.mBinding.imgVoiceCallMic.setImageResource(2131231455)
                    activity.mBinding.imgVoiceCallMicTop.setImageResource(2131231455)
                }
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onRemoteMicStateUpdate(streamID, state)
                val activity = owner as ActivityZegoGroup
                val isMuted = state == ZegoRemoteDeviceState.MUTE

                // A linear search by stream ID updates only the first matching entry. If no entry
                // carries this stream ID yet, because onRoomStreamUpdate has not attached it, the
                // event is dropped.
                for (i in activity.mUserList.indices) {
                    if (activity.mUserList[i].streamId == streamID) {
                        activity.mUserList[i].mIsMicMute = isMuted
                        // The whole grid is refreshed here, while the camera path refreshes one
                        // row. The member list gets the full list again through setUserList.
                        activity.mZEGOGroupVideoAdapter.notifyDataSetChanged()
                        activity.mGroupCallMemberListRecyclerViewAdapter.setUserList(activity.mUserList)
                        break
                    }
                }
            }
        }
    }

    override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onRemoteCameraStateUpdate(streamID, state)
                val activity = owner as ActivityZegoPrivate
                // When the remote camera is muted, the remote view is hidden. The not-open
                // placeholder appears only while llVideoInfo is visible.
                if (state == ZegoRemoteDeviceState.MUTE) {
                    activity.mBinding.remoteUserView.visibility = View.GONE
                    if (activity.mBinding.llVideoInfo.visibility == View.VISIBLE)
                        activity.mBinding.llCameraNotOpen.visibility = View.VISIBLE
                } else if (state == ZegoRemoteDeviceState.OPEN || state == ZegoRemoteDeviceState.IN_BACKGROUND) {
                    activity.mBinding.llCameraNotOpen.visibility = View.GONE
                    // The flag is set before showVideoCallLayout runs, so that call already sees
                    // the controls marked visible.
                    activity.isControlsVisible=true
                    activity.showVideoCallLayout()
                }
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onRemoteCameraStateUpdate(streamID, state)
                val activity = owner as ActivityZegoGroup
                // every state other than an open or backgrounded camera counts as muted
                val isMuted = state == ZegoRemoteDeviceState.MUTE ||
                        !(state == ZegoRemoteDeviceState.OPEN || state == ZegoRemoteDeviceState.IN_BACKGROUND)
                // Examples: MUTE gives true, OPEN or IN_BACKGROUND gives false, and any other
                // state also gives true. This differs from the group mic path, where only MUTE
                // counts as muted.
                for (i in activity.mUserList.indices) {
                    if (activity.mUserList[i].streamId == streamID) {
                        activity.mUserList[i].mIsCameraMute = isMuted
                        // Only the matching row is refreshed. The member list adapter is not told
                        // about camera changes.
                        activity.mZEGOGroupVideoAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Forwards only; publisher state changes cause no UI work here.
     */
    override fun onPublisherStateUpdate(streamID: String, state: ZegoPublisherState, errorCode: Int, extendedData: JSONObject) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
            }
        }
    }

    /**
     * Forwards only; player state changes cause no UI work here.
     */
    override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
            }
        }
    }

    override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>, extendedData: JSONObject?) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)

                // In a private call, only the first stream of an ADD batch is played into
                // remoteUserView. DELETE updates are ignored.
                if (updateType == ZegoUpdateType.ADD) {
                    val streamID = streamList[0].streamID
                    val activity = owner as ActivityZegoPrivate?
                    val canvas = ZegoCanvas(activity!!.mBinding.remoteUserView)
                    // ASPECT_FILL scales the video to fill the view while keeping its aspect
                    // ratio, cropping whatever overflows.
                    canvas.viewMode = ZegoViewMode.ASPECT_FILL
                    // If zegoEngine is null, the safe call skips playback and nothing is shown.
                    activity.zegoEngine?.startPlayingStream(streamID, canvas)
                }
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                if (updateType == ZegoUpdateType.ADD) {
                    val activity = owner as ActivityZegoGroup
                    // Each added stream is matched to a list entry by user ID. Example: streams
                    // from users A and B arrive while mUserList holds only A, so A's entry gets
                    // its ZegoUser and stream ID, and B's stream is not recorded.
                    for (i in streamList.indices) {
                        for (j in activity.mUserList.indices) {
                            if (streamList[i].user.userID == activity.mUserList[j].id) {
                                activity.mUserList[j].mZegoUser = streamList[i].user
                                activity.mUserList[j].streamId = streamList[i].streamID
                                activity.mZEGOGroupVideoAdapter.notifyItemChanged(j)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRoomUserUpdate(roomID: String?, updateType: ZegoUpdateType, userList: ArrayList<ZegoUser>) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onRoomUserUpdate(roomID, updateType, userList)
                if (updateType == ZegoUpdateType.ADD) {
                    for (user in userList) {
                        val logMessage = user.userID + "进入了房间"
                    }
                } else if (updateType == ZegoUpdateType.DELETE) {
                    // In a private call, any user leaving ends the call: the chat job is
                    // cancelled, the room is left, and the engine is destroyed.
                    for (user in userList) {
                        val logMessage = user.userID + "退出了房间"
                        val activity = owner as ActivityZegoPrivate?
                        activity!!.cancelChatJob()
                        activity.zegoEngine?.logoutRoom()
                        // finish runs in the destroy callback, so the activity closes only after
                        // the engine reports it is destroyed.
                        ZegoExpressEngine.destroyEngine {
                            activity.finish()
                        }
                    }
                }
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onRoomUserUpdate(roomID, updateType, userList)
                val activity = owner as ActivityZegoGroup
                if (updateType == ZegoUpdateType.ADD) {

                    for (i in userList.indices) {
                        val logMessage = userList[i].userID + "进入了房间"

                        // Name and ID are read now. The launched coroutine is dispatched to the
                        // main thread, so GroupVideoUserAdder runs later, not inside this loop.
                        val userName = userList[i].userName
                        val userID = userList[i].userID
                        // One coroutine is launched per added user, each on its own new
                        // CoroutineScope.
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.GroupVideoUserAdder(userName, userID)
                        }
                    }
                } else if (updateType == ZegoUpdateType.DELETE) {

                    for (i in userList.indices) {
                        val logMessage = userList[i].userID + "退出了房间"

                        // The break after removeAt is needed because removal shifts later entries
                        // and shrinks the list. Example: with 3 entries, removing index 1 leaves
                        // 2, and continuing to j = 2 would read past the end.
                        for (j in activity.mUserList.indices) {
                            if (activity.mUserList[j].id == userList[i].userID) {
                                activity.mUserList.removeAt(j)

                                // The index passed is the position the row held before removal,
                                // which is what notifyItemRemoved expects.
                                activity.mZEGOGroupVideoAdapter.notifyItemRemoved(j)
                                activity.mGroupCallMemberListRecyclerViewAdapter.setUserList(activity.mUserList)
                                break
                            }
                        }
                    }

                    // The count is refreshed once after all removals, whether or not any entry
                    // matched.
                    activity.mBinding.tvChatCount.text = activity.mUserList.size.toString()
                }
            }
        }
    }

    /**
     * Forwards only; room state changes are not acted on here.
     */
    override fun onRoomStateChanged(roomID: String, reason: ZegoRoomStateChangedReason, errorCode: Int, extendedData: JSONObject) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
            }
        }
    }

    /**
     * In a private call, the first decoded remote frame switches to the video call layout. Group
     * calls only forward.
     */
    override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
        when(mode){
            MODE_PRIVATE_VIDEO_CALL -> {
                super.onPlayerRecvVideoFirstFrame(streamID)
                val activity = owner as ActivityZegoPrivate?
                activity!!.showVideoCallLayout()
            }
            MODE_GROUP_VIDEO_CALL -> {
                super.onPlayerRecvVideoFirstFrame(streamID)
            }
        }
    }

    /**
     * Only these two values select a branch; with any other mode, every callback above is ignored.
     */
    companion object {
        private const val MODE_PRIVATE_VIDEO_CALL = 1
        private const val MODE_GROUP_VIDEO_CALL = 0
    }
}
