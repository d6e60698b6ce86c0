/*
 * Handles group-call control clicks by integer code: 0 leaves the room, 1 to 3 animate the mic,
 * camera and sound buttons, 4 flips the camera, and any other code toggles the member list.
 */
package app.callui

import android.view.View
import com.py.hichat.chat.voip.ActivityZegoGroup

class GroupCallClickListener(private val groupActivity: ActivityZegoGroup, private val action: Int) :
    View.OnClickListener {
    /**
     * The camera side is tracked per listener instance and starts at front, so only the instance
     * built with code 4 keeps meaningful state.
     */
    private var isFrontCamera = true
    override fun onClick(v: View) {
        when (action) {
            0 ->{groupActivity.leaveRoom()}
            1 ->{groupActivity.animateView(groupActivity.mBinding.imgMic)}
            2 ->{groupActivity.animateView(groupActivity.mBinding.imgCamera)}
            3 ->{groupActivity.animateView(groupActivity.mBinding.imgSound)}
            4 ->{
                isFrontCamera = !isFrontCamera
                groupActivity.zegoEngine?.useFrontCamera(isFrontCamera) }
            else ->{
                groupActivity.mBinding.rvMemberList.visibility = if (groupActivity.mBinding.rvMemberList.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
    }
}
